/*
 * A collapsible text block that shows its description under the maxLines and ellipsize values set
 * in the layout. A "more" view appears when the last visible line is cut off, and clicking toggles
 * between expanded (no line limit, no ellipsis, "less" shown) and collapsed (the saved values
 * restored). After every layout a listener checks again whether "more" or "less" should show,
 * because line counts are known only once the text has been laid out. setText always returns the
 * view to the collapsed state before showing new text.
 */
package com.torsarex.ui.view.media;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.torsarex.R;

public class MediaDescription extends LinearLayout {
  @BindView(R.id.text_media_description) TextView description;
  @BindView(R.id.text_media_description_more) View more;
  @BindView(R.id.text_media_description_less) View less;

  private boolean isExpanded = false;
  /**
   * ellipsize and maxLines hold the collapsed settings read from the layout at inflate time;
   * shrink and setText restore them.
   */
  private TextUtils.TruncateAt ellipsize;
  private int maxLines;

  public MediaDescription(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // In the layout editor's preview, binding and the listener are skipped, so maxLines stays 0.
    if (isInEditMode()) return;

    ButterKnife.bind(this);

    ellipsize = description.getEllipsize();
    maxLines = description.getMaxLines();

    addOnLayoutChangeListener(new OnLayoutChangeListener() {
      @Override public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft,
        int oldTop, int oldRight, int oldBottom) {
        checkShowMore();
      }
    });
  }

  private void checkShowMore() {
    Layout layout = description.getLayout();

    // Example with maxLines 3: text laid out as 3 lines with the last one truncated gives an
    // ellipsisCount above 0, so "more" shows; text of 2 lines takes the else branch and hides
    // both.
    if (layout != null && layout.getLineCount() >= maxLines) {
      // The index is the last laid-out line, where truncation shows up.
      int ellipsisCount = layout.getEllipsisCount(description.getLineCount() - 1);
      more.setVisibility(ellipsisCount > 0 ? View.VISIBLE : View.GONE);

      // Hide 'less' when nothing is ellipsized and the text fits within the collapsed line count
      boolean showLess = ellipsisCount == 0 && description.getLineCount() <= maxLines;
      // When showLess is false, the visibility of "less" is left as it is.
      if (showLess) less.setVisibility(View.GONE);
    } else {
      more.setVisibility(View.GONE);
      less.setVisibility(View.GONE);
    }
  }

  /**
   * No id is given here; the generated binding attaches this to the photo_description view.
   */
  @OnClick public void onResize() {
    if (isExpanded) {
      shrink();
    } else {
      expand();
    }
    // The flag flips only after expand or shrink has run, so each branch sees the state it is
    // leaving.
    isExpanded = !isExpanded;
  }

  private void expand() {
    more.setVisibility(View.GONE);
    less.setVisibility(View.VISIBLE);
    // Integer.MAX_VALUE lifts the line limit so all the text shows.
    description.setMaxLines(Integer.MAX_VALUE);
    description.setEllipsize(null);
  }

  private void shrink() {
    more.setVisibility(View.VISIBLE);
    less.setVisibility(View.GONE);
    description.setMaxLines(this.maxLines);
    description.setEllipsize(this.ellipsize);
  }

  public void setText(String text) {
    // After expand, maxLines is Integer.MAX_VALUE and differs from the saved value, so new text
    // returns to the collapsed state.
    if (description.getMaxLines() != maxLines) {
      description.setMaxLines(maxLines);
      description.setEllipsize(ellipsize);
      less.setVisibility(View.GONE);
      isExpanded = false;
    }
    description.setText(text);
    checkShowMore();
  }
}
