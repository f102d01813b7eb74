// Stand-in for com.google.android.gms.cast.framework.CastContext (play-services-cast-framework, not served by the
// registry): the shared Cast context ZalApp.isCastApiAvailable asks for. There is no Cast device here.
package com.google.android.gms.cast.framework;

import android.content.Context;

public class CastContext {
    private static CastContext sharedInstance;

    private CastContext() {
    }

    public static synchronized CastContext getSharedInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new CastContext();
        }
        return sharedInstance;
    }
}
