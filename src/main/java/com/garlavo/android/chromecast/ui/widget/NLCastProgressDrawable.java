/*
 * Draws an indeterminate progress spinner: one stroked arc whose leading and trailing ends take
 * turns to move while the whole arc rotates. Each draw reads the fraction of the current 1333 ms
 * cycle, has animateArc derive the arc's start, end, offset and the canvas rotation from values
 * saved at the last cycle boundary, and then draws the arc inside a rotated canvas. When a cycle
 * completes, advanceStep saves the current values and moves to the next of five steps. While
 * running, every draw invalidates itself to request the next frame; ArcState owns the paint and
 * the arc geometry.
 */
package com.garlavo.android.chromecast.ui.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;

public class NLCastProgressDrawable extends Drawable implements Animatable {

  private final ArcState arc = new ArcState();
  private float rotation;
  private int color;
  private int alpha = 255;

  private long startTime;
  private int step;
  private boolean running;

  public NLCastProgressDrawable() {
    applyColor();
  }

  private void applyColor() {
    // Scales the colour's alpha byte by this.alpha, which runs 0-256, and keeps the low 24 RGB
    // bits. For example, alpha 256 on 0xFF alpha gives 255*256>>8 = 255, while the initial field
    // value 255 gives 254.
    int color = ((this.color >>> 24) * this.alpha >> 8) << 24 | (this.color << 8 >>> 8);
    if (color != arc.getColor()) {
      arc.setColor2(color);
      invalidateSelf();
    }
  }

  /**
   * The progress term turns the whole arc by a quarter turn per cycle. The start only moves in the
   * second half and the end only in the first, each measured from the snapshot. Rotation adds 144
   * degrees per step, so progress 0.5 at step 2 gives 2.5*720/5 = 360.
   */
  private void animateArc(float progress) {
    final ArcState arc = this.arc;
    final float prevProgress = arc.getPrevProgress();
    final float prevStart = arc.getPrevStart();
    final float prevEnd = arc.getPrevEnd();

    arc.setProgress(prevProgress + ARC_EXPAND_SPEED * progress);
    arc.setStart(prevStart + LateInterpolator.INSTANCE.getInterpolation(progress) * MAX_ANGLE_DST);
    arc.setEnd(prevEnd + (MAX_ANGLE_DST - arc.getAngle()) *
        EarlyInterpolator.INSTANCE.getInterpolation(progress));
    rotation = (progress + step) * MAX_ROTATION_DST / 5f;
  }

  private float getAnimationProgress() {
    if (!running) return 0f;

    final long currentTime = AnimationUtils.currentAnimationTimeMillis();
    // -1 marks "not started"; the clock begins at the first draw after start or resetAnimation.
    if (startTime == -1L) startTime = currentTime;
    // Elapsed time as a fraction of one cycle, clamped to 0..1; 666 ms gives about 0.5.
    return Math.max(Math.min((currentTime - startTime)/(float)CYCLE_DELAY, 1f), 0f);
  }

  private void resetAnimation() {
    startTime = -1L;
    step = 0;
  }

  private void advanceStep() {
    // Moving the start onto the end makes the next cycle begin with zero sweep; the snapshot then
    // becomes that cycle's base.
    arc.setStart(arc.getEnd());
    arc.snapshot();
    startTime = AnimationUtils.currentAnimationTimeMillis();
    step = (step + 1) % 5;
  }

  @Override public void draw(Canvas canvas) {
    final float progress = getAnimationProgress();
    animateArc(progress);

    // Save and restore keep the rotation from leaking into the caller's canvas.
    int restoreCount = canvas.save();
    final Rect bounds = getBounds();
    canvas.rotate(rotation, bounds.exactCenterX(), bounds.exactCenterY());
    arc.draw2(canvas);
    canvas.restoreToCount(restoreCount);

    // Runs after drawing, so the final frame of a cycle is shown at progress 1 before the values
    // roll over.
    if (progress >= 1f) advanceStep();

    if (running) {
      invalidateSelf();
    }
  }

  @Override public int getAlpha() {
    // Reports the combined alpha held by the paint, not the raw value passed to setAlpha.
    return arc.getColor() >>> 24;
  }

  @Override public ColorFilter getColorFilter() {
    return arc.getColorFilter2();
  }

  @Override public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  @Override public boolean isRunning() {
    return running;
  }

  @Override protected void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    arc.updateBounds(bounds);
  }

  @Override public void setAlpha(int alpha) {
    alpha += alpha >> 7; // 0-255 => 0-256
    if (this.alpha != alpha) {
      this.alpha = alpha;
      applyColor();
    }
  }

  public void setColor(int color) {
    if (this.color != color) {
      this.color = color;
      applyColor();
    }
  }

  @Override public void setColorFilter(ColorFilter colorFilter) {
    arc.setColorFilter2(colorFilter);
  }

  @Override public void start() {
    if (!running) {
      running = true;
      resetAnimation();
      invalidateSelf();
    }
  }

  @Override public void stop() {
    running = false;
    rotation = 0f;
    arc.reset();
    invalidateSelf();
  }

  /**
   * Arc angles are kept as fractions of a full turn and only turned into degrees in draw2. The
   * prev* fields hold the base values for the current cycle.
   */
  private static class ArcState {
    private float progress;
    private float start;
    private float end;
    private float angle;

    private float prevProgress;
    private float prevStart;
    private float prevEnd;

    private final Paint paint = new Paint();
    private final RectF bounds = new RectF();

    public ArcState() {
      paint.setStrokeCap(Paint.Cap.SQUARE);
      paint.setAntiAlias(true);
      paint.setStyle(Paint.Style.STROKE);
    }

    public int getColor() {
      return paint.getColor();
    }

    public void setProgress(float progress) {
      this.progress = progress;
    }

    public void setColor2(int color) {
      paint.setColor(color);
    }

    public void draw2(Canvas canvas) {
      // Both ends share the progress offset, so the sweep is (end - start) * 360 degrees.
      float startAngle = (start + progress)*360f;
      float sweepAngle = (end + progress)*360f - startAngle;

      canvas.drawArc(bounds, startAngle, sweepAngle, false, paint);
    }

    public void setColorFilter2(ColorFilter colorFilter) {
      paint.setColorFilter(colorFilter);
    }

    /**
     * Sizes the arc on a 48-unit grid of the smaller side, with stroke 4/48 and radius 18/48,
     * centred in the container. For 48x96, stroke 4, radius 18, insets 6 and 30; angle is the
     * stroke width as a fraction of the circumference, 4/(36π) ≈ 0.035.
     */
    public void updateBounds(Rect container) {
      final int width = container.width();
      final int height = container.height();
      final float enclosing = (float) Math.min(width, height);

      if (enclosing > 0f) {
        float strokeWidth = enclosing * 4f/48f;
        float arcRadius = enclosing * 18f/48f;

        float insetW = (width - arcRadius*2)/2;
        float insetH = (height - arcRadius*2)/2;
        angle = (float) (strokeWidth/(arcRadius*2*Math.PI));

        paint.setStrokeWidth(strokeWidth);
        bounds.set(container.left + insetW, container.top + insetH,
            container.right - insetW, container.bottom - insetH);
      }
      else {
        // Zero-sized bounds give an empty rect and no stroke.
        angle = 0f;
        paint.setStrokeWidth(0f);
        bounds.setEmpty();
      }
    }

    public ColorFilter getColorFilter2() {
      return paint.getColorFilter();
    }

    public void setStart(float start) {
      this.start = start;
    }

    public float getEnd() {
      return end;
    }

    public void setEnd(float end) {
      this.end = end;
    }

    public float getAngle() {
      return angle;
    }

    public float getPrevProgress() {
      return prevProgress;
    }

    public float getPrevStart() {
      return prevStart;
    }

    public float getPrevEnd() {
      return prevEnd;
    }

    public void snapshot() {
      prevProgress = progress;
      prevStart = start;
      prevEnd = end;
    }

    public void reset() {
      progress = 0f;
      prevProgress = 0f;
      start = 0f;
      prevStart = 0f;
      end = 0f;
      prevEnd = 0f;
    }
  }

  /**
   * Turns of arc offset added per cycle.
   */
  private static final float ARC_EXPAND_SPEED = 0.25f;

  private static final float MAX_ANGLE_DST = 0.8f;
  private static final float MAX_ROTATION_DST = 720f;

  /**
   * Length of one animation step in milliseconds.
   */
  private static final int CYCLE_DELAY = 1333;

  /**
   * Stays at 0 for the first half of the input, then eases across 0..1; 0.75 maps to 0.5 before
   * easing.
   */
  private static class LateInterpolator extends AccelerateDecelerateInterpolator {
    public static final LateInterpolator INSTANCE = new LateInterpolator();

    @Override public float getInterpolation(float input) {
      return super.getInterpolation(Math.max(0f, (input - 0.5f)*2f));
    }
  }

  /**
   * Covers 0..1 in the first half of the input and holds at 1 from 0.5 on.
   */
  private static class EarlyInterpolator extends AccelerateDecelerateInterpolator {
    public static final EarlyInterpolator INSTANCE = new EarlyInterpolator();

    @Override public float getInterpolation(float input) {
      return super.getInterpolation(Math.min(1f, input*2f));
    }
  }

}
