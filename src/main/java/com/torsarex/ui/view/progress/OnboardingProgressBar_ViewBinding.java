/*
 * Fills the four resource-backed fields of OnboardingProgressBar from a context's resources when
 * ButterKnife.bind is called on the view. Colors are resolved through ContextCompat and dimensions
 * as pixel sizes. unbind has nothing to clear, since only resource values and no views are held.
 */
package com.torsarex.ui.view.progress;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

import com.torsarex.R;

public class OnboardingProgressBar_ViewBinding implements Unbinder {
  @UiThread
  public OnboardingProgressBar_ViewBinding(OnboardingProgressBar target) {
    this(target, target.getContext());
  }

  @Deprecated
  @UiThread
  public OnboardingProgressBar_ViewBinding(OnboardingProgressBar target, View source) {
    // Uses the source view only to get its context.
    this(target, source.getContext());
  }

  @UiThread
  public OnboardingProgressBar_ViewBinding(OnboardingProgressBar target, Context context) {
    Resources res = context.getResources();

    target.progressColor = ContextCompat.getColor(context, R.color.torsarex_yellow);
    target.backgroundColor = ContextCompat.getColor(context, R.color.onboarding_progress_bar_background);
    // getDimensionPixelSize rounds the dimension to whole pixels, which the int fields require.
    target.strokeWidth = res.getDimensionPixelSize(R.dimen.onboarding_progress_bar_default_stroke_width);
    target.trailingLength = res.getDimensionPixelSize(R.dimen.onboarding_progress_bar_trailing_length);
  }

  @CallSuper
  @Override
  public void unbind() {
  }
}
