/*
 * Stand-in for the ad SDK's points listener (not served by any registry here).
 */
package net.youmi.android.offers;

public interface PointsChangeNotify {

	void onPointBalanceChange(int points);
}
