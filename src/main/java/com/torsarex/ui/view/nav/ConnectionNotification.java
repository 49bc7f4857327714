package com.torsarex.ui.view.nav;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Banner that slides in from the top to say the network or the service can not be reached.
 */
public class ConnectionNotification extends FrameLayout {

  private static final long ANIMATION_DURATION_MS = 300;

  TextView messageTextView;

  public ConnectionNotification(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    if (!isInEditMode()) {
      ButterKnife.bind(this);
    }
  }

  /**
   * Shows the message; the caller may listen for the end of the slide-in.
   */
  public ViewPropertyAnimator show(int messageResource) {
    messageTextView.setText(messageResource);
    setVisibility(View.VISIBLE);
    setTranslationY(-getHeight());
    return animate().translationY(0).setStartDelay(0).setDuration(ANIMATION_DURATION_MS).setListener(null);
  }

  /**
   * Slides the banner out after the delay; the listener, if any, hears the end.
   */
  public ViewPropertyAnimator hide(long delayMs, Animator.AnimatorListener listener) {
    return animate().translationY(-getHeight()).setStartDelay(delayMs).setDuration(ANIMATION_DURATION_MS)
        .setListener(listener);
  }
}
