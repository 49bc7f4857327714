// Stand-in for com.localytics.android.Localytics (the Localytics SDK is not in the registry).
// Plain: the marketing service is not rebuilt, so sessions and in-app messages do nothing.
package com.localytics.android;

import android.app.Activity;
import android.content.Intent;

public final class Localytics {

  private Localytics() {
  }

  public static void onNewIntent(Activity activity, Intent intent) {
  }

  public static void onActivityResume(Activity activity) {
  }

  public static void onActivityPause(Activity activity) {
  }

  public static void triggerInAppMessagesForSessionStart() {
  }
}
