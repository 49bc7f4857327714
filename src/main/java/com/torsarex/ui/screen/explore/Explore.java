/*
 * Explore is a grid screen view, opened with a slide-over-up transition, that shows its items in a
 * RecyclerView and decides how many grid columns to use. The constructor gets the Dagger component
 * from the context and injects itself, but not in edit mode. The column count depends on the
 * presenter's navigation presenter and the current configuration. A configuration change asks the
 * presenter to apply the column count again.
 */
package com.torsarex.ui.screen.explore;

import android.content.Context;
import android.content.res.Configuration;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;

import butterknife.BindView;

import com.torsarex.R;
import com.torsarex.dagger.DaggerService;
import com.torsarex.flow.Segue;
import com.torsarex.mortar.GridHeaderView;
import com.torsarex.ui.screen.explore.screen.ExploreScreenComponent;

@Segue(type = Segue.Type.SLIDE_OVER_UP)
public class Explore extends GridHeaderView<ExplorePresenter> {

    @BindView(R.id.explore_items) RecyclerView exploreItems;

    public Explore(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Injection is skipped in the layout editor, so the presenter field is set only at
        // runtime.
        if (!isInEditMode()) {
            ExploreScreenComponent component = DaggerService.getDaggerComponent(context);
            component.inject(this);
        }
    }

    @Override
    public int getGridColumns() {
        return getGridColumns(getContext().getResources().getConfiguration());
    }

    // Tablets in landscape show five columns, everything else three.
    private int getGridColumns(final Configuration configuration) {
        if (presenter.navPresenter.isTablet()) {
            if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                return 3;
            }
            return 5;
        }
        return 3;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return exploreItems;
    }

    @Override
    protected void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The presenter reads the context's current configuration rather than newConfig, so this
        // runs after super. For example, rotating a tablet to portrait changes the span count from
        // 5 to 3.
        presenter.updateGridColumns();
    }
}
