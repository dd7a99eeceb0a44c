package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

/** Stand-in for the device's EGL context: no native GL behind it. */
public class EGLContextImpl extends EGLContext {
	long mEGLContext;

	public EGLContextImpl (long context) {
		mEGLContext = context;
	}

	@Override
	public GL getGL () {
		// Returns null here, whereas Android returns the context's GL object.
		return null;
	}
}
