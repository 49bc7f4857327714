/*
 * Describes the all-episodes screen as a navigation path that carries its title, episodes and
 * tracking event and, given the parent RootComponent, builds the screen's component with a Module
 * bound to this instance.
 */
package com.torsarex.ui.screen.showallepisodes.screen;

import android.content.Context;

import automortar.ScreenComponentFactory;

import com.torsarex.R;
import com.torsarex.analytics.DelayedScreenTrackable;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.flow.Layout;
import com.torsarex.model.EpisodeModel;
import com.torsarex.mortar.CacheViewState;
import com.torsarex.mortar.TorsaRexPath;
import com.torsarex.di.RootComponent;
import com.torsarex.ui.screen.showallepisodes.ShowAllEpisodesPresenter;
import com.torsarex.ui.view.nav.NavigationPresenter;

import java.util.List;

/**
 * A navigation path whose component is a child of RootComponent. Title, episode list and
 * tracking event are fixed per screen instance and reach the presenter through Module.
 */
@Layout(R.layout.screen_show_all_episodes)
@CacheViewState(category = true)
public class ShowAllEpisodesScreen extends TorsaRexPath
        implements ScreenComponentFactory<RootComponent> {

    /**
     * Set only by the constructor and read by Module when the presenter is first built; the list
     * is held by reference, not copied.
     */
    private String title;
    private List<EpisodeModel> feedList;
    private DelayedScreenTrackable screenEvent;

    public ShowAllEpisodesScreen(String title, List<EpisodeModel> feedList,
            DelayedScreenTrackable screenEvent) {
        super();
        this.title = title;
        this.feedList = feedList;
        this.screenEvent = screenEvent;
    }

    @Override
    public Object createComponent(RootComponent parentComponent) {
        // A new Module is created on each call, and because Module is an inner class it reads this
        // screen's fields.
        return DaggerShowAllEpisodesScreenComponent.builder()
                .rootActivityComponent(parentComponent)
                .module(new Module())
                .build();
    }

    public static ShowAllEpisodesScreenComponent getComponent(Context context) {
        // Returns the component stored under this service name in the given Context; the cast
        // fails if an object of another type is found there.
        return (ShowAllEpisodesScreenComponent) context.getSystemService("_dagger_service");
    }

    public class Module {

        public ShowAllEpisodesPresenter providesPresenter(NavigationPresenter navPresenter,
                TorsaRexAnalytics analytics) {
            return new ShowAllEpisodesPresenter(navPresenter, analytics,
                    title, feedList, screenEvent);
        }
    }
}
