/*
 * Renders a single social post as a feed content card with a fixed title, an action label and
 * icon, and the post's first image. Subclasses supply getAction, which decides both the label text
 * and the choice of icon.
 */
package com.torsarex.ui.view.social;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.torsarex.R;
import com.torsarex.model.FeedModel;
import com.torsarex.model.SocialModel;
import com.torsarex.ui.adapter.CommonContentModelViewHolder;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.view.image.OverlayImageView;
import com.torsarex.util.ViewUtil;

public abstract class SocialHistoryHolder extends CommonContentModelViewHolder<SocialModel> {

    @BindView(R.id.main_image) OverlayImageView mainImage;
    @BindView(R.id.type_icon) ImageView typeIcon;
    @BindView(R.id.type_label) TextView typeLabel;
    @BindView(R.id.feed_title) TextView title;
    @BindView(R.id.media_progressbar) ProgressBar progressBar;

    public SocialHistoryHolder(View itemView, ModelOnClickListener listener, boolean isRtl) {
        super(itemView, listener, isRtl);
    }

    @Override
    protected void bind(SocialModel model) {
        // A null model skips everything, including the parent bind, and leaves the views as they
        // were.
        if (model != null) {
            super.bind(model);
            title.setText(R.string.label_instagram);
            // The label is the enum constant's name, for example look or watch.
            typeLabel.setText(getAction().name());
            // Only the look action gets the look icon; every other action gets the filled play
            // icon.
            typeIcon.setImageResource(getAction().equals(FeedModel.Action.look) ? R.drawable.ic_feed_look : R.drawable.ic_icn_play_filled);
            progressBar.setVisibility(View.INVISIBLE);
            // The progress bar is hidden before the gradient height is set from the image, title
            // and bar.
            ViewUtil.setImageGradientHeight(mainImage, title, progressBar);
            // The first image is read directly, so the model must carry assets holding at least
            // one image.
            mainImage.setImage(model.assets.images.get(0), true);
        }
    }
}
