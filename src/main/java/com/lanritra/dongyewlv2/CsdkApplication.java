/*
 * Initializes KyzhSdk with this Application as soon as the app process creates it.
 */
package com.lanritra.dongyewlv2;

import android.app.Application;

import com.kyzh.sdk2.init.KyzhSdk;

public class CsdkApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        KyzhSdk.init(this);
    }
}
