// Stand-in for com.google.android.gms.analytics.Tracker (play-services-analytics 17.0.0 is served
// as an empty shell; its classes are in play-services-analytics-impl, which is not served). Plain:
// hits are not sent anywhere.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {
  Tracker() {
  }

  public void setScreenName(String screenName) {
  }

  public void send(Map<String, String> params) {
  }

  public void enableAdvertisingIdCollection(boolean enabled) {
  }

  public void enableAutoActivityTracking(boolean enabled) {
  }

  public void enableExceptionReporting(boolean enable) {
  }
}
