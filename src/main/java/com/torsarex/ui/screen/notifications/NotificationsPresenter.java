package com.torsarex.ui.screen.notifications;

import com.torsarex.R;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.flow.Layout;
import com.torsarex.ui.view.nav.NavigationPresenter;

import mortar.ViewPresenter;

/**
 * Holds how many screens of the first-use flow led to the notifications step.
 */
@Layout(R.layout.screen_notifications)
public class NotificationsPresenter extends ViewPresenter<Notifications> {

    private final int numPreviousScreens;
    private final TorsaRexAnalytics analytics;
    private final NavigationPresenter navPresenter;

    public NotificationsPresenter(int numPreviousScreens, TorsaRexAnalytics analytics, NavigationPresenter navPresenter) {
        this.numPreviousScreens = numPreviousScreens;
        this.analytics = analytics;
        this.navPresenter = navPresenter;
    }
}
