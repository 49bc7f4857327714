/*
 * Lays out a show page as four fixed rows: hero, next episode, episode carousel and related
 * carousel, with a tablet-specific next-episode type. Nothing appears until setData supplies both
 * the show and its related items. Each row is then bound from the show model, its next episode, or
 * a ShowRelatedModel that combines both inputs.
 */
package com.torsarex.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.torsarex.R;
import com.torsarex.model.CommonContentModel;
import com.torsarex.model.feed.FeedModel;
import com.torsarex.model.ShowModel;
import com.torsarex.model.ShowRelatedModel;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.factory.ModelViewType;
import com.torsarex.ui.view.nav.NavigationPresenter;

import java.util.List;

public class ShowAdapter extends RecyclerView.Adapter<ModelViewHolder> {
  /**
   * These are positions in the views array and must stay in step with its order.
   */
  private static final int INDEX_OF_NEXT_EPISODE = 1;
  private static final int INDEX_OF_RELATED_CAROUSEL = 3;

  private ModelOnClickListener<CommonContentModel> listener;
  private ModelViewFactory viewFactory;
  private ModelViewType[] views;

  private ShowModel showModel;
  private List<FeedModel> related;
  private NavigationPresenter navigationPresenter;

  public ShowAdapter(ModelViewFactory viewFactory, ModelOnClickListener<CommonContentModel> listener, NavigationPresenter navigationPresenter) {
    this.navigationPresenter = navigationPresenter;
    this.listener = listener;
    this.viewFactory = viewFactory;
    if (navigationPresenter.isTablet()) {
      views = new ModelViewType[]{
          ModelViewType.SHOW_CONTENT_HERO,
          ModelViewType.SHOW_CONTENT_NEXT_EPISODE_TABLET,
          ModelViewType.SHOW_EPISODE_CAROUSEL,
          ModelViewType.SHOW_RELATED_CAROUSEL};
    } else {
      views = new ModelViewType[]{
          ModelViewType.SHOW_CONTENT_HERO,
          ModelViewType.SHOW_CONTENT_NEXT_EPISODE,
          ModelViewType.SHOW_EPISODE_CAROUSEL,
          ModelViewType.SHOW_RELATED_CAROUSEL};
    }
  }

  @Override
  public int getItemViewType(int position) {
    // The position indexes views directly, so only positions 0 to 3 are valid.
    return views[position].ordinal();
  }

  @Override
  public ModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ModelViewType type = ModelViewType.typeOf(viewType);
    // A holder uses its type's own theme when it has one, otherwise the show magazine theme.
    // Callouts are always off here.
    if (type.getThemeId() != 0) {
      return viewFactory.build(viewType, parent, listener, false, type.getThemeId());
    } else {
      return viewFactory.build(viewType, parent, listener, false, R.style.AppTheme_ShowMagazineFeed);
    }
  }

  @Override
  public void onBindViewHolder(ModelViewHolder holder, int position) {
    // On tablets, position 1 gets only nextEpisode. On phones it falls through to the last branch
    // and gets the whole ShowModel, like rows 0 and 2. A row whose data is missing is not given a
    // model.
    if (position == INDEX_OF_RELATED_CAROUSEL) {
      if (related != null && showModel != null)
        holder.setModel(new ShowRelatedModel(showModel, related));
    } else if (position == INDEX_OF_NEXT_EPISODE && navigationPresenter.isTablet()) {
      if (showModel != null && showModel.nextEpisode != null)
        holder.setModel(showModel.nextEpisode);
    } else if (showModel != null) {
      holder.setModel(showModel);
    }
  }

  @Override
  public int getItemCount() {
    // Returns 0 until both values are non-null, then 4, which keeps onBindViewHolder from running
    // before setData.
    return showModel != null && related != null ? views.length : 0;
  }

  public void setData(ShowModel showModel, List<FeedModel> related) {
    this.showModel = showModel;
    this.related = related;
    // Refreshes every row, since the count can jump from 0 to 4 at once.
    notifyDataSetChanged();
  }
}
