package com.ixlavio.scolarit.coba.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pixplicity.easyprefs.library.Prefs;
import com.squareup.picasso.Picasso;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseApplication;
import com.ixlavio.scolarit.coba.cache.FileDownloader;
import com.ixlavio.scolarit.coba.callbacks.GenericCallback;
import com.ixlavio.scolarit.coba.callbacks.GenericNetworkCallback;
import com.ixlavio.scolarit.coba.callbacks.PushNetworkCallback;
import com.ixlavio.scolarit.coba.database.DatabaseManager;
import com.ixlavio.scolarit.coba.events.EventManager;
import com.ixlavio.scolarit.coba.events.LogoutEvent;
import com.ixlavio.scolarit.coba.events.NoInternetEvent;
import com.ixlavio.scolarit.coba.events.ReloadHomeEvent;
import com.ixlavio.scolarit.coba.model.Agenda;
import com.ixlavio.scolarit.coba.model.App;
import com.ixlavio.scolarit.coba.model.CanceledSession;
import com.ixlavio.scolarit.coba.model.Evaluation;
import com.ixlavio.scolarit.coba.model.EvaluationCategory;
import com.ixlavio.scolarit.coba.model.EvaluationWork;
import com.ixlavio.scolarit.coba.model.FileInfo;
import com.ixlavio.scolarit.coba.model.FollowUp;
import com.ixlavio.scolarit.coba.model.FollowUpTemplate;
import com.ixlavio.scolarit.coba.model.ImageDownload;
import com.ixlavio.scolarit.coba.model.InboxFolder;
import com.ixlavio.scolarit.coba.model.InboxMessage;
import com.ixlavio.scolarit.coba.model.InboxReceiver;
import com.ixlavio.scolarit.coba.model.InfoFoyer;
import com.ixlavio.scolarit.coba.model.InfoParent;
import com.ixlavio.scolarit.coba.model.InfoRepondant;
import com.ixlavio.scolarit.coba.model.InfoStudent;
import com.ixlavio.scolarit.coba.model.InfoTabList;
import com.ixlavio.scolarit.coba.model.MenuLink;
import com.ixlavio.scolarit.coba.model.News;
import com.ixlavio.scolarit.coba.model.NewsCategory;
import com.ixlavio.scolarit.coba.model.Notification;
import com.ixlavio.scolarit.coba.model.Semester;
import com.ixlavio.scolarit.coba.model.Session;
import com.ixlavio.scolarit.coba.model.Sticker;
import com.ixlavio.scolarit.coba.model.Student;
import com.ixlavio.scolarit.coba.model.StudentAbsence;
import com.ixlavio.scolarit.coba.model.TeacherAbsence;
import com.ixlavio.scolarit.coba.model.TeacherAbsenceItem;
import com.ixlavio.scolarit.coba.model.TeacherAbsenceList;
import com.ixlavio.scolarit.coba.model.network.BaseNetworkModel;
import com.ixlavio.scolarit.coba.model.network.NetworkAccessAllowed;
import com.ixlavio.scolarit.coba.model.network.NetworkAgenda;
import com.ixlavio.scolarit.coba.model.network.NetworkAgendaItem;
import com.ixlavio.scolarit.coba.model.network.NetworkAgendaPeriodType;
import com.ixlavio.scolarit.coba.model.network.NetworkAgendaPeriodTypeWrapper;
import com.ixlavio.scolarit.coba.model.network.NetworkApp;
import com.ixlavio.scolarit.coba.model.network.NetworkAzureConfig;
import com.ixlavio.scolarit.coba.model.network.NetworkBlockedFeature;
import com.ixlavio.scolarit.coba.model.network.NetworkCanceledSession;
import com.ixlavio.scolarit.coba.model.network.NetworkDownloadAttachment;
import com.ixlavio.scolarit.coba.model.network.NetworkError;
import com.ixlavio.scolarit.coba.model.network.NetworkEvaluation;
import com.ixlavio.scolarit.coba.model.network.NetworkEvaluationSee;
import com.ixlavio.scolarit.coba.model.network.NetworkFollowUp;
import com.ixlavio.scolarit.coba.model.network.NetworkFollowUpResponse;
import com.ixlavio.scolarit.coba.model.network.NetworkFollowUpTemplate;
import com.ixlavio.scolarit.coba.model.network.NetworkGenericResponse;
import com.ixlavio.scolarit.coba.model.network.NetworkInboxFolder;
import com.ixlavio.scolarit.coba.model.network.NetworkInboxMessage;
import com.ixlavio.scolarit.coba.model.network.NetworkInboxReceiver;
import com.ixlavio.scolarit.coba.model.network.NetworkInfoFoyer;
import com.ixlavio.scolarit.coba.model.network.NetworkInfoParent;
import com.ixlavio.scolarit.coba.model.network.NetworkInfoRepondant;
import com.ixlavio.scolarit.coba.model.network.NetworkInfoStudent;
import com.ixlavio.scolarit.coba.model.network.NetworkInfoTabsList;
import com.ixlavio.scolarit.coba.model.network.NetworkLink;
import com.ixlavio.scolarit.coba.model.network.NetworkListNotifications;
import com.ixlavio.scolarit.coba.model.network.NetworkLogin;
import com.ixlavio.scolarit.coba.model.network.NetworkMenuLink;
import com.ixlavio.scolarit.coba.model.network.NetworkMessageList;
import com.ixlavio.scolarit.coba.model.network.NetworkNewsCategory;
import com.ixlavio.scolarit.coba.model.network.NetworkNotifications;
import com.ixlavio.scolarit.coba.model.network.NetworkNotificationsResponse;
import com.ixlavio.scolarit.coba.model.network.NetworkPushError;
import com.ixlavio.scolarit.coba.model.network.NetworkPushLoginResponse;
import com.ixlavio.scolarit.coba.model.network.NetworkPushResponse;
import com.ixlavio.scolarit.coba.model.network.NetworkSearch;
import com.ixlavio.scolarit.coba.model.network.NetworkSemester;
import com.ixlavio.scolarit.coba.model.network.NetworkSession;
import com.ixlavio.scolarit.coba.model.network.NetworkSticker;
import com.ixlavio.scolarit.coba.model.network.NetworkStudent;
import com.ixlavio.scolarit.coba.model.network.NetworkStudentAbsence;
import com.ixlavio.scolarit.coba.model.network.NetworkStudentInfos;
import com.ixlavio.scolarit.coba.model.network.NetworkStudentServices;
import com.ixlavio.scolarit.coba.model.network.NetworkTeacherAbsence;
import com.ixlavio.scolarit.coba.model.network.NetworkUrl;
import com.ixlavio.scolarit.coba.model.network.NetworkUser;
import com.ixlavio.scolarit.coba.push.IxlavioServerHelper;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.Constants;
import com.ixlavio.scolarit.coba.utils.DateUtils;
import com.ixlavio.scolarit.coba.utils.LangUtils;
import com.ixlavio.scolarit.coba.utils.Logg;
import com.ixlavio.scolarit.coba.utils.UserHelper;
import com.ixlavio.scolarit.coba.utils.Utils;

import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A single shared instance, reached through getInstance, owns both Retrofit clients. When a
 * request method finds no connection it posts NoInternetEvent and returns without touching the
 * callback, so a caller waiting on the callback gets no reply in that case. On a transport failure
 * (onFailure) callbacks receive null instead of an error object, so GenericNetworkCallback and
 * PushNetworkCallback implementations must accept a null error.
 */
public class NetworkManager {

    private static final String TAG = NetworkManager.class.getCanonicalName();

    /**
     * Event bus that carries NoInternetEvent, LogoutEvent and ReloadHomeEvent out of this class;
     * listeners registered with EventManager receive them, not the caller of the request that
     * triggered them.
     */
    protected EventManager mEventManager = EventManager.getInstance();
    /**
     * Store that responses are written into. Most methods delete the rows for one feature or key
     * and then add the new ones, and these writes finish before the callback is called, so the
     * callback can read the refreshed rows.
     */
    protected DatabaseManager mDatabaseManager = DatabaseManager.getInstance();
    /**
     * Null until init runs with a saved WEBSERVICE_URL. Only getInformations, getSemesters and
     * getInboxFolders test for this and call init themselves. The other school data calls rely on
     * init having run already, either in the constructor or after getWebserviceUrl.
     */
    private RetrofitApi mService;
    /**
     * Main client. parseError borrows its Gson converter, so parsing errors from school calls also
     * needs init to have run.
     */
    private Retrofit mRetrofit;
    /**
     * Push client, built once in the constructor from the root that getBaseWebServiceUrl returned
     * at that moment. A later change of CURRENT_SERVER or of the system property reaches it only
     * if initPush is called again.
     */
    private Retrofit mRetrofitPush;
    /**
     * Generated from mRetrofitPush; the URL lookup, app list, push login, register, unregister and
     * notification calls all go through it.
     */
    private RetrofitApiPush mServicePush;

    /**
     * The JVM initializes SingletonHolder only on first access, so the constructor runs once,
     * lazily, and class initialization makes that first creation thread-safe without explicit
     * locking.
     */
    public static NetworkManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private NetworkManager() {

        // On a first install no school URL is saved yet, so the main client is skipped here and
        // built later by getWebserviceUrl. Building it with a null base URL would make Retrofit
        // throw.
        if (Prefs.getString("WEBSERVICE_URL", null) != null) {
            init();
        }

        // The push client is always built because it is the route for fetching the school URL in
        // the first place.
        initPush();
    }

    /**
     * Builds or rebuilds the main client from the current WEBSERVICE_URL and replaces both
     * mRetrofit and mService. It can be called repeatedly: getWebserviceUrl calls it after saving
     * a new URL, and three request methods call it when mService is still null.
     */
    public void init() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder client = new OkHttpClient.Builder();
        // Application interceptor that rewrites each outgoing request. It reads the token and
        // language at send time, not when the client is built, so a token refreshed or a language
        // changed after init is used without rebuilding.
        client.addInterceptor(chain -> {
            Request orignalRequest = chain.request();
            // With no saved token the header becomes "Bearer " followed by nothing. Calls made
            // before sign-in, login among them, still carry this header.
            String authToken = Prefs.getString("PREF_TOKEN", "");
            String appVersion = "";
            try {
                Context context = BaseApplication.getAppContext();
                // The version name is looked up for every request. If the package lookup fails,
                // the version header is sent as an empty string.
                PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                appVersion = pInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // header() replaces any existing header with the same name instead of adding a second
            // one, so the Authorization value always comes from Prefs, whatever the call itself
            // set.
            Request request = orignalRequest.newBuilder()
                    .header("Accept", "application/json")
                    .header("Authorization", "Bearer " + authToken)
                    .header("X-Coba-Langue-Courante", LangUtils.getCurrentLanguage())
                    .header("X-Coba-Mobile-Version", appVersion)
                    .method(orignalRequest.method(), orignalRequest.body())
                    .build();

            return chain.proceed(request);
        });

        // Added after the header interceptor, so it sees the request with the added headers. At
        // level NONE it logs nothing.
        client.addInterceptor(interceptor);

        // Retrofit needs a non-null base URL whose path ends in "/", so the saved WEBSERVICE_URL
        // must end with a slash or this builder throws.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(Prefs.getString("WEBSERVICE_URL", null))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client.build())
                .build();

        Converter<ResponseBody, NetworkError> error = mRetrofit.responseBodyConverter(NetworkError.class, new Annotation[0]);
        // Every school data method below calls through this field.
        mService = mRetrofit.create(RetrofitApi.class);
    }

    /**
     * Builds the push client with its own OkHttp client and without the header interceptor, so
     * push calls carry no Bearer token or language header. Values such as the web service token
     * are passed as request parameters instead.
     */
    public void initPush() {
        // For Push
        Context mAppContext;
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY level writes the request and response lines, headers and bodies of every push call
        // to the log.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.addInterceptor(interceptor);

        mAppContext = BaseApplication.getAppContext();
        // The base URL is read once here, using the same precedence as getBaseWebServiceUrl at
        // construction time.
        mRetrofitPush = new Retrofit.Builder()
                .baseUrl(NetworkManager.getBaseWebServiceUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client.build())
                .build();

        Converter<ResponseBody, NetworkError> errorRetrofitPush = mRetrofitPush.responseBodyConverter(NetworkError.class, new Annotation[0]);
        mServicePush = mRetrofitPush.create(RetrofitApiPush.class);
    }

    /**
     * True once init has built mService. getInformations, getSemesters and getInboxFolders use it
     * to decide whether to call init or to fail at once.
     */
    public boolean networkManagerInitialized() {
        return mService != null;
    }

    /** A JVM system property that, when set, replaces both hosts by another root ending in "/". */
    public static final String SERVER_ROOT_PROPERTY = "coba.server.root";

    /**
     * Picks the root of the push host. A non-null coba.server.root system property wins; otherwise
     * CURRENT_SERVER chooses between the test host and the production host. Example: with no
     * property and CURRENT_SERVER set to the lowercase test name, the test host is returned; with
     * the pref unset, the default is the lowercase production name, so production is used.
     * getTranslationFileUrlUrl and getImageUrl apply the same rule with other suffixes.
     */
    public static String getBaseWebServiceUrl() {
        if (System.getProperty(SERVER_ROOT_PROPERTY) != null) {
            return System.getProperty(SERVER_ROOT_PROPERTY) + "index.php/";
        }
        // The comparison is exact and case-sensitive against the lowercase enum name. Any other
        // stored value, including the test name in upper case, selects production.
        if (Prefs.getString("CURRENT_SERVER", Constants.ENV.PROD.name().toLowerCase()).equals(Constants.ENV.TEST.name().toLowerCase())) {
            return "https://mobile-test.service.example/index.php/";
        } else {
            return "https://mobile.service.example/index.php/";
        }
    }

    /**
     * Returns a template: "{lang}" stays in the string for the caller to replace with a language
     * code. Nothing here substitutes it.
     */
    public static String getTranslationFileUrlUrl() {
        if (System.getProperty(SERVER_ROOT_PROPERTY) != null) {
            return System.getProperty(SERVER_ROOT_PROPERTY) + "utils/translations-{lang}.json";
        }
        if (Prefs.getString("CURRENT_SERVER", Constants.ENV.PROD.name().toLowerCase()).equals(Constants.ENV.TEST.name().toLowerCase())) {
            return "https://mobile-test.service.example/utils/translations-{lang}.json";
        } else {
            return "https://mobile.service.example/utils/translations-{lang}.json";
        }
    }

    /**
     * Root for relative image paths. downloadAppData appends the app's logo and photo paths
     * directly, and since this root already ends in "/", a path that starts with a slash would
     * give a double slash.
     */
    public static String getImageUrl() {
        if (System.getProperty(SERVER_ROOT_PROPERTY) != null) {
            return System.getProperty(SERVER_ROOT_PROPERTY) + "utils/";
        }
        if (Prefs.getString("CURRENT_SERVER", Constants.ENV.PROD.name().toLowerCase()).equals(Constants.ENV.TEST.name().toLowerCase())) {
            return "https://mobile-test.service.example/utils/";
        } else {
            return "https://mobile.service.example/utils/";
        }
    }

    /**
     * Converts a failed response's error body into a NetworkError with the main client's Gson
     * converter. If reading the body throws an IOException, an empty NetworkError is used instead.
     * In both cases the HTTP status is copied into the code so manageError can detect 401.
     * Example: a 500 whose body cannot be read yields an empty error with code 500.
     */
    public NetworkError parseError(Response<?> response) {
        Converter<ResponseBody, NetworkError> converter = mRetrofit.responseBodyConverter(NetworkError.class, new Annotation[0]);

        NetworkError error;

        try {
            error = converter.convert(response.errorBody());
        } catch (IOException e) {
            error = new NetworkError();
        }

        error.setCode(response.code());

        return error;
    }

    /**
     * Same conversion for push responses, using the push client's converter. The HTTP status is
     * not copied into the result, so a NetworkPushError carries only what its body held.
     */
    public NetworkPushError parseRetrofitPushError(Response<?> response) {
        Converter<ResponseBody, NetworkPushError> converter = mRetrofitPush.responseBodyConverter(NetworkPushError.class, new Annotation[0]);

        NetworkPushError error;

        try {
            error = converter.convert(response.errorBody());
        } catch (IOException e) {
            error = new NetworkPushError();
        }

        return error;
    }

    /**
     * Asks the push backend for the school web service URL of this app in the given environment.
     * On success the order matters: the URL is saved, init rebuilds the main client from it, and
     * only then does the callback run, so code in the callback can call school methods at once.
     */
    public void getWebserviceUrl(String env, final PushNetworkCallback<NetworkUrl> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            Logg.w(TAG, "getWebserviceUrl= " + env);
            // The app id and env select the entry on the backend. The third argument is the same
            // fixed name that every push call in this class sends.
            mServicePush.url(Constants.getAppId(), env, "scolarit").enqueue(new retrofit2.Callback<NetworkUrl>() {
                @Override
                public void onResponse(retrofit2.Call<NetworkUrl> call, Response<NetworkUrl> response) {

                    // Any non-2xx reply is converted through parseRetrofitPushError and nothing is
                    // saved, so the previous WEBSERVICE_URL and main client stay in place.
                    if (!response.isSuccessful()) {
                        NetworkPushError error = parseRetrofitPushError(response);

                        Logg.w(TAG, "url error = " + error.getError_description());
                        callback.onNetworkError(error);
                    } else {
                        Logg.w(TAG, "url = " + response.body());

                        Prefs.putString("WEBSERVICE_URL", response.body().getUrl());
                        init();

                        callback.onNetworkResult(response.body());
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<NetworkUrl> call, Throwable t) {
                    t.printStackTrace();
                    // Transport failures reach this point: no route, a timeout, or a successful
                    // body that Retrofit could not convert. All of them are reported with a null
                    // error, so the callback cannot tell them apart.
                    callback.onNetworkError(null);
                }
            });
        }
    }

    /**
     * Replaces the stored app list with the push backend's list. Each NetworkApp becomes an App
     * that is both saved and collected, so the callback receives the same objects in server order.
     * An empty list from the server leaves no apps stored.
     */
    public void getAppList(final PushNetworkCallback<List<App>> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            mServicePush.getAppList(IxlavioServerHelper.getWsToken(), "scolarit").enqueue(new retrofit2.Callback<List<NetworkApp>>() {
                @Override
                public void onResponse(retrofit2.Call<List<NetworkApp>> call, Response<List<NetworkApp>> response) {

                    if (!response.isSuccessful()) {
                        NetworkPushError error = parseRetrofitPushError(response);

                        Logg.w(TAG, "url error = " + error.getError_description());
                        callback.onNetworkError(error);
                    } else {
                        Logg.w(TAG, "url = " + response.body());

                        // The removal runs before the loop and does not depend on the body, so a
                        // reply with no apps clears the table.
                        mDatabaseManager.removeAllApps();
                        List<App> result = new ArrayList<>();
                        for (NetworkApp networkApp : response.body()) {
                            App app = new App(networkApp);
                            mDatabaseManager.addApp(app);
                            result.add(app);
                        }

                        // The refresh key ends with CURRENT_ENV, not CURRENT_SERVER, so each
                        // environment keeps its own app-list timestamp.
                        Prefs.putLong("PREF_LAST_REFRESH" + UpdateManager.FEATURE.APP_LIST
                                + Prefs.getString("CURRENT_ENV", Constants.ENV.PROD.name().toLowerCase()), System.currentTimeMillis());

                        callback.onNetworkResult(result);
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<List<NetworkApp>> call, Throwable t) {
                    t.printStackTrace();
                    callback.onNetworkError(null);
                }
            });
        }
    }

    /**
     * The terms page URL is built on the push host with the app id and the current language as
     * query values. It does not depend on the school URL or on init.
     */
    public String getCGUUrl() {
        return getBaseWebServiceUrl() + "cgu?app_name=" + Constants.getAppId() + "&lang=" + LangUtils.getCurrentLanguage();
    }

    /**
     * Downloads the app's two logos and two photos one after another, each tied to a pair of pref
     * keys for its remote URL and its local path. startDownloadQueue and downloadImage only ever
     * report success, so the empty onError below is never reached and the callback fires once,
     * after the fourth image.
     */
    public void downloadAppData(App app, final GenericCallback callback) {
        List<ImageDownload> downloadQueue = new ArrayList<>();
        downloadQueue.add(new ImageDownload("PREF_SCHOOL_LOGO_LOGIN", "PREF_LOCAL_SCHOOL_LOGO_LOGIN", NetworkManager.getImageUrl() + app.getLogoLoginUrl()));
        downloadQueue.add(new ImageDownload("PREF_SCHOOL_LOGO_TOOLBAR", "PREF_LOCAL_SCHOOL_LOGO_TOOLBAR", NetworkManager.getImageUrl() + app.getLogoToolbarUrl()));
        downloadQueue.add(new ImageDownload("PREF_SCHOOL_PHOTO_HOME", "PREF_LOCAL_SCHOOL_PHOTO_HOME", NetworkManager.getImageUrl() + app.getPhotoHomeUrl()));
        downloadQueue.add(new ImageDownload("PREF_SCHOOL_PHOTO_INFO", "PREF_LOCAL_SCHOOL_PHOTO_INFO", NetworkManager.getImageUrl() + app.getPhotoInfoUrl()));

        startDownloadQueue(downloadQueue, new GenericCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Queues the user's barcode and photo when their URLs are non-empty, plus one image per stored
     * sticker. Both outcomes are forwarded as success, so callers learn only that the queue
     * finished.
     */
    public void downloadInfoImages(final GenericCallback callback) {
        List<ImageDownload> downloadQueue = new ArrayList<>();

        String barcodeUrl = Prefs.getString("PREF_USER_BARCODE_URL", null);
        String pictureUrl = Prefs.getString("PREF_USER_PICTURE_URL", null);
        if (barcodeUrl != null && !barcodeUrl.isEmpty()) {
            downloadQueue.add(new ImageDownload("PREF_USER_BARCODE_URL", "PREF_USER_BARCODE_URL_LOCAL", barcodeUrl));
        }

        if (pictureUrl != null && !pictureUrl.isEmpty()) {
            downloadQueue.add(new ImageDownload("PREF_USER_PICTURE_URL", "PREF_USER_PICTURE_URL_LOCAL", pictureUrl));
        }

        // Each sticker's keys end with its code, so several stickers don't overwrite each other's
        // prefs. Example: code "A1" uses PREF_USER_STICKER_URLA1 and
        // PREF_USER_STICKER_URL_LOCALA1.
        for (Sticker sticker : mDatabaseManager.getStickerList()) {
            downloadQueue.add(new ImageDownload("PREF_USER_STICKER_URL" + sticker.getCode(), "PREF_USER_STICKER_URL_LOCAL" + sticker.getCode(), sticker.getImage()));
        }

        Log.w(TAG, "downloadQueue=" + downloadQueue);
        startDownloadQueue(downloadQueue, new GenericCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError() {
                callback.onSuccess();
            }
        });
    }

    /**
     * Runs the queue strictly in order. It removes the first item and starts the next download
     * only from the previous one's callback, so one download runs at a time. The list passed in is
     * emptied as the queue advances, and a failed item is skipped. An empty list calls onSuccess
     * at once. Example: three items give three downloadImage calls in order, then one onSuccess.
     */
    private void startDownloadQueue(final List<ImageDownload> downloadQueue, final GenericCallback callback) {
        if (downloadQueue.isEmpty()) {
            callback.onSuccess();
        } else {
            final ImageDownload imageDownload = downloadQueue.remove(0);
            Log.w(TAG, "startDownloadQueue=" + downloadQueue.size());
            Log.d(TAG, "Download getRemoteUrlKey=" + imageDownload.getRemoteUrlKey()
                    + " getLocalUrlKey=" + imageDownload.getLocalUrlKey()
                    + " getRemoteUrl=" + imageDownload.getRemoteUrl());
            downloadImage(imageDownload.getRemoteUrlKey(), imageDownload.getLocalUrlKey(), imageDownload.getRemoteUrl(), new GenericCallback() {
                @Override
                public void onSuccess() {
                    startDownloadQueue(downloadQueue, callback);
                }

                @Override
                public void onError() {
                    startDownloadQueue(downloadQueue, callback);
                }
            });
        }
    }

    /**
     * Downloads one image only when needed and records where it was stored. A null URL counts as
     * nothing to do and is reported as success.
     */
    private void downloadImage(final String remoteUrlKey, final String localUrlKey, final String remoteUrl, final GenericCallback callback) {
        if (remoteUrl == null) {
            callback.onSuccess();
            return;
        }
        // The local file name is the text after the last slash. Example: ".../logos/a.png" gives
        // "a.png". A URL with no slash gives the whole string, because lastIndexOf returns -1 and
        // the substring then starts at 0.
        String localName = remoteUrl.substring(remoteUrl.lastIndexOf('/') + 1);
        String image = Prefs.getString(remoteUrlKey, null);
        String localImage = Prefs.getString(localUrlKey, null);

        Log.e(TAG, "downloadImage localName=" + localName
                + " image=" + image
                + " localImage=" + localImage
                + " remoteUrl=" + remoteUrl);

        // A download starts when the URL is non-empty and at least one of these holds: no remote
        // URL is stored, no local path is stored, the stored URL differs, or the stored local file
        // no longer exists. Example: same URL and existing file means no download; same URL with a
        // deleted file means a fresh download, which downloadImages relies on. An empty URL goes
        // straight to success.
        if (!remoteUrl.isEmpty() && (image == null || localImage == null || !remoteUrl.equals(image) || !new File(localImage).exists())) {

            FileDownloader.downloadImage(BaseApplication.getAppContext(), remoteUrl, localName, (e, result) -> {
                Log.i(TAG, "downloadImage onCompleted e=" + e + " result=" + result);
                // Prefs are updated only when the download succeeded, so after a failure the old
                // pair stays and the next call retries. Either way the callback reports success so
                // the queue moves on.
                if (e == null) {
                    Prefs.putString(localUrlKey, result.getAbsolutePath());
                    Prefs.putString(remoteUrlKey, remoteUrl);
                }

                callback.onSuccess();
            });
        } else {
            callback.onSuccess();
        }
    }


    /**
     * Gets a token from the push backend and saves it as PREF_TOKEN_PUSH. Unlike the school calls,
     * there is no checkTokenValidity step first.
     */
    public void requestPushToken(final PushNetworkCallback<NetworkPushLoginResponse> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            mServicePush.login("androidapp", "YOUR_PUSH_PASSWORD").enqueue(new retrofit2.Callback<NetworkPushLoginResponse>() {
                @Override
                public void onResponse(retrofit2.Call<NetworkPushLoginResponse> call, Response<NetworkPushLoginResponse> response) {

                    if (!response.isSuccessful()) {
                        NetworkPushError error = parseRetrofitPushError(response);

                        Logg.w(TAG, "register push error = " + error.getError_description());
                        callback.onNetworkError(error);
                    } else {
                        Logg.w(TAG, "request push token = " + response.body());
                        Prefs.putString("PREF_TOKEN_PUSH", response.body().getToken());

                        callback.onNetworkResult(response.body());
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<NetworkPushLoginResponse> call, Throwable t) {
                    t.printStackTrace();
                    callback.onNetworkError(null);
                }
            });
        }
    }

    /**
     * Registers the device's push token with the backend. It sends the web service token, the
     * saved user id ("-1" when none is saved), the category value, the app id, the Android OS
     * constant, the version code, the fixed name and the device name.
     */
    public void registerPush(String pushToken, int categories, final PushNetworkCallback<NetworkPushResponse> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            int appVersion = 0;
            try {
                Context context = BaseApplication.getAppContext();
                PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                appVersion = pInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // This copy exists because the inner callback class can capture only effectively final
            // locals, and appVersion is assigned twice. The copy is saved to
            // PREF_TOKEN_APP_VERSION only after the backend accepts the registration.
            int finalAppVersion = appVersion;
            mServicePush.register(IxlavioServerHelper.getWsToken(),
                    pushToken,
                    Prefs.getString("PREF_USER_ID", "-1"),
                    categories,
                    Constants.getAppId(),
                    Constants.PUSH_OS_ANDROID,
                    appVersion,
                    "scolarit",
                    Utils.getDeviceName()).enqueue(new retrofit2.Callback<NetworkPushResponse>() {
                @Override
                public void onResponse(retrofit2.Call<NetworkPushResponse> call, Response<NetworkPushResponse> response) {

                    if (!response.isSuccessful()) {
                        NetworkPushError error = parseRetrofitPushError(response);

                        Logg.w(TAG, "register push error = " + error.getError_description());
                        callback.onNetworkError(error);
                    } else {
                        Logg.w(TAG, "login = " + response.body());
                        Prefs.putInt("PREF_TOKEN_APP_VERSION", finalAppVersion);

                        callback.onNetworkResult(response.body());
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<NetworkPushResponse> call, Throwable t) {
                    t.printStackTrace();
                    callback.onNetworkError(null);
                }
            });
        }
    }

    /**
     * Removes this device's push registration using the web service and push tokens from
     * IxlavioServerHelper. The body is passed through and nothing is stored.
     */
    public void unRegisterPush(final PushNetworkCallback<NetworkPushResponse> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {

            mServicePush.unregister(IxlavioServerHelper.getWsToken(),
                    IxlavioServerHelper.getPushToken(),
                    "scolarit").enqueue(new retrofit2.Callback<NetworkPushResponse>() {
                @Override
                public void onResponse(retrofit2.Call<NetworkPushResponse> call, Response<NetworkPushResponse> response) {

                    if (!response.isSuccessful()) {
                        NetworkPushError error = parseRetrofitPushError(response);

                        Logg.w(TAG, "register push error = " + error.getError_description());
                        callback.onNetworkError(error);
                    } else {
                        Logg.w(TAG, "login = " + response.body());

                        callback.onNetworkResult(response.body());
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<NetworkPushResponse> call, Throwable t) {
                    t.printStackTrace();
                    callback.onNetworkError(null);
                }
            });
        }
    }

    /**
     * Rebuilds the stored notification list from the push backend while keeping each item's local
     * read and deleted flags.
     */
    public void getNotifications(final PushNetworkCallback<NetworkNotificationsResponse> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            mServicePush.notifications(IxlavioServerHelper.getWsToken(),
                    IxlavioServerHelper.getPushToken(),
                    Prefs.getString("PREF_USER_ID", "-1"),
                    Constants.getAppId(),
                    "1",
                    "scolarit").enqueue(new retrofit2.Callback<List<NetworkNotifications>>() {
                @Override
                public void onResponse(retrofit2.Call<List<NetworkNotifications>> call, Response<List<NetworkNotifications>> response) {

                    if (!response.isSuccessful()) {
                        NetworkPushError error = parseRetrofitPushError(response);

                        Logg.w(TAG, "register push error = " + error.getError_description());
                        callback.onNetworkError(error);
                    } else {
                        Logg.w(TAG, "login = " + response.body());

                        // Old rows, deleted ones included, are copied out of Realm before
                        // removeAllNotifications. Managed Realm objects become invalid once
                        // deleted and could not be read in the merge loop.
                        List<Notification> oldData = mDatabaseManager.getRealm().copyFromRealm(mDatabaseManager.getNotificationsEvenDeleted());
                        Logg.e(TAG, "getNotifications oldData = " + oldData);
                        mDatabaseManager.removeAllNotifications();
                        for (NetworkNotifications networkItem : response.body()) {
                            Notification notification = new Notification(networkItem);
                            // The match uses Notification's equals through indexOf, so a new item
                            // takes the flags of the old item equal to it. A notification the
                            // server no longer returns disappears along with its flags.
                            int index = oldData.indexOf(notification);
                            if (index > -1) {
                                Notification oldNotif = oldData.get(index);
                                notification.setDeleted(oldNotif.isDeleted());
                                notification.setRead(oldNotif.isRead());
                            }
                            mDatabaseManager.addNotification(notification);
                        }


                        // The callback receives an empty response object; the merged list is only
                        // in the store.
                        callback.onNetworkResult(new NetworkNotificationsResponse());
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<List<NetworkNotifications>> call, Throwable t) {
                    t.printStackTrace();
                    callback.onNetworkError(null);
                }
            });
        }
    }

    /**
     * Fetches the sign-in configuration for Android from the school service without
     * checkTokenValidity, so it works while no token is saved. It uses mService, so init must
     * already have run.
     */
    public void getAzureAuthInfo(final GenericNetworkCallback<NetworkAzureConfig> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            mService.getAzureAuthConfig("YOUR_AZURE_CONFIG_KEY", "android").enqueue(new retrofit2.Callback<NetworkAzureConfig>() {
                @Override
                public void onResponse(retrofit2.Call<NetworkAzureConfig> call, Response<NetworkAzureConfig> response) {

                    if (!response.isSuccessful()) {
                        NetworkError error = parseError(response);

                        Logg.w(TAG, "getAzureAuthConfig error = " + error.getError_description());
                        callback.onNetworkError(error);
                    } else {
                        Logg.w(TAG, "Azure authentication configuration = " + response.body());

                        callback.onNetworkResult(response.body());
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<NetworkAzureConfig> call, Throwable t) {
                    t.printStackTrace();
                    callback.onNetworkError(null);
                }
            });
        }
    }

    /**
     * Sends the credentials with the "password" grant type. Nothing is saved here: PREF_TOKEN and
     * PREF_TOKEN_VALIDITY, which isTokenValid reads, are not set by this method.
     */
    public void login(String login, String password, final GenericNetworkCallback<NetworkLogin> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            mService.login(login, password, "password").enqueue(new retrofit2.Callback<NetworkLogin>() {
                @Override
                public void onResponse(retrofit2.Call<NetworkLogin> call, Response<NetworkLogin> response) {

                    if (!response.isSuccessful()) {
                        NetworkError error = parseError(response);

                        Logg.w(TAG, "login error = " + error.getError_description());
                        callback.onNetworkError(error);
                    } else {
                        Logg.w(TAG, "login = " + response.body());

                        callback.onNetworkResult(response.body());
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<NetworkLogin> call, Throwable t) {
                    t.printStackTrace();
                    callback.onNetworkError(null);
                }
            });
        }
    }

    /**
     * Asks the school service whether sign-in is allowed, with no token check and no storage.
     * Errors are not passed to manageError, so a 401 here does not log the user out.
     */
    public void checkAccessAllowed(final GenericNetworkCallback<NetworkAccessAllowed> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            mService.checkAllowLogin().enqueue(new retrofit2.Callback<NetworkAccessAllowed>() {
                @Override
                public void onResponse(retrofit2.Call<NetworkAccessAllowed> call, Response<NetworkAccessAllowed> response) {

                    if (!response.isSuccessful()) {
                        NetworkError error = parseError(response);

                        Logg.w(TAG, "login error = " + error.getError_description());
                        callback.onNetworkError(error);
                    } else {
                        Logg.w(TAG, "login = " + response.body());

                        callback.onNetworkResult(response.body());
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<NetworkAccessAllowed> call, Throwable t) {
                    t.printStackTrace();
                    callback.onNetworkError(null);
                }
            });
        }
    }

    /**
     * Checks whether the service is enabled and passes the body back unchanged. As in
     * checkAccessAllowed, an error never triggers a logout.
     */
    public void checkServiceAvailable(final GenericNetworkCallback<BaseNetworkModel> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            mService.checkServiceEnabled().enqueue(new retrofit2.Callback<BaseNetworkModel>() {
                @Override
                public void onResponse(retrofit2.Call<BaseNetworkModel> call, Response<BaseNetworkModel> response) {

                    if (!response.isSuccessful()) {
                        NetworkError error = parseError(response);

                        Logg.w(TAG, "login error = " + error.getError_description());
                        callback.onNetworkError(error);
                    } else {
                        Logg.w(TAG, "login = " + response.body());

                        callback.onNetworkResult(response.body());
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<BaseNetworkModel> call, Throwable t) {
                    t.printStackTrace();
                    callback.onNetworkError(null);
                }
            });
        }
    }

    /**
     * Loads the signed-in user's profile and everything derived from it: prefs, menu links,
     * stickers, feature switches, languages and the four info tables. It then refreshes the
     * profile images before reporting.
     */
    public void getInformations(final GenericNetworkCallback<NetworkUser> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            // If mService is missing but a URL is saved, the client is built on the spot. With
            // neither, the call fails at once with a null error instead of dereferencing a null
            // service.
            if (!networkManagerInitialized() && Prefs.getString("WEBSERVICE_URL", null) != null) {
                init();
            } else if (!networkManagerInitialized()) {
                callback.onNetworkError(null);
                return;
            }

            checkTokenValidity(new GenericCallback() {
                @Override
                public void onSuccess() {
                    mService.getInformations().enqueue(new retrofit2.Callback<NetworkUser>() {
                        @Override
                        public void onResponse(retrofit2.Call<NetworkUser> call, Response<NetworkUser> response) {

                            if (!response.isSuccessful()) {
                                NetworkError error = parseError(response);

                                Logg.w(TAG, "user error = " + error.getError_description());
                                callback.onNetworkError(error);
                            } else {

                                // A successful HTTP reply can still say the service is off. That
                                // case is reported as code 423 and nothing is stored.
                                if (response.body().isServiceNotAvailable()) {
                                    NetworkError networkError = new NetworkError();
                                    networkError.setCode(423);
                                    callback.onNetworkError(networkError);
                                    return;
                                }

                                Logg.w(TAG, "user = " + response.body());

                                NetworkUser item = response.body();

                                // Every profile field is overwritten on each load, so code reading
                                // these prefs sees the latest values.
                                Prefs.putString("PREF_USER_ID", item.getId());
                                Prefs.putString("PREF_USER_FIRSTNAME", item.getFirstname());
                                Prefs.putString("PREF_USER_LASTNAME", item.getName());
                                Prefs.putString("PREF_USER_EMAIL", item.getEmail());
                                Prefs.putString("PREF_USER_BARCODE_URL", item.getBarcodeUrl());
                                Prefs.putString("PREF_USER_PICTURE_URL", item.getPictureUrl());
                                Prefs.putString("PREF_USER_PERIOD_SCHEDULE", item.getPeriodStudySchedule());
                                Prefs.putDouble("PREF_USER_SOLDE", item.getSolde());
                                Prefs.putBoolean("PREF_USER_SHOW_RANG5", item.isShowRang5());
                                Prefs.putBoolean("PREF_USER_SHOW_AVERAGE", item.isShowAverage());
                                Prefs.putString("PREF_USER_TYPE", item.getType());
                                Prefs.putString("PREF_USER_SOFTWARE", item.getSoftware());
                                Prefs.putInt("PREF_USER_STEP", item.getStep());
                                Prefs.putString("PREF_WEBSERVICE_VERSION", item.getWebserviceVersion());
                                Prefs.putBoolean("PREF_ABSENCE_IS_PRIMAIRE", item.isAbsencePrimaire());
                                Prefs.putBoolean("PREF_USER_CAN_REPORT_ABSENCE", item.isCanReportAbsence());
                                Prefs.putBoolean("PREF_SERVICES_DISPLAY_BY_STUDENT", item.isServicesDisplayByStudent());
                                Prefs.putString("PREF_USER_HELP_FILE", item.getHelpFileUrl());
                                Prefs.putString("PREF_USER_INBOX_SIGN", item.getInboxSign());
                                Prefs.putBoolean("PREF_USER_CAN_UPDATE_TASK", item.isCanUpdateTask());
                                Prefs.putBoolean("PREF_USER_CAN_UPDATE_NOTE", item.isCanUpdateNote());
                                Prefs.putBoolean("PREF_USER_CAN_UPDATE_MEETING", item.isCanUpdateMeeting());
                                Prefs.putString("PREF_USER_LOCKER", item.getLocker());
                                Prefs.putBoolean("PREF_USER_SHOW_STUDENT_DOCUMENT", item.isShowStudentDocument());
                                Prefs.putBoolean("PREF_USER_HIDE_FOLLOWUP_POINTS", item.isFollowUpHidePoints());
                                Prefs.putString("PREF_USER_CARD_VALUE1", item.getIdCardValue1());
                                Prefs.putString("PREF_USER_CARD_VALUE2", item.getIdCardValue2());
                                Prefs.putString("PREF_USER_CARD_VALUE3", item.getIdCardValue3());
                                Prefs.putString("PREF_USER_CARD_VALUE4", item.getIdCardValue4());
                                Prefs.putString("PREF_USER_CARD_VALUE5", item.getIdCardValue5());
                                Prefs.putString("PREF_USER_CARD_VALUE6", item.getIdCardValue6());
                                Prefs.putString("PREF_USER_INFO_TAKE_PHOTO", item.getInfoTakePhoto());

                                // Attaches the user's e-mail and full name to crash reports as
                                // custom keys; the next load replaces them.
                                FirebaseCrashlytics.getInstance().setCustomKey("userEmail", item.getEmail());
                                FirebaseCrashlytics.getInstance().setCustomKey("userName", item.getFirstname() + " " + item.getName());

                                // Both tables are cleared before their loops, so when the response
                                // has no list the table stays empty after this call.
                                mDatabaseManager.removeAllMenuLink();
                                mDatabaseManager.removeAllStickers();
                                if (item.getMenuLinkList() != null) {
                                    for (NetworkMenuLink networkItem : item.getMenuLinkList()) {
                                        // The id is the timestamp cast to an int plus the number
                                        // of links already stored. As long as getMenuLinkList
                                        // counts the link just added, links from one response get
                                        // consecutive ids. Example: if the cast gives 1000 and the
                                        // table was just cleared, the ids run 1000, 1001, 1002.
                                        MenuLink link = new MenuLink((int) DateUtils.getTimestamp() + mDatabaseManager.getMenuLinkList().size(), networkItem);
                                        mDatabaseManager.addMenuLink(link);
                                    }
                                }

                                if (item.getStickerList() != null) {
                                    for (NetworkSticker networkItem : item.getStickerList()) {
                                        Sticker sticker = new Sticker(networkItem);
                                        mDatabaseManager.addSticker(sticker);
                                    }
                                }

                                // Each known feature's block key is removed first and set again
                                // only when a block entry names that feature, ignoring case, so a
                                // feature absent from the response ends unblocked. Example: a
                                // block whose service is "agenda" stores its message under
                                // PREF_BLOCK_SERVICE plus the enum name spelled that way. When two
                                // blocks name the same feature, the later message wins.
                                for (Constants.FEATURE feature : Constants.FEATURE.values()) {
                                    Prefs.remove("PREF_BLOCK_SERVICE" + feature.name());
                                    if (item.getBlockedFeatureList() != null) {
                                        for (NetworkBlockedFeature block : item.getBlockedFeatureList()) {
                                            if (block.getService().equalsIgnoreCase(feature.name())) {
                                                Prefs.putString("PREF_BLOCK_SERVICE" + feature.name(), block.getMessage());
                                            }
                                        }
                                    }
                                }

                                // Enabled switches use the same clear-then-set rule. A feature is
                                // true only if the response lists it; otherwise the key is absent
                                // and readers get their own default.
                                for (Constants.FEATURE feature : Constants.FEATURE.values()) {
                                    Prefs.remove("PREF_ENABLED_SERVICE" + feature.name());
                                    if (item.getEnableFeatureList() != null) {
                                        for (String networkItem : item.getEnableFeatureList()) {
                                            if (networkItem.equalsIgnoreCase(feature.name())) {
                                                Prefs.putBoolean("PREF_ENABLED_SERVICE" + feature.name(), true);
                                            }
                                        }
                                    }
                                }

                                // Student-level switches follow the same rule. getStudentServices
                                // later rewrites these same keys for a single student.
                                for (Constants.FEATURE feature : Constants.FEATURE.values()) {
                                    Prefs.remove("PREF_ENABLED_STUDENT_SERVICE" + feature.name());
                                    if (item.getEnableStudentFeatureList() != null) {
                                        for (String networkItem : item.getEnableStudentFeatureList()) {
                                            if (networkItem.equalsIgnoreCase(feature.name())) {
                                                Prefs.putBoolean("PREF_ENABLED_STUDENT_SERVICE" + feature.name(), true);
                                            }
                                        }
                                    }
                                }

                                Logg.i(TAG, "supported langs = " + item.getSupportedLangs());
                                if (item.getSupportedLangs() != null) {
                                    // split takes a regular expression, and an unescaped "|" would
                                    // match the empty string, so the bar is escaped. Example:
                                    // "fr|en" gives ["fr", "en"], and "fr" becomes the default
                                    // language.
                                    String[] split = item.getSupportedLangs().split("\\|");
                                    Prefs.putString("PREF_SUPPORTED_LANGS", item.getSupportedLangs());
                                    // The length test covers input that splits into nothing. "|"
                                    // alone yields an empty array because trailing empty strings
                                    // are dropped, so no default is written. An empty string
                                    // yields one empty element and sets an empty default.
                                    if (split.length > 0) {
                                        Prefs.putString("PREF_DEFAULT_LANG", split[0]);
                                    }
                                }


                                // The four info tables are cleared first. A list missing from the
                                // response is replaced by an empty one below, so that table ends
                                // empty instead of keeping old rows.
                                mDatabaseManager.removeInfoStudent();
                                mDatabaseManager.removeInfoParent();
                                mDatabaseManager.removeInfoFoyer();
                                mDatabaseManager.removeInfoRepondant();

                                if (item.getFoyerList() == null) {
                                    item.setFoyerList(new ArrayList<>());
                                }

                                for (NetworkInfoFoyer networkItem : item.getFoyerList()) {
                                    InfoFoyer infoFoyer = new InfoFoyer(networkItem);
                                    Logg.w(TAG, "foyer = " + networkItem);
                                    mDatabaseManager.addInfoFoyer(infoFoyer);
                                }

                                if (item.getStudentList() == null) {
                                    item.setStudentList(new ArrayList<>());
                                }

                                for (NetworkInfoStudent networkItem : item.getStudentList()) {
                                    InfoStudent infoStudent = new InfoStudent(networkItem);
                                    Logg.w(TAG, "infoStudent = " + infoStudent);
                                    mDatabaseManager.addInfoStudent(infoStudent);
                                }


                                if (item.getParentList() == null) {
                                    item.setParentList(new ArrayList<>());
                                }
                                for (NetworkInfoParent networkItem : item.getParentList()) {
                                    InfoParent infoParent = new InfoParent(networkItem);
                                    Logg.w(TAG, "infoParent = " + infoParent);
                                    mDatabaseManager.addInfoParent(infoParent);
                                }

                                if (item.getRepondantList() == null) {
                                    item.setRepondantList(new ArrayList<>());
                                }
                                for (NetworkInfoRepondant networkItem : item.getRepondantList()) {
                                    InfoRepondant infoRepondant = new InfoRepondant(networkItem);
                                    Logg.w(TAG, "infoRepondant = " + infoRepondant);
                                    mDatabaseManager.addInfoRepondant(infoRepondant);
                                }

                                // The id saved as PREF_USER_ID above becomes the selected user
                                // before the USER refresh stamp is written.
                                UserHelper.setSelectedUser(item.getId());
                                Prefs.putLong("PREF_LAST_REFRESH" + UpdateManager.FEATURE.USER, System.currentTimeMillis());

                                // The callback and ReloadHomeEvent wait for the image refresh.
                                // downloadImages forwards only errors from downloadInfoImages,
                                // which reports every outcome as success, so the onError below is
                                // not reached and the result always arrives once the images are
                                // done.
                                downloadImages(new GenericCallback() {
                                    @Override
                                    public void onSuccess() {
                                        callback.onNetworkResult(response.body());
                                        mEventManager.postToBus(new ReloadHomeEvent());
                                    }

                                    @Override
                                    public void onError() {

                                    }
                                });
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<NetworkUser> call, Throwable t) {
                            t.printStackTrace();
                            callback.onNetworkError(null);
                        }
                    });
                }

                @Override
                public void onError() {
                    // Token refresh failed. checkTokenValidity has already cleared the token and
                    // posted LogoutEvent before this runs.
                    callback.onNetworkError(null);
                }
            });
        }
    }

    /**
     * Forces fresh copies of the profile images. Deleting the cached files makes downloadImage
     * treat them as missing and download again even when the URLs are unchanged. An empty pref
     * gives a File with an empty path, whose delete just returns false.
     */
    public void downloadImages(final GenericCallback callback) {
        final File barcodeFile = new File(Prefs.getString("PREF_USER_BARCODE_URL_LOCAL", ""));
        final File pictureFile = new File(Prefs.getString("PREF_USER_PICTURE_URL_LOCAL", ""));
        barcodeFile.delete();
        pictureFile.delete();

        final List<Sticker> stickerList = mDatabaseManager.getStickerList();

        // Uses the sticker list as stored now; when called from getInformations, that is the list
        // just saved from the response.
        for (Sticker sticker : stickerList) {
            new File(Prefs.getString("PREF_USER_STICKER_URL_LOCAL" + sticker.getCode(), "")).delete();
        }


        downloadInfoImages(new GenericCallback() {

            @Override
            public void onSuccess() {

                // Picasso caches decoded images in memory per file URI. Invalidating these paths
                // makes image views reload from disk instead of showing the previous picture.
                Picasso.get().invalidate(barcodeFile);
                Picasso.get().invalidate(pictureFile);

                for (Sticker sticker : stickerList) {
                    File stickerFile = new File(Prefs.getString("PREF_USER_STICKER_URL_LOCAL" + sticker.getCode(), ""));
                    Picasso.get().invalidate(stickerFile);
                }

                callback.onSuccess();
            }

            @Override
            public void onError() {
                callback.onError();
            }
        });
    }

    /**
     * Replaces the stored info tabs with the server's list. The tabs file is public, and a visitor
     * has no session, so this skips checkTokenValidity, like getAzureAuthInfo.
     */
    public void getInfoTabs(final GenericNetworkCallback<List<NetworkInfoTabsList>> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {

            // The anonymous callback has the same shape as the token-checked methods but is run
            // directly, so its onError is never called here.
            new GenericCallback() {
                @Override
                public void onSuccess() {
                    mService.getInfoTabs().enqueue(new retrofit2.Callback<List<NetworkInfoTabsList>>() {
                        @Override
                        public void onResponse(retrofit2.Call<List<NetworkInfoTabsList>> call, Response<List<NetworkInfoTabsList>> response) {

                            if (!response.isSuccessful()) {
                                NetworkError error = parseError(response);

                                // Only a 401 changes state here: manageError clears the token and
                                // posts LogoutEvent. Other codes are just passed on.
                                manageError(error);
                                Logg.w(TAG, "info tabs error = " + error.getError_description());
                                callback.onNetworkError(error);
                            } else {

                                // In list responses only the first element is tested for the
                                // service-off flag. An empty list skips the test and is treated as
                                // a normal, empty result.
                                if (response.body().size() > 0 && response.body().get(0).isServiceNotAvailable()) {
                                    NetworkError networkError = new NetworkError();
                                    networkError.setCode(423);
                                    callback.onNetworkError(networkError);
                                    return;
                                }

                                Logg.w(TAG, "info tabs = " + response.body());

                                // Removing before adding means an empty list clears every stored
                                // tab.
                                mDatabaseManager.removeInfoTabs();

                                Logg.w(TAG, "info tabs = " + response.body());
                                for (NetworkInfoTabsList networkItem : response.body()) {
                                    InfoTabList infoTabList = new InfoTabList(networkItem);
                                    Logg.w(TAG, "infoTabList = " + infoTabList);
                                    mDatabaseManager.addInfoTabsList(infoTabList);
                                }

                                Prefs.putLong("PREF_LAST_REFRESH" + UpdateManager.FEATURE.INFO, System.currentTimeMillis());

                                callback.onNetworkResult(response.body());
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<List<NetworkInfoTabsList>> call, Throwable t) {
                            t.printStackTrace();
                            callback.onNetworkError(null);
                        }
                    });
                }

                @Override
                public void onError() {
                    callback.onNetworkError(null);
                }
            }.onSuccess();
        }
    }

    /**
     * Refreshes stored agenda entries for one user and date range. The request covers a wider
     * range than the caller asked for, the writes run in a later message on the current thread's
     * looper, and stale entries of startDate's month are deleted.
     */
    public void getAgenda(final GenericNetworkCallback<List<NetworkAgenda>> callback, final String currentUserKey, final Date startDate, final Date endDate) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            checkTokenValidity(new GenericCallback() {

                @Override
                public void onSuccess() {

                    // The request adds one week on each side. Example: for 1 to 31 March the
                    // server is asked for 22 February to 7 April, and entries in those extra days
                    // are stored too.
                    final String finalStartDateString = DateUtils.formatToWebserviceFormat(DateUtils.addWeekToDate(startDate, -1));
                    final String finalEndDateString = DateUtils.formatToWebserviceFormat(DateUtils.addWeekToDate(endDate, 1));
                    // The unwidened dates feed only the refresh key, so the stamp matches the
                    // range the caller asked for.
                    final String startDateWithoutExtra = DateUtils.formatToWebserviceFormat(startDate);
                    final String endDateWithoutExtra = DateUtils.formatToWebserviceFormat(endDate);

                    mService.getAgenda(finalStartDateString, finalEndDateString, currentUserKey).enqueue(new retrofit2.Callback<List<NetworkAgenda>>() {
                        @Override
                        public void onResponse(retrofit2.Call<List<NetworkAgenda>> call, final Response<List<NetworkAgenda>> response) {

                            if (!response.isSuccessful()) {
                                NetworkError error = parseError(response);

                                manageError(error);
                                Logg.w(TAG, "agenda error = " + error.getError_description());
                                callback.onNetworkError(error);
                            } else {

                                if (response.body().size() > 0 && response.body().get(0).isServiceNotAvailable()) {
                                    NetworkError networkError = new NetworkError();
                                    networkError.setCode(423);
                                    callback.onNetworkError(networkError);
                                    return;
                                }

                                // Retrofit on Android delivers callbacks on the main thread, so
                                // this Handler uses the main looper. The database work runs as a
                                // later message there, after the current callback returns.
                                final Handler handler = new Handler();
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Calendar startDateClender = Calendar.getInstance();
                                        startDateClender.setTime(startDate);
                                        // Deletion covers only the month of startDate.
                                        // Calendar.MONTH is zero-based, hence the + 1: a startDate
                                        // in March gives month 3. Entries in the extra weeks
                                        // outside that month are added or updated but never
                                        // deleted here.
                                        RealmResults<Agenda> oldListForMonth = mDatabaseManager.getAgendaListForMonth(startDateClender.get(Calendar.YEAR),
                                                startDateClender.get(Calendar.MONTH) + 1,
                                                currentUserKey);

                                        // Starts with every id stored for that month and user.
                                        // Each id the server returns is taken out, and whatever
                                        // remains is removed after the loop.
                                        List<String> keysToDelete = new ArrayList<>();

                                        for (Agenda oldItem : oldListForMonth) {
                                            keysToDelete.add(oldItem.getId());
                                        }

                                        boolean isAutoReminderEnabled = Prefs.getBoolean("notification_agenda_auto", false);

                                        // Each returned entry is tagged with the user key, the
                                        // same key the month lookup and the refresh stamp use.
                                        for (NetworkAgenda networkItem : response.body()) {
                                            Agenda item = new Agenda(networkItem);
                                            item.setUserKey(currentUserKey);

                                            // Memo and reminder date exist only locally. They are
                                            // copied from the stored entry with the same id, in the
                                            // month or in a week beyond it, so a refresh does not
                                            // erase them.
                                            Agenda oldItem = mDatabaseManager.getAgenda(item.getId());
                                            if (oldItem != null) {
                                                item.setMemo(oldItem.getMemo());
                                                item.setReminderDate(oldItem.getReminderDate());
                                            }
                                            // With a String argument this resolves to
                                            // remove(Object), which deletes the first matching id
                                            // rather than an index.
                                            keysToDelete.remove(item.getId());

                                            // set alarm if auto enable
                                            if (isAutoReminderEnabled && item.isAutoReminderEnabled()) {
                                                // The alarm is set only when both the user's
                                                // auto-reminder setting and the entry's own flag are
                                                // on. Its time is the entry's date with its start
                                                // hour and minute, shifted by AUTO_REMINDER_MINUTES;
                                                // a negative constant moves it earlier.
                                                Calendar calendar = Calendar.getInstance();
                                                calendar.setTime(item.getDate());
                                                calendar.set(Calendar.MINUTE, item.getStartMin());
                                                calendar.set(Calendar.HOUR_OF_DAY, item.getStartHour());
                                                calendar.add(Calendar.MINUTE, Constants.AUTO_REMINDER_MINUTES);

                                                Utils.setAlarm(calendar);
                                            }

                                            // Added after the memo and reminder date were copied,
                                            // so the stored row keeps them.
                                            mDatabaseManager.addAgenda(item);
                                        }

                                        // Removes ids stored for that month that the widened
                                        // response did not contain.
                                        for (String key : keysToDelete) {
                                            mDatabaseManager.removeAgendaEntry(key);
                                        }

                                        // The key combines the feature, the unwidened dates and
                                        // the user, so each range and user has its own stamp.
                                        Prefs.putLong("PREF_LAST_REFRESH" + UpdateManager.FEATURE.AGENDA + startDateWithoutExtra + endDateWithoutExtra + currentUserKey, System.currentTimeMillis());
                                        callback.onNetworkResult(response.body());
                                    }
                                });
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<List<NetworkAgenda>> call, Throwable t) {
                            t.printStackTrace();
                            callback.onNetworkError(null);
                        }
                    });
                }

                @Override
                public void onError() {
                    callback.onNetworkError(null);
                }
            });

        }
    }

    /**
     * Fetches one agenda entry's details and passes them back. Nothing is stored, and errors do
     * not go through manageError.
     */
    public void getAgendaItem(String key, final GenericNetworkCallback<NetworkAgendaItem> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            checkTokenValidity(new GenericCallback() {

                @Override
                public void onSuccess() {
                    mService.getAgendaItem(key).enqueue(new retrofit2.Callback<NetworkAgendaItem>() {
                        @Override
                        public void onResponse(retrofit2.Call<NetworkAgendaItem> call, Response<NetworkAgendaItem> response) {

                            if (!response.isSuccessful()) {
                                NetworkError error = parseError(response);

                                Logg.w(TAG, "getAgendaItem error = " + error.getError_description());
                                callback.onNetworkError(error);
                            } else {
                                Logg.w(TAG, "getAgendaItem = " + response.body());

                                callback.onNetworkResult(response.body());
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<NetworkAgendaItem> call, Throwable t) {
                            t.printStackTrace();
                            callback.onNetworkError(null);
                        }
                    });
                }

                @Override
                public void onError() {
                    callback.onNetworkError(null);
                }
            });

        }
    }


    /**
     * Fetches the period types for an agenda entry and unwraps the list from its wrapper before
     * calling back. Nothing is stored, and errors do not trigger a logout.
     */
    public void getAgendaPeriodTypes(String key, final GenericNetworkCallback<List<NetworkAgendaPeriodType>> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            checkTokenValidity(new GenericCallback() {

                @Override
                public void onSuccess() {
                    mService.getAgendaPeriodTypes(key).enqueue(new retrofit2.Callback<NetworkAgendaPeriodTypeWrapper>() {
                        @Override
                        public void onResponse(retrofit2.Call<NetworkAgendaPeriodTypeWrapper> call, Response<NetworkAgendaPeriodTypeWrapper> response) {

                            if (!response.isSuccessful()) {
                                NetworkError error = parseError(response);

                                Logg.w(TAG, "getAgendaItem error = " + error.getError_description());
                                callback.onNetworkError(error);
                            } else {
                                Logg.w(TAG, "getAgendaItem = " + response.body());

                                callback.onNetworkResult(response.body().getPeriodTypeList());
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<NetworkAgendaPeriodTypeWrapper> call, Throwable t) {
                            t.printStackTrace();
                            callback.onNetworkError(null);
                        }
                    });
                }

                @Override
                public void onError() {
                    callback.onNetworkError(null);
                }
            });

        }
    }

    /**
     * Reports an absence for an agenda entry. Results come through GenericCallback, so callers
     * learn only success or failure, and a 401 does not log the user out because manageError is
     * not called.
     */
    public void sendAgendaAbsence(final String agendaKey, final boolean isAbsent, final String periodKeyType, final String absenceNote, final String absenceComment, final GenericCallback callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            checkTokenValidity(new GenericCallback() {

                @Override
                public void onSuccess() {
                    mService.sendAgendaAbsence(agendaKey, isAbsent, periodKeyType, absenceNote, absenceComment).enqueue(new retrofit2.Callback<NetworkGenericResponse>() {
                        @Override
                        public void onResponse(retrofit2.Call<NetworkGenericResponse> call, Response<NetworkGenericResponse> response) {

                            if (!response.isSuccessful()) {
                                NetworkError error = parseError(response);

                                Logg.w(TAG, "sendAgendaAbsence error = " + error.getError_description());
                                callback.onError();
                            } else {
                                Logg.w(TAG, "sendAgendaAbsence = " + response.body());

                                callback.onSuccess();
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<NetworkGenericResponse> call, Throwable t) {
                            t.printStackTrace();
                            callback.onError();
                        }
                    });
                }

                @Override
                public void onError() {
                    callback.onError();
                }
            });

        }
    }

    /**
     * Creates or updates an agenda entry on the server, passing every field as given. This method
     * does not touch the local store.
     */
    public void sendAgendaItem(final String key, final int typeItem, final String description, final String place, final String beginDate, final String endDate,
                               final boolean fullDay, final String beginHour, final String endHour, final int alertChoice, final String comment, final boolean alertAsAbsent, final GenericCallback callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            checkTokenValidity(new GenericCallback() {

                @Override
                public void onSuccess() {
                    mService.sendAgendaItem(key, typeItem, description, place, beginDate, endDate, fullDay, beginHour, endHour, alertChoice, comment, alertAsAbsent).enqueue(new retrofit2.Callback<NetworkGenericResponse>() {
                        @Override
                        public void onResponse(retrofit2.Call<NetworkGenericResponse> call, Response<NetworkGenericResponse> response) {

                            if (!response.isSuccessful()) {
                                NetworkError error = parseError(response);

                                Logg.w(TAG, "sendAgendaItem error = " + error.getError_description());
                                callback.onError();
                            } else {
                                Logg.w(TAG, "sendAgendaItem = " + response.body());

                                callback.onSuccess();
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<NetworkGenericResponse> call, Throwable t) {
                            t.printStackTrace();
                            callback.onError();
                        }
                    });
                }

                @Override
                public void onError() {
                    callback.onError();
                }
            });

        }
    }

    /**
     * Deletes on the server by the entry's id, then removes local rows by its delete key, a
     * separate field. If the server call fails, the local rows stay.
     */
    public void deleteAgendaItem(final Agenda agenda, final GenericCallback callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            checkTokenValidity(new GenericCallback() {

                @Override
                public void onSuccess() {
                    mService.deleteAgendaItem(agenda.getId()).enqueue(new retrofit2.Callback<NetworkGenericResponse>() {
                        @Override
                        public void onResponse(retrofit2.Call<NetworkGenericResponse> call, Response<NetworkGenericResponse> response) {

                            if (!response.isSuccessful()) {
                                NetworkError error = parseError(response);

                                Logg.w(TAG, "deleteAgendaItem error = " + error.getError_description());
                                callback.onError();
                            } else {
                                Logg.w(TAG, "deleteAgendaItem = " + response.body());

                                mDatabaseManager.deleteAgendaWithDeleteKey(agenda.getDeleteKey());

                                callback.onSuccess();
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<NetworkGenericResponse> call, Throwable t) {
                            t.printStackTrace();
                            callback.onError();
                        }
                    });
                }

                @Override
                public void onError() {
                    callback.onError();
                }
            });

        }
    }

    /**
     * Replaces the stored sessions for one period and user and gives each one a color.
     */
    public void getSessions(final String period, final String currentUserKey, final GenericNetworkCallback<List<NetworkSession>> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            checkTokenValidity(new GenericCallback() {

                @Override
                public void onSuccess() {
                    mService.getSessions(period, currentUserKey).enqueue(new retrofit2.Callback<List<NetworkSession>>() {
                        @Override
                        public void onResponse(retrofit2.Call<List<NetworkSession>> call, Response<List<NetworkSession>> response) {

                            if (!response.isSuccessful()) {
                                NetworkError error = parseError(response);

                                manageError(error);
                                Logg.w(TAG, "session error = " + error.getError_description());
                                callback.onNetworkError(error);
                            } else {
                                if (response.body().size() > 0 && response.body().get(0).isServiceNotAvailable()) {
                                    NetworkError networkError = new NetworkError();
                                    networkError.setCode(423);
                                    callback.onNetworkError(networkError);
                                    return;
                                }


                                Logg.w(TAG, "session = " + response.body());

                                // The refresh stamp is written before the store is updated.
                                Prefs.putLong("PREF_LAST_REFRESH" + UpdateManager.FEATURE.SESSION + period + currentUserKey, System.currentTimeMillis());

                                if (response.body() == null) {
                                    callback.onNetworkResult(new ArrayList<>());
                                } else {
                                    mDatabaseManager.removeSessionsForPeriod(period, currentUserKey);

                                    // The reset makes color assignment start over on every
                                    // refresh. findColor receives the session key, so each color
                                    // is looked up by key, not by list position.
                                    ColorManager colorManager = ColorManager.getInstance();
                                    colorManager.reset();

                                    for (NetworkSession item : response.body()) {
                                        Session session = new Session(item, period);
                                        session.setUserKey(currentUserKey);
                                        session.setColor(colorManager.findColor(session.getSessionKey()));
                                        Logg.i(TAG, "session from network = " + session);
                                        mDatabaseManager.addSession(session);
                                    }

                                    callback.onNetworkResult(response.body());
                                }
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<List<NetworkSession>> call, Throwable t) {
                            t.printStackTrace();
                            callback.onNetworkError(null);
                        }
                    });
                }

                @Override
                public void onError() {
                    callback.onNetworkError(null);
                }
            });

        }
    }

    /**
     * Replaces one month of absences for one product key. Year and month are sent as strings in
     * the order year, month, key.
     */
    public void getStudentAbsences(final String productKey, final int month, final int year, final GenericNetworkCallback<List<NetworkStudentAbsence>> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            checkTokenValidity(new GenericCallback() {

                @Override
                public void onSuccess() {
                    mService.getStudentAbsences(String.valueOf(year), String.valueOf(month), productKey).enqueue(new retrofit2.Callback<List<NetworkStudentAbsence>>() {
                        @Override
                        public void onResponse(retrofit2.Call<List<NetworkStudentAbsence>> call, Response<List<NetworkStudentAbsence>> response) {

                            if (!response.isSuccessful()) {
                                NetworkError error = parseError(response);

                                manageError(error);
                                Logg.w(TAG, "student absence error = " + error.getError_description());
                                callback.onNetworkError(error);
                            } else {
                                if (response.body().size() > 0 && response.body().get(0).isServiceNotAvailable()) {
                                    NetworkError networkError = new NetworkError();
                                    networkError.setCode(423);
                                    callback.onNetworkError(networkError);
                                    return;
                                }

                                Logg.w(TAG, "student absence = " + response.body());

                                Prefs.putLong("PREF_LAST_REFRESH" + UpdateManager.FEATURE.STUDENT_ABSENCE + month + year + productKey, System.currentTimeMillis());

                                if (response.body() == null) {
                                    callback.onNetworkResult(new ArrayList<>());
                                } else {
                                    // Each new item is tagged below with the same month, year and
                                    // key this removal uses, so the next refresh removes exactly
                                    // this set.
                                    mDatabaseManager.removeStudentAbsence(month, year, productKey);

                                    for (NetworkStudentAbsence networkItem : response.body()) {
                                        StudentAbsence item = new StudentAbsence(networkItem);
                                        item.setMonth(month);
                                        item.setYear(year);
                                        item.setUserKey(productKey);
                                        Logg.i(TAG, "student absence from network = " + item);
                                        mDatabaseManager.addStudentAbsence(item);
                                    }

                                    callback.onNetworkResult(response.body());
                                }
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<List<NetworkStudentAbsence>> call, Throwable t) {
                            t.printStackTrace();
                            callback.onNetworkError(null);
                        }
                    });
                }

                @Override
                public void onError() {
                    callback.onNetworkError(null);
                }
            });

        }
    }

    /**
     * Loads the absence sheet for one session, period and date. The API takes its arguments in the
     * order session, date, period, which differs from this method's order.
     */
    public void getTeacherAbsences(final String sessionKey, final String period, final String date, final GenericNetworkCallback<NetworkTeacherAbsence> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            checkTokenValidity(new GenericCallback() {

                @Override
                public void onSuccess() {
                    mService.getTeacherAbsences(sessionKey, date, period).enqueue(new retrofit2.Callback<NetworkTeacherAbsence>() {
                        @Override
                        public void onResponse(retrofit2.Call<NetworkTeacherAbsence> call, Response<NetworkTeacherAbsence> response) {

                            if (!response.isSuccessful()) {
                                NetworkError error = parseError(response);

                                manageError(error);
                                Logg.w(TAG, "teacher absence error = " + error.getError_description());
                                callback.onNetworkError(error);
                            } else {
                                if (response.body().isServiceNotAvailable()) {
                                    NetworkError networkError = new NetworkError();
                                    networkError.setCode(423);
                                    callback.onNetworkError(networkError);
                                    return;
                                }

                                Logg.w(TAG, "teacher absence = " + response.body());

                                // Stamp keyed by session, period and date. Only the single stored
                                // record for that triple is replaced below.
                                Prefs.putLong("PREF_LAST_REFRESH" + UpdateManager.FEATURE.ADD_ABSENCE + sessionKey + period + date, System.currentTimeMillis());

                                if (response.body() == null) {
                                    callback.onNetworkResult(null);
                                } else {
                                    mDatabaseManager.removeTeacherAbsence(sessionKey, period, date);

                                    NetworkTeacherAbsence networkItem = response.body();

                                    TeacherAbsence item = new TeacherAbsence(networkItem);
                                    item.setSessionKey(sessionKey);
                                    item.setDate(date);
                                    item.setPeriod(period);
                                    Logg.i(TAG, "teacher absence from network = " + item);
                                    mDatabaseManager.addTeacherAbsence(item);

                                    callback.onNetworkResult(response.body());
                                }
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<NetworkTeacherAbsence> call, Throwable t) {
                            t.printStackTrace();
                            callback.onNetworkError(null);
                        }
                    });
                }

                @Override
                public void onError() {
                    callback.onNetworkError(null);
                }
            });

        }
    }

    /**
     * Replaces all stored follow-ups of one user key with the server's list, tagging each with
     * that key.
     */
    public void getStudentFollowUpList(final String userKey, final GenericNetworkCallback<List<NetworkFollowUp>> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            checkTokenValidity(new GenericCallback() {

                @Override
                public void onSuccess() {
                    mService.getNetworkFollowUp(userKey).enqueue(new retrofit2.Callback<List<NetworkFollowUp>>() {
                        @Override
                        public void onResponse(retrofit2.Call<List<NetworkFollowUp>> call, Response<List<NetworkFollowUp>> response) {

                            if (!response.isSuccessful()) {
                                NetworkError error = parseError(response);

                                manageError(error);
                                Logg.w(TAG, "session error = " + error.getError_description());
                                callback.onNetworkError(error);
                            } else {
                                if (response.body().size() > 0 && response.body().get(0).isServiceNotAvailable()) {
                                    NetworkError networkError = new NetworkError();
                                    networkError.setCode(423);
                                    callback.onNetworkError(networkError);
                                    return;
                                }
                                Logg.w(TAG, "session = " + response.body());

                                Prefs.putLong("PREF_LAST_REFRESH" + UpdateManager.FEATURE.FOLLOW_UP + userKey, System.currentTimeMillis());

                                if (response.body() == null) {
                                    callback.onNetworkResult(new ArrayList<>());
                                } else {
                                    mDatabaseManager.removeFollowUp(userKey);

                                    for (NetworkFollowUp networkItem : response.body()) {
                                        FollowUp item = new FollowUp(networkItem);
                                        item.setUserKey(userKey);
                                        Logg.i(TAG, "follow up from network = " + item);
                                        mDatabaseManager.addFollowUp(item);
                                    }

                                    callback.onNetworkResult(response.body());
                                }
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<List<NetworkFollowUp>> call, Throwable t) {
                            t.printStackTrace();
                            callback.onNetworkError(null);
                        }
                    });
                }

                @Override
                public void onError() {
                    callback.onNetworkError(null);
                }
            });

        }
    }

    /**
     * Replaces the stored follow-up templates, which are saved through addTeacherFollowUp.
     */
    public void getFollowUpTemplate(final GenericNetworkCallback<List<NetworkFollowUpTemplate>> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            checkTokenValidity(new GenericCallback() {

                @Override
                public void onSuccess() {
                    mService.getFollowUpTemplate().enqueue(new retrofit2.Callback<List<NetworkFollowUpTemplate>>() {
                        @Override
                        public void onResponse(retrofit2.Call<List<NetworkFollowUpTemplate>> call, Response<List<NetworkFollowUpTemplate>> response) {

                            if (!response.isSuccessful()) {
                                NetworkError error = parseError(response);

                                manageError(error);
                                Logg.w(TAG, "getFollowUpTemplate error = " + error.getError_description());
                                callback.onNetworkError(error);
                            } else {
                                if (response.body().size() > 0 && response.body().get(0).isServiceNotAvailable()) {
                                    NetworkError networkError = new NetworkError();
                                    networkError.setCode(423);
                                    callback.onNetworkError(networkError);
                                    return;
                                }

                                Logg.w(TAG, "getFollowUpTemplate = " + response.body());

                                Prefs.putLong("PREF_LAST_REFRESH" + UpdateManager.FEATURE.FOLLOW_UP_TEMPLATE, System.currentTimeMillis());

                                if (response.body() == null) {
                                    callback.onNetworkResult(new ArrayList<>());
                                } else {
                                    mDatabaseManager.removeFollowUpTemplate();
                                    for (NetworkFollowUpTemplate networkItem : response.body()) {
                                        FollowUpTemplate item = new FollowUpTemplate(networkItem);
                                        Logg.i(TAG, "teacherFollowUpList from network = " + item);
                                        mDatabaseManager.addTeacherFollowUp(item);
                                    }
                                    callback.onNetworkResult(response.body());
                                }
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<List<NetworkFollowUpTemplate>> call, Throwable t) {
                            t.printStackTrace();
                            callback.onNetworkError(null);
                        }
                    });
                }

                @Override
                public void onError() {
                    callback.onNetworkError(null);
                }
            });

        }
    }

    /**
     * Fire-and-forget, with no callback. On success the keys are marked as synchronized locally.
     * On an HTTP error, a transport failure or a failed token refresh nothing is recorded, so the
     * keys keep their local state.
     */
    public void setFollowUpRead(final List<String> followUpKeys) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            checkTokenValidity(new GenericCallback() {

                @Override
                public void onSuccess() {
                    mService.setFollowUpRead(followUpKeys).enqueue(new retrofit2.Callback<NetworkFollowUpResponse>() {
                        @Override
                        public void onResponse(retrofit2.Call<NetworkFollowUpResponse> call, Response<NetworkFollowUpResponse> response) {

                            if (response.isSuccessful()) {
                                Logg.w(TAG, "setFollowUpRead = " + response.body());
                                DatabaseManager.getInstance().setFollowUpSynchronizedDate(followUpKeys);
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<NetworkFollowUpResponse> call, Throwable t) {
                            t.printStackTrace();
                        }
                    });
                }

                @Override
                public void onError() {

                }
            });

        }
    }

    /**
     * Replaces stored canceled sessions within a window that starts at the searched date.
     */
    public void getCanceledSessions(final String date, final GenericNetworkCallback<List<NetworkCanceledSession>> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            checkTokenValidity(new GenericCallback() {

                @Override
                public void onSuccess() {
                    mService.getCanceledSessions(date).enqueue(new retrofit2.Callback<List<NetworkCanceledSession>>() {
                        @Override
                        public void onResponse(retrofit2.Call<List<NetworkCanceledSession>> call, Response<List<NetworkCanceledSession>> response) {

                            if (!response.isSuccessful()) {
                                NetworkError error = parseError(response);

                                manageError(error);
                                Logg.w(TAG, "canceled session error = " + error.getError_description());
                                callback.onNetworkError(error);
                            } else {
                                if (response.body().size() > 0 && response.body().get(0).isServiceNotAvailable()) {
                                    NetworkError networkError = new NetworkError();
                                    networkError.setCode(423);
                                    callback.onNetworkError(networkError);
                                    return;
                                }

                                Logg.w(TAG, "canceled session = " + response.body());

                                // The date string is parsed back into a Date, which becomes the
                                // start of the cleared window.
                                Date searchedDate = DateUtils.parseWebserviceDate(date);

                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(searchedDate);
                                calendar.set(Calendar.HOUR, 0);
                                calendar.set(Calendar.MINUTE, 0);
                                calendar.set(Calendar.SECOND, 0);
                                // The window ends CANCELED_SESSION_DAYS_TO_LOAD days after the
                                // searched date, and rows between the two dates are removed before
                                // the new list is added. Example: if the constant were 7, a search
                                // for 1 March would clear up to 8 March.
                                calendar.add(Calendar.DAY_OF_YEAR, Constants.CANCELED_SESSION_DAYS_TO_LOAD);

                                Date end = calendar.getTime();

                                mDatabaseManager.removeCanceledSessionForDate(searchedDate, end);

                                for (NetworkCanceledSession networkItem : response.body()) {
                                    CanceledSession item = new CanceledSession(networkItem);
                                    Logg.i(TAG, "canceled session from network = " + item);
                                    mDatabaseManager.addCanceledSession(item);
                                }

                                Prefs.putLong("PREF_LAST_REFRESH" + UpdateManager.FEATURE.CANCELED_SESSION + date, System.currentTimeMillis());

                                callback.onNetworkResult(response.body());
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<List<NetworkCanceledSession>> call, Throwable t) {
                            t.printStackTrace();
                            callback.onNetworkError(null);
                        }
                    });
                }

                @Override
                public void onError() {
                    callback.onNetworkError(null);
                }
            });

        }
    }

    /**
     * Adds each semester without clearing the table first; nothing here removes semesters stored
     * earlier. Like getInformations, it builds the main client itself when a URL is saved.
     */
    public void getSemesters(final GenericNetworkCallback<List<NetworkSemester>> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            if (!networkManagerInitialized() && Prefs.getString("WEBSERVICE_URL", null) != null) {
                init();
            } else if (!networkManagerInitialized()) {
                callback.onNetworkError(null);
                return;
            }

            checkTokenValidity(new GenericCallback() {

                @Override
                public void onSuccess() {
                    mService.getSemesters().enqueue(new retrofit2.Callback<List<NetworkSemester>>() {
                        @Override
                        public void onResponse(retrofit2.Call<List<NetworkSemester>> call, Response<List<NetworkSemester>> response) {

                            if (!response.isSuccessful()) {
                                NetworkError error = parseError(response);

                                manageError(error);
                                Logg.w(TAG, "semester error = " + error.getError_description());
                                callback.onNetworkError(error);
                            } else {
                                if (response.body().size() > 0 && response.body().get(0).isServiceNotAvailable()) {
                                    NetworkError networkError = new NetworkError();
                                    networkError.setCode(423);
                                    callback.onNetworkError(networkError);
                                    return;
                                }
                                Logg.w(TAG, "semester = " + response.body());

                                for (NetworkSemester networkItem : response.body()) {
                                    Semester item = new Semester(networkItem);
                                    Logg.i(TAG, "semester from network = " + item);
                                    mDatabaseManager.addSemester(item);
                                }

                                Prefs.putLong("PREF_LAST_REFRESH" + UpdateManager.FEATURE.SEMESTER, System.currentTimeMillis());

                                callback.onNetworkResult(response.body());
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<List<NetworkSemester>> call, Throwable t) {
                            t.printStackTrace();
                            callback.onNetworkError(null);
                        }
                    });
                }

                @Override
                public void onError() {
                    callback.onNetworkError(null);
                }
            });

        }
    }

    /**
     * Replaces the stored students of one session. Each Student is built with the session key, the
     * same key used to clear them.
     */
    public void getStudentList(final String sessionKey, final GenericNetworkCallback<List<NetworkStudent>> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            checkTokenValidity(new GenericCallback() {

                @Override
                public void onSuccess() {
                    mService.getStudentList(sessionKey).enqueue(new retrofit2.Callback<List<NetworkStudent>>() {
                        @Override
                        public void onResponse(retrofit2.Call<List<NetworkStudent>> call, Response<List<NetworkStudent>> response) {

                            if (!response.isSuccessful()) {
                                NetworkError error = parseError(response);

                                manageError(error);
                                Logg.w(TAG, "StudentList error = " + error.getError_description());
                                callback.onNetworkError(error);
                            } else {
                                if (response.body().size() > 0 && response.body().get(0).isServiceNotAvailable()) {
                                    NetworkError networkError = new NetworkError();
                                    networkError.setCode(423);
                                    callback.onNetworkError(networkError);
                                    return;
                                }


                                // Removal happens even for an empty list, so an empty reply leaves
                                // the session with no stored students.
                                mDatabaseManager.removeStudentListForSession(sessionKey);

                                Logg.w(TAG, "StudentList = " + response.body());

                                for (NetworkStudent networkItem : response.body()) {
                                    Student student = new Student(networkItem, sessionKey);
                                    mDatabaseManager.addStudent(student);
                                }

                                Prefs.putLong("PREF_LAST_REFRESH" + UpdateManager.FEATURE.STUDENT_LIST + sessionKey, System.currentTimeMillis());


                                callback.onNetworkResult(response.body());
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<List<NetworkStudent>> call, Throwable t) {
                            t.printStackTrace();
                            callback.onNetworkError(null);
                        }
                    });
                }

                @Override
                public void onError() {
                    callback.onNetworkError(null);
                }
            });

        }
    }

    /**
     * Replaces the stored evaluation for one session, student, step and skill. The nested loops
     * below only log categories and works; they change nothing.
     */
    public void getEvaluation(final String sessionKey, final String studentKey, final String step, final String skillKey, final GenericNetworkCallback<NetworkEvaluation> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            checkTokenValidity(new GenericCallback() {

                @Override
                public void onSuccess() {
                    Logg.w(TAG, "getEvaluation sessionKey=" + sessionKey + " studentKey=" + studentKey + " step=" + step + " skillKey=" + skillKey);
                    mService.getEvaluation(sessionKey, studentKey, step, skillKey).enqueue(new retrofit2.Callback<NetworkEvaluation>() {
                        @Override
                        public void onResponse(retrofit2.Call<NetworkEvaluation> call, Response<NetworkEvaluation> response) {

                            if (!response.isSuccessful()) {
                                NetworkError error = parseError(response);

                                manageError(error);
                                Logg.w(TAG, "evaluation error = " + error.getError_description());
                                callback.onNetworkError(error);
                            } else {
                                if (response.body().isServiceNotAvailable()) {
                                    NetworkError networkError = new NetworkError();
                                    networkError.setCode(423);
                                    callback.onNetworkError(networkError);
                                    return;
                                }


                                // Removal uses the same four values the new Evaluation is built
                                // with, and the refresh key uses them too.
                                mDatabaseManager.removeEvaluationForSession(sessionKey, step, skillKey, studentKey);

                                Logg.w(TAG, "evaluation = " + response.body());

                                NetworkEvaluation evaluation = response.body();
                                Evaluation item = new Evaluation(evaluation, sessionKey, studentKey, step, skillKey);
                                Logg.i(TAG, "evaluation from network = " + item);
                                for (EvaluationCategory category : item.getCategoryList()) {
                                    Logg.w(TAG, "evaluation category from network = " + category);
                                    for (EvaluationWork work : category.getEvaluationWorkList()) {
                                        Logg.e(TAG, "evaluation work from network = " + work);
                                    }
                                }
                                mDatabaseManager.addEvaluation(item);

                                Prefs.putLong("PREF_LAST_REFRESH" + UpdateManager.FEATURE.EVALUATION + sessionKey + studentKey + step + skillKey, System.currentTimeMillis());


                                callback.onNetworkResult(response.body());
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<NetworkEvaluation> call, Throwable t) {
                            t.printStackTrace();
                            callback.onNetworkError(null);
                        }
                    });
                }

                @Override
                public void onError() {
                    callback.onNetworkError(null);
                }
            });

        }
    }

    /**
     * Merges inbox folders: each returned folder is added, then local folders whose key was not
     * returned are removed.
     */
    public void getInboxFolders(final GenericNetworkCallback<List<NetworkInboxFolder>> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            if (!networkManagerInitialized() && Prefs.getString("WEBSERVICE_URL", null) != null) {
                init();
            } else if (!networkManagerInitialized()) {
                callback.onNetworkError(null);
                return;
            }

            checkTokenValidity(new GenericCallback() {

                @Override
                public void onSuccess() {

                    mService.getInboxFolders().enqueue(new retrofit2.Callback<List<NetworkInboxFolder>>() {
                        @Override
                        public void onResponse(retrofit2.Call<List<NetworkInboxFolder>> call, Response<List<NetworkInboxFolder>> response) {

                            if (!response.isSuccessful()) {
                                NetworkError error = parseError(response);

                                manageError(error);
                                Logg.w(TAG, "folder error = " + error.getError_description());
                                callback.onNetworkError(error);
                            } else {
                                if (response.body().size() > 0 && response.body().get(0).isServiceNotAvailable()) {
                                    NetworkError networkError = new NetworkError();
                                    networkError.setCode(423);
                                    callback.onNetworkError(networkError);
                                    return;
                                }
                                Logg.w(TAG, "folder = " + response.body());

                                List<NetworkInboxFolder> list = response.body();

                                // This list holds the keys the server returned.
                                // Local folders whose key is not in it are removed below.
                                List<String> returnedFolderKeys = new ArrayList<>();
                                for (NetworkInboxFolder networkItem : list) {
                                    InboxFolder folder = new InboxFolder(networkItem);
                                    mDatabaseManager.addInboxFolder(folder);
                                    returnedFolderKeys.add(folder.getKey());
                                }

                                // remove not linked folders
                                if (!returnedFolderKeys.isEmpty()) {
                                    // Reached only when at least one key came back, so an empty
                                    // reply keeps every local folder.
                                    List<InboxFolder> inboxFolders = mDatabaseManager.getInboxFolders();
                                    for (InboxFolder folder : inboxFolders) {
                                        if (!returnedFolderKeys.contains(folder.getKey())) {
                                            Logg.d(TAG, "delete folder = " + folder);
                                            mDatabaseManager.removeInboxFolder(folder.getKey());
                                        }
                                    }
                                }


                                Prefs.putLong("PREF_LAST_REFRESH" + UpdateManager.FEATURE.INBOX_FOLDER, System.currentTimeMillis());

                                callback.onNetworkResult(response.body());
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<List<NetworkInboxFolder>> call, Throwable t) {
                            t.printStackTrace();
                            callback.onNetworkError(null);
                        }
                    });
                }

                @Override
                public void onError() {
                    callback.onNetworkError(null);
                }
            });

        }
    }

    /**
     * Adds the messages of one folder received since the given number of days. Nothing is removed
     * first, and the callback receives the folder id instead of the messages.
     */
    public void getInboxMessages(final int folderId, final int daySince, final GenericNetworkCallback<Integer> callback) {
        Logg.w(TAG, "getInboxMessages ");
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            checkTokenValidity(new GenericCallback() {

                @Override
                public void onSuccess() {
                    mService.getInboxMessagesByFolder(folderId, daySince).enqueue(new retrofit2.Callback<List<NetworkInboxMessage>>() {
                        @Override
                        public void onResponse(retrofit2.Call<List<NetworkInboxMessage>> call, Response<List<NetworkInboxMessage>> response) {
                            Logg.w(TAG, "getInboxMessages  onResponse = " + response.body());
                            if (!response.isSuccessful()) {
                                NetworkError error = parseError(response);

                                manageError(error);
                                Logg.w(TAG, "message error = " + error.getError_description());
                                callback.onNetworkError(error);
                            } else {
                                if (response.body().size() > 0 && response.body().get(0).isServiceNotAvailable()) {
                                    NetworkError networkError = new NetworkError();
                                    networkError.setCode(423);
                                    callback.onNetworkError(networkError);
                                    return;
                                }

                                Logg.w(TAG, "message = " + response.body());


                                List<NetworkInboxMessage> list = response.body();

                                // The folder is read from the store, so messages can only be
                                // linked to a folder that an earlier getInboxFolders saved.
                                InboxFolder inboxFolder = mDatabaseManager.getInboxFolder(folderId);
                                for (NetworkInboxMessage networkItem : list) {
                                    InboxMessage message = new InboxMessage(networkItem, inboxFolder);
                                    mDatabaseManager.addInboxMessage(message);
                                }


                                // Stamp keyed by folder id and day count, so each window has its
                                // own timestamp.
                                Prefs.putLong("PREF_LAST_REFRESH" + UpdateManager.FEATURE.INBOX_MESSAGE + folderId + daySince, System.currentTimeMillis());

                                callback.onNetworkResult(folderId);

                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<List<NetworkInboxMessage>> call, Throwable t) {
                            t.printStackTrace();
                            callback.onNetworkError(null);
                        }
                    });
                }

                @Override
                public void onError() {
                    callback.onNetworkError(null);
                }
            });

        }
    }

    /**
     * Adds student recipients for a product value and session, tagged STUDENT. Nothing is removed
     * first, so recipients saved earlier stay.
     */
    public void getInboxReceiversStudent(final String productValue, final String sessionKey, boolean isTeacher, final GenericNetworkCallback<List<NetworkInboxReceiver>> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            checkTokenValidity(new GenericCallback() {

                @Override
                public void onSuccess() {
                    mService.getInboxReceiversStudent(productValue, sessionKey, true).enqueue(new retrofit2.Callback<List<NetworkInboxReceiver>>() {
                        @Override
                        public void onResponse(retrofit2.Call<List<NetworkInboxReceiver>> call, Response<List<NetworkInboxReceiver>> response) {

                            if (!response.isSuccessful()) {
                                NetworkError error = parseError(response);

                                manageError(error);
                                Logg.w(TAG, "message error = " + error.getError_description());
                                callback.onNetworkError(error);
                            } else {
                                if (response.body().size() > 0 && response.body().get(0).isServiceNotAvailable()) {
                                    NetworkError networkError = new NetworkError();
                                    networkError.setCode(423);
                                    callback.onNetworkError(networkError);
                                    return;
                                }


                                for (NetworkInboxReceiver networkReceiver : response.body()) {
                                    InboxReceiver item = new InboxReceiver(networkReceiver, productValue, sessionKey, null, InboxReceiver.RECEIVER_TYPE.STUDENT);
                                    mDatabaseManager.addInboxReceiver(item);
                                }

                                Logg.d(TAG, "set last refresh=PREF_LAST_REFRESH" + UpdateManager.FEATURE.INBOX_RECEIVER_STUDENT + productValue + sessionKey + " = " + System.currentTimeMillis());
                                Prefs.putLong("PREF_LAST_REFRESH" + UpdateManager.FEATURE.INBOX_RECEIVER_STUDENT + productValue + sessionKey, System.currentTimeMillis());

                                callback.onNetworkResult(response.body());
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<List<NetworkInboxReceiver>> call, Throwable t) {
                            t.printStackTrace();
                            callback.onNetworkError(null);
                        }
                    });
                }

                @Override
                public void onError() {
                    callback.onNetworkError(null);
                }
            });

        }
    }

    /**
     * Adds recipients of another type, tagged TEACHER with that type. The stamp is keyed by
     * product value and type.
     */
    public void getInboxReceiversOther(final String productValue, final String otherType, final GenericNetworkCallback<List<NetworkInboxReceiver>> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            checkTokenValidity(new GenericCallback() {

                @Override
                public void onSuccess() {
                    mService.getInboxReceiversOthers(productValue, otherType).enqueue(new retrofit2.Callback<List<NetworkInboxReceiver>>() {
                        @Override
                        public void onResponse(retrofit2.Call<List<NetworkInboxReceiver>> call, Response<List<NetworkInboxReceiver>> response) {

                            if (!response.isSuccessful()) {
                                NetworkError error = parseError(response);

                                manageError(error);
                                Logg.w(TAG, "message error = " + error.getError_description());
                                callback.onNetworkError(error);
                            } else {
                                if (response.body().size() > 0 && response.body().get(0).isServiceNotAvailable()) {
                                    NetworkError networkError = new NetworkError();
                                    networkError.setCode(423);
                                    callback.onNetworkError(networkError);
                                    return;
                                }
                                Logg.w(TAG, "receiver = " + response.body());


                                for (NetworkInboxReceiver networkReceiver : response.body()) {
                                    InboxReceiver item = new InboxReceiver(networkReceiver, productValue, null, otherType, InboxReceiver.RECEIVER_TYPE.TEACHER);
                                    mDatabaseManager.addInboxReceiver(item);
                                }

                                Prefs.putLong("PREF_LAST_REFRESH" + UpdateManager.FEATURE.INBOX_RECEIVER_OTHER + productValue + otherType, System.currentTimeMillis());

                                callback.onNetworkResult(response.body());
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<List<NetworkInboxReceiver>> call, Throwable t) {
                            t.printStackTrace();
                            callback.onNetworkError(null);
                        }
                    });
                }

                @Override
                public void onError() {
                    callback.onNetworkError(null);
                }
            });

        }
    }

    /**
     * Adds department recipients for a product value, tagged DEPARTMENT, without clearing earlier
     * ones.
     */
    public void getInboxReceiversDepartment(final String productValue, final GenericNetworkCallback<List<NetworkInboxReceiver>> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            checkTokenValidity(new GenericCallback() {

                @Override
                public void onSuccess() {
                    mService.getInboxReceiversDepartment(productValue).enqueue(new retrofit2.Callback<List<NetworkInboxReceiver>>() {
                        @Override
                        public void onResponse(retrofit2.Call<List<NetworkInboxReceiver>> call, Response<List<NetworkInboxReceiver>> response) {

                            if (!response.isSuccessful()) {
                                NetworkError error = parseError(response);

                                manageError(error);
                                Logg.w(TAG, "message error = " + error.getError_description());
                                callback.onNetworkError(error);
                            } else {
                                if (response.body().size() > 0 && response.body().get(0).isServiceNotAvailable()) {
                                    NetworkError networkError = new NetworkError();
                                    networkError.setCode(423);
                                    callback.onNetworkError(networkError);
                                    return;
                                }

                                for (NetworkInboxReceiver networkReceiver : response.body()) {
                                    InboxReceiver item = new InboxReceiver(networkReceiver, productValue, null, null, InboxReceiver.RECEIVER_TYPE.DEPARTMENT);
                                    mDatabaseManager.addInboxReceiver(item);
                                }

                                Prefs.putLong("PREF_LAST_REFRESH" + UpdateManager.FEATURE.INBOX_RECEIVER_DEPARTMENT + productValue, System.currentTimeMillis());

                                callback.onNetworkResult(response.body());
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<List<NetworkInboxReceiver>> call, Throwable t) {
                            t.printStackTrace();
                            callback.onNetworkError(null);
                        }
                    });
                }

                @Override
                public void onError() {
                    callback.onNetworkError(null);
                }
            });

        }
    }

    /**
     * Adds parent recipients tagged PARENT. Here the product value goes in the constructor's third
     * argument, the slot the student variant fills with the session key.
     */
    public void getInboxReceiversParent(final String productValue, final GenericNetworkCallback<List<NetworkInboxReceiver>> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            checkTokenValidity(new GenericCallback() {

                @Override
                public void onSuccess() {
                    mService.getInboxReceiversParent(productValue).enqueue(new retrofit2.Callback<List<NetworkInboxReceiver>>() {
                        @Override
                        public void onResponse(retrofit2.Call<List<NetworkInboxReceiver>> call, Response<List<NetworkInboxReceiver>> response) {

                            if (!response.isSuccessful()) {
                                NetworkError error = parseError(response);

                                manageError(error);
                                Logg.w(TAG, "message error = " + error.getError_description());
                                callback.onNetworkError(error);
                            } else {
                                if (response.body().size() > 0 && response.body().get(0).isServiceNotAvailable()) {
                                    NetworkError networkError = new NetworkError();
                                    networkError.setCode(423);
                                    callback.onNetworkError(networkError);
                                    return;
                                }

                                for (NetworkInboxReceiver networkReceiver : response.body()) {
                                    InboxReceiver item = new InboxReceiver(networkReceiver, null, productValue, null, InboxReceiver.RECEIVER_TYPE.PARENT);
                                    mDatabaseManager.addInboxReceiver(item);
                                    Logg.d(TAG, "add receiver=" + item);
                                }

                                Prefs.putLong("PREF_LAST_REFRESH" + UpdateManager.FEATURE.INBOX_RECEIVER_PARENT + productValue, System.currentTimeMillis());

                                callback.onNetworkResult(response.body());
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<List<NetworkInboxReceiver>> call, Throwable t) {
                            t.printStackTrace();
                            callback.onNetworkError(null);
                        }
                    });
                }

                @Override
                public void onError() {
                    callback.onNetworkError(null);
                }
            });

        }
    }

    /**
     * Runs a student search and returns the results unchanged; nothing is stored or stamped.
     */
    public void searchStudent(final String search, final GenericNetworkCallback<List<NetworkSearch>> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            checkTokenValidity(new GenericCallback() {

                @Override
                public void onSuccess() {
                    mService.startSearch(search).enqueue(new retrofit2.Callback<List<NetworkSearch>>() {
                        @Override
                        public void onResponse(retrofit2.Call<List<NetworkSearch>> call, Response<List<NetworkSearch>> response) {

                            if (!response.isSuccessful()) {
                                NetworkError error = parseError(response);

                                manageError(error);
                                Logg.w(TAG, "message error = " + error.getError_description());
                                callback.onNetworkError(error);
                            } else {
                                if (response.body().size() > 0 && response.body().get(0).isServiceNotAvailable()) {
                                    NetworkError networkError = new NetworkError();
                                    networkError.setCode(423);
                                    callback.onNetworkError(networkError);
                                    return;
                                }

                                callback.onNetworkResult(response.body());
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<List<NetworkSearch>> call, Throwable t) {
                            t.printStackTrace();
                            callback.onNetworkError(null);
                        }
                    });
                }

                @Override
                public void onError() {
                    callback.onNetworkError(null);
                }
            });

        }
    }

    /**
     * Fetches one student's details for a given step and returns them without storing them.
     */
    public void getStudentInformation(final String studentKey, final int studentStep, final GenericNetworkCallback<NetworkStudentInfos> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            checkTokenValidity(new GenericCallback() {

                @Override
                public void onSuccess() {
                    mService.getStudentInfos(studentKey, studentStep).enqueue(new retrofit2.Callback<NetworkStudentInfos>() {
                        @Override
                        public void onResponse(retrofit2.Call<NetworkStudentInfos> call, Response<NetworkStudentInfos> response) {

                            if (!response.isSuccessful()) {
                                NetworkError error = parseError(response);

                                manageError(error);
                                Logg.w(TAG, "message error = " + error.getError_description());
                                callback.onNetworkError(error);
                            } else {

                                if (response.body().isServiceNotAvailable()) {
                                    NetworkError networkError = new NetworkError();
                                    networkError.setCode(423);
                                    callback.onNetworkError(networkError);
                                    return;
                                }

                                callback.onNetworkResult(response.body());
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<NetworkStudentInfos> call, Throwable t) {
                            t.printStackTrace();
                            callback.onNetworkError(null);
                        }
                    });
                }

                @Override
                public void onError() {
                    callback.onNetworkError(null);
                }
            });

        }
    }

    /**
     * Rewrites the PREF_ENABLED_STUDENT_SERVICE switches from one student's services, with the
     * same clear-then-set rule as getInformations, so the switches then describe that student.
     */
    public void getStudentServices(final String studentKey, final GenericNetworkCallback<NetworkStudentServices> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            checkTokenValidity(new GenericCallback() {

                @Override
                public void onSuccess() {
                    mService.getStudentServices(studentKey).enqueue(new retrofit2.Callback<NetworkStudentServices>() {
                        @Override
                        public void onResponse(retrofit2.Call<NetworkStudentServices> call, Response<NetworkStudentServices> response) {

                            if (!response.isSuccessful()) {
                                NetworkError error = parseError(response);

                                manageError(error);
                                Logg.w(TAG, "message error = " + error.getError_description());
                                callback.onNetworkError(error);
                            } else {

                                if (response.body().isServiceNotAvailable()) {
                                    NetworkError networkError = new NetworkError();
                                    networkError.setCode(423);
                                    callback.onNetworkError(networkError);
                                    return;
                                }

                                NetworkStudentServices item = response.body();

                                for (Constants.FEATURE feature : Constants.FEATURE.values()) {
                                    Prefs.remove("PREF_ENABLED_STUDENT_SERVICE" + feature.name());
                                    for (String networkItem : item.getEnableStudentFeatureList()) {
                                        if (networkItem.equalsIgnoreCase(feature.name())) {
                                            Prefs.putBoolean("PREF_ENABLED_STUDENT_SERVICE" + feature.name(), true);
                                        }
                                    }
                                }

                                callback.onNetworkResult(response.body());
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<NetworkStudentServices> call, Throwable t) {
                            t.printStackTrace();
                            callback.onNetworkError(null);
                        }
                    });
                }

                @Override
                public void onError() {
                    callback.onNetworkError(null);
                }
            });

        }
    }

    public void sendAbsences(final String sessionKey, final String date,
                             final String period, boolean withStudentAbsent, boolean canceled, List<TeacherAbsenceItem> studentList, final GenericNetworkCallback<NetworkGenericResponse> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            checkTokenValidity(new GenericCallback() {

                @Override
                public void onSuccess() {
                    TeacherAbsenceList list = new TeacherAbsenceList();
                    list.setStudentList(studentList);
                    // The boolean is sent as a number: true becomes 1 and false becomes 2. The
                    // student list is wrapped in a TeacherAbsenceList to form the body.
                    mService.sendAbsences(sessionKey, date, period, withStudentAbsent ? 1 : 2, canceled, list).enqueue(new retrofit2.Callback<NetworkGenericResponse>() {
                        @Override
                        public void onResponse(retrofit2.Call<NetworkGenericResponse> call, Response<NetworkGenericResponse> response) {

                            if (!response.isSuccessful()) {
                                NetworkError error = parseError(response);

                                manageError(error);
                                Logg.w(TAG, "send absences error = " + error.getError_description());
                                callback.onNetworkError(error);
                            } else {

                                // After a successful send, ADD_ABSENCE is marked not updated
                                // through UpdateManager; the stored absence record is not changed
                                // here.
                                UpdateManager.setNotUpdated(UpdateManager.FEATURE.ADD_ABSENCE);

                                callback.onNetworkResult(response.body());
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<NetworkGenericResponse> call, Throwable t) {
                            t.printStackTrace();
                            callback.onNetworkError(null);
                        }
                    });
                }

                @Override
                public void onError() {
                    callback.onNetworkError(null);
                }
            });

        }
    }

    /**
     * Sends a confirmation for a follow-up. newDate is split into a date string and an hour
     * string, both taken from the same Date.
     */
    public void sendFollowUpConfirmation(final String followUpKey, final boolean confirmation, final Date newDate, final GenericNetworkCallback<NetworkGenericResponse> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            checkTokenValidity(new GenericCallback() {

                @Override
                public void onSuccess() {
                    mService.sendFollowUpConfirmation(followUpKey, confirmation, DateUtils.formatToWebserviceFormat(newDate), DateUtils.parseDateToWebserviceHourFormat(newDate)).enqueue(new retrofit2.Callback<NetworkGenericResponse>() {
                        @Override
                        public void onResponse(retrofit2.Call<NetworkGenericResponse> call, Response<NetworkGenericResponse> response) {

                            if (!response.isSuccessful()) {
                                NetworkError error = parseError(response);

                                manageError(error);
                                Logg.w(TAG, "send follow up confirmation error = " + error.getError_description());
                                callback.onNetworkError(error);
                            } else {

                                if (response.body().isServiceNotAvailable()) {
                                    NetworkError networkError = new NetworkError();
                                    networkError.setCode(423);
                                    callback.onNetworkError(networkError);
                                    return;
                                }


                                callback.onNetworkResult(response.body());
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<NetworkGenericResponse> call, Throwable t) {
                            t.printStackTrace();
                            callback.onNetworkError(null);
                        }
                    });
                }

                @Override
                public void onError() {
                    callback.onNetworkError(null);
                }
            });

        }
    }

    public void sendFollowUp(final String productKey, final FollowUp followUp, final GenericNetworkCallback<NetworkGenericResponse> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            checkTokenValidity(new GenericCallback() {

                @Override
                public void onSuccess() {
                    Logg.i(TAG, "sendFollowUp=" + followUp);
                    // A Calendar for now with only the hour and minute replaced. It feeds only the
                    // hour string; the date string comes from the follow-up's own date. Example:
                    // hour 14 and minute 5 give an hour string for 14:05 whatever today's date is.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.HOUR_OF_DAY, followUp.getHour());
                    calendar.set(Calendar.MINUTE, followUp.getMin());

                    // A missing consequence key is sent as an empty string.
                    mService.sendFollowUp(productKey, DateUtils.formatToWebserviceFormat(followUp.getDate()), DateUtils.parseDateToWebserviceHourFormat(calendar.getTime()),
                            followUp.getGroupingKey(), followUp.getCommentKey(), followUp.getPointsCount(), followUp.getDetails(), followUp.getConsequenceKey() == null ? "" : followUp.getConsequenceKey())
                            .enqueue(new retrofit2.Callback<NetworkGenericResponse>() {
                                @Override
                                public void onResponse(retrofit2.Call<NetworkGenericResponse> call, Response<NetworkGenericResponse> response) {

                                    if (!response.isSuccessful()) {
                                        NetworkError error = parseError(response);

                                        manageError(error);
                                        Logg.w(TAG, "sendFollowUp error = " + error.getError_description());
                                        callback.onNetworkError(error);
                                    } else {
                                        callback.onNetworkResult(response.body());
                                    }
                                }

                                @Override
                                public void onFailure(retrofit2.Call<NetworkGenericResponse> call, Throwable t) {
                                    t.printStackTrace();
                                    callback.onNetworkError(null);
                                }
                            });
                }

                @Override
                public void onError() {
                    callback.onNetworkError(null);
                }
            });
        }
    }

    /**
     * Same request as sendFollowUp, sent once for a whole list of product keys.
     */
    public void sendFollowUpList(final List<String> productKeyList, final FollowUp followUp, final GenericNetworkCallback<NetworkGenericResponse> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            checkTokenValidity(new GenericCallback() {

                @Override
                public void onSuccess() {
                    Logg.i(TAG, "sendFollowUpList=" + followUp);
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.HOUR_OF_DAY, followUp.getHour());
                    calendar.set(Calendar.MINUTE, followUp.getMin());

                    mService.sendFollowUpList(productKeyList, DateUtils.formatToWebserviceFormat(followUp.getDate()), DateUtils.parseDateToWebserviceHourFormat(calendar.getTime()),
                            followUp.getGroupingKey(), followUp.getCommentKey(), followUp.getPointsCount(), followUp.getDetails(), followUp.getConsequenceKey() == null ? "" : followUp.getConsequenceKey())
                            .enqueue(new retrofit2.Callback<NetworkGenericResponse>() {
                                @Override
                                public void onResponse(retrofit2.Call<NetworkGenericResponse> call, Response<NetworkGenericResponse> response) {

                                    if (!response.isSuccessful()) {
                                        NetworkError error = parseError(response);

                                        manageError(error);
                                        Logg.w(TAG, "sendFollowUp error = " + error.getError_description());
                                        callback.onNetworkError(error);
                                    } else {
                                        callback.onNetworkResult(response.body());
                                    }
                                }

                                @Override
                                public void onFailure(retrofit2.Call<NetworkGenericResponse> call, Throwable t) {
                                    t.printStackTrace();
                                    callback.onNetworkError(null);
                                }
                            });
                }

                @Override
                public void onError() {
                    callback.onNetworkError(null);
                }
            });
        }
    }


    /**
     * Deletes a follow-up on the server only; this method leaves the local store unchanged.
     */
    public void removeFollowUp(final String key, final GenericNetworkCallback<NetworkGenericResponse> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            checkTokenValidity(new GenericCallback() {

                @Override
                public void onSuccess() {
                    Logg.i(TAG, "removeFollowUp=" + key);

                    mService.removeFollowUp(key)
                            .enqueue(new retrofit2.Callback<NetworkGenericResponse>() {
                                @Override
                                public void onResponse(retrofit2.Call<NetworkGenericResponse> call, Response<NetworkGenericResponse> response) {

                                    if (!response.isSuccessful()) {
                                        NetworkError error = parseError(response);

                                        manageError(error);
                                        Logg.w(TAG, "sendFollowUp error = " + error.getError_description());
                                        callback.onNetworkError(error);
                                    } else {
                                        callback.onNetworkResult(response.body());
                                    }
                                }

                                @Override
                                public void onFailure(retrofit2.Call<NetworkGenericResponse> call, Throwable t) {
                                    t.printStackTrace();
                                    callback.onNetworkError(null);
                                }
                            });
                }

                @Override
                public void onError() {
                    callback.onNetworkError(null);
                }
            });
        }
    }

    /**
     * Marks one message as read on the server; nothing is updated locally here.
     */
    public void sendMessageReadState(final int folderId, final int messageNumber, final GenericNetworkCallback<NetworkGenericResponse> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            checkTokenValidity(new GenericCallback() {

                @Override
                public void onSuccess() {
                    mService.sendMessageReadState(folderId, messageNumber).enqueue(new retrofit2.Callback<NetworkGenericResponse>() {
                        @Override
                        public void onResponse(retrofit2.Call<NetworkGenericResponse> call, Response<NetworkGenericResponse> response) {

                            if (!response.isSuccessful()) {
                                NetworkError error = parseError(response);

                                manageError(error);
                                Logg.w(TAG, "send message error = " + error.getError_description());
                                callback.onNetworkError(error);
                            } else {
                                callback.onNetworkResult(response.body());
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<NetworkGenericResponse> call, Throwable t) {
                            t.printStackTrace();
                            callback.onNetworkError(null);
                        }
                    });
                }

                @Override
                public void onError() {
                    callback.onNetworkError(null);
                }
            });

        }
    }

    /**
     * Sends the inbox signature. PREF_USER_INBOX_SIGN is not updated here; getInformations writes
     * it.
     */
    public void sendSignature(final String signature, final GenericNetworkCallback<NetworkGenericResponse> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            checkTokenValidity(new GenericCallback() {

                @Override
                public void onSuccess() {
                    mService.sendSignature(signature).enqueue(new retrofit2.Callback<NetworkGenericResponse>() {
                        @Override
                        public void onResponse(retrofit2.Call<NetworkGenericResponse> call, Response<NetworkGenericResponse> response) {

                            if (!response.isSuccessful()) {
                                NetworkError error = parseError(response);

                                manageError(error);
                                Logg.w(TAG, "send signature error = " + error.getError_description());
                                callback.onNetworkError(error);
                            } else {
                                callback.onNetworkResult(response.body());
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<NetworkGenericResponse> call, Throwable t) {
                            t.printStackTrace();
                            callback.onNetworkError(null);
                        }
                    });
                }

                @Override
                public void onError() {
                    callback.onNetworkError(null);
                }
            });

        }
    }

    /**
     * Sends a suggestion text. A service-off reply becomes code 423, like the other calls that
     * check the flag.
     */
    public void sendSuggestion(final String message, final GenericNetworkCallback<NetworkGenericResponse> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            checkTokenValidity(new GenericCallback() {

                @Override
                public void onSuccess() {
                    mService.sendSuggestion(message).enqueue(new retrofit2.Callback<NetworkGenericResponse>() {
                        @Override
                        public void onResponse(retrofit2.Call<NetworkGenericResponse> call, Response<NetworkGenericResponse> response) {

                            if (!response.isSuccessful()) {
                                NetworkError error = parseError(response);

                                manageError(error);
                                Logg.w(TAG, "send message error = " + error.getError_description());
                                callback.onNetworkError(error);
                            } else {
                                if (response.body().isServiceNotAvailable()) {
                                    NetworkError networkError = new NetworkError();
                                    networkError.setCode(423);
                                    callback.onNetworkError(networkError);
                                    return;
                                }
                                callback.onNetworkResult(response.body());
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<NetworkGenericResponse> call, Throwable t) {
                            t.printStackTrace();
                            callback.onNetworkError(null);
                        }
                    });
                }

                @Override
                public void onError() {
                    callback.onNetworkError(null);
                }
            });

        }
    }

    /**
     * Moves a message to another folder on the server; the stored messages are not changed here.
     */
    public void changeMessageFolder(final int folderId, final int messageNumber, final int newFolderId, final GenericNetworkCallback<NetworkGenericResponse> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            checkTokenValidity(new GenericCallback() {

                @Override
                public void onSuccess() {
                    mService.moveMessage(folderId, messageNumber, newFolderId).enqueue(new retrofit2.Callback<NetworkGenericResponse>() {
                        @Override
                        public void onResponse(retrofit2.Call<NetworkGenericResponse> call, Response<NetworkGenericResponse> response) {

                            if (!response.isSuccessful()) {
                                NetworkError error = parseError(response);

                                manageError(error);
                                Logg.w(TAG, "move message error = " + error.getError_description());
                                callback.onNetworkError(error);
                            } else {

                                if (response.body().isServiceNotAvailable()) {
                                    NetworkError networkError = new NetworkError();
                                    networkError.setCode(423);
                                    callback.onNetworkError(networkError);
                                    return;
                                }
                                callback.onNetworkResult(response.body());
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<NetworkGenericResponse> call, Throwable t) {
                            t.printStackTrace();
                            callback.onNetworkError(null);
                        }
                    });
                }

                @Override
                public void onError() {
                    callback.onNetworkError(null);
                }
            });

        }
    }

    /**
     * Deletes a message on the server by id; the stored messages are not changed here.
     */
    public void deleteMessage(final int messageId, final GenericNetworkCallback<NetworkGenericResponse> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            checkTokenValidity(new GenericCallback() {

                @Override
                public void onSuccess() {
                    mService.deleteMessage(messageId).enqueue(new retrofit2.Callback<NetworkGenericResponse>() {
                        @Override
                        public void onResponse(retrofit2.Call<NetworkGenericResponse> call, Response<NetworkGenericResponse> response) {

                            if (!response.isSuccessful()) {
                                NetworkError error = parseError(response);

                                manageError(error);
                                Logg.w(TAG, "delete message error = " + error.getError_description());
                                callback.onNetworkError(error);
                            } else {

                                if (response.body().isServiceNotAvailable()) {
                                    NetworkError networkError = new NetworkError();
                                    networkError.setCode(423);
                                    callback.onNetworkError(networkError);
                                    return;
                                }

                                callback.onNetworkResult(response.body());
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<NetworkGenericResponse> call, Throwable t) {
                            t.printStackTrace();
                            callback.onNetworkError(null);
                        }
                    });
                }

                @Override
                public void onError() {
                    callback.onNetworkError(null);
                }
            });

        }
    }

    /**
     * Requests the evaluation view data for one session and returns the body unchanged.
     */
    public void evaluationsSee(final String sessionKey, final GenericNetworkCallback<NetworkEvaluationSee> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            checkTokenValidity(new GenericCallback() {

                @Override
                public void onSuccess() {
                    mService.evaluationSee(sessionKey).enqueue(new retrofit2.Callback<NetworkEvaluationSee>() {
                        @Override
                        public void onResponse(retrofit2.Call<NetworkEvaluationSee> call, Response<NetworkEvaluationSee> response) {

                            if (!response.isSuccessful()) {
                                NetworkError error = parseError(response);

                                manageError(error);
                                Logg.w(TAG, "evaluation see error = " + error.getError_description());
                                callback.onNetworkError(error);
                            } else {

                                if (response.body().isServiceNotAvailable()) {
                                    NetworkError networkError = new NetworkError();
                                    networkError.setCode(423);
                                    callback.onNetworkError(networkError);
                                    return;
                                }

                                callback.onNetworkResult(response.body());
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<NetworkEvaluationSee> call, Throwable t) {
                            t.printStackTrace();
                            callback.onNetworkError(null);
                        }
                    });
                }

                @Override
                public void onError() {
                    callback.onNetworkError(null);
                }
            });

        }
    }

    /**
     * Fetches the message list and stamps INBOX_MESSAGE_LIST but stores nothing, so callers work
     * from the returned list.
     */
    public void getMessageList(final GenericNetworkCallback<List<NetworkMessageList>> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            checkTokenValidity(new GenericCallback() {

                @Override
                public void onSuccess() {
                    mService.getMessageList().enqueue(new retrofit2.Callback<List<NetworkMessageList>>() {
                        @Override
                        public void onResponse(retrofit2.Call<List<NetworkMessageList>> call, Response<List<NetworkMessageList>> response) {

                            if (!response.isSuccessful()) {
                                NetworkError error = parseError(response);

                                manageError(error);
                                Logg.w(TAG, "evaluation see error = " + error.getError_description());
                                callback.onNetworkError(error);
                            } else {
                                if (response.body().size() > 0 && response.body().get(0).isServiceNotAvailable()) {
                                    NetworkError networkError = new NetworkError();
                                    networkError.setCode(423);
                                    callback.onNetworkError(networkError);
                                    return;
                                }

                                Prefs.putLong("PREF_LAST_REFRESH" + UpdateManager.FEATURE.INBOX_MESSAGE_LIST, System.currentTimeMillis());
                                callback.onNetworkResult(response.body());
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<List<NetworkMessageList>> call, Throwable t) {
                            t.printStackTrace();
                            callback.onNetworkError(null);
                        }
                    });
                }

                @Override
                public void onError() {
                    callback.onNetworkError(null);
                }
            });

        }
    }

    /**
     * Asks for one attachment of a message; the attachment number is passed as a string. The body
     * comes back unchanged.
     */
    public void downloadAttachment(final int folderId, final int messageId, final String attachmentNumber, final GenericNetworkCallback<NetworkDownloadAttachment> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            checkTokenValidity(new GenericCallback() {

                @Override
                public void onSuccess() {
                    Logg.w(TAG, "attachmentNumber = " + attachmentNumber);
                    mService.getAttachment(folderId, messageId, attachmentNumber).enqueue(new retrofit2.Callback<NetworkDownloadAttachment>() {
                        @Override
                        public void onResponse(retrofit2.Call<NetworkDownloadAttachment> call, Response<NetworkDownloadAttachment> response) {

                            if (!response.isSuccessful()) {
                                NetworkError error = parseError(response);

                                manageError(error);
                                Logg.w(TAG, "download attachment error = " + error.getError_description());
                                callback.onNetworkError(error);
                            } else {
                                if (response.body().isServiceNotAvailable()) {
                                    NetworkError networkError = new NetworkError();
                                    networkError.setCode(423);
                                    callback.onNetworkError(networkError);
                                    return;
                                }
                                Logg.d(TAG, "file download was a success? " + response.body());
                                callback.onNetworkResult(response.body());
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<NetworkDownloadAttachment> call, Throwable t) {
                            t.printStackTrace();
                            callback.onNetworkError(null);
                        }
                    });
                }

                @Override
                public void onError() {
                    callback.onNetworkError(null);
                }
            });
        }
    }

    /**
     * Requests the user's documents of type "BULLETIN" and passes the list through.
     */
    public void getStudentDocumentUrl(String userKey, final GenericNetworkCallback<List<NetworkDownloadAttachment>> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            checkTokenValidity(new GenericCallback() {

                @Override
                public void onSuccess() {
                    mService.getStudentDocument(userKey, "BULLETIN").enqueue(new retrofit2.Callback<List<NetworkDownloadAttachment>>() {
                        @Override
                        public void onResponse(retrofit2.Call<List<NetworkDownloadAttachment>> call, Response<List<NetworkDownloadAttachment>> response) {

                            if (!response.isSuccessful()) {
                                NetworkError error = parseError(response);

                                manageError(error);
                                Logg.w(TAG, "download attachment error = " + error.getError_description());
                                callback.onNetworkError(error);
                            } else {
                                if (response.body().size() > 0 && response.body().get(0).isServiceNotAvailable()) {
                                    NetworkError networkError = new NetworkError();
                                    networkError.setCode(423);
                                    callback.onNetworkError(networkError);
                                    return;
                                }
                                Logg.d(TAG, "file download was a success? " + response.body());
                                callback.onNetworkResult(response.body());
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<List<NetworkDownloadAttachment>> call, Throwable t) {
                            t.printStackTrace();
                            callback.onNetworkError(null);
                        }
                    });
                }

                @Override
                public void onError() {
                    callback.onNetworkError(null);
                }
            });
        }
    }

    /**
     * Looks up a link by its code and returns it unchanged.
     */
    public void getLink(String code, final GenericNetworkCallback<NetworkLink> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            checkTokenValidity(new GenericCallback() {

                @Override
                public void onSuccess() {
                    mService.getLink(code).enqueue(new retrofit2.Callback<NetworkLink>() {
                        @Override
                        public void onResponse(retrofit2.Call<NetworkLink> call, Response<NetworkLink> response) {

                            if (!response.isSuccessful()) {
                                NetworkError error = parseError(response);

                                manageError(error);
                                Logg.w(TAG, "download attachment error = " + error.getError_description());
                                callback.onNetworkError(error);
                            } else {
                                if (response.body().isServiceNotAvailable()) {
                                    NetworkError networkError = new NetworkError();
                                    networkError.setCode(423);
                                    callback.onNetworkError(networkError);
                                    return;
                                }
                                Logg.d(TAG, "getLink = " + response.body());
                                callback.onNetworkResult(response.body());
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<NetworkLink> call, Throwable t) {
                            t.printStackTrace();
                            callback.onNetworkError(null);
                        }
                    });
                }

                @Override
                public void onError() {
                    callback.onNetworkError(null);
                }
            });
        }
    }

    /**
     * Fetches a document by key and returns its download body unchanged.
     */
    public void downloadDocument(final String documentKey, final GenericNetworkCallback<NetworkDownloadAttachment> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            checkTokenValidity(new GenericCallback() {

                @Override
                public void onSuccess() {
                    Logg.w(TAG, "documentKey = " + documentKey);
                    mService.getDocument(documentKey).enqueue(new retrofit2.Callback<NetworkDownloadAttachment>() {
                        @Override
                        public void onResponse(retrofit2.Call<NetworkDownloadAttachment> call, Response<NetworkDownloadAttachment> response) {

                            if (!response.isSuccessful()) {
                                NetworkError error = parseError(response);

                                manageError(error);
                                Logg.w(TAG, "download attachment error = " + error.getError_description());
                                callback.onNetworkError(error);
                            } else {
                                if (response.body().isServiceNotAvailable()) {
                                    NetworkError networkError = new NetworkError();
                                    networkError.setCode(423);
                                    callback.onNetworkError(networkError);
                                    return;
                                }
                                Logg.d(TAG, "file download was a success? " + response.body());
                                callback.onNetworkResult(response.body());
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<NetworkDownloadAttachment> call, Throwable t) {
                            t.printStackTrace();
                            callback.onNetworkError(null);
                        }
                    });
                }

                @Override
                public void onError() {
                    callback.onNetworkError(null);
                }
            });

        }
    }

    /**
     * Sends an inbox message as a multipart request: recipients, subject, body, importance and
     * folder as text parts, plus one file part per attachment.
     */
    public void sendInboxMessage(final List<String> to, final List<String> cc, final List<String> cci, final List<FileInfo> attachmentList,
                                 final String subject, final String content, final boolean important, final String folderId, final GenericNetworkCallback<NetworkGenericResponse> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            checkTokenValidity(new GenericCallback() {

                @Override
                public void onSuccess() {
                    Map<String, RequestBody> attachmentListToSend = new HashMap<>(attachmentList.size());
                    int i = 0;
                    for (FileInfo fileInfo : attachmentList) {
                        // On Android 10 (API 29) and later, the file is read from its cached
                        // copy's path. On older versions, the original URI is turned into a File
                        // through the file picker library.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            File file = new File(fileInfo.getCacheUri().getPath());
                            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            i++;
                            // The part key also carries the file name. Retrofit places a part-map
                            // key inside name="…" of the Content-Disposition header, so
                            // "Fichier1\"; filename=\"a.pdf" produces name="Fichier1";
                            // filename="a.pdf". Numbering starts at 1 and follows the order of
                            // attachmentList.
                            attachmentListToSend.put("Fichier" + i + "\"; filename=\"" + file.getName(), fileBody);
                        } else {
                            File file = com.nononsenseapps.filepicker.Utils.getFileForUri(fileInfo.getOriginalUri());
                            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            i++;
                            attachmentListToSend.put("Fichier" + i + "\"; filename=\"" + file.getName(), fileBody);
                        }
                    }

                    // Each recipient list is joined with commas; an empty list gives an empty
                    // part.
                    RequestBody toBody = RequestBody.create(MediaType.parse("text/plain"), TextUtils.join(",", to));
                    RequestBody ccBody = RequestBody.create(MediaType.parse("text/plain"), TextUtils.join(",", cc));
                    RequestBody cciBody = RequestBody.create(MediaType.parse("text/plain"), TextUtils.join(",", cci));
                    RequestBody subjectBody = RequestBody.create(MediaType.parse("text/plain"), subject);
                    RequestBody contentBody = RequestBody.create(MediaType.parse("text/plain"), content);
                    RequestBody importantBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(important));
                    RequestBody folderIdBody = RequestBody.create(MediaType.parse("text/plain"), folderId);

                    mService.sendMessage(toBody, ccBody, cciBody, subjectBody, contentBody, importantBody, folderIdBody, attachmentListToSend).enqueue(new retrofit2.Callback<NetworkGenericResponse>() {
                        @Override
                        public void onResponse(retrofit2.Call<NetworkGenericResponse> call, Response<NetworkGenericResponse> response) {

                            if (!response.isSuccessful()) {
                                NetworkError error = parseError(response);

                                manageError(error);
                                Logg.w(TAG, "send message error = " + error.getError_description());
                                callback.onNetworkError(error);
                            } else if (response.body().getStatut() == 0) {
                                // A statut of 0 means success. Any other value is reported as a
                                // NetworkError carrying only an English description.
                                callback.onNetworkResult(response.body());
                            } else {
                                NetworkError error = new NetworkError();
                                error.setError_description("Unknown error: Error while sending message");
                                callback.onNetworkError(error);
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<NetworkGenericResponse> call, Throwable t) {
                            t.printStackTrace();
                            callback.onNetworkError(null);
                        }
                    });
                }

                @Override
                public void onError() {
                    callback.onNetworkError(null);
                }
            });

        }
    }

    /**
     * Uploads a new profile photo as one multipart body; the profile prefs are not changed here.
     */
    public void changePhoto(final File f, final GenericNetworkCallback<NetworkGenericResponse> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            checkTokenValidity(new GenericCallback() {

                @Override
                public void onSuccess() {
                    RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), f);

                    mService.sendPhoto(fileBody).enqueue(new retrofit2.Callback<NetworkGenericResponse>() {
                        @Override
                        public void onResponse(retrofit2.Call<NetworkGenericResponse> call, Response<NetworkGenericResponse> response) {
                            Logg.w(TAG, "changePhoto response = " + response);

                            if (!response.isSuccessful()) {
                                NetworkError error = parseError(response);

                                manageError(error);
                                Logg.w(TAG, "changePhoto error = " + error);
                                callback.onNetworkError(error);
                            } else if (response.body().getStatut() == 0) {
                                callback.onNetworkResult(response.body());
                            } else {
                                NetworkError error = new NetworkError();
                                // The error takes the statut as its code plus a localized message:
                                // 100 maps to the service-unavailable text and any other non-zero
                                // value to the general error text. Example: statut 100 gives code
                                // 100 and the unavailable message.
                                error.setCode(response.body().getStatut());
                                error.setError_description(LangUtils.getInstance().getString(response.body().getStatut() == 100 ?
                                        R.string.send_photo_unavailable_service : R.string.general_error_occurred));
                                callback.onNetworkError(error);
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<NetworkGenericResponse> call, Throwable t) {
                            t.printStackTrace();
                            callback.onNetworkError(null);
                        }
                    });
                }

                @Override
                public void onError() {
                    callback.onNetworkError(null);
                }
            });

        }
    }


    /**
     * Loads the notification settings and copies each switch into its own preference key.
     * notification_agenda_auto, which getAgenda reads, is not set here.
     */
    public void getNotificationsSettings(final GenericNetworkCallback<NetworkListNotifications> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            checkTokenValidity(new GenericCallback() {

                @Override
                public void onSuccess() {
                    mService.getNotifications().enqueue(new retrofit2.Callback<NetworkListNotifications>() {
                        @Override
                        public void onResponse(retrofit2.Call<NetworkListNotifications> call, Response<NetworkListNotifications> response) {

                            if (!response.isSuccessful()) {
                                NetworkError error = parseError(response);

                                manageError(error);
                                Logg.w(TAG, "send message error = " + error.getError_description());
                                callback.onNetworkError(error);
                            } else {

                                if (response.body().isServiceNotAvailable()) {
                                    NetworkError networkError = new NetworkError();
                                    networkError.setCode(423);
                                    callback.onNetworkError(networkError);
                                    return;
                                }
                                NetworkListNotifications item = response.body();
                                Prefs.putBoolean("notification_new_message", item.isNewMessage());
                                Prefs.putBoolean("notification_new_college_message", item.isNewCollegeMessage());
                                Prefs.putBoolean("notification_new_resource", item.isNewRessource());
                                Prefs.putBoolean("notification_new_result", item.isNewResult());
                                Prefs.putBoolean("notification_canceled_session", item.isCanceledSession());
                                Prefs.putBoolean("notification_session_move", item.isPlaceMoved());
                                Prefs.putBoolean("notification_session_absence", item.isAbsence());
                                Prefs.putBoolean("notification_session_follow_up", item.isFollowUp());

                                Prefs.putLong("PREF_LAST_REFRESH" + UpdateManager.FEATURE.NOTIFICATIONS, System.currentTimeMillis());

                                callback.onNetworkResult(response.body());
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<NetworkListNotifications> call, Throwable t) {
                            t.printStackTrace();
                            callback.onNetworkError(null);
                        }
                    });
                }

                @Override
                public void onError() {
                    callback.onNetworkError(null);
                }
            });

        }
    }

    /**
     * Sends all nine notification switches in one call; the local prefs are not changed here.
     */
    public void sendNotificationRegistrations(boolean message, boolean collegeMessage, boolean resource, boolean results, boolean sessionCanceled,
                                              boolean placeMoved, boolean absence, boolean followUp, boolean autoReminder, final GenericNetworkCallback<NetworkGenericResponse> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            checkTokenValidity(new GenericCallback() {

                @Override
                public void onSuccess() {
                    mService.sendNotificationRegistrations(message, collegeMessage, resource, results, sessionCanceled,
                            placeMoved, absence, followUp, autoReminder).enqueue(new retrofit2.Callback<NetworkGenericResponse>() {
                        @Override
                        public void onResponse(retrofit2.Call<NetworkGenericResponse> call, Response<NetworkGenericResponse> response) {

                            if (!response.isSuccessful()) {
                                NetworkError error = parseError(response);

                                manageError(error);
                                Logg.w(TAG, "send message error = " + error.getError_description());
                                callback.onNetworkError(error);
                            } else {

                                if (response.body().isServiceNotAvailable()) {
                                    NetworkError networkError = new NetworkError();
                                    networkError.setCode(423);
                                    callback.onNetworkError(networkError);
                                    return;
                                }

                                callback.onNetworkResult(response.body());
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<NetworkGenericResponse> call, Throwable t) {
                            t.printStackTrace();
                            callback.onNetworkError(null);
                        }
                    });
                }

                @Override
                public void onError() {
                    callback.onNetworkError(null);
                }
            });

        }
    }

    /**
     * Replaces all news categories and news. It keeps each item's seen flag, except that news
     * older than the login day is forced to seen. A visitor has no session: with no token the
     * request goes straight to the server, as getInfoTabs does; a signed-in user's goes through
     * checkTokenValidity.
     */
    public void getNewsCategories(final GenericNetworkCallback<List<NetworkNewsCategory>> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            GenericCallback request = new GenericCallback() {

                @Override
                public void onSuccess() {
                    mService.getNewsCategory().enqueue(new retrofit2.Callback<List<NetworkNewsCategory>>() {
                        @Override
                        public void onResponse(retrofit2.Call<List<NetworkNewsCategory>> call, Response<List<NetworkNewsCategory>> response) {

                            if (!response.isSuccessful()) {
                                NetworkError error = parseError(response);

                                manageError(error);
                                Logg.w(TAG, "error with events categories " + error.getError_description());
                                callback.onNetworkError(error);
                            } else {
                                Logg.d(TAG, "events categories " + response.body());

                                // The old news are copied out of Realm before both tables are
                                // cleared, because deleted managed objects can no longer be read
                                // in the merge loop.
                                List<News> oldNewsList = mDatabaseManager.getRealm().copyFromRealm(mDatabaseManager.getAllNews());

                                mDatabaseManager.removeAllNewsCategory();
                                mDatabaseManager.removeAllNews();

                                // news dated before the login day are marked as seen
                                long lastSync = Prefs.getLong("PREF_DATE_LOGIN", 0L);
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTimeInMillis(lastSync);
                                calendar.set(Calendar.HOUR_OF_DAY, 0);
                                calendar.set(Calendar.MINUTE, 0);
                                calendar.set(Calendar.SECOND, 0);
                                // Midnight of the login day minus one second, that is 23:59:59 of
                                // the previous day. Example: a login on 10 March at 14:00 gives 9
                                // March 23:59:59. News dated 9 March is forced to seen; news dated
                                // 10 March at midnight is not before that instant and keeps its
                                // old flag.
                                calendar.add(Calendar.SECOND, -1);
                                Date deb = calendar.getTime();
                                for (NetworkNewsCategory networkItem : response.body()) {
                                    NewsCategory item = new NewsCategory(networkItem);

                                    for (News news : item.getNewsList()) {
                                        // Matching relies on News's equals. An item with no old
                                        // match and a recent date keeps whatever seen value its
                                        // constructor gave it.
                                        int indexOf = oldNewsList.indexOf(news);
                                        Date newsDate = DateUtils.parseWebserviceDate(news.getDate());
                                        // A date that cannot be parsed skips the forcing, so such
                                        // news falls back to the old flag.
                                        if (newsDate != null && newsDate.before(deb)) {
                                            news.setSeen(true);
                                        } else if (indexOf > -1) {
                                            News oldNews = oldNewsList.get(indexOf);
                                            news.setSeen(oldNews.isSeen());
                                        }
                                    }

                                    Logg.i(TAG, "newsCategory from network = " + item);
                                    // The flags are set on the category's news before it is added,
                                    // so they are saved with it.
                                    mDatabaseManager.addNewsCategory(item);
                                }

                                Prefs.putLong("PREF_LAST_REFRESH" + UpdateManager.FEATURE.NEWS, System.currentTimeMillis());

                                callback.onNetworkResult(response.body());
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<List<NetworkNewsCategory>> call, Throwable t) {
                            t.printStackTrace();
                            callback.onNetworkError(null);
                        }
                    });
                }

                @Override
                public void onError() {
                    callback.onNetworkError(null);
                }
            };
            if (Prefs.getString("PREF_TOKEN", "").isEmpty()) {
                request.onSuccess();
            } else {
                checkTokenValidity(request);
            }
        }
    }

    public void sendNewsCategorySelection(final String keys, final GenericNetworkCallback<NetworkGenericResponse> callback) {
        if (!isNetworkAvailable(BaseApplication.getAppContext())) {
            mEventManager.postToBus(new NoInternetEvent());
        } else {
            checkTokenValidity(new GenericCallback() {

                @Override
                public void onSuccess() {
                    mService.sendNewsCategorySelection(keys).enqueue(new retrofit2.Callback<NetworkGenericResponse>() {
                        @Override
                        public void onResponse(retrofit2.Call<NetworkGenericResponse> call, Response<NetworkGenericResponse> response) {


                            // NEWS is marked not updated before the result is checked. That
                            // happens on success and on HTTP error alike, but not on a transport
                            // failure.
                            UpdateManager.setNotUpdated(UpdateManager.FEATURE.NEWS);
                            if (!response.isSuccessful()) {
                                NetworkError error = parseError(response);

                                manageError(error);
                                Logg.w(TAG, "error with events categories " + error.getError_description());
                                callback.onNetworkError(error);
                            } else {


                                callback.onNetworkResult(response.body());
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<NetworkGenericResponse> call, Throwable t) {
                            t.printStackTrace();
                            callback.onNetworkError(null);
                        }
                    });
                }

                @Override
                public void onError() {
                    callback.onNetworkError(null);
                }
            });
        }
    }

    /**
     * When isTokenValid holds, the callback runs at once on the caller's thread. Otherwise
     * AzureAuthManager's refreshToken runs first, and only its outcome decides which branch the
     * caller gets.
     */
    public void checkTokenValidity(GenericCallback callback) {
        long tokenValidity = Prefs.getLong("PREF_TOKEN_VALIDITY", 0L);

        if (!isTokenValid()) {
            AzureAuthManager.getInstance().refreshToken(new GenericCallback() {

                @Override
                public void onSuccess() {
                    callback.onSuccess();
                }

                @Override
                public void onError() {
                    // If the refresh fails, clearing both values makes isTokenValid false on every
                    // later call until a new token is saved. LogoutEvent is posted before onError,
                    // so listeners see the logout first.
                    Prefs.putString("PREF_TOKEN", "");
                    Prefs.putLong("PREF_TOKEN_VALIDITY", 0L);
                    mEventManager.postToBus(new LogoutEvent());

                    callback.onError();
                }
            });
        } else {
            callback.onSuccess();
        }
    }

    /**
     * Acts only on 401. Other codes, including the 423 built for service-off replies, go straight
     * to the caller. This method never calls a callback itself.
     */
    private void manageError(NetworkError error) {
        if (error.getCode() == 401 /* unauthorized */) {
            Prefs.putString("PREF_TOKEN", "");
            Prefs.putLong("PREF_TOKEN_VALIDITY", 0L);
            mEventManager.postToBus(new LogoutEvent());
        }
    }

    /**
     * True when the active network is connected or still connecting. Any exception, such as a null
     * context or a missing system service, is swallowed and reported as no network.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean isNetworkAvailable = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            // if no network is available networkInfo will be null
            // otherwise check if we are connected
            if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                isNetworkAvailable = true;
            }
        } catch (Exception ignore) {
        }

        return isNetworkAvailable;
    }

    private static class SingletonHolder {
        /**
         * Created on the first access to the holder, which happens in getInstance.
         */
        private static final NetworkManager INSTANCE = new NetworkManager();
    }

    /**
     * A token counts as valid only when it is non-empty and its stored validity, in seconds since
     * the epoch, is strictly later than the current second. Example: with validity 1000, a clock
     * at 999.9 s gives 999, which is valid; at 1000.2 s the value 1000 is not greater, so the
     * token has expired.
     */
    public static boolean isTokenValid() {
        String token = Prefs.getString("PREF_TOKEN", "");
        if (token == null || token.isEmpty())
            return false;

        long tokenValidity = Prefs.getLong("PREF_TOKEN_VALIDITY", 0L);

        Logg.d(TAG, "validity=" + tokenValidity + " now=" + (System.currentTimeMillis() / 1000L));
        if (tokenValidity > (System.currentTimeMillis() / 1000L)) {
            return true;
        }

        return false;
    }

}
