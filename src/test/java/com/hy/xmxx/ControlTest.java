/*
 * Robolectric tests of how the running game handles the back key, pausing, the cdkey field and
 * toasts. Each test gets a freshly launched activity when the class is built, and the After hook
 * finishes it unless the test has already destroyed it.
 */
package com.hy.xmxx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.hy.xmxx.game.Menu;
import com.hy.xmxx.game.PopStar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ControlTest {
	private final ActivityController<AndroidLauncher> controller = Play.launch();

	@After
	public void leave () {
		if (!controller.get().isDestroyed()) Play.finish(controller);
	}

	@Test
	public void backKeyExitsFromTheGame () {
		// Child 0 of the menu group is START, which opens the play screen.
		Play.tap(Menu.button.getChildren().get(0));
		Play.await(() -> PopStar.prop != null);
		// From the play screen the back key still finishes the activity, unlike onBackPressed in
		// the next test, which first returns to the menu.
		controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(controller.get().isFinishing());
		Play.finish(controller);
		assertNull(PopStar.prop);
	}

	@Test
	public void backGoesFromShopToMenuThenExits () {
		Play.tap(Menu.button.getChildren().get(1));
		// Child 1 is SHOP; the menu group losing its parent shows that the shop has replaced it.
		Play.await(() -> !Menu.button.hasParent());
		controller.get().onBackPressed();
		Play.await(() -> Menu.button.hasParent());
		controller.get().onBackPressed();
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void pauseSavesTheSettings () {
		// pause must write the in-memory count through to the "setting" shared preferences.
		Game.setting.setDiamondAmount(7);
		controller.pause();
		assertEquals(7, RuntimeEnvironment.getApplication().getSharedPreferences("setting", 0).getLong("diamond", 0));
		controller.resume();
	}

	@Test
	public void cdkeyFieldTakesLettersAndDigitsOnly () {
		AndroidLauncher.showCdkeyInput();
		ShadowLooper.idleMainLooper();
		assertEquals(View.VISIBLE, AndroidLauncher.cdkeyInput.getVisibility());
		EditText field = (EditText) AndroidLauncher.cdkeyInput.getChildAt(0);
		// The minus key must be filtered out, which leaves only a and 7.
		for (int key : new int[] {KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_MINUS, KeyEvent.KEYCODE_7}) {
			field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
			field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
		}
		assertTrue("a7".equalsIgnoreCase(AndroidLauncher.cdkeyInput.getText()));
		AndroidLauncher.fadeCdkeyInput();
		ShadowLooper.idleMainLooper();
		assertEquals(View.GONE, AndroidLauncher.cdkeyInput.getVisibility());
		// Hiding the field also empties it.
		assertEquals("", AndroidLauncher.cdkeyInput.getText());
	}

	@Test
	public void toastShowsOnTheUiThread () {
		AndroidLauncher.showToast("hello");
		// showToast posts its work, so the main looper has to run before the toast exists.
		ShadowLooper.idleMainLooper();
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
	}
}
