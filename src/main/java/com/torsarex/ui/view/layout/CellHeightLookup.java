/*
 * Supplies the cell height for a spanned grid: a quarter of the screen height on tablets,
 * elsewhere a third of the parent's height inside its padding. Construction injects through the
 * activity's Dagger component and binds views against the activity, so the activity must be a
 * RootActivity whose component can inject this type.
 */
package com.torsarex.ui.view.layout;

import android.util.DisplayMetrics;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.torsarex.R;
import com.torsarex.dagger.DaggerService;
import com.torsarex.ui.activity.RootActivity;
import com.torsarex.ui.activity.RootActivityComponent;
import com.torsarex.ui.view.nav.BaseNavigationPresenter;
import com.torsarex.util.SpannedGridLayoutManager;

import javax.inject.Inject;

public class CellHeightLookup implements SpannedGridLayoutManager.CellHeightLookup {
    @Inject BaseNavigationPresenter navPresenter;

    protected final ViewGroup parent;
    protected RootActivity rootActivity;

    public CellHeightLookup(RootActivity rootActivity, ViewGroup parent) {
        ((RootActivityComponent) DaggerService.getDaggerComponent(rootActivity)).inject(this);
        ButterKnife.bind(this, rootActivity);

        this.parent = parent;
        this.rootActivity = rootActivity;
    }

    /**
     * Measured height of the parent without its vertical padding.
     */
    protected float getTotalHeight() {
        // Returns 0 until the parent has been measured; a measured 960 with 30 px padding at top
        // and bottom gives 900, so a non-tablet cell is 300.
        return parent.getMeasuredHeight() - parent.getPaddingBottom() - parent.getPaddingTop();
    }

    @Override
    public float getCellHeight() {
        DisplayMetrics displayMetrics = rootActivity.getResources().getDisplayMetrics();
        if (rootActivity.getResources().getBoolean(R.bool.isTablet)) {
            return displayMetrics.heightPixels / 4f;
        } else {
            return getTotalHeight() / 3f;
        }
    }
}
