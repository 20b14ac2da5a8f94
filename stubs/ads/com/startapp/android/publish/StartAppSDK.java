/*
 * Stand-in for the StartApp SDK's initialisation, which can't be had here: it keeps and prints
 * what it was asked.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

	public static String appId;

	public static void init(Context context, String developerId, String appId, boolean returnAds) {
		StartAppSDK.appId = appId;
		System.out.println("StartApp: init " + appId);
	}
}
