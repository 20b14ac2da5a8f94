/*
 * Lets game code ask the platform layer to show ads.
 */
package com.jalnetor.duallightsaber;

public interface IActivityRequestHandler {
	  public void showAds(boolean show);
	 
	}
