/*
 * Resolves the API base URL and app id into the shared AppSettings fields and fetches an access
 * token, reporting every outcome through listener callbacks instead of return values. loadConfig
 * either writes built-in values right away or asks a remote config service, keyed by
 * AppSettings.op_id, for them. Whichever path it takes, it dismisses the loading dialog before it
 * calls back. fetchToken goes through the shared ApiClient service and reads AppSettings.userId
 * and appkey, so those must be set before it is called.
 */
package app.net.auth;

import com.kyzh.sdk2.beans.Author;
import com.kyzh.sdk2.beans.Code;
import com.kyzh.sdk2.listener.BooleanListener;
import com.kyzh.sdk2.listener.StringListener;
import com.kyzh.sdk2.utils.DialogUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.sdk.core.config.AppSettings;
import app.sdk.core.net.ApiClient;
import app.sdk.core.net.ApiService;
import app.sdk.core.net.Constants;

public class AppConfigLoader {

    /**
     * 打开后跳过网络请求，直接使用内置配置
     */
    public static boolean useLocalConfig = true;

    public static String cachedToken = "";

    /**
     * The callback gets true only when AppSettings.apiUrl and appid have just been written, and
     * false otherwise.
     */
    public static void loadConfig(final BooleanListener callback) {
        if (useLocalConfig) {
            AppSettings.apiUrl = "http://api.platform.example/";
            AppSettings.appid = "YOUR_APP_ID";
            DialogUtils.dismissLoadingDialog();
            callback.result(true);
        } else {
            // A dedicated client with 60-second connect, read and write timeouts is built for each
            // call, because this lookup targets a different base URL from ApiClient.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("http://db.platform.example/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            ApiService api = retrofit.create(ApiService.class);
            // The request is asynchronous, so loadConfig returns before the result arrives, and
            // the callback fires later from Retrofit.
            api.getAuthor(AppSettings.op_id).enqueue(new Callback<Author>() {
                @Override
                public void onFailure(Call<Author> call, Throwable t) {
                    DialogUtils.dismissLoadingDialog();
                    callback.result(false);
                }

                @Override
                public void onResponse(Call<Author> call, Response<Author> response) {
                    DialogUtils.dismissLoadingDialog();
                    // An empty body, for example from a response with no parseable content, counts
                    // as failure.
                    if (response.body() == null) {
                        callback.result(false);
                        return;
                    }

                    Author m = response.body();
                    // Only code 1 is success. Any other code leaves AppSettings unchanged.
                    if (m.code == 1) {
                        AppSettings.apiUrl = m.url;
                        AppSettings.appid = m.app_android;
                        callback.result(true);
                    } else {
                        callback.result(false);

                    }
                }
            });

        }
    }


    /**
     * The listener gets the token string, or null on a network failure, an empty body or any code
     * other than 1.
     */
    public static void fetchToken(final StringListener listener) {

        ApiClient.getService().getToken(Constants.TOKEN_KEY,
                AppSettings.userId,
                AppSettings.appkey
        ).enqueue(new Callback<Code<String>>() {
            @Override
            public void onFailure(Call<Code<String>> call, Throwable t) {
                listener.token(null);
            }

            @Override
            public void onResponse(Call<Code<String>> call, Response<Code<String>> response) {
                if (response.body() == null) {
                    listener.token(null);
                    return;
                }
                Code<String> m = response.body();
                if (m.code == 1) {
                    listener.token(m.data);
                } else {
                    listener.token(null);
                }

            }
        });
    }

}
