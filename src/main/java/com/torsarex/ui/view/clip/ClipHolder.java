/*
 * Renders a ClipModel into a feed card. The constructor binds the views and records the caption's
 * starting line limit. bind fills the title, caption, divider, type badge and rating footers, then
 * chooses how the main image and its gradient are drawn, and adds a 360 overlay when the first
 * video is flagged as 360. Views marked @Nullable may be absent from a given layout, so each use
 * of them is guarded. getTitle and bind share the isVideo360 test, and the nested Builder creates
 * the holder from an item view.
 */
package com.torsarex.ui.view.clip;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsarex.R;
import com.torsarex.model.video.ClipModel;
import com.torsarex.model.FeedModel;
import com.torsarex.ui.adapter.CommonContentModelViewHolder;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.adapter.ModelViewHolder;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.factory.ModelViewType;
import com.torsarex.ui.view.image.OverlayImageView;
import com.torsarex.util.TypographicTextView;
import com.torsarex.util.ViewUtil;

public class ClipHolder extends CommonContentModelViewHolder<ClipModel> {

  @BindView(R.id.main_image) OverlayImageView mainImage;
  @BindView(R.id.type_icon) ImageView typeIcon;
  @BindView(R.id.type_label) TextView typeLabel;
  @BindView(R.id.feed_title) TypographicTextView title;
  @Nullable
  @BindView(R.id.feed_summary)
  TextView captionTextView;
  @Nullable
  @BindView(R.id.media_info_container)
  RelativeLayout mediaInfo;
  @Nullable
  @BindView(R.id.heart_icon) ImageView heartIcon;
  @Nullable
  @BindView(R.id.rating_footer) TextView ratingFooter;
  @Nullable
  @BindView(R.id.small_footer) TextView smallFooter;
  @BindView(R.id.content_divider) View divider;

  /**
   * Loaded from string resources; getTitle searches titles for condition360 as a substring and
   * uses prefix360 as a format pattern.
   */
  @BindString(R.string.condition360) String condition360;
  @BindString(R.string.prefix360) String prefix360;

  /**
   * Caption max lines as read from the layout before any bind has run, handed to
   * setGridCellCaption on every bind; it stays 0 when the layout has no caption view.
   */
  private int defaultMaxLines;

  public ClipHolder(View view, ModelOnClickListener listener, boolean ignoreGradient) {
    super(view, listener, ignoreGradient);
    ButterKnife.bind(this, view);
    if (captionTextView != null) {
      defaultMaxLines = captionTextView.getMaxLines();
    }
    view.setContentDescription(view.getResources().getString(R.string.clip_label));
  }

  @Override protected void bind(ClipModel model) {
    super.bind(model);
    title.setText(getTitle(model));
    ViewUtil.setGridCellCaption(captionTextView, defaultMaxLines, title, mediaInfo, model.getDescription());
    ViewUtil.setupGridCellsDivider(title, divider, captionTextView);

    typeLabel.setText(R.string.label_button_nav_watch);
    typeIcon.setImageResource(R.drawable.ic_icn_play_filled);

    // Both footers show the TV rating, and their visibility is set on every bind rather than left
    // to the layout.
    if (ratingFooter != null) {
      ratingFooter.setText(model.getTvRating());
      ratingFooter.setVisibility(View.VISIBLE);
    }
    if (smallFooter != null) {
      smallFooter.setText(model.getTvRating());
      smallFooter.setVisibility(View.VISIBLE);
    }

    // Compact subclasses return true here, so they skip gradient sizing entirely. Both branches
    // assume the asset image list has at least one entry.
    if (ignoreGradient()) {
      mainImage.setImageNoGradient(model.getAssets().getImages().get(0));
    } else {
      ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.media_progressbar);
      //Apply the fifty percent height rule if it is set, else set the default gradient height
      if (heightRule == null || heightRule != ModelViewType.GradientHeight.FIFTY_PERCENT) {
        // Read as: mediaInfo is present and the heart icon is either missing or GONE. In that case
        // the gradient is sized against the image itself. Otherwise it is sized against the title,
        // plus the progress bar when the layout has one.
        if(mediaInfo != null && (heartIcon != null && heartIcon.getVisibility() == View.GONE || heartIcon == null)) {
          ViewUtil.setImageGradientHeight(mainImage, mainImage);
        }else if(progressBar != null) {
          ViewUtil.setImageGradientHeight(mainImage, title, progressBar);
        }else {
          ViewUtil.setImageGradientHeight(mainImage, title);
        }
      }else {
        // FIFTY_PERCENT is handed to the image view's own height rule instead of being computed
        // from sibling views.
        mainImage.setGradientHeightRule(heightRule);
        mainImage.addGradientHeight(1);
      }

      // With a media info container, the two-argument setImage is used with true.
      if (mediaInfo != null) {
        mainImage.setImage(model.getAssets().getImages().get(0), true);
      } else {
        mainImage.setImage(model.getAssets().getImages().get(0));
      }
    }

    // Set on every bind, so a holder that showed the 360 label gets 0 when its new clip is not
    // 360.
    mainImage.setCustomOverlay(isVideo360(model) ? R.layout.layout_360_label : 0);
  }

  @Override protected FeedModel.Action getAction() {
    return FeedModel.Action.watch;
  }

  /**
   * A null title stays null. For a 360 clip, the title is passed as the argument to the prefix360
   * pattern unless it already contains condition360. Such titles, and the titles of all other
   * clips, are returned unchanged.
   */
  private String getTitle(ClipModel model) {
    if(model.getTitle() == null) {
      return null;
    }
    if (isVideo360(model) && !model.getTitle().contains(condition360)) {
      return String.format(prefix360, model.getTitle());
    }
    return model.getTitle();
  }

  /**
   * Only the first video is checked. Null assets, a null or empty video list, or a null first
   * entry all yield false rather than failing.
   */
  private boolean isVideo360(ClipModel model) {
    return model.getAssets() != null && model.getAssets().getVideos() != null && model.getAssets().getVideos().size() > 0 &&
        model.getAssets().getVideos().get(0) != null && model.getAssets().getVideos().get(0).is360Video();
  }

  /**
   * The factory and parent arguments are unused; the ignoreGradient flag goes straight to the
   * constructor.
   */
  public static class Builder extends ModelViewHolder.Builder<ClipModel> {
    @Override public ModelViewHolder<ClipModel> build(ModelViewFactory factory, View itemView, ViewGroup parent,
        boolean ignoreGradient, ModelOnClickListener listener) {
      return new ClipHolder(itemView, listener, ignoreGradient);
    }
  }
}
