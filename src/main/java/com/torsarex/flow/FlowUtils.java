package com.torsarex.flow;

import android.view.View;
import android.view.ViewTreeObserver;

public final class FlowUtils {

  public interface OnMeasuredCallback {
    void onMeasured(View view, int width, int height);
  }

  private FlowUtils() {
  }

  /**
   * Calls back at once when the view already has a size, unless forceMeasure asks to wait for the
   * next layout pass; otherwise just before the view is next drawn.
   */
  public static void waitForMeasure(final View view, boolean forceMeasure,
      final OnMeasuredCallback callback) {
    int width = view.getWidth();
    int height = view.getHeight();

    if (width > 0 && height > 0 && !forceMeasure) {
      callback.onMeasured(view, width, height);
      return;
    }

    view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
      @Override public boolean onPreDraw() {
        final ViewTreeObserver observer = view.getViewTreeObserver();
        if (observer.isAlive()) {
          observer.removeOnPreDrawListener(this);
        }
        callback.onMeasured(view, view.getWidth(), view.getHeight());
        return true;
      }
    });
  }
}
