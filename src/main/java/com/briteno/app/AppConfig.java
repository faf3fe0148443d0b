/*
 * Compile-time constants for paging, debugging, integer result codes, a broadcast action, points
 * and the SharedPreferences file name that AppShare opens.
 */
package com.briteno.app;

public class AppConfig {
	public static final int PAGE_SIZE  = 20;
	public static final boolean DEBUG = false;
	public static final int TOP_LIST_SUCCESS = 100;
	public static final int TOP_LIST_ERROR = 101;
	public static final int TOP_FAV_SUCCESS = 102;
	public static final int TOP_UNFAV_SUCCESS = 103;
	public static final String BROAD_CAST_ACTION ="FAV_ACTION";
	public static final int POINTS = 40;
	public static final String HYXF_PREFS = "hyxf_prefs";
}
