/*
 * Describes the reading-options screen. The @Layout annotation names its layout resource,
 * createComponent builds its DaggerReadingOptionsScreenComponent from a RootComponent, and
 * getComponent later looks that component up through a Context.
 */
package com.torsarex.ui.screen.readingoptions.screen;

import android.content.Context;

import automortar.ScreenComponentFactory;

import com.torsarex.R;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.app.AppPreferences;
import com.torsarex.di.RootComponent;
import com.torsarex.flow.Layout;
import com.torsarex.mortar.TorsaRexPath;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.screen.readingoptions.ReadingOptionsPresenter;

import dagger.Provides;

@Layout(R.layout.screen_reading_options)
public class ReadingOptionsScreen extends TorsaRexPath implements ScreenComponentFactory<RootComponent> {

    /**
     * Casts whatever the Context returns for the "_dagger_service" name; a Context holding a
     * different component type throws ClassCastException.
     */
    public static ReadingOptionsScreenComponent getComponent(Context context) {
        return (ReadingOptionsScreenComponent) context.getSystemService("_dagger_service");
    }

    @Override
    public Object createComponent(RootComponent rootComponent) {
        // Each call builds a new component with a new Module, so each gets its own memoized
        // presenter.
        return DaggerReadingOptionsScreenComponent.builder()
                .rootComponent(rootComponent)
                .module(new Module())
                .build();
    }

    @dagger.Module
    public class Module {

        @Provides
        public ReadingOptionsPresenter providesPresenter(TorsaRexAnalytics analytics,
                                                  AppPreferences appPreferences,
                                                  UserRepository userRepository) {
            return new ReadingOptionsPresenter(analytics, appPreferences, userRepository);
        }
    }
}
