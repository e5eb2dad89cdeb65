/*
 * Holds mutable static ad settings: AdMob unit ids copied from BuildConfig at class load, a
 * back-press interstitial flag and a list string.
 */
package com.selleria.isConfig;

import com.selleria.BuildConfig;

public class  Settings {
    public static Boolean ENABLE_INTERST_ONBACK = false;
    // AdMob ad unit ids
    public static String ADMOB_INTER = BuildConfig.ADMOB_INTER;
    public static String ADMOB_BANNERCOLLAPSE = BuildConfig.ADMOB_BANNERCOLLAPS;
    public static String ADMOB_NATIVE = BuildConfig.ADMOB_NATIVE;
    public static String RANDOM_LIST = "0";
}
