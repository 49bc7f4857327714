/*
 * Describes the Watch screen for the app's path-based navigation: its layout and view-state
 * caching come from annotations, and it builds the screen's dependency component from a parent
 * RootComponent.
 */
package com.torsarex.ui.screen.watch.screen;

import android.content.Context;

import automortar.ScreenComponentFactory;

import com.torsarex.R;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.app.AppPreferences;
import com.torsarex.di.RootComponent;
import com.torsarex.flow.Layout;
import com.torsarex.mortar.CacheViewState;
import com.torsarex.mortar.TorsaRexPath;
import com.torsarex.repo.FeedRepository;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.screen.watch.WatchPresenter;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

@Layout(R.layout.screen_watch)
@CacheViewState(category = true)
public class WatchScreen extends TorsaRexPath implements ScreenComponentFactory<RootComponent> {

    /**
     * Looks up the component stored under "_dagger_service" and casts it; a context holding a
     * different component type throws ClassCastException.
     */
    public static WatchScreenComponent getComponent(Context context) {
        //noinspection ResourceType
        return (WatchScreenComponent) context.getSystemService("_dagger_service");
    }

    @Override
    public Object createComponent(RootComponent parentComponent) {
        return DaggerWatchScreenComponent.builder().rootComponent(parentComponent).module(new Module()).build();
    }

    /**
     * Declared as an inner, non-static class, so each Module instance keeps a reference to the
     * WatchScreen that created it.
     */
    public class Module {
        public WatchPresenter providesPresenter(ModelViewFactory viewFactory, FeedRepository feedRepository, UserRepository userRepository, NavigationPresenter navigationPresenter, AppPreferences appPreferences, TorsaRexAnalytics analytics, FeedResponseMapper feedResponseMapper) {
            return new WatchPresenter(viewFactory, feedRepository, userRepository, navigationPresenter, appPreferences, analytics, feedResponseMapper);
        }
    }
}
