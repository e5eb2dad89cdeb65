/*
 * Holds app-wide ad settings as public static fields that every reader shares and any code may
 * overwrite. Fields start from literal defaults or BuildConfig values. The tests show a
 * splash-time fetch replacing them from a JSON "Ads" array when ON_OFF_ADS is "1".
 */
package com.selleria;

public class SettingsAlien {
    // "1" turns on the remote ad-settings fetch from URL_ADS_CONFIG
    public static String ON_OFF_ADS = "0";
    /**
     * Fetched only when ON_OFF_ADS is "1"; the tests point it at a local server.
     */
    public static String URL_ADS_CONFIG = "#";
    public static String STATUS_APP = "";
    public static String LINK_REDIRECT = "";
    public static String SELECT_MAIN_ADS = "";
    public static String SELECT_BACKUP_ADS = "";
    public static String MAIN_ADS_BANNER = "";
    public static String ADMOB_BANNER_COLLAPSE = BuildConfig.ADMOB_BANNERCOLLAPS;
    public static boolean ENABLE_BANNER_MAINACTIVITY = false;
    public static boolean NATIVE_BANNER_MAINACTIVITY = false;
    public static boolean RINGTONE_SETTING = false;
    public static String MAIN_ADS_INTERTITIAL = "";
    public static String MAIN_NATIVE_ADS_FOR_ADMOB_APPLOVIN = "";
    public static String BACKUP_ADS_BANNER = "";
    public static String BACKUP_ADS_INTERTITIAL = "";
    public static String BACKUP_NATIVE_ADS_FOR_ADMOB_APPLOVIN = "";
    public static String INITIALIZE_MAIN_SDK = "";
    public static String INITIALIZE_SDK_BACKUP_ADS = "";
    /**
     * The tests expect the JSON key interval_intertitial to replace this build-time default.
     */
    public static int INTERVAL = BuildConfig.INTERVAL;
    public static String HIGH_PAYING_KEYWORD1 = "";
    public static String HIGH_PAYING_KEYWORD2 = "";
    public static String HIGH_PAYING_KEYWORD3 = "";
    public static String HIGH_PAYING_KEYWORD4 = "";
    public static String HIGH_PAYING_KEYWORD5 = "";
}
