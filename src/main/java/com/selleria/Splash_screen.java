/*
 * Shows the app name, initializes ads through isAdsConfig and then always moves on to ActivityMenu
 * by way of openMain. When SettingsAlien.ON_OFF_ADS is "1" and a network is up, it first fetches a
 * JSON ad configuration with Volley and copies its fields into SettingsAlien's static fields.
 * Offline, it opens the menu at once. With ads off, it opens the menu after a fixed 3-second
 * delay. The request queue created for the fetch is stopped in onDestroy.
 */
package com.selleria;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.selleria.isConfig.isAdsConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Splash_screen extends Activity{
    /**
     * Created only in loadUrlData, so it stays null when ads are off or the device is offline;
     * onDestroy checks for that.
     */
    private RequestQueue requestQueue;

    /**
     * Calling finish() takes the splash off the back stack, so pressing back in the menu does not
     * return here.
     */
    private void openMain() {
        Intent i = new Intent(getBaseContext(), ActivityMenu.class);
        startActivity(i);
        finish();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        TextView textView = findViewById(R.id.appname);
        textView.setText(BuildConfig.APPNAME);

        isAdsConfig.initAds(this);

        // Any value other than "1" takes the delayed path, so SettingsAlien keeps the values it
        // already held.
        if(SettingsAlien.ON_OFF_ADS.equals("1")) {
            // Without a connection the fetch is skipped and SettingsAlien keeps its current
            // values.
            if (checkConnectivity()){
                loadUrlData();
            } else {
                openMain();
            }
        }else{
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    openMain();
                }
            }, 3000);
        }
    }

    /**
     * Volley runs the listeners on the main thread. The success path, a JSON parse error and a
     * network error all end in openMain, so the splash never stays open waiting on the server.
     */
    private void loadUrlData() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, SettingsAlien.URL_ADS_CONFIG,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The response must be an object holding an "Ads" array; a missing key
                            // or wrong type throws JSONException, which the catch below handles.
                            JSONArray jsonArray = jsonObject.getJSONArray("Ads");

                            // Each element writes to the same static fields, so with several
                            // entries the last one wins, and an empty array changes nothing. If
                            // any key is missing, the exception stops the loop, but fields already
                            // assigned keep their new values.
                            for (int i = 0; i < jsonArray.length(); i++) {
                             JSONObject object = jsonArray.getJSONObject(i);

                                SettingsAlien.STATUS_APP = object.getString("status_app");
                                SettingsAlien.LINK_REDIRECT = object.getString("link_redirect");

                                SettingsAlien.SELECT_MAIN_ADS = object.getString("select_main_ads");
                                SettingsAlien.SELECT_BACKUP_ADS = object.getString("select_backup_ads");

                                SettingsAlien.MAIN_ADS_BANNER = object.getString("main_ads_banner");
                                SettingsAlien.ADMOB_BANNER_COLLAPSE = object.getString("admob_banner_collapse");
                                // org.json getBoolean also accepts the strings "true" and "false".
                                SettingsAlien.ENABLE_BANNER_MAINACTIVITY = object.getBoolean("enable_banner_mainactivity");
                                SettingsAlien.NATIVE_BANNER_MAINACTIVITY = object.getBoolean("native_banner_mainactivity");
                                SettingsAlien.RINGTONE_SETTING = object.getBoolean("ringtone_setting");

                                SettingsAlien.MAIN_ADS_INTERTITIAL = object.getString("main_ads_intertitial");

                                SettingsAlien.MAIN_NATIVE_ADS_FOR_ADMOB_APPLOVIN = object.getString("main_native_ads_Admob_or_applovin");

                                SettingsAlien.BACKUP_ADS_BANNER = object.getString("backup_ads_banner");
                                SettingsAlien.BACKUP_ADS_INTERTITIAL = object.getString("backup_ads_intertitial");
                                SettingsAlien.BACKUP_NATIVE_ADS_FOR_ADMOB_APPLOVIN = object.getString("backup_native_ads_Admob_or_applovin");

                                SettingsAlien.INITIALIZE_MAIN_SDK = object.getString("initialize_sdk");
                                SettingsAlien.INITIALIZE_SDK_BACKUP_ADS = object.getString("initialize_sdk_backup_ads");

                                // getInt converts numbers by truncation, so 2.9 becomes 2; numeric
                                // strings are accepted too.
                                SettingsAlien.INTERVAL	 = object.getInt("interval_intertitial");

                                SettingsAlien.HIGH_PAYING_KEYWORD1 = object.getString("high_paying_keyword_1");
                                SettingsAlien.HIGH_PAYING_KEYWORD2 = object.getString("high_paying_keyword_2");
                                SettingsAlien.HIGH_PAYING_KEYWORD3 = object.getString("high_paying_keyword_3");
                                SettingsAlien.HIGH_PAYING_KEYWORD4 = object.getString("high_paying_keyword_4");
                                SettingsAlien.HIGH_PAYING_KEYWORD5 = object.getString("high_paying_keyword_5");
                            }
                            openMain();

                        } catch (JSONException e) {
                            openMain();
                            Log.i("adslog", "onResponse: json excv " + e.getMessage());

                           e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                openMain();
                Log.i("adslog", "onErrorResponse: volley err " + error.getMessage());
                // The toast is raised after openMain has already started the menu, so it appears
                // over the next screen.
                Toast.makeText(Splash_screen.this, "Error" + error.toString(), Toast.LENGTH_SHORT).show();
            }
        });
        // A new queue is built on each call and kept in the field so onDestroy can stop it.
        requestQueue = Volley.newRequestQueue(Splash_screen.this);
        requestQueue.add(stringRequest);
    }

    protected void onDestroy() {
        super.onDestroy();
        // Stopping the queue halts its dispatcher threads once the splash is gone.
        if (requestQueue != null) requestQueue.stop();
    }
    private boolean checkConnectivity() {
        boolean enabled = true;

        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);

        // A null result means there is no active network at all.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (networkInfo == null || !networkInfo.isConnected() ||
                !networkInfo.isAvailable()) {
            enabled = false;
        }

        return enabled;
    }
}
