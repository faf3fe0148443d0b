/*
 * Application subclass holding three static Category lists that code can reach without an
 * instance; nothing here fills them.
 */
package com.briteno.app;

import android.app.Application;

import com.briteno.entity.Category;

import java.util.ArrayList;

public class AppManager extends Application {

	public static ArrayList<Category> neiList;
	public static ArrayList<Category> waiList;
	public static ArrayList<Category> feiList;
	
}
