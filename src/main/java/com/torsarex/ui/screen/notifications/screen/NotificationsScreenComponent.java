/*
 * The notifications screen's injection graph: both parent singleton interfaces plus injection of a
 * Notifications.
 */
package com.torsarex.ui.screen.notifications.screen;

import com.torsarex.di.ApplicationSingletons;
import com.torsarex.di.RootSingletons;
import com.torsarex.ui.screen.notifications.Notifications;

public interface NotificationsScreenComponent extends ApplicationSingletons, RootSingletons {
    void inject(Notifications notifications);
}
