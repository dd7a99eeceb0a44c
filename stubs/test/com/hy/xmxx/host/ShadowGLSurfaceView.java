package com.hy.xmxx.host;

import android.opengl.GLSurfaceView;

import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

/** Stand-in for the device's GL thread and GL (there is no GPU here): a daemon thread runs the renderer on a GL that draws nothing. */
@Implements(GLSurfaceView.class)
public class ShadowGLSurfaceView extends ShadowSurfaceView {
	@RealObject private GLSurfaceView view;
	private GLSurfaceView.Renderer renderer;
	private Thread thread;
	private final ConcurrentLinkedQueue<Runnable> events = new ConcurrentLinkedQueue<>();

	@Implementation
	protected void setRenderer (GLSurfaceView.Renderer renderer) {
		this.renderer = renderer;
	}

	@Implementation
	protected void onResume () {
		if (thread != null) return;
		thread = new Thread(this::run, "GLThread");
		thread.setDaemon(true);
		thread.start();
	}

	@Implementation
	protected void queueEvent (Runnable event) {
		events.add(event);
	}

	/**
	 * Does nothing here, so frames keep coming; Android's GLSurfaceView pauses its render thread.
	 */
	@Implementation
	protected void onPause () {
	}

	@Implementation
	protected void requestRender () {
	}

	/**
	 * Render mode and requestRender are ignored, so a frame is drawn every 16 ms; Android draws
	 * only on request in RENDERMODE_WHEN_DIRTY.
	 */
	@Implementation
	protected void setRenderMode (int renderMode) {
	}

	private void run () {
		AtomicInteger ids = new AtomicInteger();
		Object gl = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {GL20.class, GL10.class}, (proxy, method, args) -> {
			String name = method.getName();
			Class<?> type = method.getReturnType();
			if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
				&& (((int) args[1]) == GL20.GL_COMPILE_STATUS || ((int) args[1]) == GL20.GL_LINK_STATUS)) ((IntBuffer) args[2]).put(0, 1);
			if (type == String.class) return "OpenGL ES 2.0";
			if (type == int.class) return name.equals("glGetError") ? 0 : ids.incrementAndGet();
			return type == boolean.class ? Boolean.FALSE : null;
		});
		try {
			while (view.getWidth() == 0 || view.getRootWindowInsets() == null) Thread.sleep(16);
			((Graphics) renderer).setGL20((GL20) gl);
			renderer.onSurfaceCreated((GL10) gl, null);
			renderer.onSurfaceChanged((GL10) gl, view.getWidth(), view.getHeight());
			while (true) {
				for (Runnable event; (event = events.poll()) != null;) event.run();
				renderer.onDrawFrame((GL10) gl);
				Thread.sleep(16);
			}
		} catch (InterruptedException e) {
		}
	}
}
