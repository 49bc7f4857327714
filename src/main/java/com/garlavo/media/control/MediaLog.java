package com.garlavo.media.control;

import android.util.Log;

/**
 * A support class for logging.
 */
public class MediaLog {

  private static boolean sDebugging;

  /**
   * Set through MediaRequest.putParam with the "httpProxyEnabled" key and a Boolean value.
   */
  private static boolean sHttpProxyEnabled;

  private static MediaLogger sLogger;

  private MediaLog() {
    super();
  }

  /**
   * Log a message at debug level.
   *
   * @param tag used to identify the source of a log message
   * @param message the message itself
   */
  public static synchronized void d(final String tag, final CharSequence message) {
    // The check and the call run under the same class lock, so setLogger cannot clear sLogger in
    // between. message must be non-null whenever logging is enabled.
    if (isLoggingEnabled()) {
      sLogger.d(tag, message.toString());
    }
  }

  /**
   * Log a message at error level.
   *
   * @param tag used to identify the source of a log message
   * @param message the message itself
   */
  public static synchronized void e(final String tag, final CharSequence message) {
    if (isLoggingEnabled()) {
      sLogger.e(tag, message.toString());
    }
  }

  /**
   * Log a message at information level.
   *
   * @param tag used to identify the source of a log message
   * @param message the message itself
   */
  public static synchronized void i(final String tag, final CharSequence message) {
    if (isLoggingEnabled()) {
      sLogger.i(tag, message.toString());
    }
  }

  /**
   * Query whether debugging messages should be logged or not.
   *
   * @return true if debugging messages should be logged, false otherwise
   */
  public static synchronized boolean isDebugging() {
    return sDebugging;
  }

  public static boolean isHttpProxyEnabled() {
    return sHttpProxyEnabled;
  }

  public static synchronized boolean isLoggingEnabled() {
    // Nothing is logged until a logger is set, or while it reports itself disabled.
    return sLogger != null && sLogger.isEnabled();
  }

  /**
   * Control whether debugging messages should be logged or not.
   *
   * @param debugging if true debugging messages should be logged, otherwise not
   */
  public static synchronized void setDebugging(final boolean debugging) {
    sDebugging = debugging;
    // The flag is also passed on to MediaPlayerManager.
    MediaPlayerManager.setDebugging(debugging);
  }

  public static void setHttpProxyEnabled(final boolean httpProxyEnabled) {
    sHttpProxyEnabled = httpProxyEnabled;
  }

  public static synchronized void setLogger(final MediaLogger logger) {
    // Passing null turns all logging off.
    sLogger = logger;
  }

  /**
   * Define an implement of logging tool for this framework.
   */
  public interface MediaLogger {

    /**
     * Log a message at debug level.
     *
     * @param tag used to identify the source of a log message
     * @param message the message itself
     */
    void d(String tag, CharSequence message);

    /**
     * Log a message at error level.
     *
     * @param tag used to identify the source of a log message
     * @param message the message itself
     */
    void e(String tag, CharSequence message);

    /**
     * Log a message at information level.
     *
     * @param tag used to identify the source of a log message
     * @param message the message itself
     */
    void i(String tag, CharSequence message);

    /**
     * Query whether the logger should log messages or not.
     *
     * @return true if the logger should log messages, false otherwise
     */
    boolean isEnabled();

  }

  /**
   * A default implement of logging tool that always log messages.
   */
  public static class DefaultMediaLogger implements MediaLogger {

    private final String mTag;

    public DefaultMediaLogger(final String tag) {
      super();
      mTag = tag;
    }

    @Override
    public void d(final String tag, final CharSequence message) {
      // A non-null tag given to the constructor replaces every caller's tag, so all output shares
      // one tag; a null one keeps the caller's tag.
      Log.d(mTag != null ? mTag : tag, message.toString());

    }

    @Override
    public void e(final String tag, final CharSequence message) {
      Log.e(mTag != null ? mTag : tag, message.toString());
    }

    @Override
    public void i(final String tag, final CharSequence message) {
      Log.i(mTag != null ? mTag : tag, message.toString());
    }

    @Override
    public boolean isEnabled() {
      // Always on; disable logging by passing null to MediaLog.setLogger instead.
      return true;
    }
  }

}
