/*
 * Binds one episode row of a season list: the constructor wires the item's views through
 * ButterKnife, and bind(model) fills them from an EpisodeModel with its first image, title,
 * formatted number and TV rating.
 */
package com.torsarex.ui.view.show;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsarex.R;
import com.torsarex.model.EpisodeModel;
import com.torsarex.model.image.ImageModel;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.adapter.ModelViewHolder;
import com.torsarex.ui.view.image.OverlayImageView;

public class SeasonEpisodeHolder extends ModelViewHolder<EpisodeModel> {

    @BindView(R.id.main_image)
    OverlayImageView image;

    @BindView(R.id.episode_title)
    TextView episodeTitle;

    @BindView(R.id.episode_number)
    TextView episodeNumber;

    @BindView(R.id.episode_rating)
    TextView episodeRating;

    public SeasonEpisodeHolder(View itemView, ModelOnClickListener onClickListener) {
        super(itemView, onClickListener);
        // Fills the @BindView fields from itemView; bind() relies on them being set before it
        // runs.
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void bind(EpisodeModel model) {
        // Only the first image is shown; an empty image list makes get(0) throw.
        ImageModel imageModel = model.getAssets().getImages().get(0);
        image.setImage(imageModel);
        episodeTitle.setText(model.getTitle());
        episodeNumber.setText(itemView.getResources().getString(R.string.episode_num, model.getNumber()));
        episodeRating.setText(model.getTvRating());
    }
}
