package com.garlavo.android.chromecast.provider;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;
import com.garlavo.android.chromecast.utils.CastUtil;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * {@link NLCastProvider} is to manage the cast data.
 */
@Instrumented
@SuppressWarnings({"unused", "WeakerAccess"})
public class NLCastProvider implements Parcelable {

    // The fully qualified class name, usable as a unique key for this type.
    public static final String KEY = NLCastProvider.class.getName();

    /**
     * Determine whether it is Live stream
     */
    private boolean live;

    /**
     * Content type (MIME content type of the content), "video/mp4" by default.
     */
    private String contentType = "video/mp4";

    /**
     * Metadata for the media content, such as title, subtitle and poster image URLs
     *
     * @see MediaMetadata
     */
    private final MediaMetadata metadata;

    /**
     * Information custom data attached to the MediaInfo. Custom data is specified as a JSON object.
     */
    private final JSONObject customData;

    /**
     * The match data
     */
    private final JSONObject teamData;

    /**
     * The app data
     */
    private final JSONObject appData;

    /**
     * The PPT parameters
     */
    private JSONObject pptParams;

    /**
     * The PPT AD parameters
     */
    private JSONObject pptAdParams;

    /**
     * The tracking parameters
     */
    private JSONObject trackingParams;

    /**
     * Default constructor.
     */
    public NLCastProvider() {
        // Only this constructor seeds appData with a device type. The ppt, ppt-ad and tracking
        // objects stay null until their setters run.
        this.metadata = new MediaMetadata();
        this.customData = new JSONObject();
        this.teamData = new JSONObject();
        this.appData = new JSONObject();
        putJsonValue(appData, "deviceType", "Android");
    }

    /**
     * Constructs a {@link NLCastProvider} object from a {@link MediaInfo}.
     *
     * @param info the {@link MediaInfo} from which to construct an {@link NLCastProvider} object.
     */
    public NLCastProvider(MediaInfo info) {
        // The info must be non-null. Only title, subtitle and images survive the metadata copy.
        this.metadata = cloneMetadata(info.getMetadata());
        this.customData = copyJson(info.getCustomData());
        // Each child is a separate copy of a customData entry, so edits to it reach customData
        // only when buildCustomData writes it back. A missing key yields an empty object, so no
        // field is null after this constructor.
        this.pptParams = getJsonObject(this.customData, "ppt");
        this.teamData = getJsonObject(this.customData, "data");
        this.appData = getJsonObject(this.customData, "appdata");
        this.pptAdParams = getJsonObject(this.customData, "pptad");
        this.trackingParams = getJsonObject(this.customData, "tracking");
        // Any stream type other than live is treated as buffered.
        setLive(MediaInfo.STREAM_TYPE_LIVE == info.getStreamType());
        setContentType(info.getContentType());
    }

    /**
     * internal constructor to construct from a {@link Parcel}.
     *
     * @param in the {@link Parcel} the {@link NLCastProvider} is reconstructed from
     */
    protected NLCastProvider(Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them; changing one side
        // without the other misaligns every later field.
        metadata = in.readParcelable(MediaMetadata.class.getClassLoader());
        customData = readJsonFromParcel(in);
        teamData = readJsonFromParcel(in);
        appData = readJsonFromParcel(in);
        pptParams = readJsonFromParcel(in);
        pptAdParams = readJsonFromParcel(in);
        trackingParams = readJsonFromParcel(in);
        // The flag is stored as a byte, 1 for true and 0 for false.
        live = in.readByte() != 0;
        contentType = in.readString();
    }

    // A null source yields empty metadata. Keys other than title and subtitle are not copied, and
    // the images are added by reference.
    private static MediaMetadata cloneMetadata(MediaMetadata metadata) {
        MediaMetadata result = new MediaMetadata();
        List<WebImage> images = null;

        if (metadata != null) {
            result.putString(MediaMetadata.KEY_TITLE, metadata.getString(MediaMetadata.KEY_TITLE));
            result.putString(MediaMetadata.KEY_SUBTITLE, metadata.getString(MediaMetadata.KEY_SUBTITLE));
            images = metadata.getImages();
        }

        if (images != null) {
            for (WebImage image : images) {
                result.addImage(image);
            }
        }

        return result;
    }

    // Copies the fields shared by every NLCastBase subtype; callers then add the subtype-specific
    // fields.
    private <T extends NLCastBase> T populateBase(T result) {
        result.setId(getContentId());

        result.setContentType(getContentType());

        result.setName(getName());

        result.setHighRes(isHighRes());
        result.setImage(getImage());
        result.setBigImage(getBigImage());

        result.setDateTimeGMT(getDateTimeGMT());
        result.setFreetrial(getFreetrial());
        result.setSessionpoll(isSessionpoll());

        result.setTrackingParams(getTrackingParams());
        result.setPublishPointParams(getPptParams());
        result.setPptAdParams(getPptAdParams());

        // The map holds raw JSON values, so nested entries such as "ppt" stay JSONObject
        // instances; they are present only after buildCustomData has run.
        result.setCustomData(toObjectMap(customData));
        return result;
    }

    /**
     * read the {@link JSONObject} from the {@link Parcel}
     */
    private JSONObject readJsonFromParcel(Parcel in) {
        String str = in.readString();
        try {
            // "-1" is the marker writeToParcel uses for a null field. Valid object text always
            // starts with "{", so it cannot collide with real data.
            return ("-1".equals(str) ? null : JSONObjectInstrumentation.init(str));
        } catch (JSONException e) {
            // Unparsable text is logged and the field becomes null rather than failing the whole
            // unparcel.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns a copy of the given object, or an empty object.
     */
    private static JSONObject copyJson(JSONObject src) {
        if (src != null) {
            try {
                // A round trip through text yields an independent object, so later edits never
                // touch the source.
                return JSONObjectInstrumentation.init((!(src instanceof JSONObject) ? src.toString() : JSONObjectInstrumentation.toString(src)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // A null source or a failed parse both yield an empty object, never null.
        return new JSONObject();
    }

    /**
     * Returns a copy of the child object under the key, or an empty object.
     */
    private static JSONObject getJsonObject(JSONObject o, String key) {
        // An absent key or a non-object value under the key yields an empty object.
        return (o == null || key == null) ? new JSONObject() : copyJson(o.optJSONObject(key));
    }

    // Index 0 always holds the small image and index 1 the big image, which is what getBigImage
    // reads. The small slot is filled with an empty URI when there is no image, so the big image
    // keeps index 1; with no image and big image "b" the list is ["", "b"].
    private void updateImages(String bigImage) {
        metadata.clearImages();
        String image = getImage();
        metadata.addImage(new WebImage(Uri.parse(image == null ? "" : image)));
        if (bigImage != null) {
            metadata.addImage(new WebImage(Uri.parse(bigImage)));
        }
    }

    // A null value removes the key instead of storing JSON null. A null object or key does
    // nothing.
    private static void putJsonValue(JSONObject o, String key, Object value) {
        if (o == null || key == null) {
            return;
        }
        if (value == null) {
            o.remove(key);
        } else {
            try {
                o.putOpt(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // Entries are applied one by one, so a null value in the map removes that key.
    private static void putJsonValues(JSONObject o, Map<String, ? extends Object> values) {
        if (o == null || values == null) {
            return;
        }

        for (Map.Entry<String, ? extends Object> entry : values.entrySet()) {
            putJsonValue(o, entry.getKey(), entry.getValue());
        }
    }

    private static String getJsonString(JSONObject o, String key) {
        // Returns null when the key is absent; non-string values come back in their text form.
        return o != null && key != null ? o.optString(key, null) : null;
    }

    // A null object gives a null map, not an empty one. Every value becomes its string form, so a
    // nested object becomes JSON text.
    private static Map<String, String> toStringMap(JSONObject o) {
        if (o == null) {
            return null;
        }

        Map<String, String> result = new HashMap<>();
        Iterator<String> keys = o.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            result.put(key, o.optString(key, null));
        }
        return result;
    }

    private static Object getJsonValue(JSONObject o, String key) {
        return o != null && key != null ? o.opt(key) : null;
    }

    // Unlike toStringMap, values keep their JSON types.
    private static Map<String, Object> toObjectMap(JSONObject o) {
        if (o == null) {
            return null;
        }

        Map<String, Object> result = new HashMap<>();
        Iterator<String> keys = o.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            result.put(key, o.opt(key));
        }
        return result;
    }

    /**
     * Put the OTT app data parameters.
     */
    public void addAppDataParams(Map<String, String> values) {
        putJsonValues(appData, values);
    }

    /**
     * Put the custom data parameters.
     */
    public void addCustomData(Map<String, Object> values) {
        putJsonValues(customData, values);
    }

    // Writes the current child objects back into customData and returns that same instance, not a
    // copy. A null child removes its key; an empty one is written as {}.
    protected JSONObject buildCustomData() {
        putJsonValue(customData, "ppt", pptParams);
        putJsonValue(customData, "data", teamData);
        putJsonValue(customData, "appdata", appData);
        putJsonValue(customData, "pptad", pptAdParams);
        putJsonValue(customData, "tracking", trackingParams);
        return customData;
    }

    // Builds the id from the ppt parameters, skipping absent parts; {id=12, gt=1} gives
    // "id=12+gt=1". An absent id still appears, as "id=null".
    protected String createId() {
        Map<String, String> pptParams = getPptParams();
        if (pptParams != null) {
            String id = pptParams.get("id");
            String cam = pptParams.get("cam");
            String gt = pptParams.get("gt");
            String st = pptParams.get("st");
            return "id=" + id
                    + (cam != null ? "+cam=" + cam : "")
                    + (gt != null ? "+gt=" + gt : "")
                    + (st != null ? "+st=" + st : "");
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Get the token identifying the user.
     */
    public String getAccessToken() {
        return getCustomString("accessToken");
    }

    /**
     * Get the OTT app data.
     */
    public Map<String, String> getAppDataParams() {
        return toStringMap(appData);
    }

    /**
     * The away team ID (for sport).
     */
    public String getAwayTeamId() {
        return getJsonString(teamData, "awayTeamId");
    }

    /**
     * The away team logo (for sport).
     */
    public String getAwayTeamLogo() {
        return getJsonString(teamData, "awayTeamLogo");
    }

    /**
     * The away team name (for sport).
     */
    public String getAwayTeamName() {
        return getJsonString(teamData, "awayTeamName");
    }

    /**
     * Large image URL.
     */
    public String getBigImage() {
        // The big image exists only when at least two images are present; see updateImages for the
        // slot layout.
        List<WebImage> images = metadata.getImages();
        if (images.size() >= 2) {
            WebImage webImage = images.get(1);
            Uri uri = webImage == null ? null : webImage.getUrl();
            return uri == null ? null : uri.toString();
        }

        return null;
    }

    /**
     * String identifying the content
     *
     * @see MediaInfo#getContentId()
     */
    public String getContentId() {
        // The content id lives in appData, not in customData.
        return (String) getJsonValue(appData, "id");
    }

    /**
     * Content type (MIME content type of the content).
     */
    public String getContentType() {
        return contentType;
    }

    // False when the key is absent; the strings "true" and "false" are also accepted.
    public boolean getCustomBoolean(String key) {
        return customData != null && key != null && customData.optBoolean(key);
    }

    /**
     * Get the custom data.
     *
     * @param key the key for the data.
     * @return object
     */
    public Object getCustomData(String key) {
        return getJsonValue(customData, key);
    }

    public String getCustomString(String key) {
        // Unlike getJsonString, an absent key gives an empty string, not null; the getters built
        // on this inherit that.
        return customData != null && key != null ? customData.optString(key) : null;
    }

    /**
     * The program date and time.
     */
    public String getDateTimeGMT() {
        return getCustomString("dateTimeGMT");
    }

    /**
     * The program description.
     */
    public String getDescription() {
        return getCustomString("description");
    }

    /**
     * Device ID from the OTT app.
     */
    public String getDeviceId() {
        return getJsonString(appData, "deviceId");
    }

    /**
     * Device type from the OTT app.
     */
    public String getDeviceType() {
        return getJsonString(appData, "deviceType");
    }

    /**
     * The EPG show name (for channel).
     */
    public String getEpgShowName() {
        return getCustomString("epgShowName");
    }

    /**
     * The EPG show time (for channel).
     */
    public String getEpgShowTime() {
        return getCustomString("epgShowTime");
    }

    /**
     * Free trial setting for the content.
     */
    public int getFreetrial() {
        Object freetrial = getCustomData("freetrial");
        return freetrial == null ? 0 : (Integer) freetrial;
    }

    /**
     * The home team ID (for sport).
     */
    public String getHomeTeamId() {
        return getJsonString(teamData, "homeTeamId");
    }

    /**
     * The home team logo (for sport).
     */
    public String getHomeTeamLogo() {
        return getJsonString(teamData, "homeTeamLogo");
    }

    /**
     * The home team name (for sport).
     */
    public String getHomeTeamName() {
        return getJsonString(teamData, "homeTeamName");
    }

    /**
     * Small image URL.
     */
    public String getImage() {
        return getCustomString("image");
    }

    /**
     * Get the session id.
     */
    public String getJsessionId() {
        return getCustomString("jsessionid");
    }

    /**
     * Create a {@link MediaInfo} instance.
     */
    public MediaInfo getMediaInfo() {
        // buildCustomData runs first so the attached custom data reflects the current child
        // objects. The metadata instance is shared with this provider, not copied.
        MediaInfo.Builder builder = new MediaInfo.Builder(getContentId());
        builder.setMetadata(metadata);
        builder.setCustomData(buildCustomData());
        builder.setStreamType(live ? MediaInfo.STREAM_TYPE_LIVE : MediaInfo.STREAM_TYPE_BUFFERED);
        builder.setContentType(contentType);
        return builder.build();
    }

    /**
     * The content name, also used as the metadata title.
     */
    public String getName() {
        return getCustomString("name");
    }

    /**
     * Delivery content property flag for Chromecast.
     */
    public String getNldc() {
        return getCustomString("nldc");
    }

    /**
     * Get the PPT AD parameters.
     */
    public Map<String, String> getPptAdParams() {
        return toStringMap(pptAdParams);
    }

    /**
     * Get the PPT parameters.
     */
    public Map<String, String> getPptParams() {
        return toStringMap(pptParams);
    }

    /**
     * The publish point; used as the content ID when none is set.
     */
    public String getPublishPoint() {
        return getCustomString("publishPoint");
    }

    /**
     * Get the tracking parameters.
     */
    public Map<String, String> getTrackingParams() {
        return toStringMap(trackingParams);
    }

    /**
     * The tuid value.
     */
    public String getTuid() {
        return getCustomString("tuid");
    }

    /**
     * The user ID.
     */
    public String getUid() {
        return getCustomString("uid");
    }

    /**
     * The user type.
     */
    public String getUserType() {
        return getCustomString("userType");
    }

    /**
     * Whether the content is CC608.
     */
    public boolean isCc608() {
        return getCustomBoolean("cc608");
    }

    /**
     * Whether the content is DRM-enabled.
     */
    public boolean isDrm() {
        return getCustomBoolean("drm");
    }

    /**
     * Whether the content is game (for sport).
     */
    public boolean isGame() {
        return getCustomBoolean("isGame");
    }

    /**
     * Whether high-resolution images are requested. Always returns true.
     */
    public boolean isHighRes() {
        getCustomBoolean("highRes");
        return true;
    }

    /**
     * Whether the content is live.
     */
    public boolean isLive() {
        return live;
    }

    /**
     * Whether session polling is enabled.
     */
    public boolean isSessionpoll() {
        return getCustomBoolean("sessionpoll");
    }

    /**
     * Whether the content is sport-home-first.
     */
    public boolean isSportHomeFirst() {
        return getCustomBoolean("sportHomeFirst");
    }

    /**
     * Add the OTT app data parameter.
     */
    public void putAppDataParams(String key, Object value) {
        putJsonValue(appData, key, value);
    }

    /**
     * Add the custom data.
     */
    public void putCustomData(String key, Object value) {
        putJsonValue(customData, key, value);
    }

    /**
     * Set the token identifying the user.
     */
    public void setAccessToken(String accessToken) {
        putCustomData("accessToken", accessToken);
    }

    /**
     * Set the away team ID.
     */
    public void setAwayTeamId(String awayTeamId) {
        putJsonValue(teamData, "awayTeamId", awayTeamId);
    }

    /**
     * Set the away team logo.
     */
    public void setAwayTeamLogo(String awayTeamLogo) {
        putJsonValue(teamData, "awayTeamLogo", awayTeamLogo);
    }

    /**
     * Set the away team name.
     */
    public void setAwayTeamName(String awayTeamName) {
        putJsonValue(teamData, "awayTeamName", awayTeamName);
    }

    /**
     * Set the big image URL.
     */
    public void setBigImage(String bigImage) {
        updateImages(bigImage);
    }

    /**
     * Set whether the content is CC608.
     */
    public void setCc608(boolean cc608) {
        putCustomData("cc608", cc608);
    }

    /**
     * String identifying the content.
     */
    public void setContentId(String id) {
        putJsonValue(appData, "id", id);
    }

    /**
     * Set the content type (MIME content type of the content)
     */
    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * Set the date time GMT.
     */
    public void setDateTimeGMT(String dateTimeGMT) {
        putCustomData("dateTimeGMT", dateTimeGMT);
    }

    /**
     * Set the program description.
     */
    public void setDescription(String description) {
        putCustomData("description", description);
        // A null description removes the custom entry but leaves the previous subtitle in the
        // metadata.
        if (description != null) {
            metadata.putString(MediaMetadata.KEY_SUBTITLE, description);
        }
    }

    /**
     * Set the device ID.
     */
    public void setDeviceId(String deviceId) {
        putJsonValue(appData, "deviceId", deviceId);
    }

    /**
     * Set whether the content is DRM-enabled.
     */
    public void setDrm(boolean drm) {
        putCustomData("drm", drm);
    }

    /**
     * Set the EPG show name.
     */
    public void setEpgShowName(String epgShowName) {
        putCustomData("epgShowName", epgShowName);
    }

    /**
     * Set the EPG show time.
     */
    public void setEpgShowTime(String epgShowTime) {
        putCustomData("epgShowTime", epgShowTime);
    }

    /**
     * Set the free trial.
     */
    public void setFreetrial(int freetrial) {
        putCustomData("freetrial", freetrial);
    }

    /**
     * Set whether the content is game.
     */
    public void setGame(boolean isGame) {
        putCustomData("isGame", isGame);
    }

    /**
     * Set whether high-resolution images are requested.
     */
    public void setHighRes(boolean highRes) {
        putCustomData("highRes", highRes);
    }

    /**
     * Set the home team ID.
     */
    public void setHomeTeamId(String homeTeamId) {
        putJsonValue(teamData, "homeTeamId", homeTeamId);
    }

    /**
     * Set the home team logo.
     */
    public void setHomeTeamLogo(String homeTeamLogo) {
        putJsonValue(teamData, "homeTeamLogo", homeTeamLogo);
    }

    /**
     * Set the home team name.
     */
    public void setHomeTeamName(String homeTeamName) {
        putJsonValue(teamData, "homeTeamName", homeTeamName);
    }

    /**
     * Set the image.
     */
    public void setImage(String image) {
        // The custom entry must be stored before updateImages, which reads the small image back
        // through getImage; the current big image is carried over.
        putCustomData("image", image);
        updateImages(getBigImage());
    }

    /**
     * Set the session id.
     */
    public void setJsessionId(String jsessionId) {
        putCustomData("jsessionid", jsessionId);
    }

    /**
     * Set whether the content is live.
     */
    public void setLive(boolean live) {
        this.live = live;
    }

    /**
     * Set name.
     */
    public void setName(String name) {
        putCustomData("name", name);
        // A null name removes the custom entry but leaves the previous title in the metadata.
        if (name != null) {
            metadata.putString(MediaMetadata.KEY_TITLE, name);
        }
    }

    /**
     * Set the delivery content property flag for Chromecast.
     */
    public void setNldc(String nldc) {
        putCustomData("nldc", nldc);
    }

    /**
     * Set the PPT AD parameters.
     */
    public void setPptAdParams(Map<String, String> pptAdParams) {
        // Null resets to an empty object rather than null, so buildCustomData writes {} instead of
        // removing the key.
        this.pptAdParams = pptAdParams == null ? new JSONObject() : new JSONObject(pptAdParams);
    }

    /**
     * Set the PPT parameters.
     */
    public void setPptParams(Map<String, String> pptParams) {
        // Null clears the parameters but keeps the current content id.
        if (pptParams == null) {
            this.pptParams = new JSONObject();
        } else {
            this.pptParams = new JSONObject(pptParams);
            // The id is regenerated only when none is set or it still equals the publish point set
            // earlier. Publish point "pp" followed by ppt {id=5} gives "id=5", while an explicitly
            // set different id is kept.
            if (TextUtils.isEmpty(getContentId()) || TextUtils.equals(getContentId(), getPublishPoint())) {
                setContentId(createId());
            }
        }
    }

    /**
     * Set the publish point; it becomes the content ID when none is set.
     */
    @Deprecated
    public void setPublishPoint(String publishPoint) {
        putCustomData("publishPoint", publishPoint);
        // Only fills an empty id, so calling this after setPptParams keeps the id built from the
        // parameters.
        if (TextUtils.isEmpty(getContentId())) {
            setContentId(publishPoint);
        }
    }

    /**
     * Set whether session polling is enabled.
     */
    public void setSessionpoll(boolean sessionpoll) {
        putCustomData("sessionpoll", sessionpoll);
    }

    /**
     * Set whether the content is sport-home-first.
     */
    public void setSportHomeFirst(boolean sportHomeFirst) {
        putCustomData("sportHomeFirst", sportHomeFirst);
    }

    /**
     * Set the tracking parameters.
     */
    public void setTrackingParams(Map<String, String> trackingParams) {
        this.trackingParams = trackingParams == null ? new JSONObject() : new JSONObject(trackingParams);
    }

    /**
     * Set the tuid value.
     */
    public void setTuid(String tuid) {
        putCustomData("tuid", tuid);
    }

    /**
     * Set user ID.
     */
    public void setUid(String uid) {
        putCustomData("uid", uid);
    }

    /**
     * Set user type.
     */
    public void setUserType(String userType) {
        putCustomData("userType", userType);
    }

    /**
     * Get the NLCastChannel.
     *
     * @return the current channel if the params type is "channel", otherwise null.
     */
    public NLCastChannel toChannel() {
        // "paramsType" in appData selects which of toChannel, toGame and toProgram returns a
        // value; the other two return null.
        if (!"channel".equals(getJsonString(appData, "paramsType"))) {
            return null;
        }

        NLCastChannel result = new NLCastChannel();
        populateBase(result);

        result.setEpgShowName(getEpgShowName());
        result.setEpgShowTime(getEpgShowTime());
        result.setDescription(getDescription());
        return result;
    }

    /**
     * Get the NLCastGame.
     *
     * @return the current game if the params type is "game", otherwise null.
     */
    public NLCastGame toGame() {
        if (!"game".equals(getJsonString(appData, "paramsType"))) {
            return null;
        }

        NLCastGame result = new NLCastGame();
        populateBase(result);

        result.setGame(isGame());
        result.setAwayTeamId(getAwayTeamId());
        result.setAwayTeamName(getAwayTeamName());
        result.setAwayTeamLogo(getAwayTeamLogo());
        result.setHomeTeamId(getHomeTeamId());
        result.setHomeTeamName(getHomeTeamName());
        result.setHomeTeamLogo(getHomeTeamLogo());
        result.setSportHomeFirst(isSportHomeFirst());
        // The game state is stored as text in appData and converted here.
        result.setGameState(CastUtil.parseInt(getJsonString(appData, "gameState")));
        return result;
    }

    /**
     * Get the NLCastProgram.
     *
     * @return the current program if the params type is "program", otherwise null.
     */
    public NLCastProgram toProgram() {
        if (!"program".equals(getJsonString(appData, "paramsType"))) {
            return null;
        }

        NLCastProgram result = new NLCastProgram();
        populateBase(result);

        result.setDescription(getDescription());
        // The live state is stored as text in appData and converted here.
        result.setLiveState(CastUtil.parseInt(getJsonString(appData, "liveState")));
        return result;
    }

    @Override
    public String toString() {
        return "NLCastProvider{" +
                "metadata=" + metadata +
                ", customData=" + customData +
                ", data=" + teamData +
                ", appdata=" + appData +
                ", ppt=" + pptParams +
                ", pptAd=" + pptAdParams +
                ", tracking=" + trackingParams +
                ", live=" + live +
                ", contentType='" + contentType + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor. A null object is written as "-1",
        // which readJsonFromParcel turns back into null.
        dest.writeParcelable(metadata, flags);
        dest.writeString(customData == null ? "-1" : !(customData instanceof JSONObject) ? customData.toString() : JSONObjectInstrumentation.toString(customData));
        dest.writeString(teamData == null ? "-1" : !(teamData instanceof JSONObject) ? teamData.toString() : JSONObjectInstrumentation.toString(teamData));
        dest.writeString(appData == null ? "-1" : !(appData instanceof JSONObject) ? appData.toString() : JSONObjectInstrumentation.toString(appData));
        dest.writeString(pptParams == null ? "-1" : !(pptParams instanceof JSONObject) ? pptParams.toString() : JSONObjectInstrumentation.toString(pptParams));
        dest.writeString(pptAdParams == null ? "-1" : !(pptAdParams instanceof JSONObject) ? pptAdParams.toString() : JSONObjectInstrumentation.toString(pptAdParams));
        dest.writeString(trackingParams == null ? "-1" : !(trackingParams instanceof JSONObject) ? trackingParams.toString() : JSONObjectInstrumentation.toString(trackingParams));
        // Written as 1 or 0; the reader treats any non-zero byte as true.
        dest.writeByte((byte) (live ? 1 : 0));
        dest.writeString(contentType);
    }

    /**
     * Creator class to support Parcelable operations
     */
    public static final Creator<NLCastProvider> CREATOR = new Creator<NLCastProvider>() {

        /**
         * Create an {@link NLCastProvider} object from a {@link Parcel}
         */
        public NLCastProvider createProvider(Parcel in) {
            return new NLCastProvider(in);
        }

        /**
         * Create an array of {@link NLCastProvider}
         */
        public NLCastProvider[] createProviderArray(int size) {
            return new NLCastProvider[size];
        }

        @Override
        public NLCastProvider createFromParcel(Parcel source) {
            return createProvider(source);
        }

        @Override
        public NLCastProvider[] newArray(int size) {
            return createProviderArray(size);
        }
    };
}
