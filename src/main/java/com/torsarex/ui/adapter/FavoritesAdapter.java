/*
 * Shows feed items in a list where every row is a small card inflated from item_small_card and
 * bound through a CommonCardHolder, whatever the item's kind.
 */
package com.torsarex.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsarex.R;
import com.torsarex.model.FeedModel;
import com.torsarex.ui.view.commoncard.CommonCardHolder;

public class FavoritesAdapter<M extends FeedModel> extends ModelAdapter<M> {

  public FavoritesAdapter(ModelOnClickListener onClickListener, boolean showCallout) {
    // No view factory is passed, since onCreateViewHolder inflates its single layout directly.
    super(null, onClickListener, showCallout);
  }

  @Override
  public ModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_small_card,
        parent, false);

    return new CommonCardHolder(view, itemOnClickListener);
  }

  @Override
  public void onBindViewHolder(ModelViewHolder holder, int position) {
    // Binds the item's data field, not the feed item itself.
    holder.setModel(getItem(position).data);
  }
}
