/*
 * Stand-in for the Chartboost ad SDK, which can't be had here: it shows no ad, it keeps and prints
 * what it was asked, so that a run can see it.
 */
package com.chartboost.sdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class Chartboost {

	public static final List<String> asked = new ArrayList<>();
	private static boolean interstitialShowing;

	private static void ask(String call) {
		asked.add(call);
		System.out.println("Chartboost: " + call);
	}

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		ask("startWithAppId " + appId);
	}

	public static void showInterstitial(String location) {
		interstitialShowing = true;
		ask("showInterstitial " + location);
	}

	/** Closes an interstitial that is up and answers true; answers false when none is up. */
	public static boolean onBackPressed() {
		boolean closed = interstitialShowing;
		interstitialShowing = false;
		ask("onBackPressed " + closed);
		return closed;
	}

	public static void onCreate(Activity activity) {
		ask("onCreate");
	}

	public static void onStart(Activity activity) {
		ask("onStart");
	}

	public static void onResume(Activity activity) {
		ask("onResume");
	}

	public static void onPause(Activity activity) {
		ask("onPause");
	}

	public static void onStop(Activity activity) {
		ask("onStop");
	}

	public static void onDestroy(Activity activity) {
		ask("onDestroy");
	}
}
