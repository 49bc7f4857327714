/*
 * Drives a RecyclerView for a Mortar view presenter in two ways: it pauses image loading under a
 * shared tag while the list settles, and it asks a listener for more items as the end of the list
 * nears. takeRecyclerView attaches the scroll listener and stores the load-more callback, and
 * dropView removes both. The loadingInfinity flag blocks repeat requests until
 * loadingInfinityCompleted is called.
 */
package com.torsarex.mortar;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsarex.R;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.squareup.picasso.Picasso;

import mortar.ViewPresenter;

public abstract class RecyclerViewPresenter<V extends View> extends ViewPresenter<V> {

  private InfiniteScrollListener infiniteScrollListener;
  /**
   * True from the moment onLoadMore fires until loadingInfinityCompleted or a reset clears it;
   * while it is true, scrolling triggers no further load requests.
   */
  private boolean             loadingInfinity;
  /**
   * Null means the resource has not been read yet; getInfiniteScrollThreshold fills it once and
   * reuses the value afterwards.
   */
  private Boolean             isTablet                          = null;

  private static final int PHONE_INFINITE_SCROLL_THRESHOLD = 48;
  private static final int TABLET_INFINITE_SCROLL_THRESHOLD = 96;

  private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
    @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      // Images load while the list is idle or being dragged, so they pause only during
      // SCROLL_STATE_SETTLING.
      if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
        Picasso.get().resumeTag("imageTag");
      }
      else {
        Picasso.get().pauseTag("imageTag");
      }
    }

    @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      // Request more items once the end of the list comes within the threshold
      if (infiniteScrollListener != null && !loadingInfinity) {
        // The cast requires the list to use a LinearLayoutManager or a subclass of it.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        // For example, on a phone (threshold 48) with 10 children and the first visible item at 42
        // of 100, 10+42+48=100 triggers a load; at position 41 the sum is 99 and nothing happens.
        if (visibleItemCount + firstVisibleItem + getInfiniteScrollThreshold() >= totalItemCount) {
          // Set before the callback so the later onScrolled calls of the same gesture do not
          // request the same page again.
          loadingInfinity = true;
          infiniteScrollListener.onLoadMore();
        }
      }
    }
  };

  protected abstract NavigationPresenter     getNavPresenter();

  protected abstract RecyclerView           getRecyclerView();

  private void dropRecyclerView() {
    getRecyclerView().removeOnScrollListener(onScrollListener);
    resetInfiniteScroll();
  }

  private int getInfiniteScrollThreshold() {
    if (isTablet == null) {
      isTablet = getView().getContext().getResources().getBoolean(R.bool.isTablet);
    }
    return isTablet ? TABLET_INFINITE_SCROLL_THRESHOLD : PHONE_INFINITE_SCROLL_THRESHOLD;
  }

  private void resetInfiniteScroll() {
    infiniteScrollListener = null;
    loadingInfinity = false;
  }

  @Override
  public void dropView(V view) {
    dropRecyclerView();
    super.dropView(view);
  }

  /**
   * The owner must call this after each load ends; otherwise onScrolled never requests another
   * page.
   */
  public void loadingInfinityCompleted() {
    loadingInfinity = false;
  }

  /**
   * Pair with dropView, which removes this scroll listener and clears the callback.
   */
  public void takeRecyclerView(InfiniteScrollListener infiniteScrollListener) {
    getRecyclerView().addOnScrollListener(onScrollListener);
    this.infiniteScrollListener = infiniteScrollListener;
  }

  public interface InfiniteScrollListener {
    void onLoadMore();
  }
}
