/*
 * Hosts a pull-to-refresh grid whose content a presenter supplies, with subclasses providing the
 * RecyclerView and the column count. Once inflated, it binds its views and an offset dimension. On
 * phones it then moves the refresh spinner's resting position down by that offset. cancelLoad only
 * stops the spinner.
 */
package com.torsarex.mortar;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.torsarex.R;

public abstract class CoordinatorWithInfiniteGridView<P extends
    CoordinatorWithInfiniteGridViewPresenter> extends PresentedCoordinatorLayout<P> {

  /**
   * The offset in whole pixels; the binding class converts the dimension resource.
   */
  @BindDimen(R.dimen.grid_progress_offset) int gridHeaderHeight;

  @Nullable @BindView(R.id.connection_error_text) View connectionError;
  @BindView(R.id.swipe_refresh) protected SwipeRefreshLayout swipeRefreshLayout;

  public CoordinatorWithInfiniteGridView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // The layout editor preview skips binding and the navPresenter lookup entirely.
    if (!isInEditMode()) {
      ButterKnife.bind(this);

      if (!navPresenter.isTablet()) {
        // The first argument lets the spinner scale as it is pulled. The second is where the
        // spinner comes to rest, measured in pixels from the top.
        swipeRefreshLayout.setProgressViewEndTarget(true, gridHeaderHeight);
      }
    }
  }

  public abstract int getGridColumns();

  public abstract RecyclerView getRecyclerView();

  /**
   * Stops the refresh spinner. The running presented layouts track no load of their own, so there
   * is nothing else to cancel.
   */
  public void cancelLoad() {
    swipeRefreshLayout.setRefreshing(false);
  }
}
