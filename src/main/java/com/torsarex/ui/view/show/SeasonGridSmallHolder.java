/*
 * Shows one series as a small grid tile with its cover image, title, an episode count, and a fixed
 * watch label and play icon. Some views are optional and stay null when the layout lacks them.
 * bind chooses how the cover's gradient is sized from which of those views exist, or skips the
 * gradient when the holder was built to ignore it.
 */
package com.torsarex.ui.view.show;

import androidx.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torsarex.R;
import com.torsarex.api.model.feed.Action;
import com.torsarex.model.ShowModel;
import com.torsarex.ui.adapter.CommonContentModelViewHolder;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.adapter.ModelViewHolder;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.image.OverlayImageView;
import com.torsarex.util.ViewUtil;

public class SeasonGridSmallHolder extends CommonContentModelViewHolder<ShowModel> {

    @BindView(R.id.main_image)
    OverlayImageView mainImage;

    @BindView(R.id.type_icon)
    ImageView typeIcon;

    @BindView(R.id.type_label)
    TextView typeLabel;

    @BindView(R.id.feed_title)
    TextView title;

    @BindView(R.id.content_length)
    TextView episodesLabel;

    /**
     * These three views may be absent from the layout, and every use checks them for null.
     */
    @Nullable
    @BindView(R.id.media_info_container)
    RelativeLayout mediaInfo;

    @Nullable
    @BindView(R.id.heart_icon)
    ImageView heartIcon;

    @Nullable
    @BindView(R.id.feed_summary)
    TextView captionTextView;

    public static class Builder extends ModelViewHolder.Builder<ShowModel> {
        @Override
        public ModelViewHolder<ShowModel> build(ModelViewFactory modelViewFactory, View itemView, ViewGroup parent, boolean ignoreGradient, ModelOnClickListener modelOnClickListener) {
            return new SeasonGridSmallHolder(itemView, modelOnClickListener, ignoreGradient);
        }
    }

    public SeasonGridSmallHolder(View itemView, ModelOnClickListener modelOnClickListener, boolean ignoreGradient) {
        super(itemView, modelOnClickListener, ignoreGradient);
        // When the layout has a caption view, it is hidden, so this tile shows no summary.
        if (captionTextView != null) {
            captionTextView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bind(ShowModel showModel) {
        // The base class binds first; this method then fills its own views.
        super.bind(showModel);
        title.setText(showModel.getTitle());

        // The count both selects the plural form and is formatted into it, e.g. 1 episode or 12
        // episodes.
        String quantity = itemView.getContext().getResources().getQuantityString(R.plurals.episodes, showModel.episodes, showModel.episodes);
        episodesLabel.setText(quantity);

        typeLabel.setText(R.string.label_button_nav_watch);
        typeIcon.setImageResource(R.drawable.ic_icn_play_filled);

        if (ignoreGradient()) {
            mainImage.setImageNoGradient(showModel.assets.getImages().get(0));
        } else {
            // The progress bar is not a bound field, so it is looked up on each bind and may be
            // null.
            ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.media_progressbar);
            // With an info container and no visible heart, the gradient is sized from the image
            // alone; otherwise it spans the title and the label, plus the progress bar when one
            // exists. For example, an info container, a VISIBLE heart and a progress bar give the
            // three-view form.
            if (mediaInfo != null && ((heartIcon != null && heartIcon.getVisibility() == View.GONE) || heartIcon == null)) {
                ViewUtil.setImageGradientHeight(mainImage, mainImage);
            } else if (progressBar != null) {
                ViewUtil.setImageGradientHeight(mainImage, title, episodesLabel, progressBar);
            } else {
                ViewUtil.setImageGradientHeight(mainImage, title, episodesLabel);
            }

            // A layout with an info container passes true to setImage; other layouts use the
            // one-argument form.
            if (mediaInfo != null) {
                mainImage.setImage(showModel.assets.getImages().get(0), true);
            } else {
                mainImage.setImage(showModel.assets.getImages().get(0));
            }
        }
    }

    @Override
    protected Action getAction() {
        return Action.watch;
    }

}
