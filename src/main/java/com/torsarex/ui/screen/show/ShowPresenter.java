/*
 * Loads a show and its related feed by id as two parallel calls, and fills ShowAdapter only once
 * both have answered. pendingCalls is the shared state. load adds both calls, each callback
 * removes its own, and onModelLoad acts only when the list is empty. A failure cancels whatever is
 * still pending and stops the spinner. A real network error, as opposed to a cancellation, also
 * triggers the no-connection notice. Pull-to-refresh reruns load, and dropView cancels in-flight
 * calls.
 */
package com.torsarex.ui.screen.show;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torsarex.R;
import com.torsarex.analytics.AnalyticsEvent;
import com.torsarex.analytics.AnalyticsScreen;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.analytics.adobe.AdobeScreenContentBuilder;
import com.torsarex.api.TorsaRexService;
import com.torsarex.api.NetworkManager;
import com.torsarex.api.model.feed.Action;
import com.torsarex.api.model.feed.FeedBodyResponse;
import com.torsarex.app.AppPreferences;
import com.torsarex.flow.Layout;
import com.torsarex.model.CommonContentModel;
import com.torsarex.model.feed.FeedBodyModel;
import com.torsarex.model.feed.FeedModel;
import com.torsarex.model.ShowModel;
import com.torsarex.mortar.RecyclerViewPresenter;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.adapter.ShowAdapter;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.util.LikeUtil;
import com.torsarex.util.ShareIntentBuilder;
import com.torsarex.util.ViewUtil;

import icepick.Icepick;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Layout(R.layout.screen_show)
public class ShowPresenter extends RecyclerViewPresenter<Show>
        implements SwipeRefreshLayout.OnRefreshListener {

    private final ShowAdapter showAdapter;
    private final TorsaRexService torsaRexService;
    private final NavigationPresenter navigationPresenter;
    private final String modelId;
    /**
     * Package-private so Show can put the title in its header before any data arrives.
     */
    final String modelTitle;
    /**
     * Null until a successful show response. toggleLiked and onModelLoad read it.
     */
    ShowModel showModel;
    private List<FeedModel> related;
    /**
     * Calls still outstanding for the current load; an empty list means both responses are in.
     */
    private ArrayList<Call> pendingCalls = new ArrayList<>();
    /**
     * Stays null until the first complete load, so share does nothing before then.
     */
    private ShareIntentBuilder shareIntentBuilder;
    private AppPreferences appPrefs;
    private final UserRepository userRepository;
    private final TorsaRexAnalytics analytics;

    public ShowPresenter(ModelViewFactory modelViewFactory, TorsaRexService torsaRexService,
                         NavigationPresenter baseNavigationPresenter,
                         AppPreferences appPrefs, UserRepository userRepository,
                         TorsaRexAnalytics analytics, String modelId, String modelTitle) {
        this.torsaRexService = torsaRexService;
        this.navigationPresenter = baseNavigationPresenter;
        this.appPrefs = appPrefs;
        this.userRepository = userRepository;
        this.analytics = analytics;
        this.modelId = modelId;
        this.modelTitle = modelTitle;

        // Field initializers run before this constructor body, so getOnClickListener already
        // returns the listener created below.
        showAdapter = new ShowAdapter(modelViewFactory,
                getOnClickListener(), baseNavigationPresenter);
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);
        // Saved state is restored before loading starts.
        Icepick.restoreInstanceState(this, savedInstanceState);
        // load dereferences getView without checking it, so loading starts only when a view is
        // attached.
        if (getView() != null) {
            getView().setAdapter(showAdapter);
            load();
            takeRecyclerView(null);
        }
    }

    private void onFailure(Call call, Throwable throwable) {
        pendingCalls.remove(call);
        clearCalls();
        // Calls cancelled by clearCalls (from load, dropView or the other call's failure) also end
        // here. isCanceled keeps those from showing the no-connection notice. Example: dropView
        // cancels both calls, and each onFailure sees isCanceled true.
        if (!call.isCanceled()) {
            navigationPresenter.notifyNoTorsaRexConnection();
        }
        setRefreshing(false);
    }

    /**
     * Used for an unsuccessful HTTP status or an empty body: same cleanup, no connection
     * notice.
     */
    private void onFailure() {
        clearCalls();
        setRefreshing(false);
    }

    @NonNull @Override protected NavigationPresenter getNavPresenter() {
        return navigationPresenter;
    }

    @NonNull @Override protected RecyclerView getRecyclerView() {
        return getView().contentRecyclerView;
    }

    private Callback<ShowModel> loadShowCallback = new Callback<ShowModel>() {
        @Override public void onResponse(Call<ShowModel> call, Response<ShowModel> response) {
            pendingCalls.remove(call);
            if (response.isSuccessful() && response.body() != null) {
                showModel = response.body();
                if (getView() != null) {
                    // The heart reflects whether the model already carries a watch action for the
                    // user.
                    getView().heartIcon.setActivated(LikeUtil.isLiked(showModel, Action.watch));
                }
                // Stores the model first; onModelLoad shows it only if the related call has also
                // finished.
                onModelLoad();
            } else {
                ShowPresenter.this.onFailure();
            }
        }

        @Override public void onFailure(Call<ShowModel> call, Throwable t) {
            ShowPresenter.this.onFailure(call, t);
        }
    };

    private Callback<FeedBodyResponse> loadRelatedCallback = new Callback<FeedBodyResponse>() {
        @Override
        public void onResponse(Call<FeedBodyResponse> call, Response<FeedBodyResponse> response) {
            pendingCalls.remove(call);
            if (response.isSuccessful() && response.body() != null) {
                // Maps the raw feed response to model objects before waiting on the show call.
                related = FeedBodyModel.Companion.map(response.body()).getResults();
                onModelLoad();
            } else {
                ShowPresenter.this.onFailure();
            }
        }

        @Override public void onFailure(Call<FeedBodyResponse> call, Throwable t) {
            ShowPresenter.this.onFailure(call, t);
        }
    };

    private void onModelLoad() {
        // Runs once per successful response, and only the second run finds pendingCalls empty.
        // Example: the show arrives first while the related call is still listed, so nothing
        // happens; the related response then empties the list and the adapter is filled.
        if (getView() != null && pendingCalls.isEmpty()) {
            showAdapter.setData(showModel, related);
            shareIntentBuilder = new ShareIntentBuilder(showModel);
            setRefreshing(false);

            Map<String, String> shareData = new AdobeScreenContentBuilder()
                    .setLevelOneVar("show")
                    .setLevelTwoVar(showModel.getTitle())
                    .buildMetadata("show detail");
            analytics.trackScreen(AnalyticsScreen.SHOW, showModel, shareData);
        }
    }

    public Boolean toggleLiked() {
        if (showModel != null) {
            LikeUtil.onToggle(showModel, Action.watch,
                    userRepository, navigationPresenter, appPrefs);
        }

        // Returns the icon state Show has already flipped; getView is used unchecked, so a view
        // must be attached.
        return getView().heartIcon.isActivated();
    }

    protected ModelOnClickListener<CommonContentModel> getOnClickListener() {
        return onClickListener;
    }

    private ModelOnClickListener<CommonContentModel> onClickListener =
            new ModelOnClickListener<CommonContentModel>() {
        @Override
        public void onClicked(CommonContentModel model) {
            analytics.trackEvent(AnalyticsEvent.CONTENT, model, null);
            navigationPresenter.getModelActionListener().onClicked(model);
        }
    };

    @Override protected void onSave(Bundle outState) {
        Icepick.saveInstanceState(this, outState);
    }

    @Override public void dropView(Show view) {
        super.dropView(view);
        // Cancels in-flight calls so their callbacks do not update a screen that is gone.
        clearCalls();
    }

    public void setRefreshing(boolean refreshing) {
        // Without a view this does nothing, including the notice call.
        if (getView() != null) {
            navigationPresenter.notifyNoInternet();
            getView().setRefreshing(refreshing);
        }
    }

    @Override public void onRefresh() {
        load();
    }

    private void load() {
        // Cancels any earlier load, so a refresh during a load leaves no stale callbacks counting
        // toward the new one.
        clearCalls();
        final Call<FeedBodyResponse> relatedCall =
                torsaRexService.getFeedRelated(modelId, null);
        pendingCalls.add(relatedCall);
        final Call<ShowModel> showCall = torsaRexService.getShowsWithId(modelId, null);
        // Both calls are listed before either is handed to the view. That way the first response
        // cannot find an empty list and show half the data.
        pendingCalls.add(showCall);
        getView().setOnRefreshListener(this);
        setRefreshing(true);

        // Get show
        getView().setShowLoading(showCall, loadShowCallback);

        // get related
        getView().setRelatedLoading(relatedCall, loadRelatedCallback);
    }

    private void clearCalls() {
        // Cancels every listed call, then empties the list.
        NetworkManager.getInstance().cancelRequests(pendingCalls);
        if (pendingCalls != null) {
            pendingCalls.clear();
        }
    }

    public void share() {
        // Requires a completed load, which creates the share builder, and an attached view for the
        // dialog's context.
        if (shareIntentBuilder != null && getView() != null) {
            analytics.trackEvent(AnalyticsEvent.SHARE, shareIntentBuilder.getShareIntentAnalyticsData());
            shareIntentBuilder.openSharingDialog(getView().getContext());
        }
    }
}
