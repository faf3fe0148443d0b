/*
 * Stand-in for the ad SDK's points service (not served by any registry here). It keeps the
 * balance in memory: it starts at 0 and nothing in the app adds to it; only a test's own call to
 * awardPoints gives points.
 */
package net.youmi.android.offers;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PointsManager {

	private static final PointsManager instance = new PointsManager();

	private final List<PointsChangeNotify> notifies = new ArrayList<PointsChangeNotify>();

	private int points = 0;

	public static PointsManager getInstance(Context context) {
		return instance;
	}

	public void registerNotify(PointsChangeNotify notify) {
		notifies.add(notify);
	}

	public void unRegisterNotify(PointsChangeNotify notify) {
		notifies.remove(notify);
	}

	public int queryPoints() {
		return points;
	}

	/**
	 * Takes the points only when the balance covers them; false leaves the balance as it was.
	 */
	public boolean spendPoints(int amount) {
		if (amount > points) {
			return false;
		}
		setPoints(points - amount);
		return true;
	}

	/**
	 * For tests only: gives points, as a finished offer would.
	 */
	public void awardPoints(int amount) {
		setPoints(points + amount);
	}

	private void setPoints(int newPoints) {
		points = newPoints;
		for (PointsChangeNotify notify : new ArrayList<PointsChangeNotify>(notifies)) {
			notify.onPointBalanceChange(points);
		}
	}
}
