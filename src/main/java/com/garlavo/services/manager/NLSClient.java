package com.garlavo.services.manager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.NLSCoreClient;
import com.garlavo.services.NLSException;
import com.garlavo.services.NLSResponse;
import com.garlavo.services.request.NLSAccessTokenRequest;
import com.garlavo.services.request.NLSArchiveEventsRequest;
import com.garlavo.services.request.NLSAuthenticationRequest;
import com.garlavo.services.request.NLSCategoryProgramsRequest;
import com.garlavo.services.request.NLSChannelDetailRequest;
import com.garlavo.services.request.NLSDeviceLinkRequest;
import com.garlavo.services.request.NLSDeviceUnlinkRequest;
import com.garlavo.services.request.NLSEndSessionRequest;
import com.garlavo.services.request.NLSGameDetailRequest;
import com.garlavo.services.request.NLSGameScheduleRequest;
import com.garlavo.services.request.NLSHomeRequest;
import com.garlavo.services.request.NLSLinearChannelsRequest;
import com.garlavo.services.request.NLSLiveEventsRequest;
import com.garlavo.services.request.NLSMyProfileRequest;
import com.garlavo.services.request.NLSPayPerViewOrdersRequest;
import com.garlavo.services.request.NLSProgramDetailsRequest;
import com.garlavo.services.request.NLSPublishPointRequest;
import com.garlavo.services.request.NLSPurchaseRequest;
import com.garlavo.services.request.NLSRegistrationRequest;
import com.garlavo.services.request.NLSResetPasswordRequest;
import com.garlavo.services.request.NLSSocialLinkRequest;
import com.garlavo.services.request.NLSSubscriptionsRequest;
import com.garlavo.services.response.NLSAccessTokenResponse;
import com.garlavo.services.response.NLSArchiveEventsResponse;
import com.garlavo.services.response.NLSAuthenticationResponse;
import com.garlavo.services.response.NLSCategoryProgramsResponse;
import com.garlavo.services.response.NLSChannelDetailResponse;
import com.garlavo.services.response.NLSDeviceLinkResponse;
import com.garlavo.services.response.NLSDeviceUnlinkResponse;
import com.garlavo.services.response.NLSEndSessionResponse;
import com.garlavo.services.response.NLSGameDetailResponse;
import com.garlavo.services.response.NLSGameScheduleResponse;
import com.garlavo.services.response.NLSHomeResponse;
import com.garlavo.services.response.NLSLinearChannelsResponse;
import com.garlavo.services.response.NLSLiveEventsResponse;
import com.garlavo.services.response.NLSMyProfileResponse;
import com.garlavo.services.response.NLSPayPerViewOrdersResponse;
import com.garlavo.services.response.NLSProgramDetailsResponse;
import com.garlavo.services.response.NLSPublishPointResponse;
import com.garlavo.services.response.NLSPurchaseResponse;
import com.garlavo.services.response.NLSRegistrationResponse;
import com.garlavo.services.response.NLSResetPasswordResponse;
import com.garlavo.services.response.NLSSocialLinkResponse;
import com.garlavo.services.response.NLSSubscriptionsResponse;
import com.garlavo.services.util.DeviceUtil;
import com.garlavo.services.util.NLSLog;
import com.garlavo.services.util.NLSParseUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.URI;
import java.util.HashMap;
import java.util.List;

public class NLSClient extends NLSCoreClient {

    public static final String VERSION = "4.2.9";

    public static final String BROADCAST_LOG_OUT = "com.garlavo.services.manager.logout";

    private static NLSClient sInstance;

    private static HurlHandler sHurlHandler;

    private static Context sAppContext;

    private static final String DEVICE_LINK_TOKEN_KEY = "devicelink_token";

    private static final String CONFIG_PREF_KEY = "SHARED_PREFERENCE_CONFIG_KEY";

    private Context appContext;

    private UserAuth userAuth;

    private PCMService pcmService;

    private PersonalizationService personalizationService;

    private PublishPointStreamer publishPointer;

    private Handler mainHandler;

    private Runnable refreshRunnable = new Runnable() {
        public void run() {
            new Thread(new Runnable() {
                public void run() {
                    requestAccessToken();
                }
            }).start();
        }
    };


    public static String sDeviceType;

    public static String sUserAgent;

    private NLSClient(Context applicationContext, NLSConfiguration config, HurlHandler manager) {
        super(applicationContext, config, manager);
        appContext = applicationContext.getApplicationContext();
        mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                personalizationService = new PersonalizationService(NLSClient.this);
                pcmService = new PCMService(NLSClient.this);
            }
        });
    }

    /**
     * @param appContext application's Context
     * @return the NLSConfiguration stored in the default shared preferences, or null
     */
    private static NLSConfiguration loadConfiguration(Context appContext) {

        if(null == appContext){
            Log.e("NLSClient","getNLSConfig:context is null");
            return null;
        }

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(appContext);

        NLSConfiguration config = null;

        try {
            String wordBase64 = preferences.getString(CONFIG_PREF_KEY, "");
            if (null == wordBase64 || wordBase64.equals("")) {
                Log.e("NLSClient", "getNLSConfig:wordBase64 is null");
                return null;
            }
            byte[] objectBytes = Base64.decode(wordBase64.getBytes(), Base64.DEFAULT);
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(objectBytes);
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            config = (NLSConfiguration) objectInputStream.readObject();

            byteArrayInputStream.close();

            objectInputStream.close();

            if (null == config) {
                Log.e("NLSClient", "getNLSConfig:NLSConfiguration is null");
            }
        } catch (Exception e) {
            Log.e("NLSClient", "getNLSConfig:Exception" + e.getCause() + e.getMessage());
            config = null;
        }
        return config;
    }

    private NLSAuthenticationResponse authenticateWithPurchase(
            NLSAuthenticationRequest authenticationRequest) throws NLSException {
        NLSAuthenticationResponse response = executeAnonymousAuth(authenticationRequest);
        if (response.isSuccess()) {
            NLSPurchaseResponse purchaseResponse = purchaseForAuth(authenticationRequest);
            if (purchaseResponse.isSuccess()) {
                response = authenticate();
            } else {
                response = null;
            }
        }
        return response;
    }

    private NLSAuthenticationResponse handleAuthentication(
            NLSAuthenticationRequest authRequest,
            boolean unlinkOnFailure) {
        NLSAuthenticationResponse authResponse = executeSafely(authRequest);
        if (authResponse != null && authResponse.isSuccess()) {
            String token = authResponse.getAccessToken();
            setAccessToken(token);
            String devicelinkToken = getDeviceLinkToken();
            boolean tokenEmpty = TextUtils.isEmpty(devicelinkToken);
            boolean normalUser = !authResponse.isTransientUser();
            if (tokenEmpty && normalUser) {
                NLSDeviceLinkResponse devicelinkResponse = requestDeviceLink();
                if (devicelinkResponse == null) {
                    authResponse = null;
                } else if (devicelinkResponse.isSuccess()) {
                    updateUserAuth(authResponse);
                } else {
                    authResponse.setCode(devicelinkResponse.getCode());
                    NLSEndSessionResponse response = endSession();
                    if (response != null && response.isSuccess()) {
                        refreshAccessToken();
                    }
                }
            } else {
                updateUserAuth(authResponse);
            }
        } else if (unlinkOnFailure) {
            unlinkStoredDevice();
            updateUserAuth((NLSAuthenticationResponse) null);
            endSession();
            refreshAccessToken();
        }
        return authResponse;
    }

    private NLSAuthenticationResponse authenticateByReceipt(String receiptContent) throws NLSException {
        NLSAuthenticationRequest authenticationRequest = new NLSAuthenticationRequest();
        authenticationRequest.setReceipt(receiptContent);
        return handleAuthentication(authenticationRequest, true);
    }

    private NLSAuthenticationResponse linkDeviceInternal(String providerId, String userName, String password, String sessionToken) throws IOException, NLSException, ParserException {

        String idUrl = mConfig.getLocServer() + "/mvpd?id=" + providerId;
        String secureUrl = mConfig.getLocServer() + "/secure/mvpd/" + providerId;
        NLSAuthenticationResponse authenticationResponse;
        mHttpHandler.performRequest(idUrl, null);

        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(sessionToken)) {
            params.put("sessiontoken", sessionToken);
        } else {
            params.put("username", userName);
            params.put("password", password);
        }
        params.put("deviceid", DeviceUtil.getDeviceId(appContext));
        params.put("devicetype", getAuthDeviceType());
        params.put("format", "json");
        String result = mHttpHandler.performRequest(secureUrl, params);
        authenticationResponse = NLSParseUtil.parseData(result, NLSAuthenticationResponse.class);
        if (authenticationResponse.isSuccess()) {
            String token = authenticationResponse.getAccessToken();
            boolean transientUser = authenticationResponse.isTransientUser();
            boolean needRegister = TextUtils.isEmpty(token) && transientUser;
            if (needRegister) {
                NLSRegistrationRequest registrationRequest = new NLSRegistrationRequest();
                registrationRequest.putParam("exttype", providerId);
                NLSRegistrationResponse registrationResponse = execute(registrationRequest);
                if (registrationResponse != null && registrationResponse.isSuccess()) {
                    result = mHttpHandler.performRequest(secureUrl, params);
                    authenticationResponse = NLSParseUtil.parseData(result, NLSAuthenticationResponse.class);
                    if (authenticationResponse.isSuccess()) {
                        updateUserAuth(authenticationResponse);
                    }
                } else {
                    authenticationResponse = null;
                }
            } else {
                updateUserAuth(authenticationResponse);
            }
        } else {
            String code = authenticationResponse.getData("error");
            if (!TextUtils.isEmpty(code)) {
                authenticationResponse.setCode(code);
            }
        }
        return authenticationResponse;
    }

    private <T extends NLSResponse> void notifySuccess(final NLSCallback<T> callback, final T response) {
        if (null == callback) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(response);
            }
        });
    }

    private void notifyError(final NLSCallback callback, final Exception exception) {
        if (null == callback) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(exception);
            }
        });
    }

    private void updateUserAuth(NLSAuthenticationResponse authResponse) {
        if (authResponse != null) {
            userAuth = UserAuth.createUserAuth(authResponse);
        } else {
            userAuth = null;
            if (appContext != null) {
                Intent intent = new Intent(BROADCAST_LOG_OUT);
                intent.setPackage(appContext.getPackageName());
                appContext.sendBroadcast(intent);
            }
        }
    }

    private NLSAuthenticationResponse executeAnonymousAuth(NLSAuthenticationRequest request) throws NLSException {
        NLSAuthenticationRequest authenticationRequest = new NLSAuthenticationRequest(request.getPaytype());
        authenticationRequest.setReceipt(request.getReceipt());
        authenticationRequest.setAnonymousiaplink(true);
        authenticationRequest.setGoogleplaysignature(request.getGoogleplaysignature());
        authenticationRequest.setGoogleplayautorenew(request.getGoogleplayautorenew());
        authenticationRequest.setAmazonuid(request.getAmazonuid());
        return execute(authenticationRequest);
    }

    private static void postInitFailure(Handler handler, final NLSInitListener listener, final NLSClientErrorMessage error) {
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailed(error);
                }
            });
        }
    }

    private static void postInitResult(Handler handler, final NLSInitListener listener, final NLSConfiguration configuration) {

        final NLSClient client = new NLSClient(sAppContext, configuration, sHurlHandler);
        final NLSAccessTokenResponse tokenResponse = client.refreshAccessToken();
        if (listener != null) {

            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (tokenResponse != null) {
                        tokenResponse.isFailedGeo();
                        // the geo result is not used to fail the setup
                        boolean isGeoLocked = false;

                        if (isGeoLocked) {
                            listener.onFailed(new NLSClientErrorMessage(-2, " Failed Geo Error "));
                            return;
                        }
                    }

                    if (saveConfiguration(configuration)) {
                        sInstance = client;
                        listener.onSuccess();
                    } else {
                        listener.onFailed(new NLSClientErrorMessage(-1, " Init Error "));
                    }
                }
            });

        }

    }

    private void saveDeviceLinkToken(String token) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
        preferences.edit().putString(DEVICE_LINK_TOKEN_KEY, token).apply();
    }

    /**
     * @param config NLSConfiguration
     * @return whether the NLSConfiguration was saved to the default shared preferences
     */
    private static boolean saveConfiguration(NLSConfiguration config) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(sAppContext);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = null;
        try {
            objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(config);
        } catch (IOException e) {
            e.printStackTrace();
            NLSLog.e("NLSClient", "save config error");
            return false;
        }
        String wordBase64 = new String(Base64.encode(byteArrayOutputStream.toByteArray(), Base64.DEFAULT));

        try {
            byteArrayOutputStream.close();
            objectOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            NLSLog.e("NLSClient", "save config error");
            return false;
        }

        SharedPreferences.Editor editor = shared.edit();
        editor.putString(CONFIG_PREF_KEY, wordBase64);
        return editor.commit();
    }

    private NLSPurchaseResponse purchaseForAuth(NLSAuthenticationRequest authenticationRequest) throws NLSException {
        NLSPurchaseRequest request = new NLSPurchaseRequest();
        request.setPaytype(authenticationRequest.getPaytype());
        request.setReceipt(authenticationRequest.getReceipt());
        request.setGoogleplaysignature(authenticationRequest.getGoogleplaysignature());
        request.setGoogleplayautorenew(authenticationRequest.getGoogleplayautorenew());
        request.setAmazonuid(authenticationRequest.getAmazonuid());
        return purchase(request);
    }

    private NLSAuthenticationResponse executeSafely(NLSAuthenticationRequest request) {
        try {
            return execute(request);
        } catch (Exception e) {
            return null;
        }
    }

    private NLSDeviceLinkResponse linkDeviceAndStoreToken() throws NLSException {
        NLSDeviceLinkRequest deviceLinkRequest = new NLSDeviceLinkRequest(appContext);
        deviceLinkRequest.setDevicetype(getAuthDeviceType());
        NLSDeviceLinkResponse response = execute(deviceLinkRequest);
        if (response != null && response.isSuccess()) {
            String token = response.getToken();
            if (!TextUtils.isEmpty(token)) {
                saveDeviceLinkToken(token);
            }
        } else {
            saveDeviceLinkToken(null);
        }
        return response;
    }

    private NLSAccessTokenResponse refreshAccessToken() {
        NLSAccessTokenResponse response = null;
        try {
            NLSAccessTokenRequest accessTokenRequest = new NLSAccessTokenRequest();
            response = execute(accessTokenRequest);
            setAccessToken(response.getAccessToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    private NLSDeviceUnlinkResponse unlinkStoredDevice() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
        String oldToken = preferences.getString(DEVICE_LINK_TOKEN_KEY, null);
        if (TextUtils.isEmpty(oldToken)) {
            return null;
        }
        saveDeviceLinkToken(null);
        try {
            NLSDeviceUnlinkRequest unlinkDeviceRequest = new NLSDeviceUnlinkRequest(oldToken);
            unlinkDeviceRequest.setDevicetype(getAuthDeviceType());
            return execute(unlinkDeviceRequest);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    public static NLSClient getInstance() {
        if (null == sInstance) {
            throw new IllegalStateException("Must call setup first!");
        }
        return sInstance;
    }

    /**
     * used to get Client when the process has been killed or re-open while it need do some network work
     *
     * @return the shared client
     */
    public static NLSClient getInstance(Context appContext) {
        if (null == sInstance) {
            Log.e("NLSClient", "sDefault is null");
            NLSConfiguration nlsConfig = loadConfiguration(appContext);
            if (null == nlsConfig) {
                Log.e("NLSClient", "NLSConfig is null");
                throw new IllegalStateException("Must call setup first!");
            }
            sAppContext = appContext.getApplicationContext();
            sHurlHandler = new HurlHandler(appContext, new CookieManager(new InMemoryCookieStore(), CookiePolicy.ACCEPT_ORIGINAL_SERVER), sUserAgent);
            sInstance = new NLSClient(sAppContext, loadConfiguration(appContext), sHurlHandler);
        }
        return sInstance;
    }

    private NLSEndSessionResponse endSession() {

        NLSEndSessionResponse response = null;
        try {
            response = execute(new NLSEndSessionRequest());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    private NLSDeviceLinkResponse requestDeviceLink() {
        NLSDeviceLinkResponse response = null;
        try {
            NLSDeviceLinkRequest deviceLinkRequest = new NLSDeviceLinkRequest(appContext);
            deviceLinkRequest.setDevicetype(getAuthDeviceType());
            response = execute(deviceLinkRequest);
            if (response != null && response.isSuccess()) {
                String token = response.getToken();
                if (!TextUtils.isEmpty(token)) {
                    saveDeviceLinkToken(token);
                }
            }
        } catch (NLSException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * @return true if the singleton has been set up
     */
    public static boolean isInit() {
        return sInstance != null;
    }

    String currentAccessToken() {
        return getAccessToken();
    }

    /**
     * need check playback concurrency
     *
     * @return true if need check
     */
    public boolean checkPcmAvailable() {
        if (!isAuthenticated()) {
            return false;
        }
        if (pcmService == null) {
            return false;
        }
        return pcmService.checkPcmAvailable();
    }

    public NLSArchiveEventsResponse getArchiveEvents(NLSArchiveEventsRequest request) {
        NLSArchiveEventsResponse response = null;
        try {
            response = execute(request);
        } catch (NLSException e) {
            e.printStackTrace();
        }
        return response;
    }

    public String getAuthDeviceType() {
        String type = sDeviceType;
        if (TextUtils.isEmpty(type)) {
            type = DeviceUtil.getNLDeviceLinkType(appContext, false);
        }
        return type;
    }

    public String getAuthUserAgent() {
        String userAgent = sUserAgent;
        if (TextUtils.isEmpty(userAgent)) {
            userAgent = DeviceUtil.getNLUserAgent(appContext);
        }
        return userAgent;
    }

    private String getDeviceLinkToken() {
        return PreferenceManager.getDefaultSharedPreferences(
                appContext).getString(DEVICE_LINK_TOKEN_KEY, null);
    }

    public NLSCategoryProgramsResponse getCategoryPrograms(NLSCategoryProgramsRequest request) {
        NLSCategoryProgramsResponse response = null;
        try {
            response = execute(request);
        } catch (NLSException e) {
            e.printStackTrace();
        }
        return response;
    }

    public NLSChannelDetailResponse getChannelDetail(NLSChannelDetailRequest request) {
        NLSChannelDetailResponse response = null;
        try {
            response = execute(request);
        } catch (NLSException e) {
            e.printStackTrace();
        }
        return response;
    }

    public void getChannelPublishPointAsync(NLSPublishPointRequest request, NLSStreamChangeListener listener) {
        NLSSetting setting = getNLSSetting("nl.service.epg");

        if (null != setting && setting.isEnable()) {

            if (publishPointer == null) {
                publishPointer = new PublishPointStreamer(this, mHttpHandler, setting);
            }
            publishPointer.start(request, listener);
        } else {
            NLSLog.d("channelppt", "nl.service.epg setting must not be null or disabled");
        }
    }

    public NLSLinearChannelsResponse getChannels(NLSLinearChannelsRequest request) {
        NLSLinearChannelsResponse response = null;
        try {
            response = execute(request);
        } catch (NLSException e) {
            e.printStackTrace();
        }
        return response;
    }

    public NLSGameDetailResponse getGameDetail(NLSGameDetailRequest request) {
        NLSGameDetailResponse response = null;
        try {
            response = execute(request);
        } catch (NLSException e) {
            e.printStackTrace();
        }
        return response;
    }

    public NLSGameScheduleResponse getGameSchedule(NLSGameScheduleRequest request) {
        NLSGameScheduleResponse response = null;
        try {
            response = execute(request);
        } catch (NLSException e) {
            e.printStackTrace();
        }
        return response;
    }

    public NLSHomeResponse getHomeService(NLSHomeRequest request) {
        NLSHomeResponse response = null;
        try {
            response = execute(request);
        } catch (NLSException e) {
            e.printStackTrace();
        }
        return response;
    }

    public String getJSSESSIONID() {
        return getNLSCookie("JSESSIONID");
    }

    public NLSLiveEventsResponse getLiveEvents(NLSLiveEventsRequest request) {
        NLSLiveEventsResponse response = null;
        try {
            response = execute(request);
        } catch (NLSException e) {
            e.printStackTrace();
        }
        return response;
    }

    public NLSMyProfileResponse getMyProfile() throws NLSException {
        NLSMyProfileResponse response = null;
        response = execute(new NLSMyProfileRequest());
        if (response.isSuccess()) {
            NLSAuthenticationResponse authResponse = new NLSAuthenticationResponse();
            authResponse.setData(response.getUser());
            updateUserAuth(authResponse);
        }
        return response;
    }

    public String getNLSCookie(String key) {
        List<HttpCookie> cookies = getNLSCookies();
        if (null == cookies || cookies.isEmpty()) {
            return null;
        }
        for (HttpCookie cookie : cookies) {
            if (TextUtils.equals(cookie.getName(), key)) {
                return cookie.getValue();
            }
        }
        return null;
    }

    public List<HttpCookie> getNLSCookies() {
        CookieManager cookieManager = mHttpHandler.getCookieManager();
        if (null == cookieManager || null == cookieManager.getCookieStore()) {
            return null;
        }
        return cookieManager.getCookieStore().get(URI.create(mConfig.getLocServer()));
    }

    public NLSSetting getNLSSetting(String key) {
        if (null == mConfig) {
            return null;
        }
        return mConfig.getSetting(key);
    }

    public PCMService getPCMService(){
        return pcmService;
    }

    public NLSPayPerViewOrdersResponse getPayPerViewOrders(NLSPayPerViewOrdersRequest request) {
        NLSPayPerViewOrdersResponse response = null;
        try {
            response = execute(request);
        } catch (NLSException e) {
            e.printStackTrace();
        }
        return response;
    }

    public PersonalizationService getPersonalizationService() {
        return personalizationService;
    }

    public String getPlaybackConcurrencyID() {
        return pcmService.getPlaybackConcurrencyID();
    }

    public String getPptEncryptionKey(String pptToken) {
        NLSSetting setting = getNLSSetting("nl.app.settings");
        if (setting != null) {
            String halfToken = setting.getParam("halfToken");
            if (!TextUtils.isEmpty(halfToken)) {
                return pptToken + halfToken;
            }
        }
        return pptToken;
    }

    public NLSProgramDetailsResponse getProgramDetail(NLSProgramDetailsRequest request) {
        NLSProgramDetailsResponse response = null;
        try {
            response = execute(request);
        } catch (NLSException e) {
            e.printStackTrace();
        }
        return response;
    }

    public NLSPublishPointResponse getPublishPoint(NLSPublishPointRequest request) {
        NLSPublishPointResponse response = null;
        try {
            response = execute(request);
        } catch (NLSException e) {
            e.printStackTrace();
        }
        return response;
    }

    public NLSPublishPointResponse getPublishPointWithPCM(NLSPublishPointRequest request) {
        String pcid = getPlaybackConcurrencyID();
        request.setPcid(pcid);
        return getPublishPoint(request);
    }

    public NLSSubscriptionsResponse getSubscription() throws NLSException {
        return execute(new NLSSubscriptionsRequest());
    }

    public NLSAuthenticationResponse getUserInfo() {
        NLSAuthenticationResponse response = null;
        if (userAuth != null) {
            response = userAuth.getAuthResponse();
        }
        return response;
    }

    public String getXNLDC() {
        return getNLSCookie("X-NL-DC");
    }

    public boolean hasSubscription() {
        if (!isAuthenticated()) {
            return true;
        }
        // the subscription flag is read but the result is always true
        userAuth.getAuthResponse().isHasSubscription();
        return true;
    }

    public boolean isAuthenticated() {
        return (userAuth != null && userAuth.isAuthenticated());
    }

    public boolean isDeviceLinked() {
        return !TextUtils.isEmpty(getDeviceLinkToken());
    }

    public NLSAuthenticationResponse linkDevice(String userName, String password) throws NLSException {
        NLSAuthenticationRequest authenticationRequest = new NLSAuthenticationRequest(userName, password);
        return handleAuthentication(authenticationRequest, false);
    }

    public NLSAuthenticationResponse linkDevice(String providerId, String userName, String password) throws IOException, NLSException, ParserException {
        return linkDeviceInternal(providerId, userName, password, null);
    }

    public void linkDeviceAsync(final String providerId, final String userName, final String password,
                                final NLSCallback<NLSAuthenticationResponse> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    NLSAuthenticationResponse response = linkDeviceInternal(providerId, userName, password, null);
                    notifySuccess(callback, response);
                } catch (IOException | ParserException | NLSException e) {
                    notifyError(callback, e);
                }
            }
        }).start();
    }

    public void linkDeviceAsyncWithSession(final String providerId, final String sessionToken,
                                           final NLSCallback<NLSAuthenticationResponse> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    NLSAuthenticationResponse response = linkDeviceWithSession(providerId, sessionToken);
                    notifySuccess(callback, response);
                } catch (IOException | ParserException | NLSException e) {
                    notifyError(callback, e);
                }
            }
        }).start();
    }

    public NLSAuthenticationResponse linkDeviceWithReceipt(NLSAuthenticationRequest authenticationRequest) throws
            NLSException {
        NLSAuthenticationResponse response = authenticateByReceipt(authenticationRequest.getReceipt());
        NLSAuthenticationResponse authResponse;
        if (TextUtils.equals(response.getCode(), "loginfailed")) {
            authResponse = authenticateWithPurchase(authenticationRequest);
            if (authResponse == null) {
                authResponse = response;
            }
        } else {
            authResponse = response;
        }
        return authResponse;
    }

    public NLSAuthenticationResponse linkDeviceWithSession(String providerId, String sessionToken) throws
            IOException, NLSException, ParserException {
        if (TextUtils.isEmpty(sessionToken)) {
            sessionToken = "sessiontoken is required for the request";

        }
        return linkDeviceInternal(providerId, null, null, sessionToken);
    }

    public NLSPurchaseResponse purchase(NLSPurchaseRequest purchaseRequest) throws NLSException {
        return execute(purchaseRequest);
    }

    public NLSRegistrationResponse register(NLSRegistrationRequest registerRequest) throws NLSException {
        return execute(registerRequest);
    }

    public String requestAccessToken() {
        String accessToken = null;

        try {
            if (TextUtils.isEmpty(getDeviceLinkToken())) {
                if (isAuthenticated()) {
                    updateUserAuth((NLSAuthenticationResponse) null);
                }
                refreshAccessToken();
            } else {
                authenticate();
            }
        } catch (NLSException e) {
            e.printStackTrace();
        }

        accessToken = getAccessToken();

        return accessToken;
    }

    public NLSResetPasswordResponse resetPassword(String email) throws NLSException {
        return execute(new NLSResetPasswordRequest(email));
    }

    @Override
    public void setAccessToken(String accessToken) {
        super.setAccessToken(accessToken);
        scheduleTokenRefresh();
    }

    public void setCookies(List<HttpCookie> cookies) {
        CookieManager cookieManager = mHttpHandler.getCookieManager();
        if (null == cookieManager || null == cookieManager.getCookieStore()) {
            return;
        }
        cookieManager.getCookieStore().removeAll();
        for (HttpCookie cookie : cookies) {
            NLSLog.v(" setCooike ", cookie.getName() + " $ " + cookie.getDomain());
            cookieManager.getCookieStore().add(URI.create(mConfig.getLocServer()), cookie);
        }
    }

    public NLSAuthenticationResponse socialLink() throws NLSException {
        if (!TextUtils.isEmpty(NLSClient.getInstance().requestAccessToken())) {
            NLSMyProfileResponse myProfileResponse = NLSClient.getInstance().getMyProfile();
            if (myProfileResponse != null && myProfileResponse.isSuccess()) {
                NLSClient.getInstance().linkDeviceAndStoreToken();
            }
        }
        return userAuth == null ? null : userAuth.getAuthResponse();
    }

    public NLSAuthenticationResponse socialLink(String accessToken, String type) throws NLSException {
        NLSSocialLinkRequest request = new NLSSocialLinkRequest(accessToken, type);
        NLSSocialLinkResponse response = execute(request);
        if (response != null && response.isSuccess()) {
            if (!TextUtils.isEmpty(NLSClient.getInstance().requestAccessToken())) {
                NLSMyProfileResponse myProfileResponse = NLSClient.getInstance().getMyProfile();
                if (myProfileResponse != null && myProfileResponse.isSuccess()) {
                    NLSClient.getInstance().linkDeviceAndStoreToken();
                }
            }
        }
        return userAuth == null ? null : userAuth.getAuthResponse();
    }

    public NLSAuthenticationResponse socialLinkRegister(NLSRegistrationRequest request) throws NLSException {
        NLSRegistrationResponse response = execute(request);
        if (response != null && response.isSuccess()) {
            String accessToken = response.getAccessToken();
            setAccessToken(accessToken);
            NLSMyProfileResponse myProfileResponse = NLSClient.getInstance().getMyProfile();
            if (myProfileResponse != null && myProfileResponse.isSuccess()) {
                NLSClient.getInstance().linkDeviceAndStoreToken();
            }
        }
        return userAuth == null ? null : userAuth.getAuthResponse();
    }

    public void stopChannelPublishPoint() {
        if (publishPointer != null) {
            publishPointer.stop();
        }
    }

    public NLSEndSessionResponse unlinkDevice() throws NLSException {
        NLSEndSessionResponse response = endSession();
        if (response != null && response.isSuccess()) {
            refreshAccessToken();
            unlinkStoredDevice();
            updateUserAuth((NLSAuthenticationResponse) null);
        }
        return response;
    }

    public void unlinkDeviceAsync(final NLSCallback<NLSEndSessionResponse> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    NLSEndSessionResponse response = unlinkDevice();
                    notifySuccess(callback, response);
                } catch (NLSException e) {
                    e.printStackTrace();
                    notifyError(callback, e);
                }
            }
        }).start();
    }

    /**
     * @param deviceType device type to be passed in all auth calls
     * @param userAgent  user agent to be passed in all auth calls
     * @see #getAuthDeviceType()
     * @see #getAuthUserAgent()
     */
    public static void setAuthDeviceInfo(String deviceType, String userAgent) {
        sDeviceType = deviceType;
        sUserAgent = userAgent;
    }

    public static void setLogging(boolean log) {
        NLSLog.setDebugLog(log);
    }

    public static void setup(final Context app, final String config, final NLSInitListener listener) {
        final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
        if (listener != null) {
            listener.onStart();
        }
        sAppContext = app.getApplicationContext();
        sHurlHandler = new HurlHandler(app, new CookieManager(new InMemoryCookieStore(), CookiePolicy.ACCEPT_ORIGINAL_SERVER), sUserAgent);
        new Thread(new Runnable() {
            public void run() {
                Pair<NLSClientErrorMessage, NLSConfiguration> result = ConfigLoader.load(app, sHurlHandler, config);
                NLSClientErrorMessage error = result.first;
                NLSConfiguration configuration = result.second;
                if (configuration != null) {
                    NLSClient.setLogging(configuration.isDebugLog());
                    NLSClient.postInitResult(mainThreadHandler, listener, configuration);
                } else {
                    NLSClient.postInitFailure(mainThreadHandler, listener, error);
                }
            }
        }).start();
    }

    @Deprecated
    public static NLSClient newInstance(Context context) {

        return NLSClient.getInstance(context);
    }

    Context getAppContext() {
        return appContext;
    }

    public NLSAuthenticationResponse authenticate() throws NLSException {
        NLSAuthenticationResponse response = null;
        String deviceLinkToken = getDeviceLinkToken();
        if (TextUtils.isEmpty(deviceLinkToken)) {
            return null;
        }
        NLSAuthenticationRequest authenticationRequest = new NLSAuthenticationRequest(deviceLinkToken);
        response = handleAuthentication(authenticationRequest, true);
        return response;
    }

    public void authenticateAsync(final NLSCallback<NLSAuthenticationResponse> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    NLSAuthenticationResponse response = authenticate();
                    notifySuccess(callback, response);
                } catch (NLSException e) {
                    e.printStackTrace();
                    notifyError(callback, e);
                }
            }
        }).start();
    }

    NLSConfiguration getClientConfig() {
        return mConfig;
    }

    private void scheduleTokenRefresh() {
        NLSLog.d("accesstoken", "start refresh access token after " + mConfig.getAccessTokenInterval() + "ms");
        mainHandler.removeCallbacks(refreshRunnable);
        mainHandler.postDelayed(refreshRunnable, mConfig.getAccessTokenInterval());
    }

}
