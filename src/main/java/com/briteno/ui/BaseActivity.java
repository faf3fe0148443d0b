/*
 * Common base for the app's screens: each activity drops its window title, registers with
 * AppStack's manager when created and is passed back to it when destroyed, and reports resume and
 * pause to MeasureUtils. Subclasses must call super.onCreate before setContentView, because
 * requestWindowFeature has to run before any content is added to the window.
 */
package com.briteno.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.briteno.app.AppStack;
import com.briteno.utils.MeasureUtils;

@SuppressLint("Registered")
public class BaseActivity extends FragmentActivity {

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		AppStack.getAppManager().addActivity(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppStack.getAppManager().finishActivity(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v4.app.FragmentActivity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MeasureUtils.onResume(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v4.app.FragmentActivity#onPause()
	 */
	@Override
	protected void onPause() {
		super.onPause();
		MeasureUtils.onPause(this);
	}
}
