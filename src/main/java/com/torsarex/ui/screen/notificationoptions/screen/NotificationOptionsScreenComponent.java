/*
 * Declares the screen component as its two inherited interfaces plus injection of a
 * NotificationOptions view.
 */
package com.torsarex.ui.screen.notificationoptions.screen;

import com.torsarex.di.ApplicationSingletons;
import com.torsarex.di.RootSingletons;
import com.torsarex.ui.screen.notificationoptions.NotificationOptions;

public interface NotificationOptionsScreenComponent extends ApplicationSingletons, RootSingletons {
    void inject(NotificationOptions notificationOptionsView);
}
