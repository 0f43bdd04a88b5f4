/*
 * Keeps a single Retrofit ApiService with a Gson converter. It is built on first use and rebuilt
 * whenever AppSettings.apiUrl differs from the URL it was built for.
 */
package app.sdk.core.net;

import app.sdk.core.config.AppSettings;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static String baseUrl;
    private static ApiService service;

    /** An ApiService over the current AppSettings.apiUrl, rebuilt when that URL has changed. */
    public static ApiService getService() {
        // apiUrl must be set before the first call, since equals on a null apiUrl throws
        // NullPointerException. Retrofit also rejects a base URL that does not end in a slash.
        if (service == null || !AppSettings.apiUrl.equals(baseUrl)) {
            baseUrl = AppSettings.apiUrl;
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }
}
