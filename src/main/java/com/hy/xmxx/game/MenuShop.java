/*
 * Shows the diamond shop: a running diamond label, one button per package and a back button.
 * Package i places order 3 + i and is labelled with its bought and bonus diamonds from mai and
 * song.
 */
package com.hy.xmxx.game;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.hy.xmxx.AndroidLauncher;
import com.hy.xmxx.Game;
import com.hy.xmxx.GameScreen;

public class MenuShop {
	public static final int[] mai = new int[] { 15, 30, 50, 100, 200 };	// 购买的钻石
	public static final int[] song = new int[] { 0, 3, 8, 20, 50 };	// 赠送的钻石
	private static Label diamond;

	public static void showScreen () {
		Stage stage = Game.screen.show();
		diamond = new Label("", Game.assets.labelStyle);
		diamond.setPosition(20, 740);
		stage.addActor(diamond);
		// Adding 0 only fills the label with the current total.
		obtainDiamond(0);
		for (int i = 0; i < mai.length; i++) {
			final int index = i;
			// Buttons step down 90 units from y 600, so the fifth one sits at 600 - 4 * 90 = 240.
			stage.addActor(GameScreen.button(mai[i] + " + " + song[i], Game.assets.offerStyle, 140, 600 - i * 90, new Runnable() {
				@Override
				public void run () {
					AndroidLauncher.getInstance().order(3 + index);
				}
			}));
		}
		stage.addActor(GameScreen.button("BACK", Game.assets.buttonStyle, 140, 60, new Runnable() {
			@Override
			public void run () {
				Menu.showScreen();
			}
		}));
	}

	public static void obtainDiamond (long amount) {
		// The diamond label is set only in showScreen, so this needs the shop to have been shown
		// first.
		Game.setting.setDiamondAmount(Game.setting.getDiamondAmount() + amount);
		diamond.setText("DIAMOND " + Game.setting.getDiamondAmount());
	}
}
