/*
 * Shows an article as a feed card in a list or grid. The constructor binds the layout views,
 * injects preferences and a navigation presenter through the activity's Dagger component, records
 * the caption's starting line limit, and hides the type divider. bind() fills the title, caption,
 * divider, a fixed "read" label and icon, the image gradient, and the first image, or else the
 * first video thumbnail. Several views are optional, so bind() checks for null before using them.
 * The nested Builder is the factory hook that creates this holder for a given item view.
 */
package com.torsarex.ui.view.article;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsarex.R;
import com.torsarex.app.AppPreferences;
import com.torsarex.dagger.DaggerService;
import com.torsarex.model.article.ArticleModel;
import com.torsarex.model.FeedModel;
import com.torsarex.ui.activity.RootActivityComponent;
import com.torsarex.ui.adapter.CommonContentModelViewHolder;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.adapter.ModelViewHolder;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.image.OverlayImageView;
import com.torsarex.ui.view.nav.BaseNavigationPresenter;
import com.torsarex.util.TypographicTextView;
import com.torsarex.util.ViewUtil;

import javax.inject.Inject;

public class ArticleHolder extends CommonContentModelViewHolder<ArticleModel> {

  @BindView(R.id.main_image)
  OverlayImageView mainImage;

  @BindView(R.id.type_icon)
  ImageView typeIcon;
  @BindView(R.id.feed_title)
  TypographicTextView title;
  @BindView(R.id.type_label)
  TextView typeLabel;

  @Nullable
  @BindView(R.id.feed_summary)
  TextView captionTextView;

  @Nullable
  @BindView(R.id.media_info_container)
  RelativeLayout mediaInfo;

  @Nullable
  @BindView(R.id.heart_icon)
  ImageView heartIcon;

  @BindView(R.id.content_divider)
  View contentDivider;

  @Nullable
  @BindView(R.id.type_divider)
  View typeDivider;

  /**
   * Holds the caption's line limit from the inflated layout, read once in the constructor, so
   * every bind passes setGridCellCaption the same original value; it stays 0 when the layout has
   * no caption.
   */
  private int defaultMaxLines;

  @Inject
  AppPreferences appPreferences;

  @Inject
  BaseNavigationPresenter navigationPresenter;

  public ArticleHolder(View view, ModelOnClickListener clickListener, boolean isGrid) {
    super(view, clickListener, isGrid);

    // Binding has to come before the reads of captionTextView and typeDivider below, which would
    // otherwise still be null.
    ButterKnife.bind(this, view);

    ((RootActivityComponent) DaggerService.getDaggerComponent(view.getContext())).inject(this);

    if (captionTextView != null) {
      defaultMaxLines = captionTextView.getMaxLines();
    }

    // Article cards never show the type divider, so it is hidden once here rather than on every
    // bind.
    if (typeDivider != null) {
      typeDivider.setVisibility(View.GONE);
    }

    view.setContentDescription(view.getResources().getString(R.string.article_label));
  }

  @Override
  protected void bind(ArticleModel item) {
    super.bind(item);

    // With a null item the views keep whatever the previous bind put there.
    if (item != null) {
      title.setText(item.getTitle());
      ViewUtil.setGridCellCaption(captionTextView, defaultMaxLines, title, mediaInfo, item.getDescription());
      ViewUtil.setupGridCellsDivider(title, contentDivider, captionTextView);

      typeLabel.setText(R.string.label_button_nav_read);
      typeIcon.setImageResource(R.drawable.ic_feed_read);

      ProgressBar mediaProgressBar = (ProgressBar) itemView.findViewById(R.id.media_progressbar);
      // Gradient choice: if a media-info container exists and no heart icon is showing, the
      // gradient is sized from the main image alone; otherwise, if a progress bar exists, it is
      // sized from the title and the progress bar; if neither holds, the gradient is left
      // unchanged.
      boolean showFavoriteIcon = heartIcon != null && heartIcon.getVisibility() != View.GONE;
      if (mediaInfo != null && !showFavoriteIcon) {
        ViewUtil.setImageGradientHeight(mainImage, mainImage);
      } else if (mediaProgressBar != null) {
        ViewUtil.setImageGradientHeight(mainImage, title, mediaProgressBar);
      }

      // Images take precedence over videos, and only the first entry of either list is shown; with
      // both lists empty or null, no image is set and a recycled view keeps its old one.
      // getAssets() is dereferenced without a null check.
      if (item.getAssets().getImages() != null && !item.getAssets().getImages().isEmpty()) {
        if (mediaInfo != null) {
          // The two-argument setImage with true is used only when the media-info container is
          // present; the same split applies to video thumbnails.
          mainImage.setImage(item.getAssets().getImages().get(0), true);
        } else {
          mainImage.setImage(item.getAssets().getImages().get(0));
        }
      } else if (item.getAssets().getVideos() != null && !item.getAssets().getVideos().isEmpty()) {
        if (mediaInfo != null) {
          mainImage.setImage(item.getAssets().getVideos().get(0).getThumbnail(), true);
        } else {
          mainImage.setImage(item.getAssets().getVideos().get(0).getThumbnail());
        }
      }
    }
  }

  @Override
  protected FeedModel.Action getAction() {
    // Every article card reports the read action, whatever the item holds.
    return FeedModel.Action.read;
  }

  public static class Builder extends ModelViewHolder.Builder<ArticleModel> {
    @Override
    public ModelViewHolder<ArticleModel> build(ModelViewFactory factory, View view, ViewGroup parent, boolean isGrid, ModelOnClickListener clickListener) {
      return new ArticleHolder(view, clickListener, isGrid);
    }
  }

}
