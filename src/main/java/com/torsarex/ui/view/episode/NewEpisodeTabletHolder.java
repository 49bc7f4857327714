/*
 * Renders an episode as a tablet list card showing its title, the show name in upper case, a
 * season, episode and rating line, and the first image of the episode's assets. The constructor
 * binds views through ButterKnife. bind runs the superclass's common content binding first and
 * then fills these views from the EpisodeModel. The nested Builder lets a view factory create the
 * holder, and getAction reports taps as a watch action.
 */
package com.torsarex.ui.view.episode;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsarex.R;
import com.torsarex.api.model.feed.Action;
import com.torsarex.model.EpisodeModel;
import com.torsarex.ui.adapter.CommonContentModelViewHolder;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.adapter.ModelViewHolder;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.image.OverlayImageView;
import com.torsarex.util.ViewUtil;

import java.util.Locale;

public class NewEpisodeTabletHolder extends CommonContentModelViewHolder<EpisodeModel> {

    @BindView(R.id.show_image) OverlayImageView showImage;
    @BindView(R.id.episode_info) TextView episodeInfo;
    @BindView(R.id.episode_name) TextView episodeName;
    @BindView(R.id.episode_title) TextView episodeTitle;

    /**
     * Format string filled with season, episode number and TV rating, in that order; the span step
     * in bind relies on the formatted text containing a "|" character.
     */
    @BindString(R.string.season_episode_rating) String seasonEpisodeRating;

    @BindColor(R.color.torsarex_yellow) int yellow;

    public NewEpisodeTabletHolder(View itemView, ModelOnClickListener clickListener, boolean hasClickSignature) {
        super(itemView, clickListener, hasClickSignature);
        ButterKnife.bind(this, itemView);
    }

    @Override protected void bind(EpisodeModel model) {
        super.bind(model);

        if (model != null) {
            final String seasonEpisode = String.format(seasonEpisodeRating, model.season, model.number, model.tvRating);
            episodeTitle.setText(model.getTitle());

            ViewUtil.setImageGradientHeight(showImage, episodeTitle, episodeInfo);
            // Only the first image is shown, so the images list must hold at least one entry or
            // get(0) throws.
            showImage.setImage(model.assets.getImages().get(0));

            final SpannableString content = new SpannableString(seasonEpisode);
            // If the formatted text were "S2 E5 | TV-14", indexOf returns 6 and the span below
            // covers only index 6 up to 7.
            final int yellowStartIndex = seasonEpisode.indexOf("|");

            // Colour the "|" separator yellow
            content.setSpan(new ForegroundColorSpan(yellow), yellowStartIndex, yellowStartIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            episodeInfo.setText(content);
            // Upper-cased with the device's default locale, so casing follows the user's language
            // rules.
            episodeName.setText(model.showName.toUpperCase(Locale.getDefault()));
        }
    }

    /**
     * Every episode card reports the same watch action, whatever the model holds.
     */
    @Override protected Action getAction() {
        return Action.watch;
    }

    /**
     * Only itemView, the click listener and the click-signature flag reach the holder; viewFactory
     * and viewGroup are not used.
     */
    public static class Builder extends ModelViewHolder.Builder<EpisodeModel> {
        @Override public ModelViewHolder<EpisodeModel> build(ModelViewFactory viewFactory, View itemView,
                ViewGroup viewGroup, boolean hasClickSignature, ModelOnClickListener clickListener) {
            return new NewEpisodeTabletHolder(itemView, clickListener, hasClickSignature);
        }
    }
}
