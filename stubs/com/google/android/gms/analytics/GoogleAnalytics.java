// Stand-in for com.google.android.gms.analytics.GoogleAnalytics (play-services-analytics 17.0.0 is
// served as an empty shell; its classes are in play-services-analytics-impl, which is not served).
// Plain: the trackers it hands out send nothing.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
  private static GoogleAnalytics instance;

  private final Logger logger = new Logger() {
    @Override public void setLogLevel(int level) {
    }
  };

  private GoogleAnalytics() {
  }

  public static synchronized GoogleAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new GoogleAnalytics();
    }
    return instance;
  }

  public Logger getLogger() {
    return logger;
  }

  public Tracker newTracker(String trackingId) {
    return new Tracker();
  }
}
