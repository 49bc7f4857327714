/*
 * Draws a rectangular outline progress indicator: a background-colored rectangle, with a progress
 * stroke traced clockwise from the top-left corner for a share of the perimeter equal to
 * progress/max. In trailing mode (fillIn false), a background-colored path is drawn over
 * everything behind the head, so only a segment of trailingLength pixels shows and moves around
 * the border. startAnimation loops that moving segment with a repeating "progress" animator until
 * completeAnimation sets isCompleted. The loop then stops at its next repeat, switches to fill-in
 * mode, animates progress up to max and calls the callback. Both animators drive setProgress,
 * which invalidates the view so that draw rebuilds all three paths.
 */
package com.torsarex.ui.view.progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.ColorInt;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.torsarex.R;

public class OnboardingProgressBar extends View {

  /**
   * Length of one trip around the border; a run of n revolutions lasts n times this.
   */
  private static final long PROGRESS_REVOLUTION_DURATION_MS = 1000;

  /**
   * Called once, when the final fill-in animation started by startAnimation ends.
   */
  public interface AnimationCallback {
    void onAnimationFinished();
  }

  /**
   * These four fields are filled by ButterKnife.bind in initAttributes, before getPaint copies the
   * color and stroke width into each Paint.
   */
  @BindColor(R.color.torsarex_yellow)
  int progressColor;
  @BindColor(R.color.onboarding_progress_bar_background)
  int backgroundColor;
  @BindDimen(R.dimen.onboarding_progress_bar_default_stroke_width)
  int strokeWidth;
  @BindDimen(R.dimen.onboarding_progress_bar_trailing_length)
  int trailingLength;

  private Paint progressPaint;
  private Paint backgroundPaint;
  private Path progressPath;
  private Path trailingPath;
  /**
   * Holds the part of the head that has passed the end of the perimeter, redrawn again from the
   * top-left corner.
   */
  private Path progressPath2;

  /**
   * Set by completeAnimation and checked only when the looping animator repeats.
   */
  private boolean isCompleted;
  /**
   * True draws a solid fill from the start corner; false draws only the trailing segment.
   */
  private boolean fillIn;

  private float progress;
  private float max;

  private ObjectAnimator progressAnimator;
  private ObjectAnimator fillinProgressAnimator;

  public OnboardingProgressBar(Context context) {
    super(context);
    init(null);
  }

  public OnboardingProgressBar(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  /**
   * Attributes must be read first, because the paints take the color and strokeWidth values that
   * exist at the moment they are created.
   */
  private void init(@Nullable AttributeSet attrs) {
    initAttributes(attrs);
    backgroundPaint = getPaint(backgroundColor);
    progressPaint = getPaint(progressColor);
    progressPath = new Path();
    progressPath2 = new Path();
    trailingPath = new Path();
  }

  private void initAttributes(@Nullable AttributeSet attrs) {
    ButterKnife.bind(this);

    if (attrs == null) {
      progress = 0;
      max = 100f;
      fillIn = true;
    } else {
      // The indices are read into fillIn, max, progress and strokeWidth; without attributes,
      // progress defaults to 0, max to 100 and fillIn to true.
      TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.OnboardingProgressBar);

      progress = array.getFloat(2, 0f);
      max = array.getFloat(1, 100f);
      fillIn = array.getBoolean(0, true);
      // Falls back to the bound dimension, so the attribute overrides the default stroke width.
      strokeWidth = array.getDimensionPixelSize(3, strokeWidth);

      array.recycle();
    }
  }

  private Paint getPaint(@ColorInt int color) {
    Paint paint = new Paint();
    paint.setColor(color);
    // The width is copied into the Paint here, so later changes to strokeWidth don't reach
    // existing paints.
    paint.setStrokeWidth(strokeWidth);
    paint.setStyle(Paint.Style.STROKE);

    return paint;
  }

  @Override
  public void draw(Canvas canvas) {
    super.draw(canvas);

    // Inset by half the stroke so the full stroke width stays inside the view bounds.
    float leftOffset = strokeWidth / 2f;
    float topOffset = strokeWidth / 2f;
    float rightOffset = getWidth() - (strokeWidth / 2f);
    float bottomOffset = getHeight() - (strokeWidth / 2f);

    // The paths are reused on every frame and renderPath only appends to them, so they must be
    // cleared first.
    progressPath.reset();
    progressPath2.reset();
    trailingPath.reset();

    canvas.drawRect(leftOffset, topOffset, rightOffset, bottomOffset, backgroundPaint);

    float normalizedProgress = getNormalizedProgress();

    // Wraps the head once it is a full trailing length past the perimeter. For example, with a
    // 100×50 view and a stroke of 4, the total is 2×150−4=296; with a trailing length of 20, a
    // length of 320 becomes 320 % 297 = 23.
    if (normalizedProgress >= getTotalLength() + trailingLength) {
      normalizedProgress = normalizedProgress % (getTotalLength() + 1);
    }

    renderPath(progressPath, normalizedProgress);

    if (!fillIn) {
      // Covers everything from the start up to trailingLength pixels behind the head with
      // background paint. A head at 100 with a trailing length of 20 covers 0–80 and leaves 80–100
      // visible.
      float trailingStart = Math.max(0, normalizedProgress - trailingLength);
      renderPath(trailingPath, trailingStart);

      // Between the perimeter and the wrap threshold, the overflow is drawn again from the start;
      // a head at 300 on a 296 total draws 3 pixels.
      if (normalizedProgress > getTotalLength()) {
        renderPath(progressPath2, normalizedProgress % (getTotalLength() + 1));
      }
    }

    // Order matters: progress first, then the background trailing path erases over it, then the
    // wrapped part is drawn on top.
    canvas.drawPath(progressPath, progressPaint);
    canvas.drawPath(trailingPath, backgroundPaint);
    canvas.drawPath(progressPath2, progressPaint);
  }

  /**
   * Appends edges clockwise, each consuming part of the length budget: the top edge takes up to
   * width minus stroke, the right edge up to height, the bottom edge up to width and the left edge
   * up to height. Each moveTo jumps to the next corner, and any length left after the left edge is
   * dropped.
   */
  private Path renderPath(Path path, float length) {
    float leftOffset = strokeWidth / 2f;
    float topOffset = strokeWidth / 2f;
    float rightOffset = getWidth() - (strokeWidth / 2);
    float bottomOffset = getHeight() - (strokeWidth / 2);

    float drawPathPixels = length;

    // Top Left
    path.moveTo(strokeWidth, topOffset);

    // Top
    path.rLineTo(Math.min(drawPathPixels, getWidth() - strokeWidth), 0);
    // Subtracts the same amount that the top edge just drew, so the later edges get only what
    // remains.
    drawPathPixels = drawPathPixels - Math.min(drawPathPixels, getWidth() - strokeWidth);

    // Top Right
    if (drawPathPixels > 0) path.moveTo(rightOffset, 0);

    // Right
    if (drawPathPixels > 0) {
      path.rLineTo(0, Math.min(drawPathPixels, getHeight()));
      drawPathPixels = drawPathPixels - Math.min(drawPathPixels, getHeight());
    }

    // Bottom Right
    if (drawPathPixels > 0) path.moveTo(getWidth(), bottomOffset);

    // Bottom
    if (drawPathPixels > 0) {
      path.rLineTo(-Math.min(drawPathPixels, getWidth()), 0);
      drawPathPixels = drawPathPixels - Math.min(drawPathPixels, getWidth());
    }

    // Bottom Left
    if (drawPathPixels > 0) path.moveTo(leftOffset, getHeight());

    // Left
    if (drawPathPixels > 0) {
      path.rLineTo(0, -Math.min(drawPathPixels, getHeight()));
    }

    return path;
  }

  private float getTotalLength() {
    // The full perimeter minus one stroke width, which matches the top edge being shorter by
    // strokeWidth in renderPath.
    return (2 * (getWidth() + getHeight())) - strokeWidth;
  }

  private float getNormalizedProgress() {
    // Maps progress to pixels; progress 50 of max 100 on a 296 total gives 148. max must be
    // nonzero for a finite result.
    return getTotalLength() * (progress / max);
  }

  private float getTrailingStart() {
    // Converts trailingLength pixels into progress units. An animation starting here puts the head
    // at trailingLength pixels, so the trailing erase starts at 0 and the full segment shows at
    // once.
    return trailingLength * (max / getTotalLength());
  }

  @UiThread
  public void startAnimation(AnimationCallback callback) {
    // The setup is queued on the view's message queue, and getTrailingStart reads the view's width
    // and height when it runs.
    post(new Runnable() {
      @Override
      public void run() {
        isCompleted = false;

        setFillIn(false);
        // stopAnimations drops the old listeners before cancelling, so the old loop's end handler
        // can't start a stale fill-in.
        stopAnimations();

        // Built now, but started only from the loop's end handler.
        fillinProgressAnimator = fillinProgressAnimator();
        fillinProgressAnimator.addListener(new AnimatorListenerAdapter() {
          @Override public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            callback.onAnimationFinished();
          }
        });

        // Each cycle covers two revolutions, from trailingStart to 2×max+trailingStart, over 2000
        // ms, and repeats forever.
        progressAnimator = progressAnimator(2);
        progressAnimator.addListener(new AnimatorListenerAdapter() {
          @Override public void onAnimationRepeat(Animator animation) {
            super.onAnimationRepeat(animation);
            // Completion takes effect only at a cycle boundary; cancel leads to onAnimationEnd,
            // which starts the fill-in.
            if (isCompleted) progressAnimator.cancel();
          }

          @Override public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);

            // Removing this listener keeps the fill-in from being started a second time.
            progressAnimator.removeListener(this);

            setFillIn(true);
            fillinProgressAnimator.start();
          }
        });
        progressAnimator.start();
      }
    });
  }

  private ObjectAnimator progressAnimator(int revolutions) {
    // The animator finds setProgress by the property name "progress", which is why that setter is
    // marked @Keep.
    ObjectAnimator progressAnimator = ObjectAnimator.ofFloat(this, "progress", getTrailingStart(), (getMax() * revolutions) + getTrailingStart());
    progressAnimator.setInterpolator(new LinearInterpolator());
    progressAnimator.setDuration(revolutions * PROGRESS_REVOLUTION_DURATION_MS);
    progressAnimator.setRepeatCount(ObjectAnimator.INFINITE);
    return progressAnimator;
  }

  private ObjectAnimator fillinProgressAnimator() {
    // Runs once, not infinite, from the trailing start up to max, so the border ends fully drawn.
    ObjectAnimator animator = ObjectAnimator.ofFloat(this, "progress", getTrailingStart(), getMax());
    animator.setInterpolator(new LinearInterpolator());
    animator.setDuration(PROGRESS_REVOLUTION_DURATION_MS);
    return animator;
  }

  public float getProgress() {
    return progress;
  }

  @Keep
  public void setProgress(float progress) {
    this.progress = progress;
    invalidate();
  }

  public float getMax() {
    return max;
  }

  public void setMax(float max) {
    this.max = max;
    invalidate();
  }

  private void setFillIn(boolean fillIn) {
    this.fillIn = fillIn;
    invalidate();
  }

  /**
   * Only sets the flag; the running loop stops at its next repeat, not at once.
   */
  public void completeAnimation() {
    isCompleted = true;
  }

  /**
   * Listeners are removed before cancel so that the end callbacks fired by cancel do nothing; the
   * animator references are kept.
   */
  public void stopAnimations() {
    if (fillinProgressAnimator != null) {
      fillinProgressAnimator.removeAllListeners();
      fillinProgressAnimator.cancel();
    }

    if (progressAnimator != null) {
      progressAnimator.removeAllListeners();
      progressAnimator.cancel();
    }
  }
}
