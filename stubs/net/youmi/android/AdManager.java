/*
 * Stand-in for the ad SDK's AdManager (not served by any registry here): it only accepts the
 * app's credentials, shows no ads and contacts no server.
 */
package net.youmi.android;

import android.content.Context;

public class AdManager {

	private static final AdManager instance = new AdManager();

	public static AdManager getInstance(Context context) {
		return instance;
	}

	public void init(String appId, String appSecret, boolean isTestModel) {
	}
}
