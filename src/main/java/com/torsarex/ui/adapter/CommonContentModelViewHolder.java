/*
 * Binds a CommonContentModel to a card row that has a callout banner, an optional heart toggle and
 * an optional published-age label. The constructor binds views and dimensions through ButterKnife
 * and fills a DaggerInjectionWrapper, so that a heart click can reach the user repository,
 * navigation presenter and preferences. Subclasses supply the Action that LikeUtil uses both to
 * read and to toggle the liked state.
 */
package com.torsarex.ui.adapter;

import android.graphics.Typeface;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.torsarex.R;
import com.torsarex.dagger.DaggerService;
import com.torsarex.api.model.feed.Action;
import com.torsarex.api.model.feed.CalloutModel;
import com.torsarex.model.CommonContentModel;
import com.torsarex.di.RootComponent;
import com.torsarex.util.DaggerInjectionWrapper;
import com.torsarex.util.DateTimeUtil;
import com.torsarex.util.LikeUtil;
import com.torsarex.util.TorsaRexTypefaceSpan;
import com.torsarex.util.TypographicTextView;
import com.torsarex.util.ViewUtil;

public abstract class CommonContentModelViewHolder<T extends CommonContentModel> extends ModelViewHolder<T> {

  @BindView(R.id.callout)
  LinearLayout calloutSection;

  @BindView(R.id.callout_text)
  TypographicTextView calloutText;

  @Nullable
  @BindView(R.id.heart_icon)
  AppCompatImageView heartIcon;

  @Nullable
  @BindView(R.id.age_textview)
  TextView age;

  @BindDimen(R.dimen.heart_icon_extra_padding)
  int heartIconExtraPadding;

  @BindDimen(R.dimen.header_divider_height)
  int headerDividerHeight;

  @BindDimen(R.dimen.date_callout_height)
  int dateCalloutHeight;

  @BindDimen(R.dimen.text_headline_1_size)
  int largeTextSize;

  @BindDimen(R.dimen.text_headline_1_leading)
  int largeTextLeading;

  @BindDimen(R.dimen.text_headline_3_size)
  int smallTextSize;

  @BindDimen(R.dimen.text_headline_3_leading)
  int smallTextLeading;

  /**
   * Fixed at construction. When it is false, bind always hides the callout, whatever the model
   * holds.
   */
  private boolean showCallout;

  /**
   * Holds the userRepository, navigationPresenter and appPrefs that toggleHeart hands to LikeUtil.
   */
  private DaggerInjectionWrapper services;

  public CommonContentModelViewHolder(View itemView, ModelOnClickListener onClickListener, boolean showCallout) {
    super(itemView, onClickListener);
    // Must run first, because heartIcon is null and the dimension fields are zero until
    // ButterKnife fills them, and the code below reads them.
    ButterKnife.bind(this, itemView);
    services = new DaggerInjectionWrapper();
    DaggerService.<RootComponent>getDaggerComponent(itemView.getContext()).inject(services);
    this.showCallout = showCallout;
    if (heartIcon != null) {
      heartIcon.setImageDrawable(
          ViewUtil.tintDrawable(itemView.getContext(), heartIcon.getDrawable(), R.color.heart_icon_color));
      // Enlarges the heart's touch target by heartIconExtraPadding, with the icon's parent passed
      // in as the containing view.
      ViewUtil.expandTouchArea((View) heartIcon.getParent(), heartIcon, heartIconExtraPadding);
    }
  }

  @Override
  protected void bind(T model) {
    // A missing link anywhere in model, callout or title hides the section, so a null model still
    // binds without throwing.
    if (!showCallout || model == null || model.getCallout() == null || model.getCallout().getTitle() == null) {
      calloutSection.setVisibility(View.GONE);
    } else {
      calloutSection.setVisibility(View.VISIBLE);
      String text = model.getCallout().getTitle();
      // indexOf gives -1 when " H " is absent, so index is 0 only in that case; otherwise it
      // points at the H itself. For "Watch H now", " H " starts at 5, so index is 6.
      int index = text.indexOf(" H ") + 1;
      if (index != 0) {
        // draw the "H" marker with the glyph font and break the line after it
        Typeface font = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/custom/NGGLYPHS.otf");
        SpannableStringBuilder spanTxt = new SpannableStringBuilder(text);
        // Continuing the example, the space at 7 becomes a newline, giving "Watch H\nnow", and the
        // span covers just the H at [6, 7).
        spanTxt.replace(index + 1, index + 2, "\n");
        spanTxt.setSpan(new TorsaRexTypefaceSpan(font), index, index + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        calloutText.setText(spanTxt);
      } else {
        calloutText.setText(text);
      }

      // For date callouts the title is treated as a time value and replaced by its elapsed-time
      // text, which overwrites the text set above. If that text comes back empty, the whole
      // section is hidden.
      if (model.getCallout().getStyle() == CalloutModel.Style.date) {
        String dateText = DateTimeUtil.elapsedExtendedTime(model.getCallout().getTitle(), itemView.getContext());
        if (TextUtils.isEmpty(dateText)) {
          calloutSection.setVisibility(View.GONE);
        } else {
          // Holders are recycled, so each branch sets size, leading and minimum height again.
          // Without this, a row that once showed a date callout would keep its large text.
          calloutText.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeTextSize);
          calloutText.setLeading(largeTextLeading);
          calloutText.setText(dateText);
          calloutSection.setMinimumHeight(dateCalloutHeight);
        }
      } else {
        calloutText.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize);
        calloutText.setLeading(smallTextLeading);
        calloutSection.setMinimumHeight(0);
        calloutSection.setMinimumHeight(headerDividerHeight);
      }
    }

    if (heartIcon != null && model != null) {
      // Activation follows the current like state, so a recycled holder does not keep the previous
      // row's heart.
      heartIcon.setActivated(LikeUtil.isLiked(model, getAction()));
    }

    if (age != null && model != null) {
      if (model.isShowPublished()) {
        age.setVisibility(View.VISIBLE);
        age.setText(DateTimeUtil.elapsedTime(model.getPublished(), itemView.getContext()));
      } else {
        // INVISIBLE keeps the label's space in the layout, unlike GONE. Clearing the text stops a
        // recycled holder from showing a stale age.
        age.setVisibility(View.INVISIBLE);
        age.setText("");
      }
    }

  }

  /**
   * The binding class attaches this only when a heart_icon view exists. After the toggle the
   * activated state is read again from LikeUtil rather than flipped locally.
   */
  @Optional
  @OnClick
  void toggleHeart(View view) {
    // LikeUtil sends the request itself. The icon update below does not wait for it.
    LikeUtil.onToggle(model, getAction(), services.userRepository, services.navigationPresenter, services.appPrefs);
    view.setActivated(LikeUtil.isLiked(model, getAction()));
  }

  /**
   * The same Action goes to both LikeUtil.isLiked and LikeUtil.onToggle, so it decides which like
   * state a row shows and changes.
   */
  protected abstract Action getAction();

  protected boolean ignoreGradient() {
    return false;
  }
}
