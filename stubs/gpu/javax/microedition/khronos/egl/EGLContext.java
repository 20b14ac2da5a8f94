/*
 * Stand-in for the device's EGL, as the GPU can't be had here. It sits on the test class path
 * ahead of android-all: getEGL() hands out an EGL10 that offers one config, RGB565 with a 16-bit
 * depth buffer (libGDX's default), answers true to the rest and draws nothing.
 */
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {

	private static final EGLConfig CONFIG = new EGLConfig() {
	};

	private static final EGL EGL = (EGL) Proxy.newProxyInstance(EGL10.class.getClassLoader(),
			new Class<?>[] { EGL10.class }, (proxy, method, args) -> {
				switch (method.getName()) {
				case "eglChooseConfig":
					if (args[2] != null)
						((EGLConfig[]) args[2])[0] = CONFIG;
					((int[]) args[4])[0] = 1;
					return true;
				case "eglGetConfigAttrib":
					int attribute = (Integer) args[2];
					((int[]) args[3])[0] = attribute == EGL10.EGL_GREEN_SIZE ? 6
							: attribute == EGL10.EGL_RED_SIZE || attribute == EGL10.EGL_BLUE_SIZE ? 5
							: attribute == EGL10.EGL_DEPTH_SIZE ? 16 : 0;
					return true;
				}
				Class<?> type = method.getReturnType();
				return type == boolean.class ? Boolean.TRUE : type == int.class ? (Object) 0 : null;
			});

	public static EGL getEGL() {
		return EGL;
	}

	public abstract GL getGL();
}
