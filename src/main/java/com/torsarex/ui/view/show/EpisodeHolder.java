/*
 * Fills an episode card in a list from an EpisodeModel: the title, the first image with a gradient
 * overlay, a watch label and icon, an optional caption and footers. Which of the optional views
 * exist depends on the layout, so each nullable field is checked before use. The caption's line
 * budget and the footer text depend on measured line counts, so they are adjusted in runnables
 * posted after the text is laid out. GridHeroBuilder creates holders that always show the caption;
 * Builder creates holders that don't.
 */
package com.torsarex.ui.view.show;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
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
import com.torsarex.model.EpisodeModel;
import com.torsarex.api.model.feed.Action;
import com.torsarex.ui.adapter.CommonContentModelViewHolder;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.adapter.ModelViewHolder;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.image.OverlayImageView;
import com.torsarex.util.ViewUtil;

public class EpisodeHolder extends CommonContentModelViewHolder<EpisodeModel> {
  @BindView(R.id.main_image) OverlayImageView showImage;
  @Nullable @BindView(R.id.feed_summary) TextView caption;
  @Nullable @BindView(R.id.show_footer_episode) TextView showEpisodes;
  @Nullable @BindView(R.id.small_footer) TextView smallFooter;
  @BindView(R.id.feed_title) TextView showTitle;
  @BindView(R.id.type_label) TextView typeLabel;
  @BindView(R.id.type_icon) AppCompatImageView typeIcon;
  @Nullable @BindView(R.id.media_info_container) RelativeLayout mediaInfo;
  @Nullable @BindView(R.id.heart_icon) ImageView heartIcon;

  @BindString(R.string.season_episode_extra_spacing) String seasonEpisode;
  @BindString(R.string.season_episode_short) String seasonEpisodeShort;
  @BindString(R.string.episode_num_rating) String episodeNumRating;

  /**
   * When true, the caption stays visible whatever bind computes.
   */
  private boolean alwaysShowCaption;
  /**
   * The caption's max lines from the layout, restored on every bind because an earlier bind may
   * have lowered it.
   */
  private int     defaultMaxLines;

  public EpisodeHolder(View view, ModelOnClickListener listener, boolean hasDivider) {
    this(view, listener, hasDivider, false);
  }

  public EpisodeHolder(View view, ModelOnClickListener listener, boolean hasDivider, boolean alwaysShowCaption) {
    super(view, listener, hasDivider);

    this.alwaysShowCaption = alwaysShowCaption;
    ButterKnife.bind(this, view);

    if (caption != null) {
      defaultMaxLines = caption.getMaxLines();
    }
  }

  private void showCaption(boolean show) {
    if (caption != null) {
      // Only changes visibility; the line limit and text are set by the caller.
      caption.setVisibility(alwaysShowCaption || show ? View.VISIBLE : View.GONE);
    }
  }

  @Override
  protected void bind(EpisodeModel model) {
    super.bind(model);
    if (model != null) {
      showTitle.setText(getTitle(model));
      // Looked up on each bind instead of being bound, and may be null.
      final ProgressBar mediaProgressBar = (ProgressBar) itemView.findViewById(R.id.media_progressbar);

      if (model.assets != null && model.assets.getImages() != null && !model.assets.getImages().isEmpty()) {
        if (ignoreGradient()) {
          // Only the first image is used; the list is non-empty here.
          showImage.setImageNoGradient(model.assets.getImages().get(0));
        } else {
          // TODO - Fix/cleanup these nullable checks
          if (mediaInfo != null && (heartIcon != null && heartIcon.getVisibility() == View.GONE || heartIcon == null)) {
            // Gradient sizing: with media info and no visible heart icon it uses the image itself;
            // otherwise it uses the title plus the progress bar when present, or the title alone.
            ViewUtil.setImageGradientHeight(showImage, showImage);
          } else if (mediaProgressBar != null) {
            ViewUtil.setImageGradientHeight(showImage, showTitle, mediaProgressBar);
          } else {
            ViewUtil.setImageGradientHeight(showImage, showTitle);
          }

          if (mediaInfo != null) {
            showImage.setImage(model.assets.getImages().get(0), true);
          } else {
            showImage.setImage(model.assets.getImages().get(0));
          }
        }
      }

      typeLabel.setText(R.string.label_button_nav_watch);
      typeIcon.setImageResource(R.drawable.ic_icn_play_filled);

      if (caption != null) {
        // Restored before the MAX_VALUE test, so a limit set by an earlier bind doesn't change the
        // branch taken.
        caption.setMaxLines(defaultMaxLines);

        if (caption.getMaxLines() == Integer.MAX_VALUE) {
          // An unlimited caption shares the title's line budget once the title is laid out. With a
          // title max of 4 and a title using 1 line, the caption gets 3 lines and shows if there
          // is no media info; a title using all 4 hides it and sets 0.
          showTitle.post(new Runnable() {
                           @Override
                           public void run() {
                             int showTitleLines = showTitle.getLineCount();

                             showCaption(showTitleLines < showTitle.getMaxLines() && mediaInfo == null);

                             caption.setMaxLines(showTitle.getMaxLines() - showTitleLines);
                             caption.setText(model.description);
                           }
                         }
          );
        } else {
          // Shows the caption only when there is no media info, unless alwaysShowCaption is set.
          showCaption(mediaInfo == null && true);

          caption.setText(model.description);
        }
      }

      if (showEpisodes != null) {
        showEpisodes.setText(getEpisodeFooterText());
        // Tries the long footer first; if it wraps past one line after layout, it is replaced with
        // the short form.
        showEpisodes.post(new Runnable() {
          @Override
          public void run() {
            if (showEpisodes.getLineCount() > 1) {
              showEpisodes.setText(getEpisodeFooterTextShort());
            }
          }
        });
      }

      if (smallFooter != null) {
        smallFooter.setText(getSmallFooterText());
        smallFooter.setVisibility(View.VISIBLE);
      }
    }
  }

  protected String getTitle(EpisodeModel model) {
    // Combines the show name and the episode title through the string template.
    return itemView.getContext().getString(R.string.episode_full_title_template, model.showName, model.getTitle());
  }

  protected String getEpisodeFooterText() {
    // Reads the holder's model field, not a parameter; the format gets season, number and rating
    // in that order.
    return String.format(seasonEpisode, model.season, model.number, model.tvRating);
  }

  protected String getEpisodeFooterTextShort() {
    return String.format(seasonEpisodeShort, model.season, model.number, model.tvRating);
  }

  protected String getSmallFooterText() {
    return String.format(episodeNumRating, model.number, model.tvRating);
  }

  @Override protected Action getAction() {
    return Action.watch;
  }

  public static class GridHeroBuilder extends ModelViewHolder.Builder<EpisodeModel> {
    @Override
    public ModelViewHolder<EpisodeModel> build(ModelViewFactory factory, View view, ViewGroup parent, boolean hasDivider, ModelOnClickListener listener) {
      // true turns on alwaysShowCaption for this grid layout.
      return new EpisodeHolder(view, listener, hasDivider, true);
    }
  }

  public static class Builder extends ModelViewHolder.Builder<EpisodeModel> {
    @Override
    public ModelViewHolder<EpisodeModel> build(ModelViewFactory factory, View view, ViewGroup parent, boolean hasDivider, ModelOnClickListener listener) {
      return new EpisodeHolder(view, listener, hasDivider);
    }
  }
}
