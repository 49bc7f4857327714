/*
 * Describes the notifications screen as a path object that builds its own component from a parent
 * RootComponent. The count of earlier screens passed to its constructor reaches the presenter
 * through the inner Module.
 */
package com.torsarex.ui.screen.notifications.screen;

import android.content.Context;

import automortar.ScreenComponentFactory;

import com.torsarex.R;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.flow.Layout;
import com.torsarex.mortar.TorsaRexPath;
import com.torsarex.di.RootComponent;
import com.torsarex.ui.screen.notifications.NotificationsPresenter;
import com.torsarex.ui.view.nav.NavigationPresenter;

@Layout(R.layout.screen_notifications)
public class NotificationsScreen extends TorsaRexPath implements ScreenComponentFactory<RootComponent> {
    /**
     * Stored per screen instance and read only by Module.providesPresenter.
     */
    private int numPreviousScreens;

    public NotificationsScreen(int numPreviousScreens) {
        this.numPreviousScreens = numPreviousScreens;
    }

    @Override
    public Object createComponent(RootComponent parentComponent) {
        return DaggerNotificationsScreenComponent.builder()
                .rootActivityComponent(parentComponent)
                .module(new Module())
                .build();
    }

    public static NotificationsScreenComponent getComponent(Context context) {
        // Casts whatever the context returns for the dagger service key; a different object stored
        // there throws ClassCastException.
        return (NotificationsScreenComponent) context.getSystemService("_dagger_service");
    }

    public class Module {
        public NotificationsPresenter providesPresenter(TorsaRexAnalytics analytics, NavigationPresenter base) {
            return new NotificationsPresenter(numPreviousScreens, analytics, base);
        }
    }
}
