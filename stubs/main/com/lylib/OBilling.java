package com.lylib;

import android.content.Context;

import cn.cmgame.billing.api.GameInterface;

/** Stand-in for the second billing library: it does nothing here. */
public class OBilling {
	public static void init (Context context) {
	}

	public static void startBilling (Context context) {
	}

	public static void endBilling (String payId, GameInterface.IPayCallback callback) {
	}
}
