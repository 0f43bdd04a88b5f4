// Stand-in for the plugin-context framework (not rebuilt): no plug-in is loaded here, so each
// reset call returns what it is given.
package com.ylwl.virtualapk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public class YLPluginManager {
    public static Activity resetActivity(Activity activity) {
        return activity;
    }

    public static Application resetApplcation(Application application) {
        return application;
    }

    public static Context resetContext(Context context) {
        return context;
    }
}
