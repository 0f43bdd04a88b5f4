/*
 * Declares the two form-encoded POSTs the platform server answers: getAuthor by op_id, and
 * getToken by key, userId and appkey. Their replies are parsed by the Gson converter that
 * ApiClient installs.
 */
package app.sdk.core.net;

import com.kyzh.sdk2.beans.Author;
import com.kyzh.sdk2.beans.Code;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The platform server's requests, relative to the Retrofit base URL. */
public interface ApiService {
    @FormUrlEncoded
    @POST("getAuthor")
    Call<Author> getAuthor(@Field("op_id") String op_id);

    @FormUrlEncoded
    @POST("getToken")
    Call<Code<String>> getToken(@Field("key") String key, @Field("userId") String userId, @Field("appkey") String appkey);
}
