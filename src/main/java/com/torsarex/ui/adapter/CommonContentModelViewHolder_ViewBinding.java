/*
 * Wires a CommonContentModelViewHolder to its layout. It looks up the callout views, which must
 * exist, and the heart and age views, which may be missing. It then attaches the heart click
 * handler and reads seven dimensions as pixel sizes. unbind reverses this once, clearing the view
 * fields and the click listener.
 */
package com.torsarex.ui.adapter;

import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.R;
import com.torsarex.util.TypographicTextView;

public class CommonContentModelViewHolder_ViewBinding implements Unbinder {
  private CommonContentModelViewHolder target;

  /**
   * Keeps the heart view so that unbind can remove its listener. It stays null when the layout has
   * no heart_icon.
   */
  private View view2131296657;

  @UiThread
  public CommonContentModelViewHolder_ViewBinding(final CommonContentModelViewHolder target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or has the wrong type, so every layout used
    // with this holder must include callout and callout_text.
    target.calloutSection = Utils.findRequiredViewAsType(source, R.id.callout, "field 'calloutSection'", LinearLayout.class);
    target.calloutText = Utils.findRequiredViewAsType(source, R.id.callout_text, "field 'calloutText'", TypographicTextView.class);
    // findViewById returns null for a layout without a heart, and the listener is attached only
    // when a view was found.
    view = source.findViewById(R.id.heart_icon);
    target.heartIcon = Utils.castView(view, R.id.heart_icon, "field 'heartIcon'", AppCompatImageView.class);
    if (view != null) {
      view2131296657 = view;
      // The debouncing listener ignores extra clicks that arrive before it re-arms, so a quick
      // double tap calls toggleHeart once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.toggleHeart(clickedView);
        }
      });
    }
    target.age = Utils.findOptionalViewAsType(source, R.id.age_textview, "field 'age'", TextView.class);

    Resources res = source.getContext().getResources();
    // getDimensionPixelSize yields whole pixels, the unit the holder passes to setTextSize with
    // COMPLEX_UNIT_PX.
    target.heartIconExtraPadding = res.getDimensionPixelSize(R.dimen.heart_icon_extra_padding);
    target.headerDividerHeight = res.getDimensionPixelSize(R.dimen.header_divider_height);
    target.dateCalloutHeight = res.getDimensionPixelSize(R.dimen.date_callout_height);
    target.largeTextSize = res.getDimensionPixelSize(R.dimen.text_headline_1_size);
    target.largeTextLeading = res.getDimensionPixelSize(R.dimen.text_headline_1_leading);
    target.smallTextSize = res.getDimensionPixelSize(R.dimen.text_headline_3_size);
    target.smallTextLeading = res.getDimensionPixelSize(R.dimen.text_headline_3_leading);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonContentModelViewHolder target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calloutSection = null;
    target.calloutText = null;
    target.heartIcon = null;
    target.age = null;

    if (view2131296657 != null) {
      view2131296657.setOnClickListener(null);
      view2131296657 = null;
    }
  }
}
