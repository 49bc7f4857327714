package com.torsarex.ui.screen.notifications.screen;

import com.torsarex.app.TorsaRexApp;
import com.torsarex.ui.activity.RootActivity;
import com.torsarex.ui.screen.notifications.Notifications;

/**
 * Exposes the shared bindings of both parents, and adds injection for the Notifications view.
 */
public interface NotificationsScreenComponent extends TorsaRexApp.Singletons, RootActivity.Singletons {
    void inject(Notifications notifications);
}
