/*
 * Checks that launching reaches the menu on the game's stage with all four buttons, the gift among
 * them because the settings are fresh.
 */
package com.hy.xmxx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hy.xmxx.game.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void startsToMenu () {
		ActivityController<AndroidLauncher> controller = Play.launch();
		assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
		assertEquals(Game.screen.stage, Menu.button.getStage());
		// The four children are START, SHOP, GIFT and PACK; GIFT is built only while the gift is
		// untaken.
		assertEquals(4, Menu.button.getChildren().size);
		assertEquals(Menu.button, Menu.present.getParent());
		assertEquals(Menu.button, Menu.xianshilibao.getParent());
		Play.finish(controller);
	}
}
