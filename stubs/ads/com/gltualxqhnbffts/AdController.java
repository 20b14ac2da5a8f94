/*
 * Stand-in for the AdController ad SDK, which can't be had here: it shows no ad, it keeps and
 * prints what it was asked.
 */
package com.gltualxqhnbffts;

import android.content.Context;

public class AdController {

	public static int loads;
	private final String id;

	public AdController(Context context, String id) {
		this.id = id;
	}

	public void loadAd() {
		loads++;
		System.out.println("AdController: loadAd " + id);
	}
}
