/*
 * Bridges game code and one pluggable channel implementation (CsdkViewInf) through static entry
 * points. initSdk reads on/off switches from assets and author data into CsdkContants and
 * preferences, then reports success once a notice request returns. initCsdk binds the channel and
 * starts its init with one CallBackAll listener. checkAndLogin may show the notice first, then
 * logs in through the channel and the server. Login waits on the channel init through the codes
 * kept in ChannelSdkInit and ChannelSdkLogin. All entry points share the static activity,
 * listeners and lifecycle tables. Most public calls convert the activity with changeActivity and
 * then post their work with runOnUiThread, while the lifecycle methods forward to the channel
 * according to the before-init and after-init tables.
 */
package com.lanritra.basicprj.main;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.lanritra.basicprj.action.BeforeLoginAction;
import com.lanritra.basicprj.action.DeepCreateOrderAction;
import com.lanritra.basicprj.action.DeepSubmitRoleAction;
import com.lanritra.basicprj.action.LoginAction;
import com.lanritra.basicprj.action.LoginVerifyAction;
import com.lanritra.basicprj.action.NoticeAction;
import com.lanritra.basicprj.bean.AuthorInfoBean;
import com.lanritra.basicprj.bean.CsdkLoginBean;
import com.lanritra.basicprj.bean.NoticeBean;
import com.lanritra.basicprj.bean.PayOrderInfoBean;
import com.lanritra.basicprj.bean.RoleInfoBean;
import com.lanritra.basicprj.bean.UserInfoBean;
import com.lanritra.basicprj.bean.response.BeforeLoginInfoBean;
import com.lanritra.basicprj.bean.response.DeepCreateResponse;
import com.lanritra.basicprj.callback.ActionCallBack;
import com.lanritra.basicprj.callback.AuthorizeCallBack;
import com.lanritra.basicprj.callback.CallBackAll;
import com.lanritra.basicprj.callback.ExitCallBack;
import com.lanritra.basicprj.callback.LoginCallBack;
import com.lanritra.basicprj.callback.LogoutCallBack;
import com.lanritra.basicprj.callback.PayCallBack;
import com.lanritra.basicprj.common.CsdkContants;
import com.lanritra.basicprj.common.SdkConfig;
import com.lanritra.basicprj.common.UserHelper;
import com.lanritra.basicprj.common2.EmptyCsdkView;
import com.lanritra.basicprj.common2.RequestException;
import com.lanritra.basicprj.inf.CsdkViewInf;
import com.lanritra.basicprj.ui.ProgressManager;
import com.lanritra.basicprj.utils.FileUtil;
import com.lanritra.basicprj.utils.LogUtil;
import com.lanritra.basicprj.utils.PreferenceHelper;
import com.lanritra.basicprj.utils.Utils;
import com.ylwl.virtualapk.YLPluginManager;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 外部接口都放这里
 */
public class MainSDK {
    /**
     * Listener built by ylCsdkInit and passed to csdkInit; ylCsdkLogin passes the same object
     * again when it retries a failed channel init.
     */
    private static CallBackAll mCallBackAll;
    /**
     * Must be set before login, or ylCsdkLogin shows a toast and stops; LoginAction also receives
     * it and reports the server login result to it.
     */
    private static LoginCallBack mLoginCallBack;
    /**
     * Gates switchAccount and logout; the channel-driven success events clear the user data only
     * when this listener is set.
     */
    private static LogoutCallBack mLogoutCallBack;
    /**
     * Exit listener; ylCsdkExit refuses to start without it and hands it to the SDK's own exit
     * dialog.
     */
    private static ExitCallBack mExitCallBack;
    /**
     * Replaced on every pay call before the login check, so channel pay results always go to the
     * listener of the latest pay request.
     */
    private static PayCallBack mPayCallBack;
    /**
     * Set once, by bindCsdkManager or ylCsdkInit, whichever runs first; later binds are only
     * logged, so the first channel object stays in use.
     */
    private static CsdkViewInf mCsdkInstance;
    /**
     * Overwritten by almost every public call and lifecycle method; the posted Runnables read this
     * field when they run, not when they are posted, so a later call in between changes which
     * activity they use.
     */
    private static Activity mActivity;
    /**
     * Becomes true only inside the notice callback, so isYLSdkInit returns false until the notice
     * request has returned, whatever its result.
     */
    private static boolean YLSdkInit = false;       //Sdk是否初始化
    /**
     * The value 2 also selects mAfterInitList in the lifecycle methods, and closeFloatView and
     * onBackPressed act only at 2.
     */
    private static int ChannelSdkInit = 0;       //渠道是否初始化，0未初始化，1初始化中，2初始化成功，3初始化失败
    /**
     * Only the value 1 (a login parked while the channel init runs) is read back, by authSuccess
     * and authFail; the other values are only recorded.
     */
    private static int ChannelSdkLogin = 0;       //渠道是否登录，0未登录
    //1登录等待中（初始化成功会自动登录），2登录中，3登录成功，4登录失败
    private static boolean isAutoLogin = false;     //动态变量，记录是否需要马上登录

    /**
     * Read only in the before-init branches of onPause, onStop and onDestroy; an asset value of
     * false suppresses those three calls until loginForResultSuccess sets it back to true.
     */
    private static boolean isActionLifemethodBbeforeLogin = true;   //控制生命周期在cp登录前后需不需要调用
    /**
     * When true, switchAccount and logout clear the local login data and report success at once,
     * without calling the channel.
     */
    private static boolean isIgnoreChannelLogoutInf = false;   //控制登录登出切换时，不经过渠道接口
    /**
     * When true, ylCsdkInit skips the channel init and records it as failed, so the first login
     * request starts the channel init instead.
     */
    private static boolean isPutOffChannelInit = false;   //延后发起渠道初始化

    /**
     * Set by ylCsdkInit, not by any lifecycle method; ylCsdkLogin refuses to log in without it,
     * while the two flags below are only logged when missing.
     */
    private static boolean haveOnCreate = false;
    private static boolean haveOnStart = false;
    private static boolean haveOnResume = false;

    /**
     * Keeps the pre-login notice to one showing per process, however often checkAndLogin is
     * called.
     */
    private static boolean noticeHasShow = false;

    /**
     * Defaults to true until an asset value changes it; changeActivity, changeApplication and
     * onAppAttachBaseContext convert their objects only while it is true.
     */
    private static boolean isOpenTransformationPlugContext = true;

    /**
     * Keyed by lifecycle method name; activityLifeMethodActList fills both tables with true, and
     * the getters return the live maps so callers can turn single calls off.
     */
    public static HashMap<String, Boolean> mBeforeInitList;//初始化前有效的生命周期列表
    public static HashMap<String, Boolean> mAfterInitList;//初始化后有效的生命周期列表


    /**
     * 初始化SDK
     *
     * @param context
     */
    public static void initSdk(Activity context, AuthorInfoBean autoInfoBean, final AuthorizeCallBack authorizeCallBack) {
        // 初始化接口调用
        // 读取日志开关的sp
        SdkConfig.logSwitchOnline = PreferenceHelper.get(context).getBoolean(CsdkContants.LOG_SWITCH_ONLINE_KEY, false);
        // Both log switches come from preferences and default to false when absent.
        SdkConfig.logSwitchSdcard = PreferenceHelper.get(context).getBoolean(CsdkContants.LOG_SWITCH_SDCARD_ONLINE_KEY, false);
        // Each asset switch is applied only when its text is exactly "true" or "false"; empty text
        // or anything else, such as "TRUE", keeps the current value.
        String transformationState = FileUtil.getStrConfigFassets(context, "IS_OPEN_TRANSFORMATION_PLUG_CONTEXT");
        if (!TextUtils.isEmpty(transformationState) && (transformationState.equals("true") || transformationState.equals("false"))) {
            isOpenTransformationPlugContext = Boolean.parseBoolean(transformationState);
        }

        // The conversion switch is read before this call because changeActivity depends on it; the
        // remaining asset reads use the converted context.
        context = changeActivity(context);

        String ignoreChannelState = FileUtil.getStrConfigFassets(context, "IS_IGNORE_CHANNEL_LOGOUT_INTERFACE");
        if (!TextUtils.isEmpty(ignoreChannelState) && (ignoreChannelState.equals("true") || ignoreChannelState.equals("false"))) {
            isIgnoreChannelLogoutInf = Boolean.parseBoolean(ignoreChannelState);
        }

        String putOffChannelInit = FileUtil.getStrConfigFassets(context, "IS_PUT_OFF_CHANNEL_INIT");  //延期渠道初始化
        if (!TextUtils.isEmpty(putOffChannelInit) && (putOffChannelInit.equals("true") || putOffChannelInit.equals("false"))) {
            isPutOffChannelInit = Boolean.parseBoolean(putOffChannelInit);
        }

        String actionLifemethodBbeforeLogin = FileUtil.getStrConfigFassets(context, "IS_ACTION_LIFEMETHOD_BEFORE_LOGIN");
        if (!TextUtils.isEmpty(actionLifemethodBbeforeLogin) && (actionLifemethodBbeforeLogin.equals("true") || actionLifemethodBbeforeLogin.equals("false"))) {
            isActionLifemethodBbeforeLogin = Boolean.parseBoolean(actionLifemethodBbeforeLogin);
        }


        // 本地资源包初始化
        try {
            // A resource failure ends init here, before any author data is stored, and reports
            // onFail with code -1.
            FileUtil.initResourceApk(context);
        } catch (RequestException e) {
            e.printStackTrace();
            YLSdkInit = false;
            authorizeCallBack.onFail(-1, "sdk初始化失败(资源包初始化失败)!");
            return;
        }

        try {
            // A non-numeric screen type throws NumberFormatException, which the catch below turns
            // into onFail; the Boolean parses give false for anything but "true" in any letter
            // case.
            int screentype = Integer.parseInt(autoInfoBean.getScreentype());// 横竖屏
            boolean isFull = Boolean.parseBoolean(autoInfoBean.getFullScreen());// 是否全屏
            boolean isOpenAco = Boolean.valueOf(autoInfoBean.getSwitchAco());
            String pid = autoInfoBean.getPid();
            String pkey = autoInfoBean.getpKey();
            String INTRODUCTION = autoInfoBean.getIntroduction();
            String SOURCEID = autoInfoBean.getSourceId();
            String OTHER = autoInfoBean.getOther();

            // Published as static fields in CsdkContants for the request actions to read.
            CsdkContants.PID = pid;
            CsdkContants.PKEY = pkey;
            CsdkContants.FULL_SCREEN = isFull;
            CsdkContants.SCREEN_TYPE = screentype;
            CsdkContants.SWITCH_FUNCTION = isOpenAco;
            CsdkContants.PACKAGE_NAME = context.getPackageName();
            CsdkContants.DEEP_CHANNEL = autoInfoBean.getDeepChannel();
            CsdkContants.DEEP_PLANT_TYPE = autoInfoBean.getChannelKey(); //平台标示
            // Maps the channel key to platformType 1 to 6; an unmatched or null key leaves
            // platformType at its previous value.
            if ("yx116".equals(autoInfoBean.getChannelKey())) {
                SdkConfig.platformType = 2;
            } else if ("xzgame".equals(autoInfoBean.getChannelKey())) {
                SdkConfig.platformType = 4;
            } else if ("ylwl".equals(autoInfoBean.getChannelKey())) {
                SdkConfig.platformType = 1;
            } else if ("hongxie".equals(autoInfoBean.getChannelKey())) {
                SdkConfig.platformType = 3;
            } else if ("TMSDK".equals(autoInfoBean.getChannelKey())) {
                SdkConfig.platformType = 5;
            } else if ("QiQuSDK".equals(autoInfoBean.getChannelKey())) {
                SdkConfig.platformType = 6;
            }

            // 获取本地sp的参数
            String IntroductionOld = PreferenceHelper.get(context).getString("INTRODUCTION");
            // Values saved by an earlier run, used as the fallback below.
            String OtherOld = PreferenceHelper.get(context).getString(PreferenceHelper.OTHER_KEY);// 其它参数
            String SourceidOld = PreferenceHelper.get(context).getString("SOURCEID");
            // 当前INTRODUCTION为空或为"0"时，沿用上次保存的sp数据
            if ((TextUtils.isEmpty(INTRODUCTION) || INTRODUCTION.equals("0")) && !TextUtils.isEmpty(IntroductionOld) && !IntroductionOld.equals("0")) {
                INTRODUCTION = IntroductionOld;
                OTHER = OtherOld;
                SOURCEID = SourceidOld;
            }

            // Saved back in every case, so the next start sees the values chosen here as the
            // stored ones.
            PreferenceHelper.get(context).put("SOURCEID", SOURCEID);
            PreferenceHelper.get(context).put("INTRODUCTION", INTRODUCTION);
            PreferenceHelper.get(context).put(PreferenceHelper.OTHER_KEY, OTHER);

            CsdkContants.INTRODUCTION = INTRODUCTION;
            CsdkContants.SOURCEID = SOURCEID;
            CsdkContants.OTHER = OTHER;

            // The notice request is asynchronous, so init success reaches authorizeCallBack only
            // from inside this callback.
            NoticeAction noticeAction = new NoticeAction(context);
            noticeAction.requestNotice(new ActionCallBack() {
                @Override
                public void onActionResult(int requestState, Object obj) {
                    // 公告数据请求结果，无论成败都视为初始化成功
                    if (requestState == 1) {
                        // A failed notice request still counts as init success; the two branches
                        // differ only in their log text.
                        LogUtil.i("authorizeCallBack.onSuccess 初始化成功-获取公告数据成功！");
                        YLSdkInit = true;
                        if (authorizeCallBack != null) authorizeCallBack.onSuccess();
                    } else {
                        LogUtil.i("authorizeCallBack.onSuccess 初始化成功-获取公告数据失败！");
                        YLSdkInit = true;
                        if (authorizeCallBack != null) authorizeCallBack.onSuccess();
                    }
                }
            });
        } catch (Exception e) {
            // Any exception while reading or storing the author data leaves the SDK uninitialised
            // and reports code -1.
            e.printStackTrace();
            YLSdkInit = false;
            authorizeCallBack.onFail(-1, "数据初始化异常");
        }
    }

    /**
     * 渠道初始化
     *
     * @param context
     */
    public static void initCsdk(final Activity context, final CsdkViewInf csdkClass) {
        // The conversion switch is read here too, so the activity is converted according to the
        // assets even when this runs before initSdk.
        String transformationState = FileUtil.getStrConfigFassets(context, "IS_OPEN_TRANSFORMATION_PLUG_CONTEXT");
        if (!TextUtils.isEmpty(transformationState) && (transformationState.equals("true") || transformationState.equals("false"))) {
            isOpenTransformationPlugContext = Boolean.parseBoolean(transformationState);
        }
        // Stored first, because the Runnable reads the field and not the parameter.
        mActivity = changeActivity(context);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("initCsdk:" + mActivity.toString());
                // Runs on the UI thread, so the channel init and every CallBackAll event that the
                // channel raises synchronously happen on that thread.
                ylCsdkInit(mActivity, csdkClass);
            }
        });

    }

    /**
     * 接口一：检查公告，并登录
     *
     * @param context
     */
    public static void checkAndLogin(Activity context) {
        mActivity = changeActivity(context);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The notice is shown only when getShowWhere() is 0 and it has not been shown
                // before; the flag is set before the dialog opens, so a repeated call goes
                // straight to login.
                NoticeBean noticeBean = UserHelper.getNoticeBean();
                if (noticeBean != null && noticeBean.getShowWhere() == 0 && !noticeHasShow) {
                    noticeHasShow = true;
                    // If the activity is gone the call ends with the flag already set, so no login
                    // starts and the notice is not offered again.
                    if (mActivity == null || mActivity.isDestroyed()) return;
                    ProgressManager.getInstance().showNotice(mActivity, noticeBean, new ActionCallBack() {
                        @Override
                        public void onActionResult(int requestState, Object obj) {
                            // Login continues only on result 1 from the dialog; any other result
                            // leaves the user logged out with no login callback.
                            if (requestState == 1) {
                                LogUtil.i("checkAndLogin:222" + mActivity.toString());
                                ylCsdkLogin(mActivity);
                            }
                        }
                    });
                } else {
                    LogUtil.i("checkAndLogin:111" + mActivity.toString());
                    ylCsdkLogin(mActivity);
                }
            }
        });
    }

    /**
     * 接口二：切换账号
     *
     * @param context
     */
    public static void switchAccount(Activity context) {
        // Converted and posted to the UI thread like the other public entry points.
        mActivity = changeActivity(context);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("switchAccount:" + mActivity.toString());
                // Uses whatever activity mActivity holds when the Runnable runs.
                ylCsdkSwitch(mActivity);
            }
        });
    }

    /**
     * 接口三：注销账号
     *
     * @param context
     */
    public static void logout(Activity context) {
        // Converted and posted to the UI thread like the other public entry points.
        mActivity = changeActivity(context);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("logout:" + mActivity.toString());
                ylCsdkLogout(mActivity);
            }
        });
    }

    /**
     * 角色汇报接口
     *
     * @param context
     * @param roleInfoBean
     */
    public static void upRoleMsg(Activity context, RoleInfoBean roleInfoBean) {
        // Converted and posted to the UI thread; roleInfoBean is captured by the Runnable.
        mActivity = changeActivity(context);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("upRoleMsg:" + mActivity.toString());
                ylCsdkUpRoleMsg(mActivity, roleInfoBean);
            }
        });
    }

    /**
     * 接口四：提交订单，并发起支付
     *
     * @param context
     * @param ylPayInfo
     */
    public static void pay(Activity context, PayOrderInfoBean ylPayInfo, PayCallBack callBack) {
        // The pay listener is stored later, inside ylCsdkPay on the UI thread, not here.
        mActivity = changeActivity(context);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("pay:" + mActivity.toString());
                ylCsdkPay(mActivity, ylPayInfo, callBack);
            }
        });
    }

    /**
     * 接口五：退出游戏时，如果有渠道的，需要退出渠道
     *
     * @param context
     */
    public static void exit(final Activity context) {
        // Posted to the UI thread, so the exit dialog and the channel exit run there.
        mActivity = changeActivity(context);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("exit:" + mActivity.toString());
                ylCsdkExit(mActivity);
            }
        });
    }

    /**
     * 显示浮标
     *
     * @param context
     */
    public static void showFloatView(final Activity context) {
        mActivity = changeActivity(context);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The float view is shown only for a logged-in user; onResume calls this on every
                // resume, so the check runs each time.
                if (UserHelper.isLogin()) {
                    LogUtil.i(mActivity.toString());
                    MainSDK.CsdkInstance().csdkShowFloatView(mActivity);
                }
            }
        });
    }

    /**
     * 关闭浮标
     *
     * @param context
     */
    public static void closeFloatView(final Activity context) {
        mActivity = changeActivity(context);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Closing is asked of the channel only after its init succeeded (code 2); logout,
                // account switch and onPause all pass through this check.
                if (ChannelSdkInit == 2) {
                    LogUtil.i("关闭第三方悬浮窗");
                    MainSDK.CsdkInstance().csdkCloseFloatView(mActivity);
                }
            }
        });
    }

    /**
     * 渠道管理类接入
     *
     * @param csdkClass
     */
    public static void bindCsdkManager(CsdkViewInf csdkClass) {
        // The first bound object wins; a second call does not replace it.
        if (mCsdkInstance == null) {
            LogUtil.i("mCsdkInstance 对象绑定成功");
            mCsdkInstance = csdkClass;
        } else {
            LogUtil.e("mCsdkInstance 重复绑定，原因请排查！");
        }
    }

    /**
     * 退出SDK
     *
     * @param context
     */
    public static void exitSDK(Activity context) {
        // Runs synchronously on the caller's thread, unlike the posted entry points; ylCsdkExit
        // calls it after a confirmed exit.
        mActivity = changeActivity(context);
        CsdkInstance().csdkExitFinish(mActivity);
        LogUtil.i("退出成功");
    }

    /**
     * 登录回调接口监听
     *
     * @param loginCallBack
     */
    public static void setLoginCallBack(LoginCallBack loginCallBack) {
        // Must run before checkAndLogin, since ylCsdkLogin stops with a toast while this is null.
        mLoginCallBack = loginCallBack;
    }

    /**
     * 注销回调接口监听
     *
     * @param logoutCallBack
     */
    public static void setLogoutCallBack(LogoutCallBack logoutCallBack) {
        // Needed before switchAccount or logout; those calls show a toast and return without it.
        mLogoutCallBack = logoutCallBack;
    }

    /**
     * 退出回调接口监听
     *
     * @param exitCallBack
     */
    public static void setExitCallBack(ExitCallBack exitCallBack) {
        // Needed before exit; ylCsdkExit shows a toast and returns without it.
        mExitCallBack = exitCallBack;
    }

    /**
     * 判断登录状态
     *
     * @return
     */
    public static boolean isLogin() {
        // Login state comes from UserHelper, which the logout and exit paths clear.
        return UserHelper.isLogin();
    }

    /**
     * 获取登录用户信息
     *
     * @return
     */
    public static UserInfoBean getUserInfo() {
        // Returns what UserHelper holds; ylCsdkUpRoleMsg reads the user name from it.
        return UserHelper.getUserInfo();
    }

    /**
     * 查询Sdk是否初始化成功
     *
     * @return
     */
    public static boolean isYLSdkInit() {
        // True once the notice request of initSdk has returned, false after a failed initSdk.
        return YLSdkInit;
    }

    /**
     * 开放初始化前生命周期方法是否执行的列表
     *
     * @return
     */
    public static HashMap<String, Boolean> getBeforeInitList() {
        // Stays null until activityLifeMethodActList has run, which happens in
        // onAppAttachBaseContext or in the first lifecycle call.
        return mBeforeInitList;
    }

    /**
     * 开放初始化后生命周期方法是否执行的列表
     *
     * @return
     */
    public static HashMap<String, Boolean> getAfterInitList() {
        // Same map the lifecycle methods read once the channel init reached code 2, so edits take
        // effect on the next lifecycle call.
        return mAfterInitList;
    }

    /**
     * 设置渠道参数
     *
     * @param reData:传过来的数据
     * @return
     */
    public static JSONObject setChannelParams(final JSONObject reData) {
        // Forwarded to the bound channel, or to the empty fallback when none is bound.
        return CsdkInstance().setChannelParams(reData);
    }

    /**
     * 接口封装，未绑定时返回一个临时的空实现
     *
     * @return
     */
    private static CsdkViewInf CsdkInstance() {
        // The fallback is created fresh on each call and never stored, so a later bind still takes
        // effect and calls made before it go to EmptyCsdkView.
        CsdkViewInf instance = mCsdkInstance;
        if (instance == null) {
            LogUtil.e("----  mCsdkInstance 对象为空，请排查问题！  ----");
            instance = new EmptyCsdkView();
        }
        return instance;
    }

    /**
     * 渠道管理类初始化
     *
     * @param activity
     */
    private static void ylCsdkInit(final Activity activity, CsdkViewInf csdkClass) {
        // Written to the platform log directly, bypassing the SDK's own log switches.
        Log.i("csdk_log", "init log from csdkInit - 2020202020");

        // 绑定渠道管理类
        if (mCsdkInstance == null) {
            LogUtil.i("mCsdkInstance 对象绑定成功");
            mCsdkInstance = csdkClass;
        } else {
            LogUtil.e("mCsdkInstance 重复绑定，原因请排查！");
        }

        // 回调监听实现
        mCallBackAll = new CallBackAll() {

            @Override
            public void authSuccess() {
                LogUtil.i("渠道初始化成功");
                // After a successful init, login resumes either because a retry set isAutoLogin or
                // because a request was parked at code 1. Example: checkAndLogin during init parks
                // the login at 1; this handler moves it to 2 and calls ylCsdkLogin again, which
                // now passes the init check.
                ChannelSdkInit = 2;
                if (isAutoLogin) ylCsdkLogin(activity);
                if (ChannelSdkLogin == 1) {
                    ChannelSdkLogin = 2;
                    LogUtil.i("渠道初始化成功，渠道登录接触阻塞状态，进入登陆中，并继续登录");
                    ylCsdkLogin(activity);
                }
            }

            @Override
            public void authFail(int errorCode, String errorMsg) {
                LogUtil.i("渠道初始化失败:" + errorMsg);
                // Only a parked login (code 1) is failed here; otherwise the code 3 just makes the
                // next login request retry the channel init.
                ChannelSdkInit = 3;
                if (mLoginCallBack != null && ChannelSdkLogin == 1) {
                    LogUtil.e("fail:渠道登录失败:渠道未初始化成功无法登录");
                    ChannelSdkLogin = 4;
                    mLoginCallBack.loginFaild(0, "fail:渠道登录失败:渠道未初始化成功无法登录");
                }
            }

            @Override
            public void loginSuccess(Object csdkLoginBean) {
                // Channel-initiated login success follows the same server login path as the
                // csdkLogin callback; the object must be a CsdkLoginBean or the cast throws.
                ChannelSdkLogin = 3;
                loginForResultSuccess((CsdkLoginBean) csdkLoginBean, activity);
            }

            @Override
            public void loginCancel() {
                LogUtil.i("取消登录");
                // A cancel resets the login state to 0, so the next request starts a new login.
                ChannelSdkLogin = 0;
                if (mLoginCallBack != null) {
                    mLoginCallBack.loginCancel();
                }
            }

            @Override
            public void loginFaild(int errorCode, String errorMsg) {
                LogUtil.i("登录失败:code=" + errorCode + ";errorMsg=" + errorMsg);
                ChannelSdkLogin = 4;
                if (mLoginCallBack != null) {
                    mLoginCallBack.loginFaild(0, "fail:渠道登录失败：" + errorMsg);
                }
            }

            @Override
            public void logoutSuccess() {
                LogUtil.i("账号注销成功");
                // The cleanup and the reset of the login state happen only when a logout listener
                // is set; without one the local user data stays in place.
                if (mLogoutCallBack != null) {
                    ChannelSdkLogin = 0;
                    closeFloatView(activity);
                    UserHelper.clearUserMsg();
                    UserHelper.clearServerUserMsg();
                    mLogoutCallBack.logoutSuccess();
                }

            }

            @Override
            public void logoutCancel() {
                // Only forwarded; the login state and user data are left unchanged.
                LogUtil.i("取消账号注册");
                if (mLogoutCallBack != null) {
                    mLogoutCallBack.logoutCancel();
                }
            }

            @Override
            public void logoutFaild(int errorCode, String errorMsg) {
                LogUtil.i("账号注销失败:code=" + errorCode + ";errorMsg=" + errorMsg);
                if (mLogoutCallBack != null) {
                    // The channel's error code is replaced with 0 and its message is prefixed.
                    mLogoutCallBack.logoutFaild(0, "fail:渠道注销失败:" + errorMsg);
                }
            }

            @Override
            public void switchAccountSuccess() {
                LogUtil.i("账号切换成功");
                // Same cleanup as logoutSuccess, and likewise only when a logout listener is set.
                if (mLogoutCallBack != null) {
                    ChannelSdkLogin = 0;
                    closeFloatView(activity);
                    UserHelper.clearUserMsg();
                    UserHelper.clearServerUserMsg();
                    mLogoutCallBack.switchAccountSuccess();
                }
            }

            @Override
            public void switchAccountCancel() {
                LogUtil.i("取消切换注册");
                if (mLogoutCallBack != null) {
                    // Only forwarded; the current login stays in place.
                    mLogoutCallBack.switchAccountCancel();
                }
            }

            @Override
            public void switchAccountFaild(int errorCode, String errorMsg) {
                LogUtil.i("账号切换失败:code=" + errorCode + ";errorMsg=" + errorMsg);
                if (mLogoutCallBack != null) {
                    // The channel's error code is replaced with 0 and its message is prefixed.
                    mLogoutCallBack.switchAccountFaild(0, "fail：渠道账号切换失败:" + errorMsg);
                }
            }

            @Override
            public void payChecking() {
                LogUtil.i("支付结果检测中");
                if (mPayCallBack != null) {
                    // Reaches the listener of the latest pay call, since mPayCallBack is replaced
                    // on each pay.
                    mPayCallBack.payChecking();
                }
            }

            @Override
            public void paySuccess(String errorMsg) {
                LogUtil.i("支付成功");
                if (mPayCallBack != null) {
                    // The channel's message is dropped; the game always receives "success".
                    mPayCallBack.paySuccess("success");
                }
            }

            @Override
            public void payCancel() {
                LogUtil.i("取消支付");
                if (mPayCallBack != null) {
                    // Forwarded to the latest pay listener when one is set.
                    mPayCallBack.payCancel();
                }
            }

            @Override
            public void payFail(int errorCode, String errorMsg) {
                LogUtil.i("支付失败:" + errorMsg);
                if (mPayCallBack != null) {
                    // The channel's error code is replaced with 0 and its message is prefixed.
                    mPayCallBack.payFail(0, "fail:渠道支付失败:" + errorMsg);
                }
            }

            @Override
            public void exit() {
                LogUtil.i("退出应用");
                if (mExitCallBack != null) {
                    // Only the game listener is told; unlike the csdkExit result 1 path, no user
                    // data is cleared here.
                    mExitCallBack.exitSuccess();
                }
            }

            @Override
            public void exitCancel() {
                LogUtil.i("取消退出应用");
                if (mExitCallBack != null) {
                    // Forwarded only when an exit listener is set.
                    mExitCallBack.exitCancel();
                }
            }

            @Override
            public void exitFail(int errorCode, String errorMsg) {
                LogUtil.i("退出应用失败:code=" + errorCode + ";errorMsg=" + errorMsg);
                if (mExitCallBack != null) {
                    // Unlike the other failure handlers, this one passes the channel's own code
                    // and message through unchanged.
                    mExitCallBack.exitFail(errorCode, errorMsg);
                }
            }
        };

        LogUtil.i("开始渠道初始化");
        // Set before the channel init starts, so a login request is allowed from here on even
        // while the init is still running.
        haveOnCreate = true;
        if (!isPutOffChannelInit) {
            // Code 1 makes login requests park until authSuccess or authFail arrives.
            ChannelSdkInit = 1;
            CsdkInstance().csdkInit(activity, mCallBackAll);
        } else {
            // Put-off mode never calls the channel here; authFail is raised directly, so the state
            // becomes 3 and a login request that is already parked is failed.
            ChannelSdkInit = 3;
            mCallBackAll.authFail(-1, "延后初始化");
        }
    }

    /**
     * 渠道管理类登录
     *
     * @param activity
     */
    private static void ylCsdkLogin(final Activity activity) {
        // Checked before the listener checks, so a parked request completes later from authSuccess
        // and gets no callback of its own now.
        if (ChannelSdkInit == 1) {
            ChannelSdkLogin = 1;
            LogUtil.i("收到登录请求，但由于渠道未初始化成功，进入登录阻塞中，初始化成功后继续登录");
            return;
        }
        // Without ylCsdkInit having run, the user gets a toast and no login callback is made.
        if (!haveOnCreate) {
            Toast.makeText(activity, "未检测到OnCreate接入！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Missing onStart or onResume wiring is only logged and does not block login.
        if (!haveOnStart) {
            LogUtil.i("未检测到onStart接入");
        }
        if (!haveOnResume) {
            LogUtil.i("未检测到onResume接入");
        }

        // Without a login listener a result would have nowhere to go, so login does not start.
        if (mLoginCallBack == null) {
            Toast.makeText(activity, "请先设置登陆回调监听！", Toast.LENGTH_SHORT).show();
            return;
        }

        // After a failed or put-off init, this call only restarts the init and sets isAutoLogin;
        // the login itself happens when authSuccess arrives.
        if (ChannelSdkInit == 3) {
            isAutoLogin = true;
            LogUtil.e("资源初始化失败，重新请求渠道初始化");
            ChannelSdkInit = 1;
            CsdkInstance().csdkInit(activity, mCallBackAll);
            return;
        }

        // Reached with code 2 (init done) or 0 (initCsdk never ran); in both cases the bound
        // channel or the empty fallback is asked to log in.
        isAutoLogin = false;
        LogUtil.i("开始渠道登录");
        ChannelSdkLogin = 2;
        CsdkInstance().csdkLogin(activity, new ActionCallBack() {

            @Override
            public void onActionResult(int requestState, Object obj) {
                // Result 1 carries a CsdkLoginBean and result 2 an error object; any other result
                // is ignored and the state stays at 2.
                if (requestState == 1) {
                    ChannelSdkLogin = 3;
                    loginForResultSuccess((CsdkLoginBean) obj, activity);

                } else if (requestState == 2) {
                    LogUtil.i("渠道登录失败:" + obj.toString());
                    ChannelSdkLogin = 4;
                    if (mLoginCallBack != null) {
                        mLoginCallBack.loginFaild(0, "fail:渠道登录失败:" + obj.toString());
                    }
                }
            }
        });
    }

    private static void loginForResultSuccess(CsdkLoginBean tempBean, final Activity activity) {
        // After login the guarded onPause, onStop and onDestroy calls run again, even when assets
        // turned them off before login.
        isActionLifemethodBbeforeLogin = true;  //登录成功，后续生命周期方法均需执行
        // Uses the channel's login time when it is non-empty, else the current time in
        // milliseconds as text.
        String tempLoginTime = String.valueOf(System.currentTimeMillis());
        if (!TextUtils.isEmpty(tempBean.getLogintime()))
            tempLoginTime = tempBean.getLogintime();
        final String loginTimeLongStr = tempLoginTime;
        // Some channels need a server lookup for the user id before the SDK login; the others use
        // the open id directly.
        if (tempBean.isNeedGetUid()) {
            LogUtil.i("渠道登陆成功，准备获取UID:" + tempBean.toString());

            BeforeLoginAction beforeLoginControl = new BeforeLoginAction(activity);

            beforeLoginControl.requestBeforeLogin(tempBean.getGetUidMsg(),
                    new ActionCallBack() {
                        @Override
                        public void onActionResult(int requestState, Object obj) {
                            if (requestState == 1) {
                                BeforeLoginInfoBean dataBean = (BeforeLoginInfoBean) obj;
                                // Fails the login when result 1 carries no data; the failure path
                                // uses mLoginCallBack without a null check.
                                if (dataBean == null) {
                                    mLoginCallBack.loginFaild(-1, "渠道UID获取失败！");
                                } else {
                                    UserHelper.setServerUserInfo(dataBean);

                                    // Prefers getUserId and falls back to getUid; if both are null
                                    // a toast is shown, but the login still goes ahead with a null
                                    // id.
                                    String loginUid = dataBean.getUserId();
                                    if (loginUid == null && dataBean.getUid() != null)
                                        loginUid = dataBean.getUid();
                                    if (loginUid == null)
                                        Toast.makeText(activity, "uid is null", Toast.LENGTH_SHORT).show();
                                    LogUtil.i("获取UID成功3:userId=" + loginUid);
                                    // 发起YL Sdk
                                    // 的登陆请求
                                    LoginAction loginCtol = new LoginAction(activity,
                                            mLoginCallBack);

                                    // LoginAction reports its own result straight to
                                    // mLoginCallBack, and this method adds nothing after it.
                                    loginCtol.login(loginUid, tempBean.getToken(), loginTimeLongStr);
                                }
                            } else {
                                // Any non-1 lookup result fails the login and appends the returned
                                // object to the message.
                                mLoginCallBack.loginFaild(-1, "渠道UID获取失败！" + obj);
                            }
                        }
                    });
        } else {
            LogUtil.i("渠道登陆成功，准备聚合登录:" + tempBean.toString());
            LoginAction loginCtol = new LoginAction(activity,
                    mLoginCallBack);
            // String concatenation turns a null open id into the text "null" instead of passing
            // null.
            loginCtol.login("" + tempBean.getOpenId(), tempBean.getToken(), loginTimeLongStr);
        }
    }

    /**
     * 渠道管理类切换账号
     *
     * @param activity
     */
    private static void ylCsdkSwitch(final Activity activity) {

        // The listener check comes before the login check, so a missing listener is reported
        // first.
        if (mLogoutCallBack == null) {
            Toast.makeText(activity, "请先设置注销回调！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!UserHelper.isLogin()) {
            Toast.makeText(activity, "请先登录！", Toast.LENGTH_SHORT).show();
            return;
        }

        // Bypass mode does the same cleanup as a channel success, but synchronously and without a
        // channel call.
        if (isIgnoreChannelLogoutInf) {
            LogUtil.i("账号切换成功-不经过渠道");
            ChannelSdkLogin = 0;
            closeFloatView(activity);
            UserHelper.clearUserMsg();
            UserHelper.clearServerUserMsg();
            mLogoutCallBack.switchAccountSuccess();
            return;
        }

        LogUtil.i("开始渠道切换账号");
        // Result 1 clears the local login, 2 reports failure and 3 reports a cancel; other
        // results, or a missing listener, do nothing.
        CsdkInstance().csdkSwitchAccount(activity, new ActionCallBack() {

            @Override
            public void onActionResult(int requestState, Object obj) {
                if (requestState == 1 && mLogoutCallBack != null) {
                    LogUtil.i("账号切换成功-经过渠道");
                    // The float view closes only if the channel init reached code 2, since
                    // closeFloatView checks that.
                    ChannelSdkLogin = 0;
                    closeFloatView(activity);
                    UserHelper.clearUserMsg();
                    UserHelper.clearServerUserMsg();
                    mLogoutCallBack.switchAccountSuccess();
                } else if (requestState == 2 && mLogoutCallBack != null) {
                    LogUtil.i("账号切换失败:" + obj.toString());
                    mLogoutCallBack.switchAccountFaild(0, "fail:渠道账号切换失败:" + obj.toString());
                } else if (requestState == 3 && mLogoutCallBack != null) {
                    LogUtil.i("取消切换注销");
                    mLogoutCallBack.switchAccountCancel();
                }
            }
        });
    }

    /**
     * 渠道管理类登出
     *
     * @param activity
     */
    private static void ylCsdkLogout(final Activity activity) {
        // Same order of checks as the account switch: listener first, then login.
        if (mLogoutCallBack == null) {
            Toast.makeText(activity, "请先设置注销回调！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!UserHelper.isLogin()) {
            Toast.makeText(activity, "请先登录！", Toast.LENGTH_SHORT).show();
            return;
        }

        // Bypass mode clears the login locally and reports success without a channel call.
        if (isIgnoreChannelLogoutInf) {
            LogUtil.i("账号注销成功-不经过渠道");
            ChannelSdkLogin = 0;
            closeFloatView(activity);
            UserHelper.clearUserMsg();
            UserHelper.clearServerUserMsg();
            mLogoutCallBack.logoutSuccess();
            return;
        }

        LogUtil.i("开始渠道账号注销");
        // Results 1, 2 and 3 map to success, failure and cancel; any other value is ignored.
        CsdkInstance().csdkLogout(activity, new ActionCallBack() {

            @Override
            public void onActionResult(int requestState, Object obj) {
                if (requestState == 1 && mLogoutCallBack != null) {
                    LogUtil.i("账号注销成功-经过渠道");
                    // Resetting the login state to 0 lets the next login request start fresh.
                    ChannelSdkLogin = 0;
                    closeFloatView(activity);
                    UserHelper.clearUserMsg();
                    UserHelper.clearServerUserMsg();
                    mLogoutCallBack.logoutSuccess();
                } else if (requestState == 2 && mLogoutCallBack != null) {
                    LogUtil.i("账号注销失败:" + obj.toString());
                    mLogoutCallBack.logoutFaild(0, "fail:渠道注销失败:" + obj.toString());
                } else if (requestState == 3 && mLogoutCallBack != null) {
                    LogUtil.i("取消账号注销");
                    mLogoutCallBack.logoutCancel();
                }
            }
        });
    }

    /**
     * 渠道管理类角色汇报
     *
     * @param context
     * @param roleInfoBean
     */
    private static void ylCsdkUpRoleMsg(final Activity context, final RoleInfoBean roleInfoBean) {

        // Both role reports need a logged-in user; otherwise nothing is sent.
        if (!UserHelper.isLogin()) {
            Toast.makeText(context, "请先登录！", Toast.LENGTH_SHORT).show();
            return;
        }

        // SDK自身的角色汇报
        DeepSubmitRoleAction mDeepSubmitRoleControl = new DeepSubmitRoleAction(context);

        // The SDK's own report and the channel report start one after the other without waiting on
        // each other; their results are only logged, never passed to the game.
        mDeepSubmitRoleControl.submitRole(UserHelper.getUserInfo().getUsername(), "" + roleInfoBean.getRole_level(),
                roleInfoBean.getRole_id(), roleInfoBean.getRole_name(), roleInfoBean.getServer_id(),
                roleInfoBean.getServer_name(), new ActionCallBack() {

                    @Override
                    public void onActionResult(int requestState, Object obj) {
                        // 打印汇报结果
                        if (requestState == 1) {
                            LogUtil.i("游龙角色信息采集成功");
                        } else if (requestState == 2) {
                            LogUtil.i("游龙角色信息采集失败");
                        }
                    }
                });

        LogUtil.i("开始渠道信息采集;\n" + roleInfoBean.toString());
        // The channel report goes out even if the SDK report has failed or is still pending.
        CsdkInstance().csdkUpRoleMsg(context, roleInfoBean, new ActionCallBack() {

            @Override
            public void onActionResult(int requestState, Object obj) {
                // 打印渠道数据
                if (requestState == 1) {
                    LogUtil.i("渠道信息采集成功");
                } else if (requestState == 2) {
                    LogUtil.i("渠道信息采集失败:" + obj.toString());
                }
            }
        });
    }

    /**
     * 渠道管理类支付
     *
     * @param activity    用于创建订单
     * @param ylPayInfo   订单信息
     */
    private static void ylCsdkPay(final Activity activity, final PayOrderInfoBean ylPayInfo, final PayCallBack callBack) {
        // Stored before the login check, so the listener of the latest pay call receives the
        // results.
        mPayCallBack = callBack;

        // Dismisses any loading indicator that is showing and stops before an order is created.
        if (!UserHelper.isLogin()) {
            Toast.makeText(activity, "请先登录！", Toast.LENGTH_SHORT).show();
            ProgressManager.getInstance().dismissLoading();
            return;
        } else {
            // A destroyed activity only skips the loading indicator; the order is still created.
            if (activity == null || activity.isDestroyed()) {
                LogUtil.e("pay activity is destroyed !");
            } else {
                ProgressManager.getInstance().showLoading(activity, "创建订单中...");
            }
        }

        // 交易信息的请求操作
        DeepCreateOrderAction deepCreateOrderControl = new DeepCreateOrderAction(activity);

        // The order is created on the server first, and only its response starts the channel
        // payment.
        deepCreateOrderControl.createOrder(ylPayInfo, new ActionCallBack() {

            @Override
            public void onActionResult(int requestState, Object obj) {
                if (requestState == 1) {

                    // Result 1 must carry a DeepCreateResponse, which is passed on to the channel
                    // pay.
                    DeepCreateResponse payResponse = (DeepCreateResponse) obj;
                    LogUtil.i(ylPayInfo.toString());
                    LogUtil.i("开始渠道支付;\n" + ylPayInfo.toString());
                    CsdkInstance().csdkPay(activity, ylPayInfo, payResponse, new ActionCallBack() {

                        @Override
                        public void onActionResult(int requestState, Object obj) {
                            // Results 1 to 4 map to success, failure, cancel and checking; a null
                            // listener or any other value drops the result.
                            if (mPayCallBack == null) {
                                // 什么都不要做
                            } else if (requestState == 1) {
                                LogUtil.i("支付成功");
                                mPayCallBack.paySuccess("success");
                            } else if (requestState == 2) {
                                LogUtil.i("支付失败:" + obj.toString());
                                mPayCallBack.payFail(0, "fail:渠道支付失败:" + obj.toString());
                            } else if (requestState == 3) {
                                LogUtil.i("支付取消");
                                mPayCallBack.payCancel();
                            } else if (requestState == 4) {
                                LogUtil.i("支付检测中");
                                mPayCallBack.payChecking();
                            }
                        }
                    });
                } else {
                    // A failed order carries its message as a String; an empty message is shown as
                    // a generic toast text.
                    String errorMsg = (String) obj;
                    if (TextUtils.isEmpty(errorMsg)) {
                        Toast.makeText(activity, "支付异常，请稍后重试！", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                    LogUtil.e("pay onFailed:" + errorMsg);
                    // The failure reaches the pay listener as well as the toast, with code 0.
                    mPayCallBack.payFail(0, errorMsg);
                }
                // Runs after both branches, so on success the indicator goes away once csdkPay
                // returns, not when the payment ends.
                ProgressManager.getInstance().dismissLoading();
            }
        });
    }

    /**
     * 渠道管理类退出 开始渠道退出
     *
     * @param activity
     */
    private static void ylCsdkExit(final Activity activity) {
        // Called before the listener check, so it runs on every exit request.
        Utils.darkSwitchMenuOfLog(activity);

        // Without an exit listener neither the channel nor the SDK dialog can report the result,
        // so exit does not start.
        if (mExitCallBack == null) {
            Toast.makeText(activity, "请先设置退出回调！", Toast.LENGTH_SHORT).show();
            return;
        }

        LogUtil.i("开始退出");
        // The channel either shows its own exit flow or answers 5 so the SDK's dialog is used.
        CsdkInstance().csdkExit(activity, new ActionCallBack() {

            @Override
            public void onActionResult(int requestState, Object obj) {
                // Result 5 with a live activity opens the SDK's exit dialog and ends here; with a
                // dead activity it falls through and, not being 1, does nothing.
                if (requestState == 5) {
                    // 渠道没有退出界面时，显示SDK自己的退出弹窗
                    if (activity != null && !activity.isDestroyed()) {
                        ProgressManager.getInstance().showExitDialog(activity, mExitCallBack);
                        return;
                    }
                }
                // A confirmed exit clears both user stores, lets the channel finish, and then
                // tells the game; results other than 1 and 5 are ignored.
                if (requestState == 1) {
                    UserHelper.clearUserMsg();
                    UserHelper.clearServerUserMsg();
                    MainSDK.exitSDK(activity);
                    mExitCallBack.exitSuccess();
                }
            }
        });
    }

    /**
     * Builds the two tables with all six lifecycle calls on; each is built only if it is still
     * null, so entries changed through the getters survive a later call.
     */
    private static void activityLifeMethodActList() {

        if (mBeforeInitList == null) {
            mBeforeInitList = new HashMap<>();
            mBeforeInitList.put("onStart", true);
            mBeforeInitList.put("onRestart", true);
            mBeforeInitList.put("onResume", true);
            mBeforeInitList.put("onPause", true);
            mBeforeInitList.put("onStop", true);
            mBeforeInitList.put("onDestroy", true);
        }

        if (mAfterInitList == null) {
            mAfterInitList = new HashMap<>();
            mAfterInitList.put("onStart", true);
            mAfterInitList.put("onRestart", true);
            mAfterInitList.put("onResume", true);
            mAfterInitList.put("onPause", true);
            mAfterInitList.put("onStop", true);
            mAfterInitList.put("onDestroy", true);
        }
    }

    /**
     * Verifies a token against the server with the stored PID; the result appears only as a toast
     * and a log line, never as a callback to the game.
     */
    public static void checkLogin(final Context context, String token) {
        LoginVerifyAction checkLoginControl = new LoginVerifyAction(context);
        checkLoginControl.checkLogin(CsdkContants.PID, token, new ActionCallBack() {

            @Override
            public void onActionResult(int requestState, Object obj) {
                // Any result other than 1 counts as a failed verification.
                if (requestState != 1) {
                    LogUtil.e("登录验证失败！-->" + obj);
                    if (context != null)
                        Toast.makeText(context, "登录验证失败！", Toast.LENGTH_SHORT).show();
                } else {
                    LogUtil.e("登录验证成功！");
                    if (context != null)
                        Toast.makeText(context, "登录验证成功！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public static void onStart(Activity activity) {
        // Recorded before any check, so ylCsdkLogin sees the wiring even if the channel call is
        // skipped.
        haveOnStart = true;
        activity = changeActivity(activity);
        mActivity = activity;
        // Builds the tables lazily when no application hook has built them yet.
        if (mBeforeInitList == null && mAfterInitList == null) {
            activityLifeMethodActList();
        }
        // The after-init table applies only after a successful channel init (code 2); codes 0, 1
        // and 3 use the before-init table.
        if (ChannelSdkInit != 2) {
            if (activity != null && mBeforeInitList.get("onStart")) {
                LogUtil.i("----  lifeMethod onStart  ----");
                // The converted activity is stored in mActivity first, and that is what the
                // channel receives.
                CsdkInstance().csdkOnStart(mActivity);
            } else {
                LogUtil.i("---- act lifeMethod onStart fail:" + ChannelSdkInit + "-" + activity + "-" + mBeforeInitList.get("onStart"));
            }
        } else {
            if (activity != null && mAfterInitList.get("onStart")) {
                LogUtil.i("----  lifeMethod onStart  ----");
                CsdkInstance().csdkOnStart(mActivity);
            } else {
                LogUtil.i("---- act lifeMethod onStart fail:" + ChannelSdkInit + "-" + activity + "-" + mAfterInitList.get("onStart"));
            }
        }
    }

    public static void onRestart(Activity activity) {
        // Same table selection as onStart, with no login guard.
        activity = changeActivity(activity);
        mActivity = activity;
        // Builds the tables lazily when no application hook has built them yet.
        if (mBeforeInitList == null && mAfterInitList == null) {
            activityLifeMethodActList();
        }
        // Code 2 selects the after-init table; every other code uses the before-init table.
        if (ChannelSdkInit != 2) {
            if (activity != null && mBeforeInitList.get("onRestart")) {
                LogUtil.i("----  lifeMethod onRestart  ----");
                CsdkInstance().csdkOnRestart(mActivity);
            } else {
                LogUtil.i("---- act lifeMethod onRestart fail:" + ChannelSdkInit + "-" + activity + "-" + mBeforeInitList.get("onRestart"));
            }
        } else {
            if (activity != null && mAfterInitList.get("onRestart")) {
                LogUtil.i("----  lifeMethod onRestart  ----");
                CsdkInstance().csdkOnRestart(mActivity);
            } else {
                LogUtil.i("---- act lifeMethod onRestart fail:" + ChannelSdkInit + "-" + activity + "-" + mAfterInitList.get("onRestart"));
            }
        }
    }

    public static void onResume(Activity activity) {
        // Recorded for the same login wiring check as haveOnStart.
        haveOnResume = true;
        activity = changeActivity(activity);
        mActivity = activity;
        if (mBeforeInitList == null && mAfterInitList == null) {
            activityLifeMethodActList();
        }
        if (ChannelSdkInit != 2) {
            if (activity != null && mBeforeInitList.get("onResume")) {
                LogUtil.i("----  lifeMethod onResume  ----");
                // showFloatView posts its own Runnable and checks the login itself, so the float
                // view appears only for a logged-in user.
                showFloatView(activity);
                CsdkInstance().csdkOnResume(mActivity);
            } else {
                LogUtil.i("---- act lifeMethod onResume fail:" + ChannelSdkInit + "-" + activity + "-" + mBeforeInitList.get("onResume"));
            }
        } else {
            // After the channel init only the table entry and the activity decide whether the call
            // is made.
            if (activity != null && mAfterInitList.get("onResume")) {
                LogUtil.i("----  lifeMethod onResume  ----");
                showFloatView(activity);
                CsdkInstance().csdkOnResume(mActivity);
            } else {
                LogUtil.i("---- act lifeMethod onResume fail:" + ChannelSdkInit + "-" + activity + "-" + mAfterInitList.get("onResume"));
            }
        }
    }

    public static void onPause(Activity activity) {
        // The pause, stop and destroy calls also honour the pre-login switch.
        activity = changeActivity(activity);
        mActivity = activity;
        if (mBeforeInitList == null && mAfterInitList == null) {
            activityLifeMethodActList();
        }
        if (ChannelSdkInit != 2) {
            // Before a successful channel init the call also needs the pre-login switch; after it
            // the switch is not checked.
            if (activity != null && mBeforeInitList.get("onPause") && isActionLifemethodBbeforeLogin) {
                LogUtil.i("----  lifeMethod onPause  ----");
                // The float view closes before the channel pause; closeFloatView itself acts only
                // at code 2.
                closeFloatView(mActivity);
                CsdkInstance().csdkOnPause(mActivity);
            } else {
                LogUtil.i("---- act lifeMethod onPause fail:" + ChannelSdkInit + "-" + activity + "-" + mBeforeInitList.get("onPause") + "-" + isActionLifemethodBbeforeLogin);
            }
        } else {
            // After the channel init only the table entry and the activity decide.
            if (activity != null && mAfterInitList.get("onPause")) {
                LogUtil.i("----  lifeMethod onPause  ----");
                closeFloatView(mActivity);
                CsdkInstance().csdkOnPause(mActivity);
            } else {
                LogUtil.i("---- act lifeMethod onPause fail:" + ChannelSdkInit + "-" + activity + "-" + mAfterInitList.get("onPause") + "-" + isActionLifemethodBbeforeLogin);
            }
        }
    }

    public static void onStop(Activity activity) {
        // Follows the same rules as onPause, without the float view step.
        activity = changeActivity(activity);
        mActivity = activity;
        if (mBeforeInitList == null && mAfterInitList == null) {
            activityLifeMethodActList();
        }
        if (ChannelSdkInit != 2) {
            // Before the channel init the pre-login switch must also be on.
            if (activity != null && mBeforeInitList.get("onStop") && isActionLifemethodBbeforeLogin) {
                LogUtil.i("----  lifeMethod onStop  ----");
                CsdkInstance().csdkOnStop(mActivity);
            } else {
                LogUtil.i("---- act lifeMethod onStop fail:" + ChannelSdkInit + "-" + activity + "-" + mBeforeInitList.get("onStop") + "-" + isActionLifemethodBbeforeLogin);
            }
        } else {
            // After a successful channel init the pre-login switch is not consulted.
            if (activity != null && mAfterInitList.get("onStop")) {
                LogUtil.i("----  lifeMethod onStop  ----");
                CsdkInstance().csdkOnStop(mActivity);
            } else {
                LogUtil.i("---- act lifeMethod onStop fail:" + ChannelSdkInit + "-" + activity + "-" + mAfterInitList.get("onStop") + "-" + isActionLifemethodBbeforeLogin);
            }
        }
    }

    public static void onDestroy(Activity activity) {
        // Follows the same rules as onStop.
        activity = changeActivity(activity);
        mActivity = activity;
        if (mBeforeInitList == null && mAfterInitList == null) {
            activityLifeMethodActList();
        }
        if (ChannelSdkInit != 2) {
            // Before the channel init the pre-login switch must also be on.
            if (activity != null && mBeforeInitList.get("onDestroy") && isActionLifemethodBbeforeLogin) {
                LogUtil.i("----  lifeMethod onDestroy  ----");
                CsdkInstance().csdkOnDestroy(mActivity);
            } else {
                LogUtil.i("---- act lifeMethod onDestroy fail:" + ChannelSdkInit + "-" + activity + "-" + mBeforeInitList.get("onDestroy") + "-" + isActionLifemethodBbeforeLogin);
            }
        } else {
            // After a successful channel init the pre-login switch is not consulted.
            if (activity != null && mAfterInitList.get("onDestroy")) {
                LogUtil.i("----  lifeMethod onDestroy  ----");
                CsdkInstance().csdkOnDestroy(mActivity);
            } else {
                LogUtil.i("---- act lifeMethod onDestroy fail:" + ChannelSdkInit + "-" + activity + "-" + mAfterInitList.get("onDestroy") + "-" + isActionLifemethodBbeforeLogin);
            }
        }
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, final Intent data) {
        mActivity = changeActivity(activity);
        // Result forwarding uses no table; it happens whenever the converted activity is non-null.
        if (mActivity != null) {
            LogUtil.i("----  lifeMethod onActivityResult  ----");
            CsdkInstance().csdkOnActivityResult(mActivity, requestCode, resultCode, data);
        } else {
            LogUtil.i("----  lifeMethod onActivityResult activity is null ----");
        }
    }

    public static void onConfigurationChanged(Activity activity, Configuration newConfig) {
        mActivity = changeActivity(activity);
        // Forwarded whenever the converted activity is non-null, with no table or init check.
        if (mActivity != null) {
            LogUtil.i("----  lifeMethod onConfigurationChanged  ----");
            CsdkInstance().csdkOnConfigurationChanged(mActivity, newConfig);
        } else {
            LogUtil.i("----  lifeMethod onConfigurationChanged activity is null ----");
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        mActivity = changeActivity(activity);
        // Permission results are forwarded regardless of the channel init state.
        if (mActivity != null) {
            LogUtil.i("----  lifeMethod onRequestPermissionsResult  ----");
            CsdkInstance().csdkOnRequestPermissionsResult(mActivity, requestCode, permissions, grantResults);
        } else {
            LogUtil.i("----  lifeMethod onRequestPermissionsResult activity is null ----");
        }
    }

    public static void onBackPressed(Activity activity) {
        mActivity = changeActivity(activity);
        // Back presses reach the channel only after its init succeeded; otherwise the call is only
        // logged.
        if (mActivity != null && ChannelSdkInit == 2) {
            LogUtil.i("----  lifeMethod onBackPressed  ----");
            CsdkInstance().csdkOnBackPressed(mActivity);
        } else {
            LogUtil.i("----  lifeMethod onBackPressed activity is null ----ChannelSdkInit:" + ChannelSdkInit);
        }
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        mActivity = changeActivity(activity);
        // New intents are forwarded whenever the converted activity is non-null.
        if (mActivity != null) {
            LogUtil.i("----  lifeMethod onNewIntent  ----");
            CsdkInstance().csdkOnNewIntent(mActivity, intent);
        } else {
            LogUtil.i("----  lifeMethod onNewIntent activity is null ----");
        }
    }

    /**
     * 转换插件activity
     *
     * @param activity
     * @return
     */
    private static Activity changeActivity(Activity activity) {

        // Any Throwable, including a missing plugin class, leaves the original activity in place.
        try {
            if (isOpenTransformationPlugContext) {
                activity = YLPluginManager.resetActivity(activity);
            }
        } catch (Throwable e) {
            // 转换失败时沿用原对象
        }

        return activity;
    }

    // 公开调用渠道的Application 的API方法
    public static void onAppOnCreate(Application app) {
        // Converted with the same switch as the activities; with no channel bound yet, the call
        // goes to a fresh EmptyCsdkView.
        app = changeApplication(app);
        CsdkInstance().csdkAppOnCreate(app);
    }

    public static void onAppAttachBaseContext(Application app, Context base) {
        // Builds the lifecycle tables at application start, before any activity exists.
        activityLifeMethodActList();
        try {
            if (isOpenTransformationPlugContext) {
                // Both conversions finish before either variable is assigned, so a failure in
                // either one keeps both originals; the switch is still at its default here unless
                // initSdk or initCsdk has already read the assets.
                Application tempApplication = YLPluginManager.resetApplcation(app);
                Context tempContext = YLPluginManager.resetContext(base);
                app = tempApplication;
                base = tempContext;
            }
        } catch (Throwable e) {
            // 转换失败时沿用原对象
        }

        // Logging is set up with the possibly converted application.
        LogUtil.initLog(app);

        // With no channel bound yet, the call goes to a fresh EmptyCsdkView.
        CsdkInstance().csdkOnAppAttachBaseContext(app, base);
    }

    public static void onAppConfigurationChanged(Application application, Configuration newConfig) {
        // Converted with the same switch and fallback as the other application hooks.
        application = changeApplication(application);
        CsdkInstance().csdkOnAppConfigurationChanged(application, newConfig);
    }


    /**
     * Mirrors changeActivity: conversion only while the switch is on, and any Throwable keeps the
     * original.
     */
    private static Application changeApplication(Application application) {
        try {
            if (isOpenTransformationPlugContext) {
                application = YLPluginManager.resetApplcation(application);
            }
        } catch (Throwable e) {
            // 转换失败时沿用原对象
        }

        return application;
    }


    /**
     * 获取微信AppId
     *
     * @return wxappid
     */
    public static String getWXAppId() {
        // Returns whatever the bound channel, or the empty fallback, supplies.
        return CsdkInstance().getWXAppId();
    }


    /**
     * The result is passed to the channel unchanged, with no state kept here.
     */
    public static void authWechatRestlt(String wxcode, String wxerrorcode, int ylwlCode) {
        CsdkInstance().authWechatRestlt(wxcode, wxerrorcode, ylwlCode);
    }

    /**
     * Forwarded without a login or init check.
     */
    public static void loginWechatRestlt(String wxcode, String wxerrorcode, int ylwlCode) {
        CsdkInstance().loginWechatRestlt(wxcode, wxerrorcode, ylwlCode);
    }

    /**
     * The code goes straight to the channel; mPayCallBack is not notified here.
     */
    public static void payResultFromWechat(int code) {
        CsdkInstance().payResultFromWechat(code);
    }

    /**
     * Forwarded to the channel as is.
     */
    public static void wechatShareResult(int code) {
        CsdkInstance().wechatShareResult(code);
    }
}
