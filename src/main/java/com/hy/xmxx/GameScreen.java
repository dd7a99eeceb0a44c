/*
 * Owns the one scene2d stage that every screen draws on, fitted to the game's fixed size and set
 * as the input processor. Screens call show to reset it to just the background, and then they add
 * their own actors, mostly buttons from button. The render, resize and pause calls follow the app
 * lifecycle, and pause persists the settings.
 */
package com.hy.xmxx;

import cn.cmgame.billing.api.GameInterface;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.hy.xmxx.game.Menu;

public class GameScreen {
	public Stage stage;

	public static GameScreen create () {
		GameScreen screen = new GameScreen();
		// FitViewport keeps the whole Game.width by Game.height world visible at any window size
		// and letterboxes the rest.
		screen.stage = new Stage(new FitViewport(Game.width, Game.height));
		Gdx.input.setInputProcessor(screen.stage);
		return screen;
	}

	/** 清空舞台，铺上背景 */
	public Stage show () {
		stage.clear();
		Image background = new Image(Game.assets.background);
		background.setFillParent(true);
		stage.addActor(background);
		return stage;
	}

	public static TextButton button (String text, TextButtonStyle style, float x, float y, final Runnable click) {
		TextButton button = new TextButton(text, style);
		// Every button is 200 by 60 world units and is placed by its lower-left corner.
		button.setBounds(x, y, 200, 60);
		button.addListener(new ClickListener() {
			@Override
			public void clicked (InputEvent event, float x, float y) {
				click.run();
			}
		});
		return button;
	}

	public void render () {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
	}

	public void resize (int width, int height) {
		stage.getViewport().update(width, height, true);
	}

	public void pause () {
		Game.setting.save();
	}

	public void resume () {
	}

	/** 在菜单上退出游戏，其他界面回到菜单 */
	public void onBackPressed () {
		// The menu group has a parent only while the menu is on stage, because show clears the
		// stage for every other screen.
		if (Menu.button.hasParent()) {
			GameInterface.exit(AndroidLauncher.getInstance());
			return;
		}
		// Posted to the render loop so that the stage is rebuilt on the render thread, not on the
		// thread that delivered the back key.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run () {
				Menu.showScreen();
			}
		});
	}
}
