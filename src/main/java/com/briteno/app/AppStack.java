package com.briteno.app;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Keeps every open activity so that the app can close them all at once.
 */
public class AppStack {

	private static final AppStack instance = new AppStack();

	private final Stack<Activity> activityStack = new Stack<Activity>();

	private AppStack() {
	}

	public static AppStack getAppManager() {
		return instance;
	}

	public void addActivity(Activity activity) {
		activityStack.add(activity);
	}

	/**
	 * Drops the activity from the stack and finishes it. One that is already destroyed (the call
	 * from onDestroy) is only dropped: after a configuration change its token belongs to the new
	 * instance.
	 */
	public void finishActivity(Activity activity) {
		activityStack.remove(activity);
		if (!activity.isDestroyed()) {
			activity.finish();
		}
	}

	/**
	 * 退出应用: finishes every open activity.
	 */
	public void AppExit(Context context) {
		for (Activity activity : new ArrayList<Activity>(activityStack)) {
			finishActivity(activity);
		}
	}
}
