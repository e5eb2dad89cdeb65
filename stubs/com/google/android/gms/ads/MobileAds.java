// Stand-in for the AdMob SDK, an ad service that is not rebuilt here: initialize only logs the call.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    public static void initialize(Context context) {
        Log.i("MobileAds", "AdMob stand-in initialized for " + context.getPackageName());
    }
}
