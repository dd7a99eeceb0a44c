/*
 * Tests what each purchase gives when billing answers paid, and that an unpaid answer gives
 * nothing. Each purchase is started by tapping the same button a player would, and the After hook
 * resets billing to unpaid and finishes the app.
 */
package com.hy.xmxx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.hy.xmxx.game.Menu;
import com.hy.xmxx.game.MenuShop;
import com.hy.xmxx.game.PopStar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
	/**
	 * Not final because one test relaunches, and the After hook must finish the newest activity.
	 */
	private ActivityController<AndroidLauncher> controller = Play.launch();

	@After
	public void leave () throws Exception {
		Play.pay(false);
		Play.finish(controller);
	}

	@Test
	public void giftGivesDiamondsOnceAndStaysTaken () throws Exception {
		Play.pay(true);
		Play.tap(Menu.present);
		// The gift button fading away shows that the purchase was handled.
		Play.await(() -> !Menu.present.hasParent());
		assertEquals(10, Game.setting.getDiamondAmount());
		assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
		Play.finish(controller);
		// Relaunching reads the settings from storage again, so the 10 diamonds and the taken gift
		// must have been saved.
		controller = Play.launch();
		assertEquals(10, Game.setting.getDiamondAmount());
		assertNull(Menu.present);
		// The three children are START, SHOP and PACK, because the gift is no longer built.
		assertEquals(3, Menu.button.getChildren().size);
	}

	@Test
	public void packGivesDiamondsAndProps () throws Exception {
		Play.pay(true);
		Play.tap(Menu.xianshilibao);
		Play.await(() -> !Menu.xianshilibao.hasParent());
		assertEquals(200, Game.setting.getDiamondAmount());
		assertEquals(1, Game.setting.getbompAmount());
		assertEquals(1, Game.setting.getpaintAmount());
		assertEquals(1, Game.setting.getrainbowAmount());
		// The pack also marks the gift as taken.
		assertTrue(Game.setting.isPresentFaded());
	}

	@Test
	public void inGameOfferGivesDiamondsShownInPropBar () throws Exception {
		Play.pay(true);
		Play.tap(Menu.button.getChildren().get(0));
		Play.await(() -> PopStar.youhun != null && PopStar.youhun.hasParent());
		assertTrue(PopStar.prop.getText().toString().startsWith("DIAMOND 0 "));
		Play.tap(PopStar.youhun);
		Play.await(() -> !PopStar.youhun.hasParent());
		assertEquals(180, Game.setting.getDiamondAmount());
		assertTrue(PopStar.prop.getText().toString().startsWith("DIAMOND 180 "));
	}

	@Test
	public void shopPackageGivesItsDiamondsAndBonus () throws Exception {
		Play.pay(true);
		Play.tap(Menu.button.getChildren().get(1));
		Play.await(() -> !Menu.button.hasParent());
		Array<Actor> shop = Game.screen.stage.getActors();	// background, diamonds, five packages, back
		// Index 4 is the third package, 50 bought plus 8 given, which should bring the label at
		// index 1 to 58.
		Play.tap(shop.get(4));
		Play.await(() -> ((Label) shop.get(1)).getText().toString().equals("DIAMOND 58"));
		assertEquals(MenuShop.mai[2] + MenuShop.song[2], Game.setting.getDiamondAmount());
	}

	@Test
	public void unpaidGivesNothing () {
		Play.tap(Menu.present);
		// Billing answers unpaid unless a test sets it, so the gift order fails with a toast.
		Play.await(() -> "购买道具：[001] 失败！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, Game.setting.getDiamondAmount());
		assertFalse(Game.setting.isPresentFaded());
		assertTrue(Menu.present.hasParent());
	}
}
