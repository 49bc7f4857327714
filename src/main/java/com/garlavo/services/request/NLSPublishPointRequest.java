/*
 * Builds the query parameters for a "/publishpoint" call (code 70035) and parses the reply into
 * NLSPublishPointResponse through NLSParseUtil. The Context constructor stores the type and id,
 * detects whether the active network is Wi-Fi or mobile, and reads a device id. Setters then fill
 * the optional fields. getDefaultParams turns each field into a map entry only when it is set,
 * then lays the extras map over the result. generateToken must run before getDefaultParams for
 * "token" to be sent. copy and getCastPPTJSONObj both work from the same fields and the same map.
 */
package com.garlavo.services.request;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSPublishPointResponse;
import com.garlavo.services.util.DeviceUtil;
import com.garlavo.services.util.NLSParseUtil;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class NLSPublishPointRequest extends NLSAbsRequest<NLSPublishPointResponse> {

    private String type;
    private String publishPointId;
    private boolean externalId;
    private String pp;
    private String bitrate;
    private String startTime;
    private String duration;
    private GameStreamType gameStreamType;
    private GameStreamStatus gameStreamStatus;
    private boolean trailer;
    private boolean audio;
    /**
     * -1 means unset; getDefaultParams sends "cam" only for values of 0 or more, so camera 0 is
     * still sent.
     */
    private int cam = -1;
    private String event;

    private String token;
    private NetworkType networkType;

    private String aprid;
    private String aptoken;
    private String apridrss;

    private String sku;
    private boolean live;

    /**
     * When true, getDefaultParams adds both "drmtoken=true" and "deviceid", so deviceId should be
     * filled in before this flag is used.
     */
    private boolean drmToken;
    /**
     * Filled by DeviceUtil only in the Context constructor; after the no-argument constructor it
     * stays null unless setDeviceId is called.
     */
    private String deviceId;

    private boolean hr;

    private String pcid;

    private String statsId;
    private String season;
    private String date;

    /**
     * Merged last into the parameter map, so any key here replaces the entry built from a field
     * with the same key, for example "type" or "id".
     */
    private Map<String, String> extras;

    /**
     * Leaves every field at its default, including a null networkType and deviceId; copy relies on
     * this and then assigns each field itself.
     */
    public NLSPublishPointRequest() {
        // do nothing.
    }

    public NLSPublishPointRequest(Context context, Type type, String publishPointId) {
        this(context, type.getValue(), publishPointId);
    }

    /**
     * Context must be non-null, because getApplicationContext is called on it directly; network
     * type and device id are read once here and not refreshed later.
     */
    public NLSPublishPointRequest(Context context, String type, String publishPointId) {
        this.type = type;
        this.publishPointId = publishPointId;
        this.networkType = detectNetworkType(context.getApplicationContext());
        deviceId = DeviceUtil.getDeviceId(context.getApplicationContext());
    }

    /**
     * Returns null when there is no context, no active network, or an active network that is
     * neither Wi-Fi nor mobile (for example Ethernet); a null result keeps "nt" out of the
     * parameters.
     */
    private NetworkType detectNetworkType(Context context) {
        if (context == null) {
            return null;
        }

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when nothing is connected, which the next check
        // handles.
        NetworkInfo info = manager.getActiveNetworkInfo();

        if (info != null) {
            int type = info.getType();
            if (type == ConnectivityManager.TYPE_WIFI) {
                return NetworkType.WIFI;
            } else if (type == ConnectivityManager.TYPE_MOBILE) {
                return NetworkType.CARRIER;
            }
        }

        return null;
    }

    //Used to generate an MD5-hashed token from key, time, type and publishPointId.
    private void generateMd5Token(String type, String publishPointId, String key) {
        try {
            // The same timestamp is hashed and also sent in clear as the token prefix, so a
            // receiver holding the key can rebuild the hash and check it.
            String time = String.valueOf(System.currentTimeMillis());
            StringBuffer tokenBuffer = new StringBuffer();
            // The hashed text is key, time, type and id joined by dots; with key "k", time "123",
            // type "video" and id "42" it is "k.123.video.42".
            tokenBuffer.append(key).append(".");
            tokenBuffer.append(time).append(".");
            tokenBuffer.append(type).append(".");
            tokenBuffer.append(publishPointId);

            // If either checked exception is thrown, it is only printed and setToken is never
            // reached, so any earlier token is kept.
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            mdInst.reset();
            mdInst.update(tokenBuffer.toString().getBytes("UTF-8"));
            byte[] messageDigest = mdInst.digest();

            StringBuffer hexString = new StringBuffer();
            // Each byte is masked with 0xFF to get 0 to 255; values below 16 produce one hex
            // digit, so a "0" is added first (0x0a becomes "0a"), which keeps the digest at 32 hex
            // characters.
            for (int i = 0; i < messageDigest.length; i += 1) {
                if (Integer.toHexString(0xFF & messageDigest[i]).length() == 1) {
                    hexString.append("0");
                }
                hexString.append(Integer.toHexString(0xFF & messageDigest[i]));
            }
            // The resulting token looks like "123." followed by the 32-character hex digest.
            setToken(time + "." + hexString.toString());
        } catch (NoSuchAlgorithmException nsae) {
            nsae.printStackTrace();
        } catch (UnsupportedEncodingException uee) {
            uee.printStackTrace();
        }
    }

    /**
     * Shallow copy: every field is assigned directly, so the extras map is shared, and changes
     * made through one request's map are seen by the other.
     */
    public NLSPublishPointRequest copy() {
        NLSPublishPointRequest request = new NLSPublishPointRequest();
        request.type = type;
        request.publishPointId = publishPointId;
        request.externalId = externalId;
        request.pp = pp;
        request.bitrate = bitrate;
        request.startTime = startTime;
        request.duration = duration;
        request.gameStreamType = gameStreamType;
        request.gameStreamStatus = gameStreamStatus;
        request.trailer = trailer;
        request.audio = audio;
        request.cam = cam;
        request.event = event;
        request.token = token;
        request.networkType = networkType;
        request.aprid = aprid;
        request.aptoken = aptoken;
        request.apridrss = apridrss;
        request.extras = extras;
        request.drmToken = drmToken;
        request.deviceId = deviceId;
        request.hr = hr;
        request.pcid = pcid;
        request.sku = sku;
        request.live = live;
        request.statsId = statsId;
        request.season = season;
        request.date = date;
        return request;
    }

    //Used to generate an MD5-hashed token.
    public void generateToken(String key) {
        // Uses the current type and publishPointId fields, so set them before calling; the key is
        // not stored.
        generateToken(getType(), getPublishPointId(), key);
    }

    //Used to generate an MD5-hashed token.
    public void generateToken(String type, String publishPointId, String key) {
        generateMd5Token(type, publishPointId, key);
    }

    public String getAprid() {
        return aprid;
    }

    public String getApridrss() {
        return apridrss;
    }

    public String getAptoken() {
        return aptoken;
    }

    public String getBitrate() {
        return bitrate;
    }

    public int getCam() {
        return cam;
    }

    /**
     * Converts the same map that getDefaultParams builds into a flat JSON object of string values;
     * it returns null rather than an empty object when the map has no entries.
     */
    public JSONObject getCastPPTJSONObj() {
        JSONObject jsonObj = null;
        Set<Map.Entry<String, String>> set = getDefaultParams().entrySet();
        Iterator<Map.Entry<String, String>> iter = set.iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> me = iter.next();
            if (jsonObj == null) {
                jsonObj = new JSONObject();
            }
            try {
                jsonObj.put(me.getKey(), me.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return jsonObj;

    }

    @Override
    public String getCode() {
        return "70035";
    }

    public String getDate() {
        return date;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> map = new HashMap<String, String>();
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        if (!TextUtils.isEmpty(publishPointId)) {
            // The same id value is sent under "extid" instead of "id" when externalId is set; the
            // two keys are never both present.
            if (externalId) {
                map.put("extid", publishPointId);
            } else {
                map.put("id", publishPointId);
            }
        }
        if (!TextUtils.isEmpty(pp)) {
            map.put("pp", pp);
        }
        if (!TextUtils.isEmpty(bitrate)) {
            map.put("bitrate", bitrate);
        }
        if (!TextUtils.isEmpty(startTime)) {
            map.put("st", startTime);
        }
        if (!TextUtils.isEmpty(duration)) {
            map.put("dur", duration);
        }
        if (gameStreamType != null) {
            // Enum fields are sent as their numeric string values, for example AWAY as "4" and
            // ARCHIVE as "3".
            map.put("gt", gameStreamType.getValue());
        }
        if (gameStreamStatus != null) {
            map.put("gs", gameStreamStatus.getValue());
        }
        // Boolean flags are sent only as "true" when set; a false flag leaves the key out.
        if (trailer) {
            map.put("trailer", "true");
        }
        if (audio) {
            map.put("audio", "true");
        }
        if (cam >= 0) {
            map.put("cam", String.valueOf(cam));
        }
        if (!TextUtils.isEmpty(event)) {
            map.put("event", event);
        }
        if (!TextUtils.isEmpty(token)) {
            map.put("token", token);
        }
        if (networkType != null) {
            map.put("nt", networkType.getValue());
        }
        if (!TextUtils.isEmpty(aprid)) {
            map.put("aprid", aprid);
        }
        if (!TextUtils.isEmpty(aptoken)) {
            map.put("aptoken", aptoken);
        }
        if (!TextUtils.isEmpty(apridrss)) {
            map.put("apridrss", apridrss);
        }

        if (!TextUtils.isEmpty(sku)) {
            map.put("sku", sku);
        }

        if (live) {
            map.put("live", "true");
        }

        // deviceid is added without an emptiness check, so whatever deviceId holds at this point
        // is sent with the flag.
        if (drmToken) {
            map.put("drmtoken", "true");
            map.put("deviceid", deviceId);
        }

        if (hr) {
            map.put("hr", "true");
        }

        if (!TextUtils.isEmpty(pcid)) {
            map.put("pcid", pcid);
        }

        if (!TextUtils.isEmpty(statsId)) {
            map.put("statsid", statsId);
        }

        if (!TextUtils.isEmpty(season)) {
            map.put("season", season);
        }

        if (!TextUtils.isEmpty(date)) {
            map.put("date", date);
        }

        // Goes through getExtras, so a subclass that overrides it changes what is merged here.
        Map<String, String> extras = getExtras();
        if (extras != null && !extras.isEmpty()) {
            map.putAll(extras);
        }

        return map;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDur() {
        return duration;
    }

    public String getEvent() {
        return event;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public GameStreamStatus getGs() {
        return gameStreamStatus;
    }

    public GameStreamType getGt() {
        return gameStreamType;
    }

    @Override
    public String getMethodName() {
        return "/publishpoint";
    }

    public NetworkType getNt() {
        return networkType;
    }

    public String getPcid() {
        return pcid;
    }

    public String getPp() {
        return pp;
    }

    public String getPublishPointId() {
        return publishPointId;
    }

    public String getSeason() {
        return season;
    }

    public String getSku() {
        return sku;
    }

    public String getSt() {
        return startTime;
    }

    public String getStatsId() {
        return statsId;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public boolean isAudio() {
        return audio;
    }

    public boolean isDRMToken() {
        return drmToken;
    }

    public boolean isExternalId() {
        return externalId;
    }

    public boolean isHr() {
        return hr;
    }

    public boolean isLive() {
        return live;
    }

    public boolean isTrailer() {
        return trailer;
    }

    @Override
    public NLSPublishPointResponse parseResponse(String response) throws ParserException {
        // Parsing goes through NLSParseUtil into NLSPublishPointResponse; parse failures surface
        // as ParserException.
        return NLSParseUtil.parseData(response, NLSPublishPointResponse.class);
    }

    public void setAprid(String aprid) {
        this.aprid = aprid;
    }

    public void setApridrss(String apridrss) {
        this.apridrss = apridrss;
    }

    public void setAptoken(String aptoken) {
        this.aptoken = aptoken;
    }

    public void setAudio(boolean audio) {
        this.audio = audio;
    }

    public void setBitrate(String bitrate) {
        this.bitrate = bitrate;
    }

    public void setCam(int cam) {
        this.cam = cam;
    }

    public void setDRMToken(boolean drmToken) {
        this.drmToken = drmToken;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDur(String duration) {
        this.duration = duration;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setExternalId(boolean externalId) {
        this.externalId = externalId;
    }

    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }

    public void setGs(GameStreamStatus gs) {
        this.gameStreamStatus = gs;
    }

    public void setGt(GameStreamType gt) {
        this.gameStreamType = gt;
    }

    public void setHr(boolean hr) {
        this.hr = hr;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public void setNt(NetworkType nt) {
        this.networkType = nt;
    }

    public void setPcid(String pcid) {
        this.pcid = pcid;
    }

    public void setPp(String pp) {
        this.pp = pp;
    }

    public void setPublishPointId(String publishPointId) {
        this.publishPointId = publishPointId;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setSt(String st) {
        this.startTime = st;
    }

    public void setStatsId(String statsId) {
        this.statsId = statsId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTrailer(boolean trailer) {
        this.trailer = trailer;
    }

    /**
     * Delegates to the String setter with the enum's value; a null Type throws a
     * NullPointerException.
     */
    public void setType(Type type) {
        setType(type.getValue());
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "NLSPublishPointRequest{" +
                "type='" + type + '\'' +
                ", publishPointId='" + publishPointId + '\'' +
                ", isExternalId=" + externalId +
                ", pp='" + pp + '\'' +
                ", bitrate='" + bitrate + '\'' +
                ", st='" + startTime + '\'' +
                ", dur='" + duration + '\'' +
                ", gt=" + gameStreamType +
                ", gs=" + gameStreamStatus +
                ", isTrailer=" + trailer +
                ", isAudio=" + audio +
                ", cam=" + cam +
                ", event='" + event + '\'' +
                ", token='" + token + '\'' +
                ", nt=" + networkType +
                ", aprid='" + aprid + '\'' +
                ", aptoken='" + aptoken + '\'' +
                ", apridrss='" + apridrss + '\'' +
                ", sku='" + sku + '\'' +
                ", live=" + live +
                ", drmtoken=" + drmToken +
                ", deviceId='" + deviceId + '\'' +
                ", hr=" + hr +
                ", pcid='" + pcid + '\'' +
                ", statsid='" + statsId + '\'' +
                ", season='" + season + '\'' +
                ", date='" + date + '\'' +
                ", extras=" + extras +
                '}';
    }

    /**
     * The value becomes the "type" parameter and is also one of the parts hashed by generateToken.
     */
    public enum Type {
        VIDEO("video"), CHANNEL("channel"), GAME("game");

        private String value;

        Type(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Each value is a distinct power of two from 1 to 1024, sent as the "gt" parameter.
     */
    public enum GameStreamType {
        BROADCAST("1"), HOME("2"), AWAY("4"), CONDENSED("8"), CONDENSED_HOME(
                "16"), CONDENSED_AWAY("32"), CONTINUOUS_HIGHLIGHT("64"), HALFTIME_HIGHLIGHT(
                "128"), AUDIO("256"), AUDIO_HOME("512"), AUDIO_AWAY("1024");

        private String value;

        GameStreamType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * The value is sent as the "gs" parameter.
     */
    public enum GameStreamStatus {
        LIVE("1"), DVR_LIVE("2"), ARCHIVE("3");

        private String value;

        GameStreamStatus(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Set by detectNetworkType and sent as "nt": "1" for Wi-Fi and "2" for a mobile carrier.
     */
    public enum NetworkType {
        WIFI("1"), CARRIER("2");

        private String value;

        NetworkType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

}
