/*
 * Lets a ModelViewFactory choose each row's layout from its feed item. The ModelViewType ordinal
 * serves as the view type, and typeOf turns it back into the enum when a holder is built, with a
 * style theme if one was given.
 */
package com.torsarex.ui.adapter;

import android.support.annotation.StyleRes;
import android.view.ViewGroup;

import com.torsarex.model.FeedModel;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.factory.ModelViewType;

public class FeedModelAdapter<M extends FeedModel> extends ModelAdapter<M> {

  @StyleRes
  private int themeId;

  public FeedModelAdapter(ModelViewFactory viewFactory, ModelOnClickListener onClickListener, boolean showCallout) {
    this(viewFactory, onClickListener, showCallout, 0);
  }

  public FeedModelAdapter(ModelViewFactory viewFactory, ModelOnClickListener onClickListener, boolean showCallout, @StyleRes int themeId) {
    super(viewFactory, onClickListener, showCallout);
    this.themeId = themeId;
  }

  @Override
  public int getItemViewType(int position) {
    FeedModel model = getItem(position);
    // The ordinal is mapped back by ModelViewType.typeOf in onCreateViewHolder, so the two calls
    // must agree on the same enum.
    return viewFactory.getViewType(model).ordinal();
  }

  @Override
  public ModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // themeId is 0 when the three-argument constructor is used, so only a positive style id
    // selects the themed build overload.
    if (themeId > 0)
      return viewFactory.build(ModelViewType.typeOf(viewType), parent, itemOnClickListener, showCallout, themeId);
    else
      return viewFactory.build(ModelViewType.typeOf(viewType), parent, itemOnClickListener, showCallout);
  }

  @Override
  public void onBindViewHolder(ModelViewHolder holder, int position) {
    // Holders receive the item's data payload, not the FeedModel wrapper.
    holder.setModel(getItem(position).data);
  }
}
