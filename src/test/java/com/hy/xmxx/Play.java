/*
 * Helpers that all tests share to drive the app from outside: start the activity, tap actors with
 * real touch events, wait for the render thread to reach a state, tear down, and set the answer
 * GameInterface gives. The render thread runs on its own, so every check of game state goes
 * through await.
 */
package com.hy.xmxx;

import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import cn.cmgame.billing.api.GameInterface;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.hy.xmxx.game.Menu;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** What a player does: start the game, tap the stage, wait for the render thread, leave. */
public class Play {
	public static ActivityController<AndroidLauncher> launch () {
		ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		// setup returns before the render thread has built the menu, so launch waits until the
		// menu is on stage.
		await(() -> Menu.button != null && Menu.button.hasParent());
		return controller;
	}

	public static void finish (ActivityController<AndroidLauncher> controller) {
		controller.get().finish();
		controller.pause().stop().destroy();
		await(() -> Menu.button == null);	// Game.dispose ran on the render thread
	}

	public static void await (BooleanSupplier condition) {
		// Polls every 20 ms for up to 10 s and runs the main looper between checks so that posted
		// UI work also moves on; a timeout fails the test.
		for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); ShadowLooper.idleMainLooper()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	public static void tap (Actor actor) {
		// The actor's centre goes from local to stage to screen coordinates; for example, a 200 by
		// 60 button starts at (100, 30) locally.
		Vector2 point = Game.screen.stage.stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
		View view = ((AndroidGraphics) Gdx.graphics).getView();
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, point.x, point.y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, point.x, point.y, 0));
	}

	/** Sets the billing stand-in to answer paid (1) or unpaid (2). */
	public static void pay (boolean paid) throws Exception {
		Field result = GameInterface.class.getDeclaredField("result");
		result.setAccessible(true);
		result.setInt(null, paid ? 1 : 2);
	}
}
