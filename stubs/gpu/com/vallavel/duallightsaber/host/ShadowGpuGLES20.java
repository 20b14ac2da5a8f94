/*
 * Stand-in for the GPU's GLES 2.0 driver under Robolectric, whose GLES20 calls do nothing and
 * answer 0 or null: shaders compile and programs link with no attributes or uniforms, textures
 * get names, and glGetString answers an empty string.
 */
package com.vallavel.duallightsaber.host;

import android.opengl.GLES20;

import java.nio.IntBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

@Implements(GLES20.class)
public class ShadowGpuGLES20 extends ShadowGLES20 {

	private static int lastTexture;

	@Implementation
	protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
		params.put(params.position(), pname == GLES20.GL_COMPILE_STATUS ? GLES20.GL_TRUE : 0);
	}

	@Implementation
	protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
		params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? GLES20.GL_TRUE : 0);
	}

	@Implementation
	protected static synchronized void glGenTextures(int n, IntBuffer textures) {
		for (int i = 0; i < n; i++)
			textures.put(textures.position() + i, ++lastTexture);
	}

	@Implementation
	protected static String glGetString(int name) {
		return "";
	}
}
