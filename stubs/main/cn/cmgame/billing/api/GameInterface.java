package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Context;

/** Stand-in for the operator billing SDK: no payment service exists here, so every billing answers unpaid. */
public class GameInterface {
	private static int result = 2;

	public interface IPayCallback {
		void onResult (int resultCode, String billingIndex, Object obj);
	}

	public static void initializeApp (Activity activity) {
	}

	public static void doBilling (Context context, boolean isShowUI, boolean isRepeated, String billingIndex, String cpParam, IPayCallback callback) {
		// Answers at once with the stored code, and no payment screen is ever shown.
		callback.onResult(result, billingIndex, null);
	}

	/** As the SDK's exit, ends the game's activity. */
	public static void exit (Context context) {
		((Activity) context).finish();
	}
}
