/*
 * Runs the whole app under Robolectric, with Host's thread feeding frames, so every check on game
 * state waits through host.await. Ad requests are posted to the UI thread, so ads() idles the main
 * looper before counting the stubs' static call lists.
 */
package com.jalnetor.duallightsaber;

import static java.util.Arrays.asList;
import static java.util.Collections.frequency;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.*;
import android.os.*;
import android.view.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.BufferUtils;
import com.chartboost.sdk.Chartboost;
import com.gltualxqhnbffts.AdController;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.vallavel.duallightsaber.AndroidLauncher;
import com.vallavel.duallightsaber.host.Host;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

/** The app as it runs: AndroidLauncher under Robolectric, frames from the GL-thread stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	private ActivityController<AndroidLauncher> app;
	private Host host;
	/**
	 * Added to the sensor manager only by launch(true); tilt sends its readings.
	 */
	private Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
	private SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);

	/**
	 * Static stub records are cleared first; the accelerometer goes in before setup, since
	 * isAccPresent is false after launch(false) and true after launch(true).
	 */
	private void launch(boolean withAccelerometer) {
		Chartboost.asked.clear();
		StartAppAd.asked.clear();
		AdController.loads = 0;
		if (withAccelerometer)
			shadowOf(sensors).addSensor(accelerometer);
		// setup runs create, start and resume; nothing renders until Host gives a surface and
		// frames.
		app = Robolectric.buildActivity(AndroidLauncher.class).setup();
		host = Host.start(app.get());
	}

	@After
	public void stopHost() throws Exception {
		host.finish();
	}

	private MainClass game() {
		return (MainClass) app.get().getApplicationListener();
	}

	/**
	 * The ads() call is for its idle: the main screen's ad request runs before a test takes its
	 * baseline.
	 */
	private Saber toMainScreen() throws Exception {
		host.await(() -> game().getScreen() instanceof MainScreen);
		ads();
		return ((MainScreen) game().getScreen()).mySaber;
	}

	/** Ads shown so far, once the UI thread has handled its messages. */
	private int ads() {
		// Each request shows one network, so a StartApp show and a Chartboost Default interstitial
		// count alike.
		shadowOf(Looper.getMainLooper()).idle();
		return frequency(StartAppAd.asked, "showAd") + frequency(Chartboost.asked, "showInterstitial Default");
	}

	private void tap(float x, float y) {
		// Coordinates are screen pixels; going through libGDX's view, the event reaches
		// InputHandler as a real touch would.
		View view = ((AndroidGraphics) app.get().getGraphics()).getView();
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	private void frames(int count) throws Exception {
		int start = host.frames;
		host.await(() -> host.frames >= start + count);
	}

	private long vibration() {
		return shadowOf((Vibrator) app.get().getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
	}

	@Test
	public void launchStartsTheAdsAndTheGame() {
		// Setup alone shows and reloads a StartApp ad, loads AdController once and shows a
		// Chartboost interstitial between onCreate and onStart.
		launch(false);
		assertEquals("YOUR_STARTAPP_APP_ID", StartAppSDK.appId);
		assertEquals(asList("showAd", "loadAd"), StartAppAd.asked);
		assertEquals(1, AdController.loads);
		assertEquals(asList("startWithAppId YOUR_CHARTBOOST_APP_ID", "onCreate", "showInterstitial Default", "onStart",
				"onResume"), Chartboost.asked);
		assertSame(app.get(), Gdx.app);
		assertNotNull(game());
	}

	@Test
	public void createLoadsTheAssetsAndShowsTheSplash() throws Exception {
		launch(false);
		host.await(() -> game().getScreen() != null);
		assertTrue(game().getScreen() instanceof SplashScreen);
		assertEquals(4, Texture.getNumManagedTextures());
		assertEquals(128, AssetsLoader.logo.getRegionWidth());
		assertEquals(64, AssetsLoader.more.getRegionWidth());
		assertEquals(7, Stream.of(AssetsLoader.saberOn, AssetsLoader.saberOff, AssetsLoader.clash1, AssetsLoader.clash2,
				AssetsLoader.clash3, AssetsLoader.saberSlow, AssetsLoader.saberSwing)
				.filter(sound -> sound.getClass().getSimpleName().equals("AndroidSound")).distinct().count());
		assertFalse(AssetsLoader.isAccPresent);
		assertTrue(AssetsLoader.isVibPresent);
	}

	@Test
	public void splashHandsOverToOneMainScreenThatAsksForAnAd() throws Exception {
		launch(false);
		int before = ads();
		toMainScreen();
		Screen main = game().getScreen();
		// Ten more frames keep the same screen, so the splash handed over to one MainScreen that
		// stays.
		frames(10);
		assertSame(main, game().getScreen());
		assertSame(app.get(), ((MainScreen) main).myHandler);
		assertTrue(Gdx.input.getInputProcessor() instanceof InputHandler);
		assertEquals(before + 1, ads());
	}

	/** Notes each draw instead of drawing. */
	static class RecordingBatch extends SpriteBatch {
		final String name;
		final List<String> drawn;

		RecordingBatch(String name, List<String> drawn) {
			this.name = name;
			this.drawn = drawn;
		}

		@Override
		public void draw(Texture texture, float x, float y, float width, float height, float u, float v, float u2, float v2) {
			// Sorts draws by texture: redcolor is a blade, saber the hilt, anything else the
			// button; only blades note their v range, which shows how much of the blade texture is
			// in use.
			boolean blade = texture == AssetsLoader.redcolor.getTexture();
			drawn.add(name + (blade ? " blade " : texture == AssetsLoader.saber.getTexture() ? " hilt " : " more ") + x + ","
					+ y + " " + width + "x" + height + (blade ? " v " + v + ".." + v2 : ""));
		}

		@Override
		public void draw(TextureRegion region, float x, float y, float width, float height) {
			draw(region.getTexture(), x, y, width, height, 0, 0, 0, 0);
		}
	}

	@Test
	public void everyFrameDrawsBothBladesThenTheHiltThenTheMoreButton() throws Exception {
		launch(false);
		Saber saber = toMainScreen();
		List<String> drawn = Collections.synchronizedList(new ArrayList<>());
		// postRunnable swaps the batches on the GL thread, so the swap lands between frames, not
		// during one.
		Gdx.app.postRunnable(() -> {
			try {
				for (String name : asList("batcher1", "batcher2")) {
					Field field = MainScreen.class.getDeclaredField(name);
					field.setAccessible(true);
					field.set(game().getScreen(), new RecordingBatch(name, drawn));
				}
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
		});
		host.await(() -> drawn.size() >= 4);
		// 320x470 pixels are 136x199.75 game units; midPointY is 99.
		assertEquals(asList("batcher2 blade 65.5,115.0 5.0x0.0 v 1.0..1.0", "batcher1 blade 65.5,115.0 5.0x0.0 v 1.0..1.0",
				"batcher1 hilt 63.0,79.0 10.0x40.0", "batcher1 more 0.0,169.74998 30.0x30.0"), drawn.subList(0, 4));
		// Closed, each blade is drawn 0 tall; it grows up from y 115, 40 tall with v 1.0 to 0.5
		// half way and 80 tall with v 1.0 to 0.0 when full.
		saber.action();
		host.await(() -> saber.getPerc() == 100);
		// Two frames after 100 make sure a full frame is recorded; each frame adds four entries,
		// so the last frame starts at size minus 4.
		frames(2);
		assertTrue(drawn.containsAll(asList("batcher2 blade 65.5,115.0 5.0x40.0 v 1.0..0.5",
				"batcher1 blade 65.5,115.0 5.0x40.0 v 1.0..0.5")));
		assertEquals("batcher2 blade 65.5,115.0 5.0x80.0 v 1.0..0.0", drawn.get(drawn.size() - 4));
	}

	@Test
	public void aTapOpensAndClosesTheSaber() throws Exception {
		launch(false);
		Saber saber = toMainScreen();
		int before = ads();
		Sounds.record();
		tap(160, 235);
		// Waiting for 100 before the second tap matters: SaberTest shows that taps while the blade
		// moves are ignored.
		host.await(() -> saber.getPerc() == 100);
		assertEquals(asList("saberOn"), Sounds.heard);
		assertEquals(300, vibration());
		assertEquals(before + 1, ads());
		tap(160, 235);
		host.await(() -> saber.getPerc() == 0);
		assertEquals(asList("saberOn", "saberOff"), Sounds.heard);
	}

	@Test
	public void aTapOnTheMoreButtonAsksForAnAdInstead() throws Exception {
		launch(false);
		Saber saber = toMainScreen();
		int before = ads();
		Sounds.record();
		// At 320/136 pixels per unit, pixel (2, 468) is about (0.85, 198.9), inside the button's x
		// up to 30 and y from 169.75.
		tap(2, 468);
		frames(5);
		assertEquals(before + 1, ads());
		assertEquals(0, saber.getPerc());
		assertEquals(asList(), Sounds.heard);
	}

	private void tilt(float z) throws Exception {
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 0, 0, z }).build());
		frames(3);
	}

	@Test
	public void motionAboveEachThresholdPlaysOnlyWhileTheBladeIsOpen() throws Exception {
		launch(true);
		Saber saber = toMainScreen();
		assertTrue(AssetsLoader.isAccPresent);
		Sounds.record();
		// Set while closed, this reading plays nothing: only saberOn is heard.
		tilt(20);
		saber.action();
		host.await(() -> saber.getPerc() == 100);
		assertEquals(asList("saberOn"), Sounds.heard);
		Sounds.heard.clear();
		ShadowVibrator.reset();
		// The z steps are 3, 9, 16 and 16.5: nothing, one slow, slow and swing, then slow, swing,
		// a clash and a 300 ms vibration; the reset above makes the 0 show the lower levels don't
		// vibrate.
		tilt(17);
		assertEquals(asList(), Sounds.heard);
		tilt(8);
		assertEquals(asList("saberSlow"), Sounds.heard);
		tilt(-8);
		assertEquals(asList("saberSlow", "saberSlow", "saberSwing"), Sounds.heard);
		assertEquals(0, vibration());
		tilt(8.5f);
		assertEquals(asList("saberSlow", "saberSlow", "saberSwing", "saberSlow", "saberSwing"), Sounds.heard.subList(0, 5));
		assertTrue(Sounds.heard.get(5).startsWith("clash"));
		assertEquals(300, vibration());
	}

	@Test
	public void adRequestsShowOneNetworkOnTheUiThread() throws Exception {
		launch(false);
		toMainScreen();
		StartAppAd.asked.clear();
		Chartboost.asked.clear();
		app.get().showAds(false);
		assertEquals(0, ads());
		for (int i = 0; i < 20; i++)
			app.get().showAds(true);
		assertTrue(StartAppAd.asked.isEmpty() && Chartboost.asked.isEmpty());
		assertEquals(20, ads());
		int startApp = frequency(StartAppAd.asked, "showAd");
		assertEquals(startApp, frequency(StartAppAd.asked, "loadAd"));
		assertTrue(startApp > 0 && startApp < 20);
	}

	@Test
	public void lifecycleGoesToChartboostAndBackClosesAnInterstitialFirst() {
		launch(false);
		Chartboost.asked.clear();
		app.pause().resume();
		// The stub still holds the interstitial launch showed, so the first back closes it and
		// leaves the activity open; the second finishes it.
		app.get().onBackPressed();
		assertFalse(app.get().isFinishing());
		app.get().onBackPressed();
		assertTrue(app.get().isFinishing());
		app.pause().stop().destroy();
		assertEquals(asList("onPause", "onResume", "onBackPressed true", "onBackPressed false", "onPause", "onStop",
				"onDestroy"), Chartboost.asked);
	}

	@Test
	public void leavingDisposesEveryTextureSoundAndBatch() throws Exception {
		// Direct buffer bytes before launch, so the last wait shows every batch's buffers were
		// freed.
		int batchBytes = BufferUtils.getAllocatedBytesUnsafe();
		launch(false);
		toMainScreen();
		Texture[] textures = { AssetsLoader.logo.getTexture(), AssetsLoader.saber.getTexture(),
				AssetsLoader.redcolor.getTexture(), AssetsLoader.more.getTexture() };
		Sounds.record();
		// finish then pause, stop and destroy, as Android does; disposal runs on the GL thread, so
		// it is waited for, not checked at once.
		app.get().finish();
		app.pause().stop().destroy();
		host.await(() -> Sounds.heard.size() == 7);
		// A disposed texture's handle is 0.
		assertTrue(Stream.of(textures).allMatch(texture -> texture.getTextureObjectHandle() == 0));
		assertEquals(asList("saberOn disposed", "saberOff disposed", "clash1 disposed", "clash2 disposed", "clash3 disposed",
				"saberSlow disposed", "saberSwing disposed"), Sounds.heard);
		host.await(() -> BufferUtils.getAllocatedBytesUnsafe() == batchBytes);
	}
}
