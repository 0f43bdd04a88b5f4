/*
 * Lets only one runtime permission dialog be pending at a time. A caller first calls
 * requestPermissions and makes the system request itself only when it returns true. Requests made
 * while one is in flight wait in a shared static queue. When the activity forwards
 * onRequestPermissionsResult, the first queued entry for that activity's class is removed and
 * requested directly. The queue and the in-flight flag are static, so every activity shares them.
 */
package com.dranolix.gamesdk.api;

import android.app.Activity;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.dranolix.gamesdk.model.bean.RequestPermissionInfo;
import com.ylwl.fixpatch.AntilazyLoad;

import java.util.ArrayList;
import java.util.List;

public class OUniActivityCompat {
    private static String TAG = "OUniActivityCompat";
    // 记录被延迟的权限申请
    private static List<RequestPermissionInfo> mRequestPermissionsList = new ArrayList<>();

    // 是否正在进行权限申请
    private static boolean isInRequestPermission = false;

    public OUniActivityCompat() {
        // Boolean.FALSE unboxes to false, so this branch never runs; it only places a reference to
        // AntilazyLoad in the constructor.
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    /**
     * 根据当前 Activity 获取 list 中所有 RequestPermissionInfo
     * */
    private static List<RequestPermissionInfo> getCurActivityAllRequestPermissionInfo(Activity activity){
        // Entries are matched by class name rather than by instance, so a request queued by an
        // earlier instance of the same activity class also matches. Null entries are skipped, and
        // queue order is kept, so index 0 is the oldest match.
        List<RequestPermissionInfo> set = new ArrayList<>();

        for (RequestPermissionInfo info : mRequestPermissionsList) {
            if(info != null){
                if((info.getActivity().getClass().getName()).equals(activity.getClass().getName())){
                    set.add(info);
                }
            }

        }

        return set;

    }

    /**
     * 判断 list 里是否存在指定 RequestPermissionInfo，在发起权限申请前使用
     * */
    private static boolean isExist(RequestPermissionInfo info){
        boolean isExist = false;
        for (RequestPermissionInfo info1 : mRequestPermissionsList) {
            // An entry counts as a duplicate only when it has the same activity class name, the
            // same permissions joined in the same order and the same request code. For example,
            // {CAMERA} with code 1 and {CAMERA} with code 2 are both queued.
            if(info1 != null && info1.getActivity() != null && info.getActivity() != null
                    && info1.getActivity().getClass().getName().equals(info.getActivity().getClass().getName())
                    && stringArrat2String(info1.getPermissions()).equals(stringArrat2String(info.getPermissions()))
                    && info1.getRequestCode() == info.getRequestCode()){
                isExist = true;
            }
        }

        return isExist;

    }

    /**
     * 清理资源
     * */
    public static void onDestroy(){
        if(mRequestPermissionsList != null){
            mRequestPermissionsList.clear();
            mRequestPermissionsList = new ArrayList<>();
        }
    }
    /**
     * activity onRequestPermissionsResult 时调用， 此方法为静态方法，会逐个处理当前 activity 相关的已经延迟的权限申请
     * */
    public synchronized static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        // The flag is cleared before any check, so a result from a finishing or null activity
        // still ends the in-flight state.
        isInRequestPermission = false;

        if(activity != null && !activity.isFinishing()){
            if(activity.isDestroyed()){
                return;
            }

            Log.i(TAG,"收到权限申请结果 onRequestPermissionsResult activity=" + activity.getClass().getName() + " requestCode="+requestCode + " permissions=" + stringArrat2String(permissions));

            // 获取当前 Activity 相关的设置的权限
            List<RequestPermissionInfo> infoList = getCurActivityAllRequestPermissionInfo(activity);
            // Below Android M nothing is taken from the queue, so the flag stays cleared. Entries
            // from other activity classes stay queued until their own activity reports a result.
            if(infoList.size() > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                // 申请首个延迟权限
                RequestPermissionInfo info = infoList.get(0);
                // Removed before requesting so a later result does not issue it again.
                mRequestPermissionsList.remove(info);
                // The flag is set before the system call so that requests made while this dialog
                // is open queue behind it.
                isInRequestPermission = true;
                String[] infoPermissions = info.getPermissions();
                int infoCode = info.getRequestCode();
                Log.i(TAG,"延迟申请权限准备执行申请activity=" + activity.getClass().getName() + " requestCode="+infoCode + " permissions=" + stringArrat2String(infoPermissions));
                // The result returns through the activity's onRequestPermissionsResult, which must
                // call this method again to drain the next entry.
                ActivityCompat.requestPermissions(activity, infoPermissions, infoCode);

            }else{
                Log.i(TAG, "权限申请全部完成!");
            }
        }
    }



    /**
     * 检查权限申请是否相互冲突，如无冲突准备进行权限申请
     * @param activity 发起权限申请的 activity
     * @param permissions 权限申请
     * @param requestCode 请求码
     */
    public synchronized static boolean requestPermissions(Activity activity, String[] permissions,int requestCode) {
        // Returns true when the caller should make the system request itself. It returns false
        // when the activity is unusable, the permissions are empty, or the request was queued or is
        // already queued.
        boolean isCanRequest = false;
        if (activity != null && !activity.isFinishing()) {
            if(activity.isDestroyed()){
                return isCanRequest;
            }

            if(permissions != null && permissions.length > 0){
                RequestPermissionInfo info = new RequestPermissionInfo(activity,permissions,requestCode);
                // A request identical to one already queued is not queued again.
                if(isInRequestPermission){
                    if(!isExist(info)) mRequestPermissionsList.add(info);
                    Log.i(TAG,"正在申请权限中，延迟其他权限申请activity=" + activity.getClass().getName() + " requestCode="+requestCode + " permissions=" + stringArrat2String(permissions));

                }else{
                    // After a true return the caller must issue the system request. Otherwise the
                    // flag stays set and later calls only queue until some result arrives.
                    isInRequestPermission = true;
                    Log.i(TAG,"开始进行权限申请activity=" + activity.getClass().getName() + " requestCode="+requestCode + " permissions=" + stringArrat2String(permissions));
                    isCanRequest = true;

                }

            }

        }

        return isCanRequest;

    }

    // String数组打印String
    private static String stringArrat2String(String[] strs){
        // A null array gives "". Otherwise the elements are joined with commas and no spaces:
        // {"A","B"} gives "A,B", and an empty array gives "". The result is used for logging and
        // for the comparison in isExist.
        String msg = "";
        if(strs == null){
            return msg;
        }

        StringBuilder builder = new StringBuilder();
        if(strs != null && strs .length > 0){
            for (int i = 0;i < strs.length;i++){
                if(i < strs.length -1){
                    builder.append(strs[i]+",");
                }else{
                    builder.append(strs[i]);
                }
            }
        }
        msg = builder.toString();

        return msg;

    }

}
