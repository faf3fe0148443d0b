package com.briteno.utils;

import android.os.AsyncTask;

public final class AsyncUtils {

	private AsyncUtils() {
	}

	/**
	 * Starts the task on AsyncTask's executor with the given parameters.
	 */
	@SafeVarargs
	public static <Params> void execute(AsyncTask<Params, ?, ?> task, Params... params) {
		task.execute(params);
	}
}
