/*
 * Stand-in for the ad SDK's offers wall (not served by any registry here): the wall shows nothing
 * and earns no points.
 */
package net.youmi.android.offers;

import android.content.Context;

public class OffersManager {

	private static final OffersManager instance = new OffersManager();

	public static OffersManager getInstance(Context context) {
		return instance;
	}

	public void onAppLaunch() {
	}

	public void showOffersWall() {
	}
}
