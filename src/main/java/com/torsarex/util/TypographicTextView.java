package com.torsarex.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.torsarex.R;

/**
 * Textview subclass that adds typographic abilities,
 * including line height and space below flush with
 * baseline of font.
 */
public class TypographicTextView extends AppCompatTextView {

  /**
   * Set to true if line height and baseline should match
   */
  private boolean cropByBaseline = false;

  private boolean useDynamicDividerFix = false;

  /**
   * Offset for rows when cropping to baseline
   */
  private int diff;

  /**
   * Bounding rectangle of all characters in cropped line
   */
  private Rect rect;

  public TypographicTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    rect = new Rect();
    getFormattingAttributes(context, attrs);
  }

  public TypographicTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    rect = new Rect();
    getFormattingAttributes(context, attrs);
  }

  private void getFormattingAttributes(Context context, AttributeSet attrs) {
    // Read before the attributes are applied, so the multiplier below uses the size the superclass
    // constructor resolved.
    float textSize = getTextSize();
    TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TypographicTextView, 0, 0);
    int lineHeight = -1;
    try {
      // styleable indices: 0 cropByBaseline, 1 lineHeight, 2 useDynamicDividerFix
      cropByBaseline = a.getBoolean(0, false);
      useDynamicDividerFix = a.getBoolean(2, false);
      lineHeight = a.getDimensionPixelSize(1, -1);
    } finally {
      // Recycled in finally so the TypedArray is returned even if reading an attribute throws.
      a.recycle();
    }

    // Skipped when either value is unset or zero, which also avoids dividing by zero. Example:
    // lineHeight 24px over textSize 16px gives a multiplier of 1.5.
    if (textSize > 0 && lineHeight > 0) {
      // Line spacing multiplier derived from the requested line height
      float lineMultiplier = lineHeight / textSize;
      setLineSpacing(getLineSpacingExtra(), lineMultiplier);
    }
  }

  @Override
  public int getExtendedPaddingBottom() {
    // diff stays 0 unless cropByBaseline is set and a measure pass has run.
    return super.getExtendedPaddingBottom() + diff;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (cropByBaseline) {
      canvas.translate(0, diff);
    }
    super.onDraw(canvas);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = widthMeasureSpec;
    int height = heightMeasureSpec;
    if (cropByBaseline) {
      getPaint().getTextBounds(getText().toString(), 0, getText().length(), rect);
      // The text bounds height minus the baseline. Example: bounds height 30 and baseline 34 give
      // -4, which shifts drawing up and shrinks the bottom padding.
      diff = rect.height() - getBaseline();
      // Forces the height to exactly the glyph bounds of the current text, whatever height the
      // parent allowed.
      height = View.MeasureSpec.makeMeasureSpec(rect.height(), View.MeasureSpec.EXACTLY);
    }

    super.onMeasure(width, height);
  }

  public void setLeading(int leading) {
    // Same conversion as the lineHeight attribute: leading in pixels divided by text size gives
    // the multiplier.
    setLineSpacing(getLineSpacingExtra(), leading / getTextSize());
  }

  public boolean useDynamicDividerFix() {
    return useDynamicDividerFix;
  }
}
