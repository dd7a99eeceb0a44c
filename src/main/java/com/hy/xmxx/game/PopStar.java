/*
 * Shows the play screen: a prop bar with the player's diamond and item counts, a 180-diamond offer
 * that places order 2, and a back button to the menu. prop and youhun stay reachable statically
 * until exit clears them.
 */
package com.hy.xmxx.game;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.hy.xmxx.AndroidLauncher;
import com.hy.xmxx.Game;
import com.hy.xmxx.GameScreen;

public class PopStar {
	public static PropBar prop;
	public static TextButton youhun;	// 游戏内钻石优惠

	public static void showScreen () {
		Stage stage = Game.screen.show();
		prop = new PropBar();
		stage.addActor(prop);
		youhun = GameScreen.button("180 DIAMOND", Game.assets.offerStyle, 140, 400, new Runnable() {
			@Override
			public void run () {
				AndroidLauncher.getInstance().order(2);
			}
		});
		stage.addActor(youhun);
		stage.addActor(GameScreen.button("BACK", Game.assets.buttonStyle, 140, 60, new Runnable() {
			@Override
			public void run () {
				Menu.showScreen();
			}
		}));
	}

	public static void exit () {
		prop = null;
		youhun = null;
	}

	public static class PropBar extends Label {
		public PropBar () {
			super("", Game.assets.labelStyle);
			setPosition(20, 740);
			// Adding 0 only writes the current counts into the label.
			obtainDiamond(0);
		}

		/**
		 * Only the diamond count changes; the bomb, paint and rainbow counts are shown as they
		 * are.
		 */
		public void obtainDiamond (long amount) {
			Game.setting.setDiamondAmount(Game.setting.getDiamondAmount() + amount);
			setText("DIAMOND " + Game.setting.getDiamondAmount() + "  BOMB " + Game.setting.getbompAmount()
				+ "  PAINT " + Game.setting.getpaintAmount() + "  RAINBOW " + Game.setting.getrainbowAmount());
		}
	}
}
