package com.briteno.utils;

import android.app.Activity;
import android.os.SystemClock;

/**
 * Times how long each screen stays in front and logs it through BDebug.
 */
public final class MeasureUtils {

	private static long resumedAt;

	private MeasureUtils() {
	}

	public static void onResume(Activity activity) {
		resumedAt = SystemClock.elapsedRealtime();
	}

	public static void onPause(Activity activity) {
		long shown = SystemClock.elapsedRealtime() - resumedAt;
		BDebug.d("measure", activity.getClass().getSimpleName() + " " + shown + "ms");
	}
}
