// Stand-in for com.crashlytics.android.Crashlytics (the Fabric Crashlytics SDK is not in the
// registry). Plain: the crash-report service is not rebuilt, so nothing is recorded or sent.
package com.crashlytics.android;

public class Crashlytics {

  public static void log(int priority, String tag, String msg) {
  }

  public static void log(String msg) {
  }

  public static void logException(Throwable throwable) {
  }
}
