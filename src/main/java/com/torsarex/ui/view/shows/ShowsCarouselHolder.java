package com.torsarex.ui.view.shows;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsarex.R;
import com.torsarex.model.ShowCarouselModel;
import com.torsarex.model.ShowModel;
import com.torsarex.ui.adapter.CommonAdapter;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.adapter.ModelViewHolder;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.factory.ModelViewType;

/**
 * A row of the Shows list holding one carousel (new or featured shows): its title above, the shows
 * side by side, and the label of what follows below. A tapped show goes to the item listener; the
 * row itself takes no taps.
 */
public class ShowsCarouselHolder extends ModelViewHolder<ShowCarouselModel> {

  private final TextView topHeader;
  private final TextView bottomHeader;
  private final CommonAdapter<ShowModel> adapter;

  private ShowsCarouselHolder(ModelViewFactory viewFactory, View itemView,
      ModelOnClickListener clickListener) {
    super(itemView, null);
    topHeader = itemView.findViewById(R.id.shows_carousel_top_header);
    bottomHeader = itemView.findViewById(R.id.shows_carousel_bottom_header);
    RecyclerView shows = itemView.findViewById(R.id.shows_carousel_items);
    shows.setLayoutManager(
        new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
    adapter = new CommonAdapter<>(viewFactory, clickListener, ModelViewType.SHOWS_LIST_SHOW, false);
    shows.setAdapter(adapter);
  }

  @Override protected void bind(ShowCarouselModel carousel) {
    setHeader(topHeader, carousel.topHeader);
    setHeader(bottomHeader, carousel.bottomHeader);
    adapter.setItems(carousel.showModels);
  }

  /**
   * A header of 0 names no string, and its view stays hidden.
   */
  private static void setHeader(TextView header, int text) {
    if (text != 0) {
      header.setText(text);
      header.setVisibility(View.VISIBLE);
    } else {
      header.setVisibility(View.GONE);
    }
  }

  public static class Builder extends ModelViewHolder.Builder<ShowCarouselModel> {
    @Override public ModelViewHolder<ShowCarouselModel> build(ModelViewFactory viewFactory,
        View itemView, ViewGroup root, boolean showCallout,
        ModelOnClickListener itemOnClickListener) {
      return new ShowsCarouselHolder(viewFactory, itemView, itemOnClickListener);
    }
  }
}
