/*
 * Forwards the host activity's lifecycle, activity-result, new-intent and permission-result events
 * to OUniApi, always with the Activity given to the constructor. The start-activity, finish and
 * configuration-change hooks are empty, so those calls do nothing here.
 */
package com.talvalio.dingdingmao;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.talvalio.sdk.plugin.IPluginActivity;
import com.dranolix.gamesdk.api.OUniApi;

public class OppoPluginActivity extends IPluginActivity {
    /**
     * Kept because every OUniApi call takes the real Activity, not this wrapper.
     */
    private Activity activity;
    public OppoPluginActivity(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate() {
        OUniApi.onCreate(activity);

    }

    @Override
    public void onStart() {
        OUniApi.onStart(activity);
    }

    @Override
    public void onRestart() {
        OUniApi.onRestart(activity);

    }

    @Override
    public void onResume() {
        OUniApi.onResume(activity);
    }

    @Override
    public void onPause() {
        OUniApi.onPause(activity);

    }

    @Override
    public void onStop() {
        OUniApi.onStop(activity);

    }

    @Override
    public void onDestroy() {
        OUniApi.onDestroy(activity);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        OUniApi.onActivityResult(activity,requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        OUniApi.onNewIntent(activity,intent);
    }

    /**
     * Empty, like the other start-activity overloads: a request routed through this wrapper
     * launches nothing.
     */
    @Override
    public void startActivity(Intent intent, Bundle options) {

    }

    @Override
    public void startActivity(Intent intent) {

    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {

    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {

    }

    /**
     * Empty, so the host activity is not finished through this wrapper.
     */
    @Override
    public void finish() {
    }



    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only the base class handles focus changes; OUniApi is not told.
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The base class runs first, then OUniApi gets the same arrays.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        OUniApi.onRequestPermissionsResult(activity,requestCode, permissions, grantResults);
    }
}
