package com.torsarex.ui.view.shows;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.torsarex.R;
import com.torsarex.api.SubscriptionHelper;
import com.torsarex.app.AppPreferences;
import com.torsarex.dagger.DaggerService;
import com.torsarex.di.RootComponent;
import com.torsarex.model.ShowCarouselModel;
import com.torsarex.model.ShowModel;
import com.torsarex.ui.adapter.CommonAdapter;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.adapter.ModelViewHolder;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.factory.ModelViewType;
import com.torsarex.ui.view.nav.NavigationPresenter;

import javax.inject.Inject;

/**
 * The first row of the featured Shows list: the hero banner's shows, one page each, slid
 * sideways. A tapped show goes to the item listener; the row itself takes no taps.
 */
public class ShowsSliderHolder extends ModelViewHolder<ShowCarouselModel> {

  @Inject AppPreferences appPreferences;
  @Inject NavigationPresenter navigationPresenter;
  @Inject SubscriptionHelper subscriptionHelper;

  private final CommonAdapter<ShowModel> adapter;

  private ShowsSliderHolder(ModelViewFactory viewFactory, View itemView,
      ModelOnClickListener clickListener) {
    super(itemView, null);
    ((RootComponent) DaggerService.getDaggerComponent(itemView.getContext())).inject(this);
    RecyclerView shows = itemView.findViewById(R.id.shows_slider_items);
    shows.setLayoutManager(
        new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
    new PagerSnapHelper().attachToRecyclerView(shows);
    adapter = new CommonAdapter<>(viewFactory, clickListener, ModelViewType.SHOWS_LIST_SHOW, false);
    shows.setAdapter(adapter);
  }

  @Override protected void bind(ShowCarouselModel carousel) {
    adapter.setItems(carousel.showModels);
  }

  public static class Builder extends ModelViewHolder.Builder<ShowCarouselModel> {
    @Override public ModelViewHolder<ShowCarouselModel> build(ModelViewFactory viewFactory,
        View itemView, ViewGroup root, boolean showCallout,
        ModelOnClickListener itemOnClickListener) {
      return new ShowsSliderHolder(viewFactory, itemView, itemOnClickListener);
    }
  }
}
