/*
 * A grid screen for the list of shows. It gets its presenter and navigation presenter from the
 * screen's Dagger component, gives the infinite-grid base its RecyclerView and a fixed column
 * count, and forwards Live TV button taps to the presenter.
 */
package com.torsarex.ui.screen.shows;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.torsarex.R;
import com.torsarex.dagger.DaggerService;
import com.torsarex.flow.Segue;
import com.torsarex.mortar.CoordinatorWithInfiniteGridView;
import com.torsarex.ui.screen.shows.screen.ShowsScreenComponent;

@Segue(type = Segue.Type.FADE)
public class Shows extends CoordinatorWithInfiniteGridView<ShowsPresenter> {
    @BindView(R.id.show_items)
    RecyclerView showItems;

    @BindDimen(R.dimen.feed_top_nav_padding)
    int feedTopNavPadding;

    public Shows(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In edit mode no injection happens, so presenter and navPresenter stay unset there.
        if (!isInEditMode()) {
            ((ShowsScreenComponent) DaggerService.getDaggerComponent(context)).inject(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // On tablets the pull-to-refresh spinner ends feedTopNavPadding pixels down, so it comes
        // to rest below the top navigation rather than behind it.
        if (navPresenter.isTablet()) {
            swipeRefreshLayout.setProgressViewOffset(true, 0, feedTopNavPadding);
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        return showItems;
    }

    @Override
    public int getGridColumns() {
        // ShowsPresenter's span lookup reads this value to make carousel rows full width, so
        // changing it also changes how wide those rows are.
        return 2;
    }

    /**
     * No id is given here; Shows_ViewBinding attaches this handler to live_tv_button.
     */
    @OnClick
    public void onLiveTV(View view) {
        presenter.onLiveTvClicked();
    }
}
