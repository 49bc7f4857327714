/*
 * Component interface: application and root singletons plus injection into a Subscription view.
 */
package com.torsarex.ui.screen.subscription.screen;

import com.torsarex.di.ApplicationSingletons;
import com.torsarex.di.RootSingletons;
import com.torsarex.ui.screen.subscription.Subscription;

public interface SubscriptionScreenComponent extends ApplicationSingletons, RootSingletons {
  void inject(Subscription view);
}
