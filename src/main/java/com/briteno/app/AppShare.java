/*
 * Wraps one private SharedPreferences file, named by AppConfig.HYXF_PREFS, behind a lazily created
 * singleton. Public methods read and write two boolean switches, one for showing answers and one
 * for the ad banner. They go through private typed helpers, which also cover strings and ints.
 */
package com.briteno.app;

import android.content.Context;
import android.content.SharedPreferences;

public class AppShare {

	private SharedPreferences prefs = null;
	private Context mContext = null;
	private static AppShare instance = null;
	
	private final static String SHOWANSWER = "show_answer";
	private final static String SHOWAD = "show_ad";
	
	private AppShare(Context context){
		mContext = context;
		prefs = mContext.getSharedPreferences(AppConfig.HYXF_PREFS, Context.MODE_PRIVATE);
	}
	
	public static AppShare get(Context context){
		// The first Context passed in is kept for the life of the instance, and later calls ignore
		// their argument.
		if(instance==null){
			instance = new AppShare(context);
		}
		return instance;
	}
	private boolean getBoolValue(String key,boolean  defValue) {
		return prefs.getBoolean(key, defValue);
	}

	private void setBooleanValue(String key, boolean value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key, value);
		// commit writes synchronously on the calling thread, and its boolean result is dropped.
		editor.commit();
	}
	private String getStringValue(String key,String  defValue) {
		return prefs.getString(key, defValue);
	}

	private void setStringValue(String key,String value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		editor.commit();
	}
	private void setIntValue(String key,int value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(key, value);
		editor.commit();
	}
	private int getIntValue(String key,int  defValue) {
		return prefs.getInt(key, defValue);
	}
	
	public boolean showAnswer() {
		// Defaults to true when the key was never written.
		return getBoolValue(SHOWANSWER, true);
	}

	public void setShowAnswer(boolean b) {
		setBooleanValue(SHOWANSWER, b);
	}
	public boolean showAdBanner() {
		return getBoolValue(SHOWAD, true);
	}

	public void setShowAdBanner(boolean b) {
		setBooleanValue(SHOWAD, b);
	}
	
	
}
