/*
 * A base presenter that fills a grid-backed RecyclerView from a paged feed and keeps loading pages
 * as the user scrolls. onLoad sets up the grid layout, adapter and refresh listener, then asks the
 * subclass's listContent for the first page with a null pagination id. The shared callback maps
 * each response and passes it to loadItems, which replaces or appends items and stores the
 * next-page token. The scroll listener reuses that token for later pages, and onRefresh clears
 * both the token and the items to start over. The refresh spinner goes on before each first-page
 * request and goes off after every outcome of the callback.
 */
package com.torsarex.mortar;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torsarex.analytics.AnalyticsEvent;
import com.torsarex.analytics.AnalyticsScreen;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.TorsaRexCallback;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.model.CommonContentModel;
import com.torsarex.model.feed.FeedBodyModel;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.adapter.CommonContentAdapter;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.factory.ModelViewType;
import com.torsarex.ui.view.nav.NavigationPresenter;

import icepick.Icepick;

import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public abstract class InfiniteGridViewPresenter<V extends InfiniteGridView> extends
        RecyclerViewPresenter<V>
        implements SwipeRefreshLayout.OnRefreshListener {

    protected UserRepository userRepository;
    public NavigationPresenter navPresenter;
    protected TorsaRexAnalytics analytics;
    protected FeedResponseMapper feedResponseMapper;

    protected ModelViewFactory viewFactory;
    protected GridLayoutManager layoutManager;

    /**
     * Next-page token from the last successful response. It is null before the first page, after a
     * refresh, and when the server returns no next token. loadItems reads it to tell a first page
     * from a later one, and onLoadMore reads it to decide whether another page exists.
     */
    private String paginationId;

    public InfiniteGridViewPresenter(ModelViewFactory viewFactory, UserRepository userRepository,
                                     NavigationPresenter navPresenter, TorsaRexAnalytics analytics,
                                     FeedResponseMapper feedResponseMapper) {
        this.viewFactory = viewFactory;
        this.userRepository = userRepository;
        this.navPresenter = navPresenter;
        this.analytics = analytics;
        this.feedResponseMapper = feedResponseMapper;
    }

    /**
     * Needs an attached view. The grid's column count comes from the view and the span lookup
     * comes from the subclass, so both are fixed when this runs.
     */
    private void setUpRecyclerView() {
        layoutManager = new GridLayoutManager(getView().getContext(), getView().getGridColumns());
        layoutManager.setSpanSizeLookup(getSpanSizeLookup());
        getView().getRecyclerView().setLayoutManager(layoutManager);
        getView().setAdapter(getModelAdapter());
        getView().setOnRefreshListener(this);
    }

    /**
     * Cancels requests still pending in the user repository once the view is dropped. A cancelled
     * call that reaches onError is not logged.
     */
    @Override
    public void dropView(V view) {
        super.dropView(view);
        userRepository.cancelPendingRequests();
    }

    /**
     * Null by default, and passed unchanged to trackScreen in onLoad. Override it to attach screen
     * metadata.
     */
    protected Map<String, String> getAnalyticsMetadata() {
        return null;
    }

    public abstract CommonContentAdapter getModelAdapter();

    @Override
    protected NavigationPresenter getNavPresenter() {
        return navPresenter;
    }

    protected ModelOnClickListener getOnClickListener() {
        return onClickListener;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return getView().getRecyclerView();
    }

    protected abstract AnalyticsScreen getScreenType();

    /**
     * By default each item takes one span. Subclasses can override this so some items span several
     * columns.
     */
    protected GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return new GridLayoutManager.DefaultSpanSizeLookup();
    }

    protected abstract ModelViewType getViewType();

    /**
     * Subclasses fetch one page here, and a null paginationId means the first page. The result
     * must be delivered to the given callback so that it reaches loadItems.
     */
    protected abstract void listContent(String paginationId, TorsaRexCallback<FeedBodyModel> callback);

    /**
     * An empty view takes the results as its whole list. Otherwise the results are appended,
     * unless getRequestFailed is set, in which case they are dropped with a warning. paginationId
     * is updated last, so the check below still sees the previous token. For example, if the first
     * response carries next token B, paginationId is still null, so the list is shown, the scroll
     * listener is attached, and only then does paginationId become B. The next page finds B
     * instead and ends the infinite-loading indicator.
     */
    protected void loadItems(List<CommonContentModel> results, boolean getRequestFailed, String pagination) {

        if (getView().hasNoContent()) {
            getView().setItems(results);
        } else {
            if (!getRequestFailed) {
                getView().appendItems(results);
            } else {
                Timber.w("Paging request resolved out of order");
            }
        }

        setRefreshing(false);

        if (paginationId == null && getView() != null) {
            getView().getRecyclerView().setVisibility(View.VISIBLE);
            takeRecyclerView(infiniteScrollListener);
        } else {
            loadingInfinityCompleted();
        }

        onItemsUpdated();
        paginationId = pagination;
    }

    protected void onForbidden() {
        // do nothing
    }

    protected void onItemsUpdated() {
        // do nothing
    }

    /**
     * State is restored before shouldExecuteCall runs, so any restored fields can affect whether
     * the first request is made. The screen is tracked even when no view is attached.
     */
    @Override
    public void onLoad(Bundle savedInstanceState) {
        Icepick.restoreInstanceState(this, savedInstanceState);

        if (getView() != null) {
            setUpRecyclerView();

            if (shouldExecuteCall()) {
                setRefreshing(true);
                listContent(null, callback);
            } else {
                onNoCallMade();
            }
        }

        analytics.trackScreen(getScreenType(), getAnalyticsMetadata());
    }

    protected void onNoCallMade() {
        // do nothing
    }

    /**
     * The token is reset before the list is cleared, so the response is handled by loadItems as a
     * first page again and the scroll listener is taken once more.
     */
    @Override
    public void onRefresh() {
        setRefreshing(true);
        paginationId = null;
        getView().setItems(Collections.emptyList());
        listContent(null, callback);
    }

    @Override
    public void onSave(Bundle outState) {
        Icepick.saveInstanceState(this, outState);
    }

    protected List<CommonContentModel> onSuccessResponseCallback(List<CommonContentModel> results) {
        return results;
    }

    /**
     * Every call made while a view is attached also calls notifyNoInternet on the navigation
     * presenter, whether refreshing starts or stops.
     */
    protected void setRefreshing(boolean refreshing) {
        if (getView() != null) {
            navPresenter.notifyNoInternet();
            getView().setRefreshing(refreshing);
        }
    }

    protected boolean shouldExecuteCall() {
        return true;
    }

    /**
     * Logs the content click to analytics before handing the model to the navigation presenter's
     * action listener.
     */
    private ModelOnClickListener<CommonContentModel> onClickListener = new ModelOnClickListener<CommonContentModel>() {
        @Override
        public void onClicked(CommonContentModel content) {
            analytics.trackEvent(AnalyticsEvent.CONTENT, content, null);
            navPresenter.getModelActionListener().onClicked(content);
        }
    };

    /**
     * Only attached through takeRecyclerView in loadItems on a first page. Later pages go through
     * the same callback, so they also reach loadItems.
     */
    private InfiniteScrollListener infiniteScrollListener = new InfiniteScrollListener() {
        @Override
        public void onLoadMore() {
            if (getView().hasNoContent() || paginationId == null) {
                // nothing to page until the first page is shown and a next page is known
                return;
            }
            listContent(paginationId, callback);
        }
    };

    /**
     * A successful response with a body is mapped, then passed through the subclass hook, and its
     * next token goes to loadItems. HTTP 304 is flagged as getRequestFailed. A 403 goes to
     * onForbidden, and any other failure only calls onItemsUpdated. Each branch ends with the
     * spinner off.
     */
    private TorsaRexCallback<FeedBodyModel> callback = new TorsaRexCallback<FeedBodyModel>() {
        @Override
        public void onComplete(Response<?> response, FeedBodyModel data) {
            if (response.isSuccessful() && data != null) {
                List<CommonContentModel> mappedResponse = feedResponseMapper.fromResponses(data.getResults());
                List<CommonContentModel> results = onSuccessResponseCallback(mappedResponse);

                boolean getRequestFailed = response.code() == HttpURLConnection.HTTP_NOT_MODIFIED;
                loadItems(results, getRequestFailed, data.getNext());
            } else if (response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
                onForbidden();
                setRefreshing(false);
            } else {
                onItemsUpdated();
                setRefreshing(false);
            }
        }

        @Override
        public void onError(Call<?> call, Throwable e) {
            if (getView() != null && getView().connectionError != null) {
                getView().connectionError.setVisibility(View.VISIBLE);
                getView().getRecyclerView().setVisibility(View.GONE);
            }

            if (call != null && !call.isCanceled()) {
                // ignore errors from cancelled calls
                Timber.e(e, "Failed getting data");
            }

            setRefreshing(false);
        }
    };

}
