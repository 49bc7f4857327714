package com.torsarex.ui.screen.notifications;

import android.content.Context;
import android.util.AttributeSet;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.NotificationsHelper;
import com.torsarex.api.TorsaRexService;
import com.torsarex.app.AppPreferences;
import com.torsarex.dagger.DaggerService;
import com.torsarex.mortar.PresentedLinearLayout;
import com.torsarex.ui.screen.notifications.screen.NotificationsScreenComponent;
import com.torsarex.ui.view.nav.NavigationPresenter;

import javax.inject.Inject;

/**
 * The first-use flow's notifications step, which the topics (Likes) and their notification
 * options open. Its component fills the fields below.
 */
public class Notifications extends PresentedLinearLayout<NotificationsPresenter> {

    @Inject NavigationPresenter navigationPresenter;
    @Inject AppPreferences appPreferences;
    @Inject TorsaRexService torsaRexService;
    @Inject TorsaRexAnalytics analytics;
    @Inject NotificationsHelper notificationsHelper;

    public Notifications(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            NotificationsScreenComponent component = DaggerService.getDaggerComponent(context);
            component.inject(this);
        }
    }
}
