package app.magic.com.ui;

import android.content.Context;

import app.magic.com.ZalApp;

/**
 * A string resource in the app's chosen language, for adapters that label their fixed rows.
 */
public class LocalHelper {

    public static String getStringLocal(Context context, int resId, String lang) {
        return ZalApp.getLocalizedString(context, resId, lang);
    }
}
