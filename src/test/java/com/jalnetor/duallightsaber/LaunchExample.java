/*
 * Prints, rather than asserts, each stage of one session, waiting on Host for anything the frame
 * thread changes.
 */
package com.jalnetor.duallightsaber;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.vallavel.duallightsaber.AndroidLauncher;
import com.vallavel.duallightsaber.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The README's start, not a test: launch, splash, main screen, a tap on the saber, back to leave. */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {

	@Test
	public void run() throws Exception {
		ActivityController<AndroidLauncher> app = Robolectric.buildActivity(AndroidLauncher.class).setup();
		Host host = Host.start(app.get());
		MainClass game = (MainClass) app.get().getApplicationListener();
		// The first screen is SplashScreen; MainScreen follows once its time is up.
		host.await(() -> game.getScreen() != null);
		System.out.println("Screen: " + game.getScreen().getClass().getSimpleName());
		host.await(() -> game.getScreen() instanceof MainScreen);
		// Idles the UI thread so the main screen's posted ad request has run.
		shadowOf(Looper.getMainLooper()).idle();
		Saber saber = ((MainScreen) game.getScreen()).mySaber;
		System.out.println("Screen: MainScreen, blade at " + saber.getPerc() + "%");

		Sounds.record();
		View view = ((AndroidGraphics) app.get().getGraphics()).getView();
		System.out.println("Tap at the middle of the screen");
		// The view's centre in pixels, away from the button at the bottom left.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, view.getWidth() / 2, view.getHeight() / 2, 0));
		// Polls every 150 ms, printing the blade's growth until it is fully open.
		do {
			Thread.sleep(150);
			System.out.println("Blade at " + saber.getPerc() + "%");
		} while (saber.getPerc() < 100);
		// Lets posted UI work run before the vibration is read.
		shadowOf(Looper.getMainLooper()).idle();
		Vibrator vibrator = (Vibrator) app.get().getSystemService(Context.VIBRATOR_SERVICE);
		System.out.println("Sounds: " + Sounds.heard + "; vibration: " + shadowOf(vibrator).getMilliseconds() + " ms");

		// The first back closes the interstitial shown at launch; a later one finishes the
		// activity.
		while (!app.get().isFinishing()) {
			System.out.println("Back");
			app.get().onBackPressed();
		}
		app.pause().stop().destroy();
		// saberSwing is the last sound disposed, and disposal runs on the frame thread, so it is
		// waited for.
		host.await(() -> Sounds.heard.contains("saberSwing disposed"));
		System.out.println("Left; the game disposed: " + Sounds.heard);
		host.finish();
	}
}
