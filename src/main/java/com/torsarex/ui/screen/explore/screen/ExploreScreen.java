/*
 * Defines the Explore screen as a path tied to the screen_explore layout. It can build its own
 * component from a parent RootComponent and lets views recover that component from a Context.
 */
package com.torsarex.ui.screen.explore.screen;

import android.content.Context;

import automortar.ScreenComponentFactory;

import com.torsarex.R;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.TorsaRexService;
import com.torsarex.flow.Layout;
import com.torsarex.mortar.TorsaRexPath;
import com.torsarex.di.RootComponent;
import com.torsarex.ui.screen.explore.ExplorePresenter;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

@Layout(R.layout.screen_explore)
public class ExploreScreen extends TorsaRexPath implements ScreenComponentFactory<RootComponent> {
    @Override
    public Object createComponent(RootComponent parentComponent) {
        // Each call builds a new component with a new Module, so each component gets its own
        // presenter.
        return DaggerExploreScreenComponent.builder()
                .rootActivityComponent(parentComponent)
                .module(new Module())
                .build();
    }

    public static ExploreScreenComponent getComponent(Context context) {
        // The cast throws ClassCastException if the context serves another type under this key; a
        // null result passes through as null.
        return (ExploreScreenComponent) context.getSystemService("_dagger_service");
    }

    /**
     * A non-static inner class, so new Module() inside createComponent is bound to that
     * ExploreScreen instance.
     */
    public class Module {
        public ExplorePresenter providesPresenter(ModelViewFactory viewFactory, TorsaRexService torsaRexService, NavigationPresenter navPresenter, TorsaRexAnalytics analytics) {
            return new ExplorePresenter(viewFactory, torsaRexService, navPresenter, analytics);
        }
    }
}
