/*
 * Wraps Android toasts around the application context, so a caller that passes an activity does
 * not keep it referenced. Resource-id text defaults to the short duration.
 */
package com.torsarex.util;

import android.content.Context;
import android.widget.Toast;

public class Toaster {
  private final Context appContext;

  public Toaster(Context context) {
    appContext = context.getApplicationContext();
  }

  public void toast(int stringResId) {
    toast(stringResId, Toast.LENGTH_SHORT);
  }

  public void toast(int stringResId, int length) {
    Toast.makeText(appContext, stringResId, length).show();
  }

  public void toast(String text, int length) {
    Toast.makeText(appContext, text, length).show();
  }
}
