/*
 * Extends the EpisodeHolder binding and then adds the episodeNum string, so all parent fields are
 * bound first.
 */
package com.torsarex.ui.view.show;

import android.content.res.Resources;
import androidx.annotation.UiThread;
import android.view.View;

import com.torsarex.R;

public class EpisodeSeasonHolder_ViewBinding extends EpisodeHolder_ViewBinding {

  @UiThread
  public EpisodeSeasonHolder_ViewBinding(EpisodeSeasonHolder target, View source) {
    super(target, source);

    Resources res = source.getContext().getResources();
    target.episodeNum = res.getString(R.string.episode_num);
  }
}
