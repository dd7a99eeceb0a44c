/*
 * Hosts the libGDX game in an Android activity and bridges it to the platform: it starts the game
 * loop, lays a hidden code-entry text field over the game view, and runs a billing flow. Game code
 * calls the static showCdkeyInput, fadeCdkeyInput and showToast, which post messages to one static
 * Handler that changes views and toasts. order stores the purchase index in the static msgType,
 * starts billing on the UI thread, and the callback reads msgType again in onBillingSuccess to
 * pick the reward.
 */
package com.hy.xmxx;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.NumberKeyListener;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.hy.xmxx.game.Menu;
import com.hy.xmxx.game.MenuShop;
import com.hy.xmxx.game.PopStar;
import com.lylib.OBilling;

public class AndroidLauncher extends AndroidApplication {
	private static final String TAG = "AndroidLauncher";

	public static CdkeyInput cdkeyInput;
	public static AndroidLauncher sInstance;
	/**
	 * Set first in onCreate; the handler builds toasts from it, so toasts need onCreate to have
	 * run.
	 */
	private static Context context;
	public static Toast toast;
	public static Display defaultDisplay;

	/**
	 * Returns null until onCreate has assigned sInstance.
	 */
	public static AndroidLauncher getInstance() {		
		return sInstance;
	}

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		WindowManager wm = getWindowManager();
		defaultDisplay = wm.getDefaultDisplay();
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useAccelerometer = false;
		config.useCompass = false;
		config.useImmersiveMode = false;
		config.useWakelock = true;
		// initialize installs the libGDX view as the content view, so the addContentView call
		// below layers the input overlay on top of it rather than replacing it.
		initialize(new Game(), config);
		cdkeyInput = new CdkeyInput(this);
		addContentView(cdkeyInput,
						new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								ViewGroup.LayoutParams.MATCH_PARENT
								)
						);
		// The overlay starts hidden and appears only on a SHOW_CDKEY_INPUT message.
		cdkeyInput.setVisibility(View.GONE);
		
		sInstance = this;
		
		GameInterface.initializeApp(this);
		OBilling.init(this);
		
	}

	@Override
	public void onBackPressed() {
		Game.onBackPressed();
	}

	@Override
	protected void onPause () {
		super.onPause();
		// Game.screen is assigned only in Game.create, so a pause that comes before the game has
		// been created would otherwise dereference null.
		if (Game.screen != null) {
			Game.screen.pause();
		}
	}

	public static void showCdkeyInput () {
		handler.sendEmptyMessage(SHOW_CDKEY_INPUT);
	}

	public static void fadeCdkeyInput () {
		handler.sendEmptyMessage(FADE_CDKEY_INPUT);
	}

	public static void showToast (String message) {
		// The text travels in a shared static, not in the Message, so two calls made before the
		// handler runs both show the later text.
		text = message;
		handler.sendEmptyMessage(SHOW_TOAST);
	}

	/**
	 * Holds the index of the purchase in progress; the billing Runnable and onBillingSuccess both
	 * read it, so it must not change before the payment callback arrives.
	 */
	public static int msgType = 0;

	/**
	 * A full-screen transparent overlay holding one single-line, centred text field for typing a
	 * code.
	 */
	public class CdkeyInput extends RelativeLayout {
		private EditText editText;
		private String chars = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

		public CdkeyInput (Context context) {
			super(context);
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			editText = new EditText(context);
			editText.setBackgroundColor(Color.TRANSPARENT);
			editText.setSingleLine();
			editText.setTextColor(Color.BLACK);
			editText.setGravity(Gravity.CENTER);
			// The listener only accepts characters from chars (ASCII digits and letters);
			// getInputType reports plain text so the soft keyboard offers letters as well as
			// digits.
			editText.setKeyListener(new NumberKeyListener() {

					@Override
				protected char[] getAcceptedChars () {
					return chars.toCharArray();
				}

					@Override
				public int getInputType() {
					return android.text.InputType.TYPE_CLASS_TEXT;
				}
			});
			RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			// Places the field 42.5% of the way down the screen; on a display 800 px high the top
			// margin is (int)(800 * 0.425) = 340.
			param.topMargin =(int) (dm.heightPixels * 0.425f);
			editText.setLayoutParams(param);
			addView(editText);
		}

		public String getText () {
			return editText.getText().toString();
		}

		public void clearText () {
			editText.setText("");
		}
	}

	private static final int SHOW_CDKEY_INPUT = 101;
	private static final int FADE_CDKEY_INPUT = 102;
	private static final int SHOW_TOAST = 103;
	private static String text;

	/**
	 * The no-argument Handler binds to the looper of the thread that initializes this class, and
	 * every view and toast change goes through it, so callers on other threads never touch views
	 * directly.
	 */
	private static Handler handler = new Handler() {
			@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
					case SHOW_CDKEY_INPUT:
					cdkeyInput.setVisibility(View.VISIBLE);
					break;
					case FADE_CDKEY_INPUT:
					// The text is cleared before hiding, so the field is empty the next time it is
					// shown.
					cdkeyInput.clearText();
					cdkeyInput.setVisibility(View.GONE);
					break;
					case SHOW_TOAST:
					// Cancelling the previous toast keeps rapid messages from queueing up one
					// after another.
					if (toast != null) {toast.cancel();}
					toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
					toast.show();
					break;
			}
		}
	};

	private ProgressDialog mProgressDialog ;
	private Texture present;
	private Actor presentActor;
	static {
		// Runs once when the class is initialized, before onCreate.
		System.loadLibrary("smsiap");
	}
	private void showProgressDialog() {
		// The dialog is created lazily on first use and then reused; a second call while it is
		// showing does nothing.
		if (null == mProgressDialog) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage("请稍候.....");
		}
		if (!mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}
	}

	public void dismissProgressDialog() {
		// Does nothing if the dialog was never created or is not showing.
		if ((null != mProgressDialog) && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	private boolean checkAppKey(int keyNumber) {
		boolean isvalidAppKey = true;
		keyNumber += 1;
		try {
			ApplicationInfo applicationInfo = getPackageManager()
				.getApplicationInfo(getPackageName(),
									PackageManager.GET_META_DATA);
			String valueName = "UMENG_APPKEY";
			String appKey = applicationInfo.metaData.getString(valueName);
			if (appKey == null || !appKey.endsWith("f11b")) {
				isvalidAppKey = false;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return isvalidAppKey;
	}

	public static String[] eventName = new String[] { "newgift", "15diamond", "30diamond",
		"50diamond", "100diamond", "200diamond" };

	/**
	 * Billing point ids indexed by msgType, so order accepts indexes 0 to 7.
	 */
	private static String pointid[] = new String[]{
        "001",
        "002",
        "003",
        "004",
        "005",
        "006",
        "007",
        "008"
    };

	private ImageView mMoreGameBtn;

    public void order(int index) {

		
		msgType = index;
		// Result code 1 grants the reward; 2 and every other code only build a toast text naming
		// the billing index.
		GameInterface.IPayCallback observer = new GameInterface.IPayCallback() {

			@Override
			public void onResult(int resultCode, String billingIndex,
								 Object obj) {
				String result = "";
				if(resultCode == 1){
					AndroidLauncher.this.onBillingSuccess();
				} else if(resultCode == 2){
					result = "购买道具：[" + billingIndex + "] 失败！";
				} else {
					result = "购买道具：[" + billingIndex + "] 取消！";
				}
				Toast.makeText(AndroidLauncher.this, result, Toast.LENGTH_SHORT).show();
			}
		};
		// The try covers only posting the Runnable; anything thrown inside run() happens later on
		// the UI thread.
		try {
			runOnUiThread(new Runnable() {

					@Override
					public void run() {
						String payId = pointid[msgType];
						// The startBilling, doBilling and endBilling calls run in this order on
						// the UI thread, and the same observer is passed to both billing
						// libraries.
						OBilling.startBilling(AndroidLauncher.this);
						GameInterface.doBilling(AndroidLauncher.this, true, true,
								payId, null, observer);
						OBilling.endBilling(payId,observer);
					}
				});

		} catch (Exception e) {
			Log.e(TAG, "购买过程发送异常", e);
		}
	}

	/**
	 * Picks the reward from msgType: 0 adds 10 diamonds, 1 adds 200 diamonds plus one of each of
	 * the three items, 2 adds 180 diamonds through PopStar.prop, and 3 to 7 add mai[i] + song[i]
	 * with i = msgType - 3, so msgType 4 adds mai[1] + song[1].
	 */
	public void onBillingSuccess() {
		long diamondAmount = Game.setting.getDiamondAmount();
		if (msgType == 0) {
			Menu.button.fadePresent();
			Game.setting.fadePresent();
			Game.setting.setDiamondAmount(diamondAmount + 10);
			Menu.present.remove();
		} else if (msgType == 1) {
			Menu.button.fadePresent();
			Game.setting.fadePresent();
			Menu.xianshilibao.remove();
			Game.setting.setDiamondAmount(diamondAmount + 200);
			Game.setting.setbompAmount(Game.setting.getbompAmount() + 1);
			Game.setting.setpaintAmount(Game.setting.getpaintAmount() + 1);
			Game.setting.setrainbowAmount(Game.setting.getrainbowAmount() + 1);
		} else if (msgType == 2) {
			PopStar.prop.obtainDiamond(180);
			PopStar.youhun.remove();
		} else if (msgType == 3) {
			MenuShop.obtainDiamond(MenuShop.mai[0] + MenuShop.song[0]);
		} else if (msgType == 4) {
			MenuShop.obtainDiamond(MenuShop.mai[1] + MenuShop.song[1]);
		} else if (msgType == 5) {
			MenuShop.obtainDiamond(MenuShop.mai[2] + MenuShop.song[2]);
		} else if (msgType == 6) {
			MenuShop.obtainDiamond(MenuShop.mai[3] + MenuShop.song[3]);
		} else if (msgType == 7) {
			MenuShop.obtainDiamond(MenuShop.mai[4] + MenuShop.song[4]);
		}
		showToast("领取成功");
	}

	public void onBillingFail() {
		 showToast("领取失败");
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always reported as handled and sent to GameInterface.exit; every other
		// key keeps the default behaviour.
		boolean handled = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 返回键退出
			
			GameInterface.exit(context);
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}
}
