/*
 * Stand-in for the app store's update service (not served by any registry here): it finds no
 * newer version, so nothing is shown.
 */
package com.xiaomi.market.sdk;

import android.content.Context;

public class XiaomiUpdateAgent {

	public static void update(Context context) {
	}
}
