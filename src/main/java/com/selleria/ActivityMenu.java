package com.selleria;

import android.app.Activity;

/**
 * Menu that the splash opens; it shows the app's label in its action bar.
 */
public class ActivityMenu extends Activity {
}
