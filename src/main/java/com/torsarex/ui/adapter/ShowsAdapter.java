/*
 * Maps each list position to a view type, so a shows list can open with one slider and two
 * carousel rows before plain show rows, and builds each holder through the shared view factory.
 * getItemViewType returns an enum ordinal that onCreateViewHolder turns back into a type, so both
 * methods must use the same ModelViewType enum.
 */
package com.torsarex.ui.adapter;

import android.view.ViewGroup;

import com.torsarex.model.ShowModel;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.factory.ModelViewType;

public class ShowsAdapter extends CommonAdapter<ShowModel> {

    public static final int LAST_CAROUSEL_ITEM_INDEX = 2;
    public static final int SLIDER_CAROUSEL_INDEX = 0;

    private final boolean showFeatured;

    public ShowsAdapter(ModelViewFactory viewFactory, ModelOnClickListener listener, boolean showFeatured) {
        super(viewFactory, listener, null, false);
        this.showFeatured = showFeatured;
    }

    @Override
    public ModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewFactory.build(ModelViewType.typeOf(viewType), parent, itemOnClickListener, showCallout);
    }

    @Override
    public int getItemViewType(int position) {
        ModelViewType viewType;
        if (!showFeatured) {
            viewType = ModelViewType.SHOWS_LIST_SHOW;
        } else {
            // With showFeatured set, position 0 is the slider, positions 1 and 2 are carousels,
            // and position 3 onward are list rows; without it, every position is a list row.
            if (position == 0) {
                viewType = ModelViewType.SHOWS_SLIDER;
            } else if (position <= LAST_CAROUSEL_ITEM_INDEX) {
                viewType = ModelViewType.SHOWS_CAROUSEL;
            } else {
                viewType = ModelViewType.SHOWS_LIST_SHOW;
            }
        }
        return viewType.ordinal();
    }
}
