/*
 * Base adapter that builds every row through the view factory with one fixed view type, ignoring
 * the viewType argument.
 */
package com.torsarex.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.factory.ModelViewType;

public class CommonAdapter<M> extends ModelAdapter<M> {

    private ModelViewType type;
    protected int themeId;
    private boolean hasCustomTheme;

    public CommonAdapter(@NonNull ModelViewFactory viewFactory, @NonNull ModelOnClickListener onClickListener, ModelViewType type, boolean showCallout) {
        super(viewFactory, onClickListener, showCallout);
        this.type = type;
    }

    @Override
    public ModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // When a custom theme is flagged, the factory also receives themeId; otherwise the default
        // build is used.
        if (hasCustomTheme) {
            return viewFactory.build(type, parent, itemOnClickListener, showCallout, themeId);
        }
        return viewFactory.build(type, parent, itemOnClickListener, showCallout);
    }
}
