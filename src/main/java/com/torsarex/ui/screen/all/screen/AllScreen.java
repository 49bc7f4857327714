/*
 * Defines the All screen as a navigation path that can create its own Dagger component.
 * createComponent builds an AllScreenComponent on top of the parent RootComponent with a fresh
 * Module, and getComponent reads that component back from a Context's system service under a fixed
 * key. Module supplies AllPresenter from dependencies that the root component exposes.
 */
package com.torsarex.ui.screen.all.screen;

import android.content.Context;

import automortar.ScreenComponentFactory;

import com.torsarex.R;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.app.AppPreferences;
import com.torsarex.flow.Layout;
import com.torsarex.mortar.TorsaRexPath;
import com.torsarex.repo.FeedRepository;
import com.torsarex.repo.UserRepository;
import com.torsarex.di.RootComponent;
import com.torsarex.ui.screen.all.AllPresenter;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.Provides;

@Layout(R.layout.screen_all)
public class AllScreen extends TorsaRexPath implements
        ScreenComponentFactory<RootComponent> {

    @Override
    public Object createComponent(RootComponent parentComponent) {
        return DaggerAllScreenComponent.builder()
                .rootComponent(parentComponent)
                .module(new Module())
                .build();
    }

    public static AllScreenComponent getComponent(Context context) {
        // The cast assumes the context serves an AllScreenComponent under this key; any other
        // object stored there throws ClassCastException.
        return (AllScreenComponent) context.getSystemService("_dagger_service");
    }

    /**
     * Module is an inner class, so each instance holds a reference to the AllScreen that created
     * it.
     */
    @dagger.Module
    public class Module {
        @Provides
        public AllPresenter providesPresenter(ModelViewFactory viewFactory, FeedRepository feedRepository,
                                              UserRepository userRepository, NavigationPresenter navigation,
                                              AppPreferences appPreferences, TorsaRexAnalytics analytics,
                                              FeedResponseMapper feedResponseMapper) {

            return new AllPresenter(viewFactory, feedRepository, userRepository,
                    navigation, appPreferences, analytics, feedResponseMapper);
        }
    }

}
