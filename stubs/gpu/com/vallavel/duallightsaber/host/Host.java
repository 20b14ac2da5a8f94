/*
 * Stand-in for the device's window system and GL thread, as the GPU can't be had here: it gives
 * AndroidGraphics a surface of the screen's size, then a frame about 60 times a second until
 * finished, also while the activity pauses or finishes, as AndroidGraphics waits for it then.
 */
package com.vallavel.duallightsaber.host;

import android.util.DisplayMetrics;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

public class Host extends Thread {

	private final AndroidGraphics graphics;
	private final DisplayMetrics screen;
	private volatile boolean running = true;
	private volatile Throwable failure;
	public volatile int frames;

	private Host(AndroidApplication app) {
		graphics = (AndroidGraphics) app.getGraphics();
		screen = app.getResources().getDisplayMetrics();
		setDaemon(true);
	}

	public static Host start(AndroidApplication app) {
		Host host = new Host(app);
		host.start();
		return host;
	}

	@Override
	public void run() {
		GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0" : null);
		EGLConfig[] config = new EGLConfig[1];
		((EGL10) EGLContext.getEGL()).eglChooseConfig(null, null, config, 1, new int[1]);
		try {
			graphics.onSurfaceCreated(gl, config[0]);
			graphics.onSurfaceChanged(gl, screen.widthPixels, screen.heightPixels);
			while (running) {
				graphics.onDrawFrame(gl);
				frames++;
				Thread.sleep(16);
			}
		} catch (Throwable t) {
			failure = t;
			t.printStackTrace();
		}
	}

	/** Waits up to ten seconds for the condition, failing at once if the GL thread has failed. */
	public void await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
			if (failure != null)
				throw new AssertionError("the GL thread failed", failure);
			Thread.sleep(10);
		}
		if (!condition.getAsBoolean())
			throw new AssertionError("timed out");
	}

	public void finish() throws InterruptedException {
		running = false;
		join();
	}
}
