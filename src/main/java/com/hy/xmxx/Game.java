/*
 * Implements the libGDX application lifecycle and holds the game's shared singletons in static
 * fields. create builds screen, player, setting and assets in that order, loads the assets and
 * then shows the menu. render, pause, resume, resize and back presses are all passed on to the
 * current screen. dispose clears the singletons and lets Menu and PopStar release their state.
 */
package com.hy.xmxx;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.hy.xmxx.game.Menu;
import com.hy.xmxx.game.PopStar;

public class Game extends Gdx implements ApplicationListener {
	public static final int width = 480;	// 宽
	public static final int height = 800;	// 高

	public static GameScreen screen;
	public static GameAssets assets;
	public static GameSetting setting;
	public static GamePlayer player;

	public static boolean exist (Object o) {
		return o != null;
	}

	@Override
	public void create () {
		screen = GameScreen.create();
		player = GamePlayer.create();
		setting = GameSetting.create();
		assets = GameAssets.create();
		assets.loadAssets();
		Menu.showScreen();
	}

	public static void onBackPressed() {
		screen.onBackPressed();
	}

	@Override
	public void render () {
		screen.render();
	}

	@Override
	public void pause () {
		screen.pause();
	}

	@Override
	public void resume () {
		screen.resume();
	}

	@Override
	public void resize (int width, int height) {
		screen.resize(width, height);
	}

	@Override
	public void dispose () {
		// The static fields are nulled here, so any code that reads them after dispose must check
		// for null first.
		screen = null;
		player = null;
		setting = null;
		assets = null;
		Menu.exit();
		PopStar.exit();
	}
}
