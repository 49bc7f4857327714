// Stand-in for com.google.android.gms.analytics.Logger (play-services-analytics 17.0.0 is served
// as an empty shell; its classes are in play-services-analytics-impl, which is not served).
package com.google.android.gms.analytics;

public interface Logger {

  void setLogLevel(int level);

  class LogLevel {
    public static final int VERBOSE = 0;
    public static final int INFO = 1;
    public static final int WARNING = 2;
    public static final int ERROR = 3;
  }
}
