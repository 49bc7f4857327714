/*
 * Describes a navigation destination for the screen_classic_magazine layout, carrying a magazine
 * id, a position and an IssueModel. createComponent builds a DaggerClassicMagazineScreenComponent
 * under the parent RootComponent and attaches a new inner Module. Because Module is a non-static
 * inner class, its providesPresenter reads this screen's id, position and magazine when it builds
 * the presenter. getComponent fetches a component back from a Context through the
 * "_dagger_service" system service name and casts it.
 */
package com.torsarex.ui.screen.classicmagazine.screen;

import android.content.Context;

import automortar.ScreenComponentFactory;

import com.torsarex.R;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.app.AppPreferences;
import com.torsarex.di.RootComponent;
import com.torsarex.flow.Layout;
import com.torsarex.model.issue.IssueModel;
import com.torsarex.mortar.TorsaRexPath;
import com.torsarex.repo.FeedRepository;
import com.torsarex.repo.MagazineRepository;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.screen.classicmagazine.ClassicMagazinePresenter;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.Provides;

@Layout(R.layout.screen_classic_magazine)
public class ClassicMagazineScreen extends TorsaRexPath implements ScreenComponentFactory<RootComponent> {

    private String id;
    private int position;
    private IssueModel magazine;

    public ClassicMagazineScreen(String id, int position, IssueModel magazine) {
        this.id = id;
        this.position = position;
        this.magazine = magazine;
    }

    public static ClassicMagazineScreenComponent getComponent(Context context) {
        // The cast throws ClassCastException if the context serves a component of another type
        // under that name.
        return (ClassicMagazineScreenComponent) context.getSystemService("_dagger_service");
    }

    @Override
    public Object createComponent(RootComponent parentComponent) {
        // Each call builds a new component whose Module is tied to this screen instance and its
        // fields.
        return DaggerClassicMagazineScreenComponent.builder()
                .rootComponent(parentComponent)
                .module(new Module())
                .build();
    }

    /**
     * A non-static inner class, so it can only be created from a ClassicMagazineScreen, and its
     * providers see that screen's current field values.
     */
    @dagger.Module
    public class Module {
        @Provides
        public ClassicMagazinePresenter providesPresenter(ModelViewFactory mvFactory, NavigationPresenter navigationPresenter,
                                                          FeedRepository feedRepository, UserRepository userRepository,
                                                          MagazineRepository magazineRepository, AppPreferences appPrefs, TorsaRexAnalytics analytics) {
            // Creates a new presenter on every call, combining the screen's own values with the
            // injected dependencies.
            return new ClassicMagazinePresenter(id, position, magazine, mvFactory, navigationPresenter, feedRepository,
                    userRepository, magazineRepository, appPrefs, analytics);
        }

    }
}
