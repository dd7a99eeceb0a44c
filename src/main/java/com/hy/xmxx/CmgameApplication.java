/*
 * An Application subclass that loads the megjb native library when the process starts.
 */
package com.hy.xmxx;

import android.app.Application;

public class CmgameApplication extends Application {

	public CmgameApplication() {
		super();
	}

	@Override
	public void onCreate() {
		System.loadLibrary("megjb");	
	}

}
