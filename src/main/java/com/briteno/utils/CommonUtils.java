package com.briteno.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.briteno.ui.R;
import com.xiaomi.market.sdk.XiaomiUpdateAgent;

import java.io.File;

public final class CommonUtils {

	private CommonUtils() {
	}

	/**
	 * Asks the app store whether a newer version exists; the store shows its own dialog if so.
	 */
	public static void update(Activity activity) {
		XiaomiUpdateAgent.update(activity);
	}

	/**
	 * True for null and for text that holds only white space.
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}

	public static void showMessage(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static boolean hasSDCard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * Puts the "no data" view beside the list in its parent, shown while the list is empty.
	 */
	public static void setEmptyViewToListView(Context context, ListView listView) {
		View empty = LayoutInflater.from(context).inflate(R.layout.ondata, null);
		((ViewGroup) listView.getParent()).addView(empty);
		listView.setEmptyView(empty);
	}

	/**
	 * Cuts the text to at most len characters, marking a cut with "...".
	 */
	public static String doTheString(String str, int len) {
		if (str == null) {
			return "";
		}
		return str.length() > len ? str.substring(0, len) + "..." : str;
	}

	/**
	 * HTML for the text in the colour given as hex digits, e.g. "FF4500".
	 */
	public static String getColorText(String text, String color) {
		return "<font color=\"#" + color + "\">" + text + "</font>";
	}

	public static void showConfirmDialog(Context context, String title, String message,
			String okText, DialogInterface.OnClickListener okListener,
			String otherText, DialogInterface.OnClickListener otherListener) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(okText, okListener)
				.setNegativeButton(otherText, otherListener).show();
	}

	public static void showAlertDialog(Context context, String title, String message,
			String okText, DialogInterface.OnClickListener okListener) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(okText, okListener).show();
	}

	/**
	 * The file at path, or null when there is none.
	 */
	public static File checkFileExists(String path) {
		File file = new File(path);
		return file.exists() ? file : null;
	}
}
