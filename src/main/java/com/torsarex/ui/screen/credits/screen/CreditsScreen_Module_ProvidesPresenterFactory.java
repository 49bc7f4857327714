/*
 * Produces a CreditsPresenter by reading the analytics object from its provider and passing it to
 * the Module's providesPresenter, so each get() yields a new presenter.
 * DaggerCreditsScreenComponent wraps this factory in DoubleCheck to keep a single instance. If the
 * Module returns null, get() throws a NullPointerException with the message below.
 */
package com.torsarex.ui.screen.credits.screen;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.ui.screen.credits.CreditsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreditsScreen_Module_ProvidesPresenterFactory implements Factory<CreditsPresenter> {
  private final CreditsScreen.Module module;
  private final Provider<TorsaRexAnalytics> analyticsProvider;

  public CreditsScreen_Module_ProvidesPresenterFactory(CreditsScreen.Module module, Provider<TorsaRexAnalytics> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override 
  public CreditsPresenter get() {    return Preconditions.checkNotNull(
        module.providesPresenter(analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreditsPresenter> create(CreditsScreen.Module module, Provider<TorsaRexAnalytics> analyticsProvider) {  
    return new CreditsScreen_Module_ProvidesPresenterFactory(module, analyticsProvider);
  }
}
