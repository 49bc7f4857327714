// Stand-in for com.github.chrisbanes.photoview.PhotoViewAttacher (PhotoView 2.x is served only from
// JitPack). It places the photo in its ImageView by the scale type, then zooms it by pinch or double
// tap between the minimum, medium and maximum scales, pans it by drag within its bounds, hands a drag
// that reaches an allowed edge to the parent, and reports taps, long presses and flings.
package com.github.chrisbanes.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

public class PhotoViewAttacher implements View.OnTouchListener {
  private static final float DEFAULT_MIN_SCALE = 1.0f;
  private static final float DEFAULT_MID_SCALE = 1.75f;
  private static final float DEFAULT_MAX_SCALE = 3.0f;
  private static final int ZOOM_DURATION = 200;

  private static final int EDGE_NONE = -1;
  private static final int EDGE_START = 0;
  private static final int EDGE_END = 1;
  private static final int EDGE_BOTH = 2;

  private final ImageView imageView;
  private final Interpolator interpolator = new AccelerateDecelerateInterpolator();
  private final GestureDetector gestureDetector;
  private final ScaleGestureDetector scaleDetector;
  private final float touchSlop;

  private final Matrix baseMatrix = new Matrix();
  private final Matrix drawMatrix = new Matrix();
  private final Matrix suppMatrix = new Matrix();
  private final RectF displayRect = new RectF();
  private final float[] matrixValues = new float[9];

  private float minScale = DEFAULT_MIN_SCALE;
  private float midScale = DEFAULT_MID_SCALE;
  private float maxScale = DEFAULT_MAX_SCALE;
  private ScaleType scaleType = ScaleType.FIT_CENTER;
  private AllowParentInterceptOnEdge allowParentInterceptOnEdge = AllowParentInterceptOnEdge.BOTH;
  private int horizontalEdge = EDGE_BOTH;
  private int verticalEdge = EDGE_BOTH;

  private OnPhotoTapListener photoTapListener;
  private OnViewTapListener viewTapListener;
  private OnFlingListener flingListener;
  private View.OnClickListener clickListener;
  private View.OnLongClickListener longClickListener;

  private boolean zoomable = true;
  private boolean dragging;
  private float lastTouchX;
  private float lastTouchY;
  private int activePointerId = MotionEvent.INVALID_POINTER_ID;

  public PhotoViewAttacher(ImageView imageView) {
    this.imageView = imageView;
    touchSlop = ViewConfiguration.get(imageView.getContext()).getScaledTouchSlop();
    scaleDetector = new ScaleGestureDetector(imageView.getContext(),
        new ScaleGestureDetector.SimpleOnScaleGestureListener() {
          @Override public boolean onScale(ScaleGestureDetector detector) {
            float factor = detector.getScaleFactor();
            if (Float.isNaN(factor) || Float.isInfinite(factor)) {
              return false;
            }
            if ((getScale() < maxScale || factor < 1f) && (getScale() > minScale || factor > 1f)) {
              suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
              checkAndDisplayMatrix();
            }
            return true;
          }
        });
    gestureDetector = new GestureDetector(imageView.getContext(),
        new GestureDetector.SimpleOnGestureListener() {
          @Override public void onLongPress(MotionEvent e) {
            if (longClickListener != null) {
              longClickListener.onLongClick(PhotoViewAttacher.this.imageView);
            }
          }

          @Override public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
              float velocityY) {
            if (flingListener == null || getScale() > DEFAULT_MIN_SCALE || e1 == null) {
              return false;
            }
            if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1) {
              return false;
            }
            return flingListener.onFling(e1, e2, velocityX, velocityY);
          }
        });
    gestureDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
      @Override public boolean onSingleTapConfirmed(MotionEvent e) {
        if (clickListener != null) {
          clickListener.onClick(PhotoViewAttacher.this.imageView);
        }
        RectF rect = getDisplayRect();
        float x = e.getX();
        float y = e.getY();
        if (viewTapListener != null) {
          viewTapListener.onViewTap(PhotoViewAttacher.this.imageView, x, y);
        }
        if (rect != null && rect.contains(x, y) && photoTapListener != null) {
          float xResult = (x - rect.left) / rect.width();
          float yResult = (y - rect.top) / rect.height();
          photoTapListener.onPhotoTap(PhotoViewAttacher.this.imageView, xResult, yResult);
          return true;
        }
        return false;
      }

      /** Steps through the scales: to medium, then to maximum, then back to minimum. */
      @Override public boolean onDoubleTap(MotionEvent e) {
        float scale = getScale();
        float x = e.getX();
        float y = e.getY();
        if (scale < midScale) {
          setScale(midScale, x, y, true);
        } else if (scale < maxScale) {
          setScale(maxScale, x, y, true);
        } else {
          setScale(minScale, x, y, true);
        }
        return true;
      }

      @Override public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
      }
    });
  }

  /** Replaces the double-tap handling, zooming included. */
  public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
    gestureDetector.setOnDoubleTapListener(listener);
  }

  public void setOnPhotoTapListener(OnPhotoTapListener listener) {
    photoTapListener = listener;
  }

  public void setOnViewTapListener(OnViewTapListener listener) {
    viewTapListener = listener;
  }

  public void setOnFlingListener(OnFlingListener listener) {
    flingListener = listener;
  }

  public void setOnClickListener(View.OnClickListener listener) {
    clickListener = listener;
  }

  public void setOnLongClickListener(View.OnLongClickListener listener) {
    longClickListener = listener;
  }

  public void setAllowParentInterceptOnEdge(AllowParentInterceptOnEdge allow) {
    allowParentInterceptOnEdge = allow;
  }

  public ScaleType getScaleType() {
    return scaleType;
  }

  public void setScaleType(ScaleType scaleType) {
    if (scaleType == ScaleType.MATRIX) {
      throw new IllegalStateException("Matrix scale type is not supported");
    }
    if (scaleType != this.scaleType) {
      this.scaleType = scaleType;
      update();
    }
  }

  /** The zoom relative to the placed photo: 1 is as the scale type places it. */
  public float getScale() {
    suppMatrix.getValues(matrixValues);
    float scaleX = matrixValues[Matrix.MSCALE_X];
    float skewY = matrixValues[Matrix.MSKEW_Y];
    return (float) Math.sqrt(scaleX * scaleX + skewY * skewY);
  }

  public void setScale(float scale) {
    setScale(scale, false);
  }

  /** Zooms around the middle of the view. */
  public void setScale(float scale, boolean animate) {
    setScale(scale, imageView.getRight() / 2f, imageView.getBottom() / 2f, animate);
  }

  private void setScale(float scale, float focalX, float focalY, boolean animate) {
    if (scale < minScale || scale > maxScale) {
      throw new IllegalArgumentException("Scale must be within the range of minScale and maxScale");
    }
    if (animate) {
      imageView.post(new AnimatedZoomRunnable(getScale(), scale, focalX, focalY));
    } else {
      suppMatrix.setScale(scale, scale, focalX, focalY);
      checkAndDisplayMatrix();
    }
  }

  /** A photo that isn't zoomable stays placed by its scale type; its touches give taps only. */
  public void setZoomable(boolean zoomable) {
    this.zoomable = zoomable;
    update();
  }

  /** Places the current drawable again by the scale type and drops any zoom. */
  public void update() {
    updateBaseMatrix(imageView.getDrawable());
  }

  @Override public boolean onTouch(View v, MotionEvent ev) {
    if (imageView.getDrawable() == null) {
      return false;
    }
    if (!zoomable) {
      gestureDetector.onTouchEvent(ev);
      return true;
    }
    ViewParent parent = v.getParent();
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        if (parent != null) {
          parent.requestDisallowInterceptTouchEvent(true);
        }
        break;
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        // Back to the minimum scale when a pinch left the photo smaller.
        if (getScale() < minScale) {
          RectF rect = getDisplayRect();
          if (rect != null) {
            v.post(new AnimatedZoomRunnable(getScale(), minScale, rect.centerX(), rect.centerY()));
          }
        }
        break;
      default:
        break;
    }
    boolean wasScaling = scaleDetector.isInProgress();
    scaleDetector.onTouchEvent(ev);
    onDragEvent(ev, wasScaling || scaleDetector.isInProgress());
    gestureDetector.onTouchEvent(ev);
    return true;
  }

  private void onDragEvent(MotionEvent ev, boolean scaling) {
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        activePointerId = ev.getPointerId(0);
        lastTouchX = ev.getX();
        lastTouchY = ev.getY();
        dragging = false;
        break;
      case MotionEvent.ACTION_POINTER_UP: {
        int index = ev.getActionIndex();
        if (ev.getPointerId(index) == activePointerId) {
          int newIndex = index == 0 ? 1 : 0;
          activePointerId = ev.getPointerId(newIndex);
          lastTouchX = ev.getX(newIndex);
          lastTouchY = ev.getY(newIndex);
        }
        break;
      }
      case MotionEvent.ACTION_MOVE: {
        int index = ev.findPointerIndex(activePointerId);
        if (index < 0) {
          index = 0;
        }
        float x = ev.getX(index);
        float y = ev.getY(index);
        float dx = x - lastTouchX;
        float dy = y - lastTouchY;
        if (!dragging) {
          dragging = Math.sqrt(dx * dx + dy * dy) >= touchSlop;
        }
        if (dragging) {
          onDrag(dx, dy, scaling);
          lastTouchX = x;
          lastTouchY = y;
        }
        break;
      }
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        activePointerId = MotionEvent.INVALID_POINTER_ID;
        dragging = false;
        break;
      default:
        break;
    }
  }

  private void onDrag(float dx, float dy, boolean scaling) {
    suppMatrix.postTranslate(dx, dy);
    checkAndDisplayMatrix();
    ViewParent parent = imageView.getParent();
    if (parent == null || scaling) {
      return;
    }
    boolean horizontal = allowParentInterceptOnEdge == AllowParentInterceptOnEdge.HORIZONTAL
        || allowParentInterceptOnEdge == AllowParentInterceptOnEdge.BOTH;
    boolean vertical = allowParentInterceptOnEdge == AllowParentInterceptOnEdge.VERTICAL
        || allowParentInterceptOnEdge == AllowParentInterceptOnEdge.BOTH;
    boolean atHorizontalEdge = horizontalEdge == EDGE_BOTH
        || (horizontalEdge == EDGE_START && dx >= 1f)
        || (horizontalEdge == EDGE_END && dx <= -1f);
    boolean atVerticalEdge = verticalEdge == EDGE_BOTH
        || (verticalEdge == EDGE_START && dy >= 1f)
        || (verticalEdge == EDGE_END && dy <= -1f);
    boolean mostlyHorizontal = Math.abs(dx) >= Math.abs(dy);
    if ((horizontal && mostlyHorizontal && atHorizontalEdge)
        || (vertical && !mostlyHorizontal && atVerticalEdge)) {
      parent.requestDisallowInterceptTouchEvent(false);
    }
  }

  private RectF getDisplayRect() {
    checkMatrixBounds();
    return getDisplayRect(getDrawMatrix());
  }

  private RectF getDisplayRect(Matrix matrix) {
    Drawable d = imageView.getDrawable();
    if (d == null) {
      return null;
    }
    displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
    matrix.mapRect(displayRect);
    return displayRect;
  }

  private Matrix getDrawMatrix() {
    drawMatrix.set(baseMatrix);
    drawMatrix.postConcat(suppMatrix);
    return drawMatrix;
  }

  private void checkAndDisplayMatrix() {
    if (checkMatrixBounds()) {
      imageView.setImageMatrix(getDrawMatrix());
    }
  }

  /**
   * Keeps the photo over the view: a photo smaller than the view is aligned by the scale type, a
   * larger one may not leave a gap at any side. Records which edges the photo touches.
   */
  private boolean checkMatrixBounds() {
    RectF rect = getDisplayRect(getDrawMatrix());
    if (rect == null) {
      return false;
    }
    float height = rect.height();
    float width = rect.width();
    float deltaX = 0;
    float deltaY = 0;
    int viewHeight = getImageViewHeight();
    int viewWidth = getImageViewWidth();
    if (height <= viewHeight) {
      switch (scaleType) {
        case FIT_START:
          deltaY = -rect.top;
          break;
        case FIT_END:
          deltaY = viewHeight - height - rect.top;
          break;
        default:
          deltaY = (viewHeight - height) / 2 - rect.top;
          break;
      }
      verticalEdge = EDGE_BOTH;
    } else if (rect.top > 0) {
      verticalEdge = EDGE_START;
      deltaY = -rect.top;
    } else if (rect.bottom < viewHeight) {
      verticalEdge = EDGE_END;
      deltaY = viewHeight - rect.bottom;
    } else {
      verticalEdge = EDGE_NONE;
    }
    if (width <= viewWidth) {
      switch (scaleType) {
        case FIT_START:
          deltaX = -rect.left;
          break;
        case FIT_END:
          deltaX = viewWidth - width - rect.left;
          break;
        default:
          deltaX = (viewWidth - width) / 2 - rect.left;
          break;
      }
      horizontalEdge = EDGE_BOTH;
    } else if (rect.left > 0) {
      horizontalEdge = EDGE_START;
      deltaX = -rect.left;
    } else if (rect.right < viewWidth) {
      horizontalEdge = EDGE_END;
      deltaX = viewWidth - rect.right;
    } else {
      horizontalEdge = EDGE_NONE;
    }
    suppMatrix.postTranslate(deltaX, deltaY);
    return true;
  }

  private void resetMatrix() {
    suppMatrix.reset();
    checkAndDisplayMatrix();
  }

  /** The matrix that places the drawable in the view as the scale type says. */
  private void updateBaseMatrix(Drawable drawable) {
    if (drawable == null) {
      return;
    }
    float viewWidth = getImageViewWidth();
    float viewHeight = getImageViewHeight();
    int drawableWidth = drawable.getIntrinsicWidth();
    int drawableHeight = drawable.getIntrinsicHeight();
    baseMatrix.reset();
    if (viewWidth <= 0 || viewHeight <= 0 || drawableWidth <= 0 || drawableHeight <= 0) {
      resetMatrix();
      return;
    }
    float widthScale = viewWidth / drawableWidth;
    float heightScale = viewHeight / drawableHeight;
    if (scaleType == ScaleType.CENTER) {
      baseMatrix.postTranslate((viewWidth - drawableWidth) / 2f, (viewHeight - drawableHeight) / 2f);
    } else if (scaleType == ScaleType.CENTER_CROP) {
      float scale = Math.max(widthScale, heightScale);
      baseMatrix.postScale(scale, scale);
      baseMatrix.postTranslate((viewWidth - drawableWidth * scale) / 2f,
          (viewHeight - drawableHeight * scale) / 2f);
    } else if (scaleType == ScaleType.CENTER_INSIDE) {
      float scale = Math.min(1.0f, Math.min(widthScale, heightScale));
      baseMatrix.postScale(scale, scale);
      baseMatrix.postTranslate((viewWidth - drawableWidth * scale) / 2f,
          (viewHeight - drawableHeight * scale) / 2f);
    } else {
      RectF src = new RectF(0, 0, drawableWidth, drawableHeight);
      RectF dst = new RectF(0, 0, viewWidth, viewHeight);
      switch (scaleType) {
        case FIT_START:
          baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.START);
          break;
        case FIT_END:
          baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.END);
          break;
        case FIT_XY:
          baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);
          break;
        default:
          baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
          break;
      }
    }
    resetMatrix();
  }

  private int getImageViewWidth() {
    return imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
  }

  private int getImageViewHeight() {
    return imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
  }

  /** Zooms from one scale to another around a focal point over ZOOM_DURATION. */
  private class AnimatedZoomRunnable implements Runnable {
    private final float focalX;
    private final float focalY;
    private final long startTime;
    private final float zoomStart;
    private final float zoomEnd;

    AnimatedZoomRunnable(float currentZoom, float targetZoom, float focalX, float focalY) {
      this.focalX = focalX;
      this.focalY = focalY;
      startTime = System.currentTimeMillis();
      zoomStart = currentZoom;
      zoomEnd = targetZoom;
    }

    @Override public void run() {
      float t = Math.min(1f, (System.currentTimeMillis() - startTime) / (float) ZOOM_DURATION);
      float interpolated = interpolator.getInterpolation(t);
      float scale = zoomStart + interpolated * (zoomEnd - zoomStart);
      float deltaScale = scale / getScale();
      suppMatrix.postScale(deltaScale, deltaScale, focalX, focalY);
      checkAndDisplayMatrix();
      if (t < 1f) {
        imageView.postOnAnimation(this);
      }
    }
  }
}
