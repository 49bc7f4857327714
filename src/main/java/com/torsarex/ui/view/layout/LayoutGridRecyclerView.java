/*
 * RecyclerView tied to a SpannedGridLayoutManager. On a configuration change it forwards the new
 * orientation, clears the manager, resizes itself to the manager's total height and makes the
 * adapter rebind everything.
 */
package com.torsarex.ui.view.layout;

import android.content.Context;
import android.content.res.Configuration;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.torsarex.util.SpannedGridLayoutManager;

public class LayoutGridRecyclerView extends RecyclerView {
    private SpannedGridLayoutManager gridLayoutManager;

    public LayoutGridRecyclerView(Context context) {
        super(context);
    }

    public LayoutGridRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Expects both a spanned manager set through the overload below and an adapter; without
        // them this throws.
        gridLayoutManager.setOrientation(newConfig.orientation);
        reset();
        getAdapter().notifyDataSetChanged();
    }

    /**
     * An overload, not an override: only calls made with this static type record the manager for
     * reset and orientation changes.
     */
    public void setLayoutManager(SpannedGridLayoutManager gridLayoutManager) {
        this.gridLayoutManager = gridLayoutManager;
        super.setLayoutManager(gridLayoutManager);
    }

    public void reset() {
        gridLayoutManager.clear();
        setHeightToFitContent();
    }

    private void setHeightToFitContent() {
        if (gridLayoutManager != null) {
            // Expects layout params to exist already, as they do once the view is inflated or
            // added to a parent.
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = gridLayoutManager.getTotalHeight();
            setLayoutParams(params);
        }
    }
}
