/*
 * Wires NewEpisodeTabletHolder's fields to its layout. The constructor looks up the four required
 * views by id and reads the yellow colour and the season-episode format string from resources.
 * unbind clears the view references. The superclass binding handles the fields shared with
 * CommonContentModelViewHolder, so its constructor runs first and its unbind runs last.
 */
package com.torsarex.ui.view.episode;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torsarex.R;
import com.torsarex.ui.adapter.CommonContentModelViewHolder_ViewBinding;
import com.torsarex.ui.view.image.OverlayImageView;

public class NewEpisodeTabletHolder_ViewBinding extends CommonContentModelViewHolder_ViewBinding {

    private NewEpisodeTabletHolder target;

    @UiThread
    public NewEpisodeTabletHolder_ViewBinding(NewEpisodeTabletHolder target, View view) {
        super(target, view);
        this.target = target;

        // Each lookup throws with a message naming the field if the id is missing from the layout
        // or the view has the wrong type.
        target.showImage = Utils.findRequiredViewAsType(view, R.id.show_image, "field 'showImage'", OverlayImageView.class);
        target.episodeInfo = Utils.findRequiredViewAsType(view, R.id.episode_info, "field 'episodeInfo'", TextView.class);
        target.episodeName = Utils.findRequiredViewAsType(view, R.id.episode_name, "field 'episodeName'", TextView.class);
        target.episodeTitle = Utils.findRequiredViewAsType(view, R.id.episode_title, "field 'episodeTitle'", TextView.class);

        Context context = view.getContext();
        Resources resources = context.getResources();

        // ContextCompat resolves the colour against the view's context on every API level.
        target.yellow = ContextCompat.getColor(context, R.color.torsarex_yellow);

        target.seasonEpisodeRating = resources.getString(R.string.season_episode_rating);
    }

    @Override public void unbind() {
        NewEpisodeTabletHolder target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view references are cleared; the colour int and format string stay on the holder.
        target.showImage = null;
        target.episodeInfo = null;
        target.episodeName = null;
        target.episodeTitle = null;

        super.unbind();
    }
}
