/*
 * Declares the push-notification service endpoints as a second Retrofit interface with its own
 * paths. None of its methods add the X-Coba-Result header. Apart from login, each call identifies
 * itself with form or query fields such as token, push_token and project instead of headers.
 */
package com.ixlavio.scolarit.coba.network;

import com.ixlavio.scolarit.coba.model.network.NetworkApp;
import com.ixlavio.scolarit.coba.model.network.NetworkNotifications;
import com.ixlavio.scolarit.coba.model.network.NetworkPushLoginResponse;
import com.ixlavio.scolarit.coba.model.network.NetworkPushResponse;
import com.ixlavio.scolarit.coba.model.network.NetworkUrl;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface RetrofitApiPush {
    @FormUrlEncoded
    @POST("login")
    Call<NetworkPushLoginResponse> login(@Field("login") String login, @Field("password") String password);

    /**
     * Registration uses PUT, while unregister uses POST. categories, os and buildnumber are
     * primitive ints, so they are always sent as decimal text.
     */
    @FormUrlEncoded
    @PUT("push/register")
    Call<NetworkPushResponse> register(@Field("token") String accessToken,
                                       @Field("push_token") String pushToken,
                                       @Field("student_id") String sId,
                                       @Field("categories") int categories,
                                       @Field("appid") String appId,
                                       @Field("os") int os,
                                       @Field("buildnumber") int buildNumber,
                                       @Field("project") String project,
                                       @Field("model") String model);

    @FormUrlEncoded
    @POST("push/unregister")
    Call<NetworkPushResponse> unregister(@Field("token") String accessToken,
                                         @Field("push_token") String pushToken,
                                         @Field("project") String project);

    /**
     * A POST that returns a list of apps, with the token and project sent in the form body.
     */
    @FormUrlEncoded
    @POST("app_list")
    Call<List<NetworkApp>> getAppList(@Field("token") String accessToken,
                                      @Field("project") String project);

    /**
     * The only GET in this interface. Its three values go in the query string, and Retrofit omits
     * any that are null.
     */
    @GET("url")
    Call<NetworkUrl> url(@Query("app_name") String appName, @Query("env") String env, @Query("project") String project);

    /**
     * Here os is a String, whereas register takes an int. Either way it ends up as text in the
     * form body, so callers must pass the same textual value.
     */
    @FormUrlEncoded
    @POST("push/history")
    Call<List<NetworkNotifications>> notifications(@Field("token") String accessToken, @Field("push_token") String pushToken,
                                                   @Field("student_id") String studentId, @Field("appid") String appid,
                                                   @Field("os") String os, @Field("project") String project);
}
