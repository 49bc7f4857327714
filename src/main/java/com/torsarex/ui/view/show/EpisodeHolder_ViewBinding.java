/*
 * Binds EpisodeHolder's views by id from the source view, along with its three format strings,
 * after the parent binding has set the base class fields. Required lookups fail with an exception
 * naming the field when the view is missing; optional lookups leave null, which is what the
 * holder's @Nullable checks expect. unbind clears every field it set, then the parent's fields,
 * and may be called only once.
 */
package com.torsarex.ui.view.show;

import android.content.res.Resources;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torsarex.R;
import com.torsarex.ui.adapter.CommonContentModelViewHolder_ViewBinding;
import com.torsarex.ui.view.image.OverlayImageView;

public class EpisodeHolder_ViewBinding extends CommonContentModelViewHolder_ViewBinding {
  private EpisodeHolder target;

  @UiThread
  public EpisodeHolder_ViewBinding(EpisodeHolder target, View source) {
    // The parent binds first, so the inherited fields are set before this class's fields.
    super(target, source);
    this.target = target;

    target.showImage = Utils.findRequiredViewAsType(source, R.id.main_image, "field 'showImage'", OverlayImageView.class);
    // Optional lookups return null when the layout has no such id.
    target.caption = Utils.findOptionalViewAsType(source, R.id.feed_summary, "field 'caption'", TextView.class);
    target.showEpisodes = Utils.findOptionalViewAsType(source, R.id.show_footer_episode, "field 'showEpisodes'", TextView.class);
    target.smallFooter = Utils.findOptionalViewAsType(source, R.id.small_footer, "field 'smallFooter'", TextView.class);
    target.showTitle = Utils.findRequiredViewAsType(source, R.id.feed_title, "field 'showTitle'", TextView.class);
    target.typeLabel = Utils.findRequiredViewAsType(source, R.id.type_label, "field 'typeLabel'", TextView.class);
    target.typeIcon = Utils.findRequiredViewAsType(source, R.id.type_icon, "field 'typeIcon'", AppCompatImageView.class);
    target.mediaInfo = Utils.findOptionalViewAsType(source, R.id.media_info_container, "field 'mediaInfo'", RelativeLayout.class);
    target.heartIcon = Utils.findOptionalViewAsType(source, R.id.heart_icon, "field 'heartIcon'", ImageView.class);

    // The strings are resolved once, from the source view's context.
    Resources res = source.getContext().getResources();
    target.seasonEpisode = res.getString(R.string.season_episode_extra_spacing);
    target.seasonEpisodeShort = res.getString(R.string.season_episode_short);
    target.episodeNumRating = res.getString(R.string.episode_num_rating);
  }

  @Override
  public void unbind() {
    EpisodeHolder target = this.target;
    // target is nulled below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.showImage = null;
    target.caption = null;
    target.showEpisodes = null;
    target.smallFooter = null;
    target.showTitle = null;
    target.typeLabel = null;
    target.typeIcon = null;
    target.mediaInfo = null;
    target.heartIcon = null;

    // The parent's fields are cleared last, after this class's own fields.
    super.unbind();
  }
}
