/*
 * Presents a titled list of episodes: init fetches or creates an EpisodeAdapter from the
 * navigation presenter's adapter cache, records the screen event, then pushes the items, their
 * count, the adapter and the title into the view. Clicks on items are tracked as content events
 * before being passed to the navigation presenter's model action listener. Instance state goes
 * through Icepick on load and save, and dropping the view cancels any calls held in pendingCalls.
 */
package com.torsarex.ui.screen.showallepisodes;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsarex.R;
import com.torsarex.analytics.AnalyticsEvent;
import com.torsarex.analytics.DelayedScreenTrackable;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.NetworkManager;
import com.torsarex.flow.Layout;
import com.torsarex.model.CommonContentModel;
import com.torsarex.model.EpisodeModel;
import com.torsarex.mortar.CacheViewState;
import com.torsarex.ui.adapter.EpisodeAdapter;
import com.torsarex.ui.adapter.ModelAdapter;
import com.torsarex.ui.adapter.ModelOnClickListener;
import com.torsarex.ui.view.nav.NavigationPresenter;

import icepick.Icepick;

import java.util.ArrayList;
import java.util.List;

import mortar.ViewPresenter;

import retrofit2.Call;

import timber.log.Timber;

@Layout(R.layout.screen_show_all_episodes)
@CacheViewState(category = true)
public class ShowAllEpisodesPresenter extends ViewPresenter<ShowAllEpisodes> {

    private ArrayList<Call> pendingCalls = new ArrayList<>();

    private List<EpisodeModel> feedList;
    private String title;
    private ModelAdapter<EpisodeModel> adapter;
    private TorsaRexAnalytics analytics;
    private NavigationPresenter navPresenter;
    private DelayedScreenTrackable screenEvent;

    private ModelOnClickListener<CommonContentModel> onClickListener = new ModelOnClickListener<CommonContentModel>() {
        @Override
        public void onClicked(CommonContentModel itemModel) {
            // Tracking runs before the click is forwarded for navigation.
            analytics.trackEvent(AnalyticsEvent.CONTENT, itemModel, null);
            navPresenter.getModelActionListener().onClicked(itemModel);
        }
    };

    public ShowAllEpisodesPresenter(NavigationPresenter presenterProvider, TorsaRexAnalytics analyticsProvider, String title,
        @Nullable List<EpisodeModel> feedList, DelayedScreenTrackable screenEvent) {
        this.navPresenter = presenterProvider;
        this.title = title;
        // A null list becomes an empty one, so init shows zero results instead of failing on
        // size().
        this.feedList = feedList != null ? feedList : new ArrayList<>();
        this.analytics = analyticsProvider;
        this.screenEvent = screenEvent;
    }

    public void init() {
        this.adapter = navPresenter
            .getAdaptersCache()
            .getAdapter(
                ShowAllEpisodesPresenter.class,
                getRecyclerViewKey(),
                () -> new EpisodeAdapter(onClickListener, false, true));
        try {
            screenEvent.trackScreen();
        } catch (NullPointerException e) {
            Timber.e(e);
        }
        if (getView() == null) {
            return;
        }

        // Items are set before the adapter is attached, so the list first lays out with its full
        // contents.
        adapter.setItems(feedList);

        getView().setIndicatorVisible();
        getView().setResultsCount(feedList.size());
        getView().setAdapter(adapter);
        getView().setTitleLabel(title);
    }

    @NonNull
    protected NavigationPresenter getNavPresenter() {
        return navPresenter;
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        Icepick.restoreInstanceState(this, savedInstanceState);
    }

    private String getRecyclerViewKey() {
        // The key is the prefix joined directly to the title: title Season 1 gives
        // SHOW_ALL_EPISODESSeason 1, so screens with equal titles get the same cache key.
        return "SHOW_ALL_EPISODES" + title;
    }

    @Override
    protected void onSave(Bundle outState) {
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void dropView(ShowAllEpisodes view) {
        super.dropView(view);
        NetworkManager.getInstance().cancelRequests(pendingCalls);
        pendingCalls.clear();
    }

}
