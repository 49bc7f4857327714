package com.torsarex.ui.view.show;

import android.view.View;
import android.view.ViewGroup;

import com.torsarex.R;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.dagger.DaggerService;
import com.torsarex.di.RootComponent;
import com.torsarex.model.ShowRelatedModel;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.adapter.ModelViewHolder;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.scroll.HorizontalScroll;
import com.torsarex.util.DaggerInjectionWrapper;

/**
 * The last row of a show's page: the content related to the show, side by side under "Go
 * further". A tapped item goes to the item listener; the row itself takes no taps.
 */
public class ShowRelatedCarouselHolder extends ModelViewHolder<ShowRelatedModel> {

  private final HorizontalScroll related;
  private final ModelOnClickListener clickListener;
  private final FeedResponseMapper feedResponseMapper = new FeedResponseMapper();
  private final DaggerInjectionWrapper services = new DaggerInjectionWrapper();

  private ShowRelatedCarouselHolder(View itemView, ModelOnClickListener clickListener) {
    super(itemView, null);
    this.clickListener = clickListener;
    related = itemView.findViewById(R.id.related_content);
    DaggerService.<RootComponent>getDaggerComponent(itemView.getContext()).inject(services);
  }

  @Override protected void bind(ShowRelatedModel model) {
    String title = itemView.getResources().getString(R.string.label_go_further);
    // The row has no show-all, so its screen event is never asked to track.
    related.setFeedModelData(services.navigationPresenter, title,
        feedResponseMapper.fromResponses(model.related), clickListener, () -> { });
    related.setTitle(title);
    related.setShowAllHidden();
  }

  public static class Builder extends ModelViewHolder.Builder<ShowRelatedModel> {
    @Override public ModelViewHolder<ShowRelatedModel> build(ModelViewFactory viewFactory,
        View itemView, ViewGroup root, boolean showCallout,
        ModelOnClickListener itemOnClickListener) {
      return new ShowRelatedCarouselHolder(itemView, itemOnClickListener);
    }
  }
}
