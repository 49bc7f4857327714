/*
 * Declares the notification options screen as a path that can create its own component from the
 * parent RootComponent, and lets views look that component up from a Context.
 */
package com.torsarex.ui.screen.notificationoptions.screen;

import android.content.Context;

import automortar.ScreenComponentFactory;

import com.torsarex.R;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.TorsaRexService;
import com.torsarex.app.AppPreferences;
import com.torsarex.flow.Layout;
import com.torsarex.mortar.TorsaRexPath;
import com.torsarex.di.RootComponent;
import com.torsarex.ui.screen.notificationoptions.NotificationOptionsPresenter;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

@Layout(R.layout.screen_notificationoptions)
public class NotificationOptionsScreen extends TorsaRexPath implements ScreenComponentFactory<RootComponent> {

    /**
     * Builds a new component with a new Module on each call, so every created component holds its
     * own presenter.
     */
    @Override
    public Object createComponent(RootComponent parentComponent) {
        return DaggerNotificationOptionsScreenComponent.builder()
                .rootActivityComponent(parentComponent)
                .module(new Module())
                .build();
    }

    /**
     * Casts whatever the context returns for the "_dagger_service" name; an object of another type
     * throws ClassCastException.
     */
    public static NotificationOptionsScreenComponent getComponent(Context context) {
        return (NotificationOptionsScreenComponent) context.getSystemService("_dagger_service");
    }


    public class Module {

        /**
         * Creates a new presenter on every call; reuse comes from the component's DoubleCheck
         * wrapper, not from here.
         */
        public NotificationOptionsPresenter providesPresenter(ModelViewFactory viewFactory, TorsaRexService torsarexService, NavigationPresenter navPresenter, AppPreferences appPreferences, TorsaRexAnalytics analytics) {
            return new NotificationOptionsPresenter(viewFactory, torsarexService, navPresenter, appPreferences, analytics);
        }
    }

}
