/*
 * Stand-in for the device's EGL context, as the GPU can't be had here: EGL10's constants build
 * one, and the real one makes a GLImpl, whose native static initialiser can't run off a device.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {

	public EGLContextImpl(long context) {
	}

	@Override
	public GL getGL() {
		return null;
	}
}
