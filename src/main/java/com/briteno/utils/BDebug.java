package com.briteno.utils;

import android.util.Log;

import com.briteno.app.AppConfig;

/**
 * Logging that stays quiet unless AppConfig.DEBUG is on.
 */
public final class BDebug {

	private BDebug() {
	}

	public static void e(String tag, String msg) {
		if (AppConfig.DEBUG) {
			Log.e(tag, msg);
		}
	}

	public static void d(String tag, String msg) {
		if (AppConfig.DEBUG) {
			Log.d(tag, msg);
		}
	}
}
