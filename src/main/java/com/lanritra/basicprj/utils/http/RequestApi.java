/*
 * Builds and sends POST requests to the backend for the SDK's notice list, pre-login channel-token
 * check, channel login, token check, order creation and role-data submission. Most request methods
 * choose both the URL and the timestamp format from SdkConfig.channelType. They collect
 * NameValuePair entries with checkAndAdd and attach a JSON channelParam that
 * MainSDK.setChannelParams fills in. Most then add a "flag" signature: getSign over the parameter
 * list for channel types 2 to 6, otherwise an MD5 of a fixed concatenation. HttpToolkit.doPost
 * sends the list, and HttpToolkit.dataSwitch turns the reply into the requested class. The flag is
 * added last because getSign reads every parameter already in the list.
 */
package com.lanritra.basicprj.utils.http;

import android.text.TextUtils;
import android.util.Log;

import com.lanritra.basicprj.bean.PayOrderInfoBean;
import com.lanritra.basicprj.bean.UserInfoBean;
import com.lanritra.basicprj.bean.response.ResultWrapper;
import com.lanritra.basicprj.common.CsdkContants;
import com.lanritra.basicprj.common.UserHelper;
import com.lanritra.basicprj.common.ServerUrls;
import com.lanritra.basicprj.common.SdkConfig;
import com.lanritra.basicprj.main.MainSDK;
import com.lanritra.basicprj.utils.LogUtil;
import com.lanritra.basicprj.utils.Md5Util;
import com.google.gson.JsonIOException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestApi {

    /**
     * Keeps the first 10 digits of the millisecond clock, which is the time in whole seconds for
     * current clock values; for example 1700000000123 becomes "1700000000". A string shorter than
     * 10 digits is returned unchanged.
     */
    public static String getTime() {
        String time = System.currentTimeMillis() + "";
        if (time.length() >= 10) {
            time = time.substring(0, 10);
        }
        return time;
    }


    /**
     * 签名
     */
    public static String getSign(RequestArrayList<NameValuePair> params,
                                 String key) {
        // The same index i is reused by the filtering loop and the concatenation loop below.
        int i;
        // 去除空值
        for (i = 0; i < params.size(); i++) {
            NameValuePair p = params.get(i);
            LogUtil.i("参数详情:" + p.getName() + "=" + p.getValue() + "--end");
            // Drops pairs whose value is null, empty or only whitespace, and the i-- keeps the
            // element that shifts into slot i from being skipped. Because the removal and the sort
            // work on the caller's list itself, the request sent afterwards also lacks the blank
            // pairs and is in name order.
            if (strIsNull(p.getValue())) {
                params.remove(i);
                i--;
            }
        }
        // 有序
        Collections.sort(params, new Comparator<NameValuePair>() {
            @Override
            public int compare(NameValuePair lhs, NameValuePair rhs) {
                // Plain String.compareTo orders names by character code, so uppercase sorts before
                // lowercase and a prefix comes first; for example "channel" sorts before
                // "channelParam", and "roleID" before "roleid".
                return lhs.getName().compareTo(rhs.getName());
            }
        });
        StringBuilder sb = new StringBuilder();
        for (i = 0; i < params.size(); i++) {
            // 过滤@开头的参数
            if (params.get(i).getValue().startsWith("@")) {
                // A value starting with "@" is still posted but is left out of the signed string.
                continue;
            }
            // Each pair becomes name=value&, so the string ends with the key, as in
            // channel=x&pid=1&time=1700000000&key=K. Values are used exactly as stored, so fields
            // the callers URL-encoded are signed in encoded form.
            sb.append(params.get(i).getName() + "="
                    + params.get(i).getValue() + "&");
        }
        String parms = sb.toString();
        parms += "key" + "=" + key;

        // The log shows the parameter part with the key masked as ***.
        LogUtil.i("签名之前:" + sb.toString() + "key=***");
        String sign = Md5Util.md5(parms);
        LogUtil.i("签名之后:" + sign);
        return sign;
    }

    /**
     * True for null, "" and whitespace-only values such as "  ", and false for any string with a
     * visible character.
     */
    public static boolean strIsNull(String value) {
        return value == null || value.trim().length() == 0;
    }


    /**
     * 渠道类型为2~6时使用备用接口地址与10位时间戳
     */
    private static boolean isUpperCase_Api() {
        // True only for channel types 2 to 6. Those types use the alt URLs and the 10-digit second
        // timestamp from getTime.
        int channelType = SdkConfig.channelType;
        return channelType == 2 || channelType == 3 || channelType == 4 ||
                channelType == 5 || channelType == 6;
    }


    /**
     * 渠道类型不在2~6之间时使用简单拼接的md5作为签名
     */
    private static boolean isSimpleSign() {
        // Exact complement of isUpperCase_Api. In every method, the default URL and the 13-digit
        // millisecond time therefore go with the simple flag, and the alt URL and getTime go with
        // getSign.
        int channelType = SdkConfig.channelType;
        return channelType != 2 && channelType != 3 && channelType != 4 &&
                channelType != 5 && channelType != 6;
    }

    /**
     * 获取公告列表
     */
    public static Object getNoticeData(
            Class<?> classes) throws PuddingException, JSONException {
        //时间戳
        String Time = isUpperCase_Api() ? getTime() :
                System.currentTimeMillis() + "";
        // The URL is picked by the same channel-type test as the timestamp, so the alt URL always
        // receives the 10-digit time.
        String httpurl = isUpperCase_Api() ? ServerUrls.altNoticeUrl : ServerUrls.noticeUrl;
        //参数集合
        RequestArrayList<NameValuePair> parms = new RequestArrayList<NameValuePair>();
        // 当前获取公告的时间戳
        parms.checkAndAdd(new BasicNameValuePair("time", Time));
        //pid
        parms.checkAndAdd(new BasicNameValuePair("pid", CsdkContants.PID));
        //username
        UserInfoBean userInfoBean = UserHelper.getUserInfo();
        if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getUsername())) {
            parms.checkAndAdd(new BasicNameValuePair("username", UserHelper.getUserInfo().getUsername()));
        }
        //CHANNEL
        parms.checkAndAdd(new BasicNameValuePair("channel",
                CsdkContants.DEEP_CHANNEL));
        // logintime is seeded with the current milliseconds, and setChannelParams may add or
        // change fields before the result is sent.
        JSONObject channelParam = new JSONObject();
        channelParam.put("logintime", String.valueOf(System.currentTimeMillis()));
        channelParam = MainSDK.setChannelParams(channelParam);
        // A null result from setChannelParams makes the method return null without posting
        // anything, so callers must check for null as well as for exceptions.
        if (channelParam == null) {
            Log.e("error", "获取公告列表：" + "channelParam is null");
            return null;
        }
        LogUtil.i(channelParam.toString());
        parms.checkAndAdd(new BasicNameValuePair("channelParam", channelParam.toString()));
        //签名
        if (isSimpleSign()) {
            // This simple flag is MD5(PID + Time + PKEY) in upper case. The simple flags in the
            // other methods are not upper-cased.
            parms.checkAndAdd(new BasicNameValuePair("flag", Md5Util.md5(CsdkContants.PID + Time + CsdkContants.PKEY).toUpperCase()));
        } else {
            // The signature covers every pair added so far, including the channelParam JSON
            // string, and getSign may remove blank pairs from parms before it is posted.
            parms.checkAndAdd(
                    new BasicNameValuePair("flag", RequestApi.getSign(parms, CsdkContants.PKEY)));
        }
        //json
        String jsonStr = HttpToolkit.doPost(httpurl, parms);
        //数据解析
        return HttpToolkit.dataSwitch(jsonStr, classes);
    }


    /**
     * 登录前准备接口
     */
    public static Object beforeLogin(Class<?> classes, String channelToken) throws PuddingException, JSONException {

        //时间戳
        String Time = isUpperCase_Api() ? getTime() :
                System.currentTimeMillis() + "";
        //地址
        String url = isUpperCase_Api() ? ServerUrls.altCheckChannelTokenUrl : ServerUrls.checkChannelTokenUrl;
        //参数
        RequestArrayList<NameValuePair> parms = new RequestArrayList<NameValuePair>();
        //时间戳
        parms.checkAndAdd(new BasicNameValuePair("time", Time));
        //pid
        parms.checkAndAdd(new BasicNameValuePair("pid", CsdkContants.PID));
        //token
        parms.checkAndAdd(new BasicNameValuePair("channelToken", channelToken));
        //渠道
        parms.checkAndAdd(new BasicNameValuePair("channel",
                CsdkContants.DEEP_CHANNEL));
        //渠道参数
        JSONObject jsonObject = new JSONObject();
        // As in getNoticeData, the channel JSON starts from the current time, and a null result
        // aborts the call with null.
        jsonObject.put("logintime", String.valueOf(System.currentTimeMillis()));
        jsonObject = MainSDK.setChannelParams(jsonObject);
        if (jsonObject == null) {
            Log.e("error", "登录前准备接口：" + "channelParam is null");
            return null;
        }
        LogUtil.i(jsonObject.toString());
        // This request carries no flag parameter at all, in either channel mode.
        parms.checkAndAdd(new BasicNameValuePair("channelParam", jsonObject.toString()));

        //接口返回json
        String jsonStr = HttpToolkit.doPost(url, parms);
        //数据转换成bean
        return HttpToolkit.dataSwitch(jsonStr, classes);
    }


    /**
     * 深渠道登录接口
     */
    public static Object deepLogin(Class<?> classes, String openid, String token, String logintime, String imei) throws PuddingException, JSONException {
        //时间戳
        String Time = isUpperCase_Api() ? getTime() :
                System.currentTimeMillis() + "";
        // Alt login URL for channel types 2 to 6, default login URL otherwise.
        String url = isUpperCase_Api() ? ServerUrls.altLoginUrl : ServerUrls.loginUrl;
        //参数集合
        RequestArrayList<NameValuePair> parms = new RequestArrayList<NameValuePair>();
        //渠道uid
        parms.checkAndAdd(new BasicNameValuePair("openid", openid));
        //token
        parms.checkAndAdd(new BasicNameValuePair("token", token));
        //imei
        parms.checkAndAdd(new BasicNameValuePair("imei", imei));
        //渠道
        parms.checkAndAdd(new BasicNameValuePair("channel", CsdkContants.DEEP_CHANNEL));
        //PID
        parms.checkAndAdd(new BasicNameValuePair("pid", CsdkContants.PID));
        //时间戳
        parms.checkAndAdd(new BasicNameValuePair("time", Time));
        //渠道参数
        JSONObject jsonObject = new JSONObject();
        //shuowan渠道且渠道类型为1
        if (CsdkContants.DEEP_CHANNEL.equals("shuowan") && SdkConfig.channelType == 1) {
            // In the "shuowan" case with channel type 1, the channel JSON is built from an empty
            // object. Its "logintime" value replaces the caller's logintime and is sent as
            // "shuhaigid", and no channelParam is added. Type 1 is outside 2 to 6, so this branch
            // always uses the default URL and the simple flag. The catch handles only Gson's
            // JsonIOException, so a JSONException from getString leaves the method, which declares
            // it.
            JSONObject channelparam = MainSDK.setChannelParams(jsonObject);
            try {
                logintime = channelparam.getString("logintime");
            } catch (JsonIOException e) {
                e.printStackTrace();
            }
            parms.checkAndAdd(new BasicNameValuePair("shuhaigid", logintime));
        } else {
            LogUtil.i(jsonObject.toString());
            // Here the caller-supplied logintime is used, not the current clock as in the other
            // requests.
            jsonObject.put("logintime", logintime);
            jsonObject = MainSDK.setChannelParams(jsonObject);
            if (jsonObject == null) {
                Log.e("error", "登录接口：" + "channelParam is null");
                return null;
            }
            parms.checkAndAdd(new BasicNameValuePair("channelParam", jsonObject.toString()));
        }

        //签名
        if (isSimpleSign()) {
            // Simple flag MD5(PID + Time + PKEY), in whatever case Md5Util returns.
            parms.checkAndAdd(new BasicNameValuePair("flag", Md5Util.md5(CsdkContants.PID + Time + CsdkContants.PKEY)));
        } else {
            parms.checkAndAdd(
                    new BasicNameValuePair("flag", RequestApi.getSign(parms, CsdkContants.PKEY)));
        }

        //接口返回json
        String jsonStr = HttpToolkit.doPost(url, parms);
        //数据转换成bean
        return HttpToolkit.dataSwitch(jsonStr, classes);

    }

    /**
     * 检查token有效性，登录接口
     */
    public static Object checkLogin(Class<?> classes, String pid, String token) throws
            PuddingException {
        //地址
        String url = isUpperCase_Api() ? ServerUrls.altCheckTokenUrl : ServerUrls.checkTokenUrl;

        // Only pid and token are sent: no time, channelParam or flag. pid comes from the caller
        // rather than CsdkContants.PID.
        RequestArrayList<NameValuePair> parms = new RequestArrayList<NameValuePair>();
        parms.checkAndAdd(new BasicNameValuePair("pid", pid));
        parms.checkAndAdd(new BasicNameValuePair("token", token));

        String json = HttpToolkit.doPost(url, parms);
        //数据转换成bean
        return HttpToolkit.dataSwitch(json, classes);

    }

    /**
     * 调用自己服务器，创建订单接口
     */
    public static Object deepCreateOrder(Class<?> classes, PayOrderInfoBean mPayOrderInfo) throws PuddingException,
            UnsupportedEncodingException, JSONException {
        //时间戳
        String Time = isUpperCase_Api() ? getTime() :
                System.currentTimeMillis() + "";
        //生成订单接口地址
        String url = isUpperCase_Api() ? ServerUrls.altBuildOrderUrl : ServerUrls.buildOrderUrl;
        //参数集合
        RequestArrayList<NameValuePair> parms = new RequestArrayList<NameValuePair>();
        //PID
        parms.checkAndAdd(new BasicNameValuePair("pid", CsdkContants.PID));
        //time
        parms.checkAndAdd(new BasicNameValuePair("time", Time));
        //SDK本地产生订单号
        parms.checkAndAdd(new BasicNameValuePair("order", mPayOrderInfo.getOrder()));
        //登录回调用户的用户名
        parms.checkAndAdd(new BasicNameValuePair("username", mPayOrderInfo.getUserName()));
        //角色名
        parms.checkAndAdd(new BasicNameValuePair("role", URLEncoder.encode(TextUtils.isEmpty(mPayOrderInfo.getPlayerName()) ? "无角色名" : mPayOrderInfo.getPlayerName(), "UTF-8")));
        //区服
        parms.checkAndAdd(new BasicNameValuePair("serverNum", mPayOrderInfo.getServerNum()));
        //区服名称
        parms.checkAndAdd(new BasicNameValuePair("serverName", URLEncoder.encode(TextUtils.isEmpty(mPayOrderInfo.getServerName()) ? "无区服名" : mPayOrderInfo.getServerName(), "UTF-8")));
        //附加信息
        parms.checkAndAdd(new BasicNameValuePair("extra", mPayOrderInfo.getExtra()));
        //购买物品金额
        parms.checkAndAdd(new BasicNameValuePair("amount", mPayOrderInfo.getAmount() +
                ""));
        //渠道-CHANNEL
        parms.checkAndAdd(new BasicNameValuePair("channel", CsdkContants.DEEP_CHANNEL));
        //商品名称
        parms.checkAndAdd(new BasicNameValuePair("subject", URLEncoder.encode(TextUtils.isEmpty(mPayOrderInfo.getProductName()) ? "无商品名" : mPayOrderInfo.getProductName(), "UTF-8")));

        // Level and role code are added as given, so a blank one is dropped by getSign in signed
        // mode.
        parms.checkAndAdd(new BasicNameValuePair("sleve", mPayOrderInfo.getPlayerLevel()));
        parms.checkAndAdd(new BasicNameValuePair("roleid", mPayOrderInfo.getPlayerCode()));
        // Text fields are URL-encoded as UTF-8, with a placeholder substituted when empty, so they
        // are never blank and are signed in encoded form.
        parms.checkAndAdd(new BasicNameValuePair("levename", URLEncoder.encode(TextUtils.isEmpty(mPayOrderInfo.getPlayerLevelName()) ? "无等级名" : mPayOrderInfo.getPlayerLevelName(), "UTF-8")));
        parms.checkAndAdd(new BasicNameValuePair("subjectDesc", URLEncoder.encode(TextUtils.isEmpty(mPayOrderInfo.getProductDesc()) ? "无商品简介" : mPayOrderInfo.getProductDesc(), "UTF-8")));
        // 渠道参数
        JSONObject jsonObject = new JSONObject();
        // Channel JSON is built as in the other requests; a null result returns null before
        // anything is posted.
        jsonObject.put("logintime", String.valueOf(System.currentTimeMillis()));
        jsonObject = MainSDK.setChannelParams(jsonObject);
        if (jsonObject == null) {
            Log.e("error", "数据采集接口：" + "channelParam is null");
            return null;
        }
        LogUtil.i(jsonObject.toString());
        parms.checkAndAdd(new BasicNameValuePair("channelParam", jsonObject.toString()));
        //签名
        if (isSimpleSign()) {
            // This simple flag uses a different order, MD5(username + Time + PID + PKEY), so the
            // server must check it with the username included.
            parms.checkAndAdd(new BasicNameValuePair("flag", Md5Util.md5(mPayOrderInfo.getUserName() + Time + CsdkContants.PID + CsdkContants.PKEY)));
        } else {
            parms.checkAndAdd(
                    new BasicNameValuePair("flag", RequestApi.getSign(parms, CsdkContants.PKEY)));
        }

        //接口返回json
        String json = HttpToolkit.doPost(url, parms);
        //数据转换成bean
        return HttpToolkit.dataSwitch(json, classes);
    }

    /**
     * 提交游戏角色数据接口
     */
    public static ResultWrapper deepSubmitGameData(final Class<?> classes, String userName,
                                                   String level, String roleId, String roleName, String serverNum, String serverName) throws
            PuddingException,
            UnsupportedEncodingException, JSONException {

        // roleName and serverName are passed straight to URLEncoder.encode with no empty-value
        // fallback, so they must be non-null. The result is cast to ResultWrapper, so the given
        // class must produce a ResultWrapper or the call throws ClassCastException.
        String pid = CsdkContants.PID;
        String key = CsdkContants.PKEY;
        //时间戳
        String Time = isUpperCase_Api() ? getTime() :
                System.currentTimeMillis() + "";
        //数据采集接口地址
        String url = isUpperCase_Api() ? ServerUrls.altGetRoleUrl : ServerUrls.getRoleUrl;
        //参数集合
        RequestArrayList<NameValuePair> parms = new RequestArrayList<NameValuePair>();
        //PID
        parms.checkAndAdd(new BasicNameValuePair("pid", pid));
        //username
        parms.checkAndAdd(new BasicNameValuePair("username", userName));
        //time
        parms.checkAndAdd(new BasicNameValuePair("time", Time));
        //角色id
        parms.checkAndAdd(new BasicNameValuePair("roleID", roleId));
        //角色名称
        parms.checkAndAdd(new BasicNameValuePair("role", URLEncoder.encode(roleName, "UTF-8")));
        //角色等级
        parms.checkAndAdd(new BasicNameValuePair("level", level));
        //区服
        parms.checkAndAdd(new BasicNameValuePair("server", serverNum));
        //区服名称
        parms.checkAndAdd(new BasicNameValuePair("serverName", URLEncoder.encode(serverName, "UTF-8")));
        //渠道-CHANNEL
        parms.checkAndAdd(new BasicNameValuePair("channel", CsdkContants.DEEP_CHANNEL));
        // 渠道参数
        JSONObject jsonObject = new JSONObject();
        // Same channelParam step as the other requests; a null result returns null.
        jsonObject.put("logintime", String.valueOf(System.currentTimeMillis()));
        jsonObject = MainSDK.setChannelParams(jsonObject);
        if (jsonObject == null) {
            Log.e("error", "聚合下单接口接口：" + "channelParam is null");
            return null;
        }
        LogUtil.i(jsonObject.toString());
        parms.checkAndAdd(new BasicNameValuePair("channelParam", jsonObject.toString()));
        //签名
        if (isSimpleSign()) {
            // Simple flag MD5(pid + Time + key), using the local copies of PID and PKEY.
            parms.checkAndAdd(new BasicNameValuePair("flag", Md5Util.md5(pid + Time + key)));
        } else {
            parms.checkAndAdd(
                    new BasicNameValuePair("flag", RequestApi.getSign(parms, CsdkContants.PKEY)));
        }
        //接口返回json
        String json = HttpToolkit.doPost(url, parms);
        //数据转换成bean
        return (ResultWrapper) HttpToolkit.dataSwitch(json, classes);
    }

}
