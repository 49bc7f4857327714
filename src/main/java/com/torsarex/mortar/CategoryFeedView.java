/*
 * Shows a feed of content cards in a pull-to-refresh layout, as a one-column list on phones and a
 * three-span grid on tablets where each item's view type sets its cell width. Loading is left to
 * the presenter: the view binds its child views on inflate, then posts presenter.init with the
 * saved pagination cursor. It forwards attach, detach, on-screen and off-screen events so the
 * presenter can add and remove its listeners. The cursor survives recreation in a Bundle that
 * wraps the superclass state. The first fully visible position is tracked while scrolling so that
 * a configuration change can return to it.
 */
package com.torsarex.mortar;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsarex.R;
import com.torsarex.api.model.feed.Display;
import com.torsarex.ui.adapter.CommonContentAdapter;
import com.torsarex.ui.screen.screenpagers.ScreenPagerAdapter;
import com.torsarex.ui.view.layout.GridItemDecoration;
import com.torsarex.util.StartSnapHelper;

public abstract class CategoryFeedView<P extends CategoryFeedViewPresenter>
    extends PresentedSwipeRefreshLayout<P> implements ScreenPagerAdapter.PageListener {

  /**
   * Span counts for the tablet grid of TABLET_SPAN columns: a large card takes two of the three
   * columns, a small card one, and any other type the full row, so a large card followed by a
   * small card fills one row (2 + 1 = 3).
   */
  private static final int FULL_SPAN = 3;
  private static final int LARGE_SPAN = 2;
  private static final int SMALL_SPAN = 1;
  private static final int TABLET_SPAN = 3;
  /**
   * Bundle keys; the superclass state is nested under STATE_SUPER_STATE so that restore can unwrap
   * it.
   */
  protected static final String STATE_SUPER_STATE = "STATE_SUPER_STATE";
  protected static final String STATE_PAGINATION_ID = "STATE_PAGINATION_ID";
  protected static final String STATE_IS_SUBSCRIBED = "STATE_IS_SUBSCRIBED";

  @BindView(R.id.connection_error_text) protected TextView connectionErrorText;
  @BindView(R.id.connection_error_image) protected ImageView connectionErrorImage;
  @BindView(R.id.content_recyclerview) protected RecyclerView contentRecyclerView;
  @BindDimen(R.dimen.feed_top_nav_padding) int feedTopNavPadding;

  private String paginationId;
  private boolean isSubscribed;
  /**
   * Adapter position of the first fully visible item, updated on each scroll and restored after a
   * configuration change; it holds RecyclerView.NO_POSITION when no item is fully visible.
   */
  private int currentFocusedPosition;

  /**
   * Either a GridLayoutManager or a plain LinearLayoutManager; the grid manager is a subclass, so
   * findFirstCompletelyVisibleItemPosition works for both.
   */
  private LinearLayoutManager layoutManager;

  public CategoryFeedView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The isTablet resource decides between a three-span vertical grid and a vertical list; the
    // manager is created here but attached to the RecyclerView only in onFinishInflate, after
    // binding.
    if (context.getResources().getBoolean(R.bool.isTablet)) {
      layoutManager = new GridLayoutManager(getContext(), TABLET_SPAN, GridLayoutManager.VERTICAL, false);
    } else {
      layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }
  }

  public RecyclerView getContentRecyclerView(){
    return contentRecyclerView;
  }

  public void notifyDataChanged(){
    // With no adapter set, as after the presenter's dropView, nothing is notified.
    if(contentRecyclerView.getAdapter() != null) {
      contentRecyclerView.getAdapter().notifyDataSetChanged();
    }
  }

  @Override public void offScreen() {
    presenter.offScreen();
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // This registration is undone in onDetachedFromWindow, which also removes the network refresh
    // listener that presenter.init adds.
    presenter.addContentRefreshListener();
  }

  @Override protected void onConfigurationChanged(Configuration newConfig) {
    // Cache scroll state.
    contentRecyclerView.stopScroll();
    super.onConfigurationChanged(newConfig);
    // Stopping the scroll first keeps a fling from changing currentFocusedPosition, so after the
    // superclass handles the change the list returns to the item that was first fully visible; the
    // presenter then rebinds or notifies the adapter.
    layoutManager.scrollToPosition(currentFocusedPosition);
    presenter.onConfigurationChanged();
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    presenter.removeRefreshListener();
    presenter.removeContentRefreshListener();
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // In the layout editor no binding or presenter work is done.
    if (isInEditMode()) {
      return;
    }
    ButterKnife.bind(this);
    contentRecyclerView.setLayoutManager(layoutManager);
    // Keeps up to 30 off-screen item views ready for reuse without rebinding.
    contentRecyclerView.setItemViewCacheSize(30);
    contentRecyclerView.addOnScrollListener(onScrollListener);
    // Lets child cards take focus before the RecyclerView itself.
    contentRecyclerView.setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
    // The refresh spinner scales in and travels from the top down to feedTopNavPadding pixels,
    // clearing the top navigation.
    setProgressViewOffset(true, 0, feedTopNavPadding);
    // The cast below assumes navPresenter.isTablet() agrees with the isTablet resource the
    // constructor read, since only then is the manager a GridLayoutManager.
    if (navPresenter.isTablet()) {
      contentRecyclerView.addItemDecoration(
          new GridItemDecoration(TABLET_SPAN, getResources().getDimensionPixelOffset(R.dimen.card_margin_half)));
      if (contentRecyclerView.getLayoutManager() != null) {
        ((GridLayoutManager) contentRecyclerView.getLayoutManager()).setSpanSizeLookup(
            new GridLayoutManager.SpanSizeLookup() {

              @Override public int getSpanSize(int position) {
                if (contentRecyclerView.getAdapter() == null) {
                  return SMALL_SPAN;
                }
                // View types are compared with Display ordinals, so the adapter must use an item's
                // Display ordinal as its view type.
                int itemViewType = contentRecyclerView.getAdapter().getItemViewType(position);
                if (itemViewType == Display.large_card.ordinal()) {
                  return LARGE_SPAN;
                } else if (itemViewType == Display.small_card.ordinal()) {
                  return SMALL_SPAN;
                } else {
                  return FULL_SPAN;
                }
              }
            });
      }
    }
    // Posting runs init on a later turn of the message queue, and the lambda reads paginationId
    // only then, so a value restored after inflation is the one passed.
    post(() -> presenter.init(paginationId, true));
  }

  @Override protected void onRestoreInstanceState(Parcelable state) {
    // Only a Bundle produced by onSaveInstanceState is unpacked; any other state goes to the
    // superclass unchanged.
    if (state instanceof Bundle) {
      Bundle bundle = (Bundle) state;
      paginationId = bundle.getString(STATE_PAGINATION_ID);
      isSubscribed = true;
      state = bundle.getParcelable(STATE_SUPER_STATE);
    }
    super.onRestoreInstanceState(state);
  }

  @Override protected Parcelable onSaveInstanceState() {
    // The cursor and flag are taken from the presenter first, because the presenter, not this
    // view, moves the cursor as pages load.
    paginationId = presenter.getPaginationId();
    isSubscribed = presenter.isSubscribed();
    Parcelable superState = super.onSaveInstanceState();
    Bundle bundle = new Bundle();
    bundle.putString(STATE_PAGINATION_ID, paginationId);
    bundle.putBoolean(STATE_IS_SUBSCRIBED, isSubscribed);
    bundle.putParcelable(STATE_SUPER_STATE, superState);
    return bundle;
  }

  @Override public void onScreen() {
    presenter.onScreen();
  }

  protected abstract int getCategoryTitleRes();

  protected abstract int getTitleRes();

  public void setAdapter(CommonContentAdapter adapter) {
    contentRecyclerView.setAdapter(adapter);
  }

  protected void showConnectionError() {
    // This method and showFeedView each set all three views, so after either call exactly one of
    // the two states shows.
    contentRecyclerView.setVisibility(GONE);
    connectionErrorImage.setVisibility(VISIBLE);
    connectionErrorText.setVisibility(VISIBLE);
  }

  protected void showFeedView() {
    contentRecyclerView.setVisibility(VISIBLE);
    connectionErrorImage.setVisibility(GONE);
    connectionErrorText.setVisibility(GONE);
  }

  /**
   * Returns null here; subclasses may override it to supply a snap distance calculator.
   */
  protected StartSnapHelper.DistanceCalculator getSnapCalculator() {
    return null;
  }

  private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
    @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      super.onScrolled(recyclerView, dx, dy);
      currentFocusedPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
    }
  };
}
