/*
 * Loads a paged feed into the view's grid. onLoad and onRefresh request the first page, and
 * scrolling near the end requests the next one with the token kept in paginationId. Every response
 * goes through onLoadSuccess, which maps feed entries to content models and passes them to
 * loadItems; that method either replaces or appends the adapter's items and stores the next token.
 * Errors show the connection message instead. The callbacks share paginationId, loadingInfinity
 * and the adapter, and all request subscriptions live in one CompositeDisposable. dropView must
 * run while the view is still attached, so the scroll listener can be removed and pending requests
 * disposed.
 */
package com.torsarex.mortar;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.torsarex.analytics.AnalyticsEvent;
import com.torsarex.analytics.AnalyticsScreen;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.TorsaRexService;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.api.model.feed.FeedBodyResponse;
import com.torsarex.api.model.feed.FeedResponse;
import com.torsarex.model.CommonContentModel;
import com.torsarex.model.feed.FeedModel;
import com.torsarex.ui.adapter.CommonAdapter;
import com.torsarex.ui.adapter.ModelAdapter;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.factory.ModelViewType;
import com.torsarex.ui.view.nav.NavigationPresenter;

import icepick.Icepick;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

import mortar.ViewPresenter;

import retrofit2.Response;

public abstract class CoordinatorWithInfiniteGridViewPresenter<V extends
    CoordinatorWithInfiniteGridView, M extends CommonContentModel>
    extends ViewPresenter<V> implements SwipeRefreshLayout.OnRefreshListener {

  /**
   * Items left beyond the visible window that still trigger the next page. For example, 10 visible
   * items with the first at position 30 and a total of 45 gives 10 + 30 + 5 = 45 >= 45, so the
   * next page loads.
   */
  private static final int INFINITE_SCROLL_THRESHOLD = 5;
  /**
   * Holds every request subscription. clear() in dropView disposes them but keeps the container
   * usable for the next onLoad.
   */
  private CompositeDisposable subscriptions = new CompositeDisposable();
  protected ModelViewFactory viewFactory;
  protected TorsaRexService torsaRexService;
  public NavigationPresenter navPresenter;
  protected TorsaRexAnalytics analytics;
  /**
   * Turns a feed entry into the content model of its source (it holds no state).
   */
  protected FeedResponseMapper feedResponseMapper = new FeedResponseMapper();
  /**
   * A null value makes the next response count as a first page. After each load it takes the
   * response's next token, and a null token stops onLoadMore from requesting more.
   */
  protected String paginationId;
  private ModelAdapter<M> adapter;
  private GridLayoutManager layoutManager;
  /**
   * True while a next-page request triggered by scrolling is in flight, so onScrolled does not
   * fire it twice. loadingInfinityCompleted resets it.
   */
  private boolean loadingInfinity;

  /**
   * Records a CONTENT analytics event before handing the clicked model to navigation.
   */
  private ModelOnClickListener onClickListener = new ModelOnClickListener<CommonContentModel>() {
    @Override public void onClicked(CommonContentModel model) {
      analytics.trackEvent(AnalyticsEvent.CONTENT, model, null);
      navPresenter.getModelActionListener().onClicked(model);
    }
  };

  public CoordinatorWithInfiniteGridViewPresenter(ModelViewFactory viewFactory,
                                                  TorsaRexService torsaRexService,
                                                  NavigationPresenter navPresenter,
                                                  TorsaRexAnalytics torsaRexAnalytics) {
    this.viewFactory = viewFactory;
    this.torsaRexService = torsaRexService;
    this.navPresenter = navPresenter;
    this.analytics = torsaRexAnalytics;
  }

  @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED) @Override
  public void onLoad(Bundle savedInstanceState) {
    // Restores any Icepick-saved fields before the load decides what to request.
    Icepick.restoreInstanceState(this, savedInstanceState);

    if (getView() != null) {
      // A new view gets a new adapter, so paging starts again from the first page.
      paginationId = null;
      Single<Response<FeedBodyResponse>> callback = listContent(null);

      adapter = getModelAdapter();
      setRefreshing(true);

      // Subscribing only after the adapter is assigned matters: if the Single emits at once,
      // onLoadSuccess would otherwise see a null adapter and drop the page.
      add(callback.subscribe(this::onLoadSuccess, this::onLoadError));

      layoutManager =
          new GridLayoutManager(getView().getContext(), getView().getGridColumns());
      // The default lookup gives every item one span; subclasses override getSpanSizeLookup to
      // widen items.
      layoutManager.setSpanSizeLookup(getSpanSizeLookup());

      getView().getRecyclerView().setLayoutManager(layoutManager);
      getView().getRecyclerView().setAdapter(adapter);

      getView().swipeRefreshLayout.setOnRefreshListener(this);
    }
    // Tracked even when no view is attached.
    analytics.trackScreen(getScreenType(), getAnalyticsMetadata());
  }

  @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED) @Override
  public void onSave(Bundle outState) {
    Icepick.saveInstanceState(this, outState);
  }

  @Override public void dropView(V view) {
    // This must come before super.dropView, because getRecyclerView reads the view, which is no
    // longer available afterwards.
    dropRecyclerView();
    super.dropView(view);
    // Disposing in-flight requests keeps their callbacks from reaching a dropped view.
    subscriptions.clear();
  }

  protected void add(Disposable subscription) {
    subscriptions.add(subscription);
  }

  protected GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
    return new GridLayoutManager.DefaultSpanSizeLookup();
  }

  protected void onLoadSuccess(Response<FeedBodyResponse> response) {
    if (response.isSuccessful() && response.body() != null && adapter != null) {
      loadItems(onSuccessResponseCallback(response.body().getResults()),
          response.code() == HttpURLConnection.HTTP_NOT_MODIFIED, response.body().getNext());
    } else {
      // A non-2xx status, a missing body or no adapter changes no items. paginationId is kept, so
      // a later scroll can ask for the same page again.
      onItemsUpdated();
      setRefreshing(false);
      loadingInfinityCompleted();
    }
  }

  /**
   * The grid is hidden only when the layout has a connection message to show in its place. A later
   * first page makes the grid visible again in loadItems.
   */
  protected void onLoadError(Throwable error) {
    if (getView() != null && getView().connectionError != null) {
      getView().connectionError.setVisibility(View.VISIBLE);
      getView().getRecyclerView().setVisibility(View.GONE);
    }
    setRefreshing(false);
    loadingInfinityCompleted();
  }

  protected List<M> onSuccessResponseCallback(@NonNull List<FeedResponse> feedModels) {
    // Each entry becomes the content model of its source. This is an unchecked cast to M, so a
    // wrong data type fails only where the item is used. The source is a plain list, so
    // blockingGet returns at once, and an empty feed gives an empty list.
    return Observable.fromIterable(feedModels)
        .map(feedModel -> (M) feedResponseMapper.fromResponse(FeedModel.Companion.map(feedModel)))
        .toList()
        .blockingGet();
  }

  protected ModelOnClickListener getOnClickListener() {
    return onClickListener;
  }

  protected ModelAdapter<M> getModelAdapter() {
    return new CommonAdapter<>(viewFactory, getOnClickListener(), getViewType(), false);
  }

  protected void loadItems(List<M> modelViews, boolean notModified,
                           @Nullable String nextPage) {
    // A first page (no token stored) replaces the items unless the server reported no change while
    // content is already shown. A later page is appended.
    if (paginationId == null && (!notModified || hasNoContent())) {
      adapter.setItems(modelViews);
    } else if (paginationId != null) {
      adapter.appendItems(modelViews);
    }

    setRefreshing(false);

    // Only a first page re-shows the grid, which an earlier error may have hidden, and attaches
    // the scroll listener.
    if (paginationId == null && getView() != null) {
      getView().getRecyclerView().setVisibility(View.VISIBLE);
      takeRecyclerView(defaultInfiniteScrollListener);
    } else {
      // After a later page, the flag is released so further scrolling can request the next page.
      loadingInfinityCompleted();
    }

    // The token is updated only after the checks above, because they test the old value to tell a
    // first page from a later one.
    paginationId = nextPage;
    onItemsUpdated();
  }

  protected void setRefreshing(boolean refreshing) {
    if (getView() != null) {
      navPresenter.notifyNoInternet();
      getView().swipeRefreshLayout.setRefreshing(refreshing);
    }
  }

  /**
   * True before onLoad creates an adapter or while it is empty. This lets a not-modified first
   * page still fill an empty grid.
   */
  protected boolean hasNoContent() {
    return adapter == null || adapter.getItemCount() == 0;
  }

  protected abstract AnalyticsScreen getScreenType();

  protected Map<String, String> getAnalyticsMetadata() {
    return null;
  }

  protected abstract ModelViewType getViewType();

  protected abstract Single<Response<FeedBodyResponse>> listContent(
      @Nullable String paginationId);

  /**
   * Runs after each successful or non-2xx response, but not after a thrown error.
   */
  protected void onItemsUpdated() {
  }

  @Override public void onRefresh() {
    // Clearing the token makes the response replace the items as a first page.
    paginationId = null;
    setRefreshing(true);

    add(listContent(null).subscribe(this::onLoadSuccess, this::onLoadError));
  }

  private final RecyclerViewPresenter.InfiniteScrollListener defaultInfiniteScrollListener =
      new RecyclerViewPresenter.InfiniteScrollListener() {
        @Override public void onLoadMore() {
          // Requests the page after the stored token. With no items or no token, nothing is
          // requested.
          if (adapter.getItemCount() > 0 && paginationId != null) {
            add(listContent(paginationId).subscribe(
                CoordinatorWithInfiniteGridViewPresenter.this::onLoadSuccess,
                CoordinatorWithInfiniteGridViewPresenter.this::onLoadError));
          }
        }
      };

  /**
   * Read by onScrolled; it is null after dropRecyclerView, so scroll events are then ignored.
   */
  private RecyclerViewPresenter.InfiniteScrollListener infiniteScrollListener =
      defaultInfiniteScrollListener;

  public void loadingInfinityCompleted() {
    loadingInfinity = false;
  }

  public void takeRecyclerView(RecyclerViewPresenter.InfiniteScrollListener listener) {
    // Needs an attached view, since getRecyclerView dereferences it.
    getRecyclerView().addOnScrollListener(onScrollListener);
    infiniteScrollListener = listener;
  }

  private void dropRecyclerView() {
    getRecyclerView().removeOnScrollListener(onScrollListener);
    resetInfiniteScroll();
  }

  private void resetInfiniteScroll() {
    infiniteScrollListener = null;
    loadingInfinity = false;
  }

  @NonNull protected RecyclerView getRecyclerView() {
    return getView().getRecyclerView();
  }

  @NonNull protected NavigationPresenter getNavPresenter() {
    return navPresenter;
  }

  private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {

    @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      // Don't do anything unless we're listening.
      if (infiniteScrollListener != null && !loadingInfinity) {
        // GridLayoutManager extends LinearLayoutManager, so the manager set in onLoad passes this
        // cast. Any other manager type would throw ClassCastException here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

        if (visibleItemCount + pastVisiblesItems + INFINITE_SCROLL_THRESHOLD >= totalItemCount) {
          // Set the following to true so that we don't call "load next page" several times
          loadingInfinity = true;
          infiniteScrollListener.onLoadMore();
        }
      }
    }
  };
}
