/*
 * Tracks one playback session of a media player and turns its lifecycle callbacks into parameter
 * maps for tracking events. The media* callbacks record status, timestamps, buffering and errors
 * in shared fields. mediaOpened has to run before the other callbacks, because it binds the params
 * and player that the rest of the code reads. collect builds a map of playback metrics, global,
 * media and extra params and EPG info, tagged with an action for the current status. getCNDBytes
 * reports per-CDN byte counts and their deltas since its previous call. mediaReset snapshots both
 * maps, so the next collect and getCNDBytes calls each return the pre-reset data once.
 */
package com.garlavo.android.tracking.core.assist;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import com.garlavo.android.tracking.core.NLPlayerInfoProvider;
import com.garlavo.android.tracking.core.NLTracking;
import com.garlavo.android.tracking.core.bean.Epg;
import com.garlavo.android.tracking.core.bean.EpgHelper;
import com.garlavo.android.tracking.core.param.NLTrackingBasicParams;
import com.garlavo.android.tracking.core.param.media.NLTrackingMediaParams;
import com.garlavo.android.tracking.core.tracker.NLTrackerLog;
import com.garlavo.android.tracking.core.tracker.NLTrackerUtil;
import com.garlavo.media.BuildConfig;
import com.garlavo.media.control.MultiCDNBytes;
import com.garlavo.media.control.VideoView;
import com.garlavo.media.control.util.MediaUtil;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class BaseMediaCollector {

  private static final String TAG = "MediaCollector";

  private static final long MILL_SEC = 1000;
  private static final int BITRATE_KBPS = 1000;
  /**
   * Upper bound for the reported startup time: 300,000 ms, that is five minutes.
   */
  private static final long MAX_STARTUP_TIME_MILL_SEC = 300000;
  /**
   * collect maps each status to a _mediaAction value; the status stays UNKNOWN until the first
   * mediaOpened.
   */
  private static final int MEDIA_STATUS_UNKNOWN = 0;
  private static final int MEDIA_STATUS_OPEN = 1;
  private static final int MEDIA_STATUS_PLAYING = 2;
  private static final int MEDIA_STATUS_PAUSED = 3;
  private static final int MEDIA_STATUS_COMPLETE = 4;
  private static final int MEDIA_STATUS_ERROR = 5;
  private static final int MEDIA_STATUS_RESET = 6;
  private static final int MEDIA_STATUS_RELEASE = 7;

  private Context mAppContext;

  private NLPlayerInfoProvider mMediaPlayer;
  private NLTrackingMediaParams mMediaParams;
  private String mPlayerInfo;
  private String mStreamType;

  /**
   * Snapshots taken by mediaReset. Each is handed out by exactly one later call and then set back
   * to null.
   */
  private HashMap<String, String> mResetBytesData;
  private HashMap<String, Object> mResetMapData;

  /**
   * Uptime of the session's first prepare, where 0 means not yet prepared. It is the base for
   * watched time and for live play position.
   */
  private long mPrepareMediaTimestamp;
  private String mViewID;

  /**
   * Stream length in seconds, or -1 for live streams.
   */
  private int mDuration;
  private EpgHelper mEpgHelper;
  /**
   * Drop-frame count seen by the previous makeCommonParams call, so each event reports only new
   * drops.
   */
  private int mLastDropCount;

  /**
   * Sum of finished pauses in ms. mPausedTimeStamp marks the start of the current pause and is 0
   * when none is open.
   */
  private long mPausedDuration;
  private long mPausedTimeStamp;
  private long mStartupTime;
  /**
   * Raw multi-CDN string from the previous getCNDBytes call, used as the baseline for the deltas.
   */
  private String mMultiCDNBytes;

  private NLTrackingBasicParams mExtrasParams;

  private int mPlayerStatus;
  /**
   * Holds [code, message]; mediaError substitutes "-1" and "UNKNOWN" for empty values, so neither
   * slot is empty.
   */
  private String[] mLastError;

  /**
   * Buffer durations in ms gathered since the last getBufferTime() call.
   */
  private List<Long> mBufferList;

  public BaseMediaCollector(Context context) {
    mAppContext = context.getApplicationContext();
    mPlayerStatus = MEDIA_STATUS_UNKNOWN;
    mBufferList = new ArrayList<>();
  }

  /**
   * Resets per-session values only; view id, status and the last error are overwritten or kept by
   * the caller. With the timestamps at 0, getWatchedTime reports 0 until the next mediaPrepared.
   */
  private void clear() {
    mMediaParams = null;
    mMediaPlayer = null;
    mStartupTime = 0;
    mPrepareMediaTimestamp = 0;
    mLastDropCount = 0;
    mPausedDuration = 0;
    mPausedTimeStamp = 0;
    mMultiCDNBytes = null;
  }

  /**
   * A String userId is replaced by its encrypted form. If encryption yields an empty value, the
   * key is removed entirely. Non-string values are left untouched.
   */
  private void encryptUserId(HashMap<String, Object> params) {
    Object mUserId = params.get("userId");
    if (mUserId != null && mUserId instanceof String) {
      String encryptPId = NLTrackerUtil.NLTrackerParamUtil.encryptUserId((String) mUserId);
      if (!TextUtils.isEmpty(encryptPId)) {
        params.put("userId", encryptPId);
      } else {
        params.remove("userId");
      }
    }
  }

  /**
   * Merge order decides conflicts: global params, then media params, then extras, then network
   * type, each overriding earlier keys. The userId is encrypted after all merges, so it covers
   * whichever source supplied it. EPG fields are merged last.
   */
  private void fillMediaParams(HashMap<String, Object> params) {
    params.putAll(NLTracking.getInstance().getGlobalParams().toMap());
    params.putAll(mMediaParams.toMap());
    if (mExtrasParams != null) {
      params.putAll(mExtrasParams.toMap());
    }
    params.put("_networkType", NLTrackerUtil.getNetworkType(mAppContext));

    encryptUserId(params);

    Epg epgInfo = mEpgHelper.getEpg(params.get("epgList"));
    if (epgInfo != null) {
      params.putAll(epgInfo.toMap());
    }
  }

  /**
   * Returns 0 when there is no previous array or no entry with that name. A newly seen CDN
   * therefore reports its full count as delta.
   */
  private long findCDNBytes(MultiCDNBytes[] bytesArray, String cdnName) {
    if (bytesArray != null) {
      for (MultiCDNBytes b : bytesArray) {
        if (cdnName.equals(b.cdnName)) {
          return b.bytesLoaded;
        }
      }
    }
    return 0;
  }

  /**
   * A known stream type is turned into LIVE or VOD via isLiveStream. Otherwise the status stored
   * in the media params by mediaPrepared is passed through.
   */
  private String formatMediaStatus(String mediaType, String mediaStatus) {
    if (!TextUtils.isEmpty(mediaType)) {
      return isLiveStream() ? "LIVE" : "VOD";
    } else {
      return mediaStatus;
    }
  }

  private String generateViewID() {
    return UUID.randomUUID().toString();
  }

  private int getBitrate(NLPlayerInfoProvider player) {
    return player.getCurrentBitrate();
  }

  /**
   * Joins entries with "|", e.g. [120, 45, 300] gives "120|45|300". An empty or null list yields
   * null.
   */
  private String getBufferTime(List<Long> list) {
    if (list != null && list.size() != 0) {
      int size = list.size();
      StringBuilder sb = new StringBuilder();
      for (int i = 0; i < size; i++) {
        sb.append(list.get(i));
        if (i < size - 1) {
          sb.append("|");
        }
      }
      return sb.toString();
    } else {
      return null;
    }
  }

  /**
   * Live streams report seconds since startTimestamp instead of player position. Example: prepared
   * at 5,000 ms uptime and now at 65,000 gives 60. For VOD, 93,500 ms gives 93.
   */
  private int getCurrentPosition(long positionMill, boolean isLive, long startTimestamp) {
    if (isLive) {
      return (int) ((SystemClock.uptimeMillis() - startTimestamp) / MILL_SEC);
    } else {
      return (int) (positionMill / MILL_SEC);
    }
  }

  private int getDuration(long durationMill, boolean isLive) {
    return isLive ? -1 : (int) (durationMill / MILL_SEC);
  }

  /**
   * Decodes with NO_WRAP into the platform default charset. Any decode exception falls back to the
   * raw url.
   */
  private static String getErrorUrl(String url, boolean isBase64Encoded) {
    if (!isBase64Encoded) {
      return url;
    }

    try {
      byte[] bytes = Base64.decode(url, Base64.NO_WRAP);
      if (bytes != null) {
        return new String(bytes);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return url;
  }

  /**
   * Called once per prepare in mediaPrepared and cached in mPlayerInfo. It is "UNKNOWN" without a
   * player or codec map.
   */
  private String getPlayerInfo() {
    if (mMediaPlayer != null) {
      Map<String, String> map = mMediaPlayer.getCodecInfo();
      if (map != null) {
        return map.toString();
      }
    }
    return "UNKNOWN";
  }

  /**
   * Tries a static getPlayerVersion on VideoView via reflection, then BuildConfig.VERSION_NAME,
   * then a fixed literal. Any exception, such as a missing member or a failed cast, falls through
   * to the next source.
   */
  private String getPlayerVersion() {
    try {
      Method method = VideoView.class.getDeclaredMethod("getPlayerVersion");
      if (method != null) {
        return (String)method.invoke(null);
      }
    } catch (Exception e) {
    }

    try {
      Field field = BuildConfig.class.getDeclaredField("VERSION_NAME");
      if (field != null) {
        return (String)field.get(null);
      }
    } catch (Exception e) {
    }

    return "5.5.9";
  }

  /**
   * Clamps to [0, 300,000] and logs out-of-range values: -5 gives 0, and 400,000 gives 300,000.
   */
  private long getStartupTime(long time) {
    if (time < 0 || time > MAX_STARTUP_TIME_MILL_SEC) {
      NLTrackerLog.e(TAG, "getStartupTime [" + time + "ms]");
    }
    return Math.min(Math.max(time, 0), MAX_STARTUP_TIME_MILL_SEC);
  }

  /**
   * Example: prepared at 10,000 ms, now 70,000, 15,000 ms of finished pauses, and paused since
   * 65,000 (5,000 ms open). This gives (70000-10000-15000-5000)/1000 = 40 s.
   */
  private long getWatchedTime() {
    if (mPrepareMediaTimestamp == 0) {
      return 0;
    }
    long trackingTimestamp = SystemClock.uptimeMillis();
    long lastPausedTimestamp = 0;
    if (mPlayerStatus == MEDIA_STATUS_PAUSED && mPausedTimeStamp > 0) {
      lastPausedTimestamp = SystemClock.uptimeMillis() - mPausedTimeStamp;
    }
    return (trackingTimestamp - mPrepareMediaTimestamp - mPausedDuration - lastPausedTimestamp) / MILL_SEC;
  }

  /**
   * Updates mLastDropCount as a side effect, so every call consumes the drop delta. Example:
   * baseline 10, current 25 reports 15 and stores 25. A current count below the baseline reports
   * the negative difference and resets the baseline to 0.
   */
  private HashMap<String, Object> makeCommonParams() {
    String windowMode = mMediaPlayer.getWindowMode();
    int bitRate = getBitrate(mMediaPlayer);
    int curDropCount = mMediaPlayer.getDropFrameCount();
    int realDropCount = curDropCount - mLastDropCount;
    mLastDropCount = curDropCount;
    if (realDropCount < 0) {
      mLastDropCount = 0;
    }
    // Before mediaPrepared the start is "now", so live play time reads 0.
    long startTimestamp = mPrepareMediaTimestamp == 0 ? SystemClock.uptimeMillis() :
        mPrepareMediaTimestamp;
    int playTime = getCurrentPosition(mMediaPlayer.getCurrentPosition(), isLiveStream
        (), startTimestamp);

    HashMap<String, Object> params = new HashMap<>();
    params.put("_viewID", mViewID);
    params.put("_startupTime", String.valueOf(getStartupTime(mStartupTime)));
    params.put("_playTime", String.valueOf(playTime));
    params.put("_streamLength", String.valueOf(mDuration));
    params.put("_bitrate", String.valueOf(bitRate));
    params.put("_dropFrameCount", String.valueOf(realDropCount));
    params.put("streamType", mStreamType);
    params.put("_mediaStatus", formatMediaStatus(mStreamType, mMediaParams.getString("_mediaStatus")));
    params.put("_windowMode", windowMode);
    params.put("_switchMethod", mMediaPlayer.getBitrateMode());
    params.put("player", mPlayerInfo);
    params.put("playerVersion", getPlayerVersion());
    params.put("_bandwidth", String.valueOf(mMediaPlayer.getBandwidth()));
    // Unlike the other metrics, this one is stored as a Long, not a String.
    params.put("_watchedTime", getWatchedTime());

    // Merged after the metrics, so same-named keys from global, media or extra params override
    // them.
    fillMediaParams(params);
    return params;
  }

  /**
   * Only current entries are walked, so a CDN present only in lastBytes is dropped. Example:
   * current a=500, b=200 and last a=300 give "a|b", "500|200" and deltas "200|200".
   */
  private void parseCDNBytes(HashMap<String, String> params, String curBytes, String lastBytes) {
    MultiCDNBytes[] curBytesArray = MediaUtil.parseMultiCDNBytes(curBytes);
    MultiCDNBytes[] lastBytesArray = MediaUtil.parseMultiCDNBytes(lastBytes);
    StringBuilder cdnName = new StringBuilder();
    StringBuilder cdnBytes = new StringBuilder();
    StringBuilder cdnDeltaBytes = new StringBuilder();
    long curCDNBytes;
    long lastCDNBytes;
    int curLen = curBytesArray.length;
    for (int i = 0; i < curLen; i++) {
      MultiCDNBytes newBytes = curBytesArray[i];
      curCDNBytes = newBytes.bytesLoaded;
      lastCDNBytes = findCDNBytes(lastBytesArray, newBytes.cdnName);
      cdnName.append(newBytes.cdnName);
      cdnBytes.append(String.valueOf(newBytes.bytesLoaded));
      cdnDeltaBytes.append(String.valueOf(curCDNBytes - lastCDNBytes));
      if (i < curLen - 1) {
        cdnName.append("|");
        cdnBytes.append("|");
        cdnDeltaBytes.append("|");
      }
    }

    params.put("cdnName", cdnName.toString());
    params.put("bytesLoaded", cdnBytes.toString());
    params.put("bytesLoadedDelta", cdnDeltaBytes.toString());
  }

  /**
   * A JSON message is split into fields, and only non-empty ones are added. The message goes under
   * both errorMessage and nativeErrorMsg. An empty input gives an immutable empty map.
   */
  public static Map<String, Object> parseErrorMsg(String errorMsg) {
    if (TextUtils.isEmpty(errorMsg)) {
      return Collections.emptyMap();
    }

    JSONObject json = parseErrorMsgToJSON(errorMsg);
    Map<String, Object> result = new HashMap<>();
    if (json != null) {
      String code = json.optString("code");
      String msg = json.optString("message");
      String url = json.optString("url");
      String httpCode = json.optString("httpCode");
      boolean isBase64Encoded = json.optBoolean("isUrlB64Encoded", false);
      if (!TextUtils.isEmpty(code)) {
        result.put("errorCode", code);
      }

      if (!TextUtils.isEmpty(msg)) {
        result.put("errorMessage", msg);
        result.put("nativeErrorMsg", msg);
      }

      if (!TextUtils.isEmpty(url)) {
        result.put("errorUrl", getErrorUrl(url, isBase64Encoded));
      }

      if (!TextUtils.isEmpty(httpCode)) {
        result.put("httpCode", httpCode);
      }
    } else {
      // Not JSON: keep the raw message as is
      result.put("errorMessage", errorMsg);
      result.put("nativeErrorMsg", errorMsg);
    }
    return result;
  }

  /**
   * Returns null on parse failure, which parseErrorMsg takes as the signal for non-JSON text.
   */
  private static JSONObject parseErrorMsgToJSON(String errorMsg) {
    try {
      return JSONObjectInstrumentation.init(errorMsg);
    } catch (JSONException e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Needs an opened session, or it returns an EVENTUNDEFINED map. A pending reset snapshot is
   * used, and consumed, instead of fresh metrics. OPEN and RESET add no _mediaAction.
   */
  public HashMap<String, Object> collect() {
    Map<String, Object> result = null;
    if (mPlayerStatus != MEDIA_STATUS_UNKNOWN && mMediaPlayer != null) {
      HashMap<String, Object> mediaData;
      if (mResetMapData != null) {
        mediaData = new HashMap<>(mResetMapData);
        mResetMapData = null;
      } else {
        mediaData = makeCommonParams();
      }
      switch (mPlayerStatus) {
        case MEDIA_STATUS_OPEN:
        case MEDIA_STATUS_RESET:
          break;
        case MEDIA_STATUS_PLAYING:
          mediaData.put("_mediaAction", "START");
          break;
        case MEDIA_STATUS_PAUSED:
          mediaData.put("_mediaAction", "PAUSE");
          break;
        case MEDIA_STATUS_COMPLETE:
          mediaData.put("_mediaAction", "COMPLETE");
          break;
        case MEDIA_STATUS_ERROR:
          mediaData.put("_mediaAction", "ERROR");
          if (mLastError != null) {
            mediaData.putAll(parseErrorMsg(mLastError[1]));
            // A code parsed from the message wins; the stored code is only a fallback.
            if (!mediaData.containsKey("errorCode")) {
              mediaData.put("errorCode", mLastError[0]);
            }
          }
          break;
        case MEDIA_STATUS_RELEASE:
          mediaData.put("_mediaAction", "QUIT");
          break;
        default:
          NLTrackerLog.e(TAG, "MediaPlay status is error!");
          break;
      }
      result = mediaData;
    } else {
      HashMap<String, Object> mediaData = new HashMap<>();
      mediaData.put("errorCode", "EVENTUNDEFINED");
      mediaData.put("errorMsg", "playerStatus:" + mPlayerStatus);
      result = mediaData;
    }
    return (HashMap<String, Object>) result;
  }

  /**
   * Drains the list, so each buffer sample is reported once.
   */
  public String getBufferTime() {
    String result = getBufferTime(mBufferList);
    mBufferList.clear();
    return result;
  }

  /**
   * Returns the reset snapshot once if present. Otherwise it parses the player's current string
   * and stores it as the next baseline, even when it is empty.
   */
  public HashMap<String, String> getCNDBytes() {
    if (mResetBytesData != null) {
      HashMap<String, String> bytesData = new HashMap<>(mResetBytesData);
      mResetBytesData = null;
      return bytesData;
    }

    HashMap<String, String> mediaData = new HashMap<>();
    String bytesString = mMediaPlayer.getMultiCDNBytesString();
    if (!TextUtils.isEmpty(bytesString)) {
      parseCDNBytes(mediaData, bytesString, mMultiCDNBytes);
    }
    mMultiCDNBytes = bytesString;
    return mediaData;
  }

  public long getStartupTime() {
    return getStartupTime(mStartupTime);
  }

  public boolean isInPlaying() {
    return mPlayerStatus == MEDIA_STATUS_PLAYING || mPlayerStatus == MEDIA_STATUS_PAUSED;
  }

  /**
   * A non-empty stream type counts as live only when it equals "0". Otherwise the LIVE/VOD status
   * in the media params decides.
   */
  public boolean isLiveStream() {
    if (!TextUtils.isEmpty(mStreamType)) {
      return TextUtils.equals(mStreamType, "0");
    } else {
      return TextUtils.equals(mMediaParams.getString
          ("_mediaStatus"), "LIVE");
    }
  }

  public void mediaBuffer(long bufferTimeMill) {
    mBufferList.add(bufferTimeMill);
    NLTrackerLog.i(TAG, "media buffering [" + bufferTimeMill + "ms]");
  }

  public void mediaComplete() {
    mPlayerStatus = MEDIA_STATUS_COMPLETE;
    NLTrackerLog.i(TAG, "mediaComplete");
  }

  public void mediaError(String errorCode, String errorMsg) {
    mPlayerStatus = MEDIA_STATUS_ERROR;
    mLastError = new String[]{
        TextUtils.isEmpty(errorCode) ? "-1" : errorCode,
        TextUtils.isEmpty(errorMsg) ? "UNKNOWN" : errorMsg};
    NLTrackerLog.i(TAG, "mediaError");
  }

  /**
   * Clears the previous session first. Each open gets a fresh view id and EpgHelper.
   */
  public void mediaOpened(NLTrackingMediaParams params, NLPlayerInfoProvider player) {
    clear();
    mMediaParams = params;
    mMediaPlayer = player;
    mPlayerStatus = MEDIA_STATUS_OPEN;
    mViewID = generateViewID();
    mEpgHelper = new EpgHelper();
    NLTrackerLog.i(TAG, "mediaOpen [" + SystemClock.uptimeMillis() + "]");
  }

  /**
   * The pause start is recorded on every call, but the status changes only from PLAYING.
   */
  public void mediaPaused() {
    if (mPlayerStatus == MEDIA_STATUS_PLAYING) {
      mPlayerStatus = MEDIA_STATUS_PAUSED;
    }
    mPausedTimeStamp = SystemClock.uptimeMillis();
    NLTrackerLog.i(TAG, "mediaPaused [" + mPausedTimeStamp + "]");
  }

  /**
   * After a reset that follows a prepare, the original prepare timestamp, duration and player info
   * are kept, so watched time continues across the reset. Startup time and LIVE/VOD status are
   * always refreshed.
   */
  public void mediaPrepared(int startupTimeMill, String mediaType, long durationMill) {
    boolean isReset = mPlayerStatus == MEDIA_STATUS_RESET;
    mPlayerStatus = MEDIA_STATUS_PLAYING;
    // Assigned before isLiveStream(), which reads it.
    mStreamType = mediaType;
    boolean isLiveStream = isLiveStream();

    if (!isReset || mPrepareMediaTimestamp == 0) {
      mPrepareMediaTimestamp = SystemClock.uptimeMillis();
      mDuration = getDuration(durationMill, isLiveStream);
      mPlayerInfo = getPlayerInfo();
      NLTrackerLog.i(TAG, "mediaPrepared [" + mPrepareMediaTimestamp + "]");
    }

    mStartupTime = startupTimeMill;
    mMediaParams.setMediaStatus(isLiveStream ? "LIVE" : "VOD");
    NLTrackerLog.i(TAG, "mediaStartupTime [" + startupTimeMill + "ms]");
    NLTrackerLog.i(TAG, "mediaType [" + (isLiveStream ? "LIVE" : "VOD") + "]");
  }

  public void mediaRelease() {
    mPlayerStatus = MEDIA_STATUS_RELEASE;
    NLTrackerLog.i(TAG, "mediaRelease");
  }

  /**
   * Status is set to RESET first, so the snapshot carries no _mediaAction. Clearing mMultiCDNBytes
   * after getCNDBytes makes the first post-reset delta equal to the full counts.
   */
  public void mediaReset() {
    mPlayerStatus = MEDIA_STATUS_RESET;
    NLTrackerLog.i(TAG, "mediaReset");
    // Before reset player, record current data
    mResetMapData = collect();
    mResetBytesData = getCNDBytes();
    mMultiCDNBytes = null;
  }

  /**
   * Adds the elapsed pause to mPausedDuration. Example: paused at 20,000 and resumed at 27,500
   * adds 7,500 ms. A missing pause start counts as now, adding 0.
   */
  public void mediaResume() {
    if (mPlayerStatus == MEDIA_STATUS_PAUSED) {
      mPlayerStatus = MEDIA_STATUS_PLAYING;
      if (mPausedTimeStamp == 0) {
        mPausedTimeStamp = SystemClock.uptimeMillis();
      }
      mPausedDuration += (SystemClock.uptimeMillis() - mPausedTimeStamp);
      mPausedTimeStamp = 0;
      NLTrackerLog.i(TAG, "mediaResume [" + SystemClock.uptimeMillis() + "] " +
          "[" + (mPausedDuration / MILL_SEC) + "s" + "]");
    }
  }

  /**
   * The extras are merged in fillMediaParams after the media params, so they override them.
   */
  public void updateParams(NLTrackingBasicParams extrasParams) {
    mExtrasParams = extrasParams;
  }
}
