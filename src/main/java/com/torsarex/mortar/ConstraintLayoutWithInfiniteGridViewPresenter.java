/*
 * Presenter for an endlessly scrolling grid that pages through a feed. onLoad either starts the
 * first fetch when the adapter is empty or reuses the items already there. It then installs a
 * GridLayoutManager, the adapter and the swipe-refresh listener. Each fetch calls the subclass's
 * listContent with the current pagination token. The results are mapped to content models and
 * either replace or extend the adapter's items, and the response's next token is kept for the
 * following page. A scroll listener asks for another page near the end, while a refresh disposes
 * pending calls, clears the token and items, and starts over.
 */
package com.torsarex.mortar;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torsarex.analytics.AnalyticsEvent;
import com.torsarex.analytics.AnalyticsScreen;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.model.CommonContentModel;
import com.torsarex.model.feed.FeedBodyModel;
import com.torsarex.model.feed.FeedModel;
import com.torsarex.ui.adapter.ModelAdapter;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.factory.ModelViewType;
import com.torsarex.ui.view.nav.ContentRefreshListener;
import com.torsarex.ui.view.nav.NavigationPresenter;

import icepick.Icepick;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mortar.ViewPresenter;

import timber.log.Timber;

public abstract class ConstraintLayoutWithInfiniteGridViewPresenter<V extends ConstraintLayoutWithInfiniteGridView>
        extends ViewPresenter<V>
        implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * How many items beyond the visible ones may remain before the next page is requested; see
     * onScrolled.
     */
    private static final int INFINITE_SCROLL_THRESHOLD = 5;
    protected ModelAdapter<CommonContentModel> adapter;
    /**
     * Token for the next page. Null means the next result is a first page, so it replaces the
     * items instead of appending. After a page arrives this holds that response's next value, so a
     * null there also stops further scroll loads.
     */
    private String paginationId;
    /**
     * Set by a scroll-triggered load and cleared by loadItems or dropView. While it is set,
     * onScrolled requests nothing more.
     */
    private boolean loadingInfinity;
    // region Init.
    private CompositeDisposable subscriptions = new CompositeDisposable();
    private FeedResponseMapper feedResponseMapper;
    /**
     * Records an analytics event for the clicked content, then hands the click to the navigation
     * presenter's model action listener.
     */
    private ModelOnClickListener onClickListener = new ModelOnClickListener<CommonContentModel>() {
        @Override public void onClicked(CommonContentModel content) {
            analytics.trackEvent(AnalyticsEvent.CONTENT, content, null);
            navPresenter.getModelActionListener().onClicked(content);
        }
    };
    public NavigationPresenter navPresenter;
    protected TorsaRexAnalytics analytics;
    protected ModelViewFactory viewFactory;
    protected GridLayoutManager layoutManager;
    private RecyclerViewPresenter.InfiniteScrollListener infiniteScrollListener =
            new RecyclerViewPresenter.InfiniteScrollListener() {
                @Override public void onLoadMore() {
                    // Loads more only when items are showing and a next-page token exists. A null
                    // token after the first page means there is nothing further to fetch.
                    if (adapter.getItemCount() > 0 && paginationId != null) {
                        fetchMagazines();
                    }
                }
            };

    // endregion

    private ContentRefreshListener contentRefreshListener = this::onRefresh;

    public ConstraintLayoutWithInfiniteGridViewPresenter(ModelViewFactory viewFactory,
            NavigationPresenter navPresenter, TorsaRexAnalytics analytics,
            FeedResponseMapper feedResponseMapper) {
        this.viewFactory = viewFactory;
        this.navPresenter = navPresenter;
        this.analytics = analytics;
        this.feedResponseMapper = feedResponseMapper;
    }

    @Override public void onLoad(Bundle savedInstanceState) {
        Icepick.restoreInstanceState(this, savedInstanceState);
        if (getView() != null) {
            adapter = getModelAdapter();

            // An empty adapter means nothing has been loaded yet, so the token is reset and the
            // first page is fetched with the spinner showing. Otherwise, including when the
            // adapter is null, the existing items are shown and scroll paging is enabled at once.
            if (adapter != null && adapter.getItemCount() <= 0) {
                paginationId = null;
                setRefreshing(true);
                fetchMagazines();
            } else {
                getView().getRecyclerView().setVisibility(View.VISIBLE);
                takeRecyclerView(infiniteScrollListener);
            }
            // The layout manager is rebuilt on every load from the view's column count and the
            // subclass's span lookup.
            layoutManager =
                    new GridLayoutManager(getView().getContext(), getView().getGridColumns());
            layoutManager.setSpanSizeLookup(getSpanSizeLookup());
            getView().getRecyclerView().setLayoutManager(layoutManager);
            getView().getRecyclerView().setAdapter(adapter);
            getView().swipeRefreshLayout.setOnRefreshListener(this);
        }
        analytics.trackScreen(getScreenType(), getAnalyticsMetadata());
    }

    @Override public void onSave(Bundle outState) {
        Icepick.saveInstanceState(this, outState);
    }

    @Override public void dropView(V view) {
        // The scroll listener is removed first because getRecyclerView reads getView(), which the
        // superclass dropView clears. The pending fetches are then disposed, so late responses do
        // not load into a dropped view.
        dropRecyclerView();
        super.dropView(view);
        subscriptions.clear();
    }

    /**
     * Each call adds one subscription, cleared in dropView and onRefresh.
     */
    public void fetchMagazines() {
        // The current token is read at call time, so two calls made before a page arrives request
        // the same page.
        Single<FeedBodyModel> call = listContent(paginationId);
        subscriptions.add(call.subscribe(this::onCallSuccess, this::onCallError));
    }

    protected abstract Single<FeedBodyModel> listContent(String paginationId);

    /**
     * Logs the error, replaces the grid with the connection-error label and stops the spinner.
     */
    public void onCallError(Throwable t) {
        Timber.e(t);
        if (getView() != null) {
            getView().showConnectionError();
            getView().getRecyclerView().setVisibility(View.GONE);
        }
        setRefreshing(false);
    }

    public void onCallSuccess(FeedBodyModel feedBody) {
        // A null adapter or a null body skips loading, but the update hook still runs and the
        // spinner still stops.
        if (adapter != null && feedBody != null) {
            if (getView() != null)
                getView().hideConnectionError();

            loadItems(onSuccessResponse(feedBody.getResults()), feedBody.getNext());
        } else {
            onItemsUpdated();
            setRefreshing(false);
        }
    }

    private List<CommonContentModel> onSuccessResponse(List<FeedModel> response) {
        return feedResponseMapper.fromResponses(response);
    }

    protected abstract ModelAdapter<CommonContentModel> getModelAdapter();

    protected void setRefreshing(boolean refreshing) {
        if (getView() != null)
            getView().swipeRefreshLayout.setRefreshing(refreshing);
    }

    protected boolean hasNoContent() {
        return adapter == null || adapter.getItemCount() == 0;
    }

    protected void loadItems(List<CommonContentModel> results, String paginationId) {
        // Example: the first page arrives with the token null and the adapter empty, so it
        // replaces the items, shows the grid and attaches the scroll listener. A later page
        // arriving with token "p2" is appended instead. The new token is stored last, so every
        // null check above still sees the previous one.
        if (this.paginationId == null && hasNoContent()) {
            adapter.setItems(results);
        } else {
            adapter.appendItems(results);
        }
        setRefreshing(false);
        if (this.paginationId == null && getView() != null) {
            getView().getRecyclerView().setVisibility(View.VISIBLE);
            takeRecyclerView(infiniteScrollListener);
        }
        // Clears the loading flag so the next near-end scroll may request another page.
        loadingInfinityCompleted();

        onItemsUpdated();
        this.paginationId = paginationId;
    }

    /**
     * Hook for subclasses. It runs after every successful load and also when a response is
     * skipped.
     */
    protected void onItemsUpdated() {
    }

    @Override public void onRefresh() {
        setRefreshing(true);
        // Pending fetches are disposed so an older page cannot land in the refreshed list.
        subscriptions.clear();
        paginationId = null;
        // The list is emptied before fetching, so the refreshed first page takes the replace path
        // in loadItems.
        adapter.setItems(new ArrayList<>());
        if (getView() != null)
            getView().hideConnectionError();
        fetchMagazines();
    }

    protected abstract ModelViewType getViewType();

    protected ModelOnClickListener getOnClickListener() {
        return onClickListener;
    }

    protected NavigationPresenter getNavPresenter() {
        return navPresenter;
    }

    protected abstract AnalyticsScreen getScreenType();

    /**
     * Returns null by default; subclasses may supply extra screen metadata for trackScreen.
     */
    protected Map<String, String> getAnalyticsMetadata() {
        return null;
    }

    public String getPaginationId() {
        return paginationId;
    }

    public void setPaginationId(String paginationId) {
        this.paginationId = paginationId;
    }

    /**
     * The default gives each item one span. Override it to let items such as headers span more
     * columns.
     */
    protected GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return new GridLayoutManager.DefaultSpanSizeLookup();
    }

    private void resetInfiniteScroll() {
        loadingInfinity = false;
    }

    /**
     * Adds the shared scroll listener to the grid and swaps in the paging callback that the
     * listener will call.
     */
    public void takeRecyclerView(RecyclerViewPresenter.InfiniteScrollListener infiniteScrollListener) {
        getRecyclerView().addOnScrollListener(onScrollListener);

        this.infiniteScrollListener = infiniteScrollListener;
    }

    protected RecyclerView getRecyclerView() {
        return getView().getRecyclerView();
    }

    private void dropRecyclerView() {
        getRecyclerView().removeOnScrollListener(onScrollListener);
        resetInfiniteScroll();
    }

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            // GridLayoutManager extends LinearLayoutManager, so the grid set up in onLoad passes
            // this check.
            if (infiniteScrollListener != null && !loadingInfinity &&
                    recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

                LinearLayoutManager manager =
                        (LinearLayoutManager) recyclerView.getLayoutManager();

                if (manager == null) {
                    return;
                }
                int count = manager.getChildCount();
                int itemCount = manager.getItemCount();

                // Example: 10 children are visible from position 20 and the threshold is 5, which
                // gives 10 + 20 + 5 = 35. A list of 35 or fewer items triggers a load, while a
                // list of 40 does not yet.
                if (count + manager.findFirstVisibleItemPosition() + INFINITE_SCROLL_THRESHOLD >= itemCount) {
                    // The flag is set before calling out, so further scroll events wait for
                    // loadItems to clear it.
                    loadingInfinity = true;
                    infiniteScrollListener.onLoadMore();
                }
            }
        }
    };

    public void loadingInfinityCompleted() {
        loadingInfinity = false;
    }

    void addContentRefreshListener() {
        navPresenter.addContentRefreshListener(contentRefreshListener);
    }

    void removeContentRefreshListener() {
        navPresenter.removeContentRefreshListener(contentRefreshListener);
    }
}
