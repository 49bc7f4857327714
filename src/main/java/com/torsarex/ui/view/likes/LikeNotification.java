package com.torsarex.ui.view.likes;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.torsarex.util.TypographicTextView;

/**
 * Banner that fades in at the bottom to confirm a like.
 */
public class LikeNotification extends FrameLayout {

  private static final long ANIMATION_DURATION_MS = 300;

  TypographicTextView notificationTextView;

  public LikeNotification(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    if (!isInEditMode()) {
      ButterKnife.bind(this);
    }
  }

  public ViewPropertyAnimator show(CharSequence message) {
    notificationTextView.setText(message);
    setVisibility(View.VISIBLE);
    setAlpha(0f);
    return animate().alpha(1f).setStartDelay(0).setDuration(ANIMATION_DURATION_MS).setListener(null);
  }

  public ViewPropertyAnimator hide(long delayMs, Animator.AnimatorListener listener) {
    return animate().alpha(0f).setStartDelay(delayMs).setDuration(ANIMATION_DURATION_MS).setListener(listener);
  }
}
