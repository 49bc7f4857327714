/*
 * Variant of EpisodeHolder used in a season listing: the title is the episode title alone, and the
 * long footer shows only the episode number through the episodeNum format. The short footer, small
 * footer and all bind logic are inherited.
 */
package com.torsarex.ui.view.show;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindString;

import com.torsarex.R;
import com.torsarex.model.EpisodeModel;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.adapter.ModelViewHolder;
import com.torsarex.ui.view.factory.ModelViewFactory;

public class EpisodeSeasonHolder extends EpisodeHolder {
  /**
   * Set by EpisodeSeasonHolder_ViewBinding after the parent binding has run.
   */
  @BindString(R.string.episode_num)
  String episodeNum;

  public EpisodeSeasonHolder(View view, ModelOnClickListener listener, boolean hasDivider) {
    super(view, listener, hasDivider);
  }

  @Override
  protected String getTitle(EpisodeModel model) {
    return model.getTitle();
  }

  @Override protected String getEpisodeFooterText() {
    // If this text wraps past one line, the inherited bind replaces it with the short season and
    // episode form.
    return String.format(episodeNum, model.number);
  }

  public static class Builder extends ModelViewHolder.Builder<EpisodeModel> {
      @Override
      public ModelViewHolder<EpisodeModel> build(ModelViewFactory factory, View view, ViewGroup parent, boolean hasDivider, ModelOnClickListener listener) {
        return new EpisodeSeasonHolder(view, listener, hasDivider);
      }
    }
}
