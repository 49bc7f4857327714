package com.garlavo.media.control;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * {@code MediaRequest} represents a request of the media.
 */
public class MediaRequest implements Serializable {

  public static final String CONTENT_TYPE_M3U8 = "application/x-mpegURL";

  public static final String CONTENT_TYPE_MP4 = "video/mp4";

  public static final int DATA_SOURCE_TYPE_ARCHIVE = 1;

  public static final int DATA_SOURCE_TYPE_LIVE = 2;

  public static final int DATA_SOURCE_TYPE_OFFLINE_MP4 = 3;

  public static final int DATA_SOURCE_TYPE_UNKNOWN = 0;

  /**
   * Prefix that getDataSource() adds for offline MP4 sources.
   */
  private static final String GARLAVO_OFFLINE_MP4 = "GarlaVoOfflineMp4:";

  private static final long serialVersionUID = 3890759293564429196L;

  private String mContentType;

  private String mDataSource;

  private int mDataSourceType;

  private boolean mAdvertisementEnabled;

  private String mDRMLicenseServer;

  private String mDRMToken;

  private MediaEncryption mMediaEncryption;

  /**
   * Values must be Serializable for the request itself to be serialized.
   */
  private HashMap<String, Object> mParameters;

  /**
   * null means no seek before playback.
   */
  private Long mPosition;

  public MediaRequest() {
    this(null);
  }

  public MediaRequest(final String dataSource) {
    this(dataSource, DATA_SOURCE_TYPE_UNKNOWN);
  }

  public MediaRequest(final String dataSource,
                      final int type) {
    super();
    mDataSource = dataSource;
    mDataSourceType = type;
    // Advertisements are on by default; a null content type means the type is auto-detected.
    mAdvertisementEnabled = true;
  }

  /**
   * Get the type of the content.
   *
   * @return the type
   */
  public String getContentType() {
    return mContentType;
  }

  /**
   * @return The download url of the license
   */
  public String getDRMLicenseServer() {
    return mDRMLicenseServer;
  }

  /**
   * @return Encrypted DRM token
   */
  public String getDRMToken() {
    return mDRMToken;
  }

  /**
   * Get the uri to where the media stored.
   *
   * @return the uri
   */
  public String getDataSource() {
    // The prefix is added on each read and is never stored. For example, "/sdcard/a.mp4" with type
    // 3 is returned as "GarlaVoOfflineMp4:/sdcard/a.mp4". Setting the type after the source still
    // affects the result, and toString() prints the raw value.
    if (DATA_SOURCE_TYPE_OFFLINE_MP4 == mDataSourceType) {
      return GARLAVO_OFFLINE_MP4 + mDataSource;
    }
    return mDataSource;
  }

  /**
   * Get the type of data source.
   *
   * @return the type
   *
   * @see #DATA_SOURCE_TYPE_ARCHIVE
   * @see #DATA_SOURCE_TYPE_LIVE
   * @see #DATA_SOURCE_TYPE_UNKNOWN
   */
  public int getDataSourceType() {
    return mDataSourceType;
  }

  public MediaEncryption getMediaEncryption() {
    return mMediaEncryption;
  }

  public Object getParam(final String key) {
    // Reads without creating the map.
    return mParameters != null ? mParameters.get(key) : null;
  }

  public Map<String, Object> getParams() {
    // Created lazily; the returned map is live. Entries put into it directly skip the
    // httpProxyEnabled handling in putParam.
    if (mParameters == null) {
      mParameters = new HashMap<String, Object>();
    }
    return mParameters;
  }

  /**
   * Get the position that should be moved before playback.
   *
   * @return the position
   */
  public Long getPosition() {
    return mPosition;
  }

  /**
   * Get the position that should be moved before playback.
   *
   * @return the position
   */
  @Deprecated
  public Long getSeekWhenPrepared() {
    return getPosition();
  }

  /**
   * Query whether the request should use advertisement or not.
   *
   * @return true if the request should use advertisement, false otherwise
   */
  public boolean isAdvertisementEnabled() {
    return mAdvertisementEnabled;
  }

  /**
   * Indicate that the data source is the {@code M3u8} stream or not.
   *
   * @return true if the data source is the {@code M3u8} stream, false otherwise
   *
   * @deprecated
   */
  @Deprecated
  public boolean isM3u8DataSource() {
    return CONTENT_TYPE_M3U8.equals(mContentType);
  }

  public MediaRequest putParam(final String key, final Object value) {
    getParams().put(key, value);
    // Only this exact key with a Boolean value changes MediaLog's flag. The flag is global, so it
    // affects every request, and the entry is still kept in this map.
    if (TextUtils.equals(key, "httpProxyEnabled") && value instanceof Boolean) {
      MediaLog.setHttpProxyEnabled((Boolean) value);
    }

    return this;
  }

  /**
   * Indicate that the request should use advertisement or not.
   *
   * @param enabled true if the request should use advertisement, false otherwise
   *
   * @return this
   */
  public MediaRequest setAdvertisementEnabled(final boolean enabled) {
    mAdvertisementEnabled = enabled;
    return this;
  }

  /**
   * Indicate the type of the content.
   *
   * @param type the type of the content, NULL is valid that means auto detect type
   *
   * @return this
   */
  public MediaRequest setContentType(final String type) {
    if (type != null) {
      final String trimed = type.trim();
      // Blank input means auto-detect. For example, "  " becomes null and " video/mp4 " becomes
      // "video/mp4".
      mContentType = trimed.length() == 0 ? null : trimed;
    } else {
      mContentType = null;
    }

    return this;
  }

  /**
   * @param licenseServer The download url of the license
   * @param token Encrypted DRM token
   */
  public void setDRMLicense(final String licenseServer, final String token) {
    // Unlike the other setters, this one returns nothing and cannot be chained.
    mDRMLicenseServer = licenseServer;
    mDRMToken = token;
  }

  /**
   * Indicate a uri to where the media stored.
   *
   * @param dataSource the uri
   *
   * @return this
   */
  public MediaRequest setDataSource(final String dataSource) {
    mDataSource = dataSource;

    return this;
  }

  /**
   * Indicate the type of data source.
   *
   * @param type the type
   *
   * @return this
   *
   * @see #DATA_SOURCE_TYPE_ARCHIVE
   * @see #DATA_SOURCE_TYPE_LIVE
   * @see #DATA_SOURCE_TYPE_UNKNOWN
   */
  public MediaRequest setDataSourceType(final int type) {
    mDataSourceType = type;

    return this;
  }

  /**
   * Indicate the data source is the {@code M3u8} stream.
   *
   * @param isM3u8DataSource ignored
   *
   * @return this
   *
   * @see #setContentType(String)
   * @deprecated use {@link #setContentType(String)}
   */
  @Deprecated
  public MediaRequest setM3u8DataSource(final Boolean isM3u8DataSource) {
    // The argument is ignored; even false sets the M3U8 content type.
    return setContentType(CONTENT_TYPE_M3U8);
  }

  public void setMediaEncryption(final MediaEncryption encryption) {
    mMediaEncryption = encryption;
  }

  /**
   * Indicate the position that should be moved before playback.
   *
   * @param position the position
   *
   * @return this
   */
  public MediaRequest setPosition(final Long position) {
    mPosition = position;
    return this;
  }

  /**
   * Indicate the position that should be moved before playback.
   *
   * @return this
   */
  @Deprecated
  public MediaRequest setSeekWhenPrepared(final Long position) {
    return setPosition(position);
  }

  @Override
  public String toString() {
    final StringBuffer builder = new StringBuffer();
    toString(builder, null);
    return builder.toString();
  }

  public void toString(final StringBuffer builder, final String indent) {
    if (indent != null) {
      builder.append(indent);
    }
    builder.append("uri: '");
    builder.append(mDataSource);
    builder.append("'\n");

    if (indent != null) {
      builder.append(indent);
    }
    builder.append("type: '");
    // DATA_SOURCE_TYPE_OFFLINE_MP4 falls into the default branch and prints "unknown".
    switch (mDataSourceType) {
      case DATA_SOURCE_TYPE_ARCHIVE:
        builder.append("normal");
        break;
      case DATA_SOURCE_TYPE_LIVE:
        builder.append("live");
        break;
      default:
        builder.append("unknown");
        break;
    }
    builder.append("'\n");

    if (indent != null) {
      builder.append(indent);
    }
    builder.append("content type: '");
    builder.append(mContentType != null ? mContentType : "unspecified");
    builder.append("'\n");

    if (indent != null) {
      builder.append(indent);
    }
    builder.append("parameters: {");
    if (mParameters != null && !mParameters.isEmpty()) {
      // Each entry goes on its own line indented by twice the indent. For example, indent "  "
      // gives "\n    key: value"; with no indent, entries just start a new line.
      final String extra = indent == null ? "\n" : "\n" + indent + indent;

      for (final Map.Entry<String, Object> entry : mParameters.entrySet()) {
        builder.append(extra);
        builder.append(entry.getKey());
        builder.append(": ");
        builder.append(entry.getValue());
      }
    }
    builder.append("}");
  }

}
