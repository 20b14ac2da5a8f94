/*
 * Stand-in for the StartApp SDK's ad, which can't be had here: it shows no ad, it keeps and prints
 * what it was asked.
 */
package com.startapp.android.publish;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class StartAppAd {

	public static final List<String> asked = new ArrayList<>();

	public StartAppAd(Context context) {
	}

	private static void ask(String call) {
		asked.add(call);
		System.out.println("StartApp: " + call);
	}

	public void showAd() {
		ask("showAd");
	}

	public void loadAd() {
		ask("loadAd");
	}
}
