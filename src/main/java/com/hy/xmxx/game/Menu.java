/*
 * Builds the main menu as one group of buttons and keeps static handles to the group and its two
 * offer buttons. START and SHOP replace the stage with the game or shop screen, and GIFT and PACK
 * place orders 0 and 1. exit drops all three handles.
 */
package com.hy.xmxx.game;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.hy.xmxx.AndroidLauncher;
import com.hy.xmxx.Game;
import com.hy.xmxx.GameScreen;

public class Menu {
	public static MenuButton button;
	public static TextButton present;	// 新手礼包
	public static TextButton xianshilibao;	// 限时礼包

	public static void showScreen () {
		// A new group is built every time, because show clears the previous one off the stage.
		button = new MenuButton();
		Game.screen.show().addActor(button);
	}

	public static void exit () {
		button = null;
		present = null;
		xianshilibao = null;
	}

	public static class MenuButton extends Group {
		public MenuButton () {
			addActor(GameScreen.button("START", Game.assets.buttonStyle, 140, 400, new Runnable() {
				@Override
				public void run () {
					PopStar.showScreen();
				}
			}));
			addActor(GameScreen.button("SHOP", Game.assets.buttonStyle, 140, 300, new Runnable() {
				@Override
				public void run () {
					MenuShop.showScreen();
				}
			}));
			// Cleared first so that a gift button from an earlier menu is not kept once the gift
			// has been taken.
			present = null;
			if (!Game.setting.isPresentFaded()) {
				present = GameScreen.button("GIFT", Game.assets.offerStyle, 20, 680, new Runnable() {
					@Override
					public void run () {
						AndroidLauncher.getInstance().order(0);
					}
				});
				addActor(present);
			}
			xianshilibao = GameScreen.button("PACK", Game.assets.offerStyle, 260, 680, new Runnable() {
				@Override
				public void run () {
					AndroidLauncher.getInstance().order(1);
				}
			});
			addActor(xianshilibao);
		}

		public void fadePresent () {
			// Does nothing when the gift was never shown or is already gone; otherwise it fades
			// over 0.3 s and then removes the button.
			if (present != null && present.hasParent()) {
				present.addAction(Actions.sequence(Actions.fadeOut(0.3f), Actions.removeActor()));
			}
		}
	}
}
