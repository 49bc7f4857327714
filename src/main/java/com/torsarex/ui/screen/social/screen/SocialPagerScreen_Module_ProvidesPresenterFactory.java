/*
 * Adapts SocialPagerScreen.Module's providesPresenter to a Dagger Factory. It holds the module
 * plus the view-factory and analytics providers, and each get pulls fresh values from both and
 * asks the module for a presenter.
 */
package com.torsarex.ui.screen.social.screen;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.ui.screen.social.SocialPagerPresenter;
import com.torsarex.ui.view.factory.ModelViewFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialPagerScreen_Module_ProvidesPresenterFactory implements Factory<SocialPagerPresenter> {
  private final SocialPagerScreen.Module module;

  private final Provider<ModelViewFactory> viewFactoryProvider;

  private final Provider<TorsaRexAnalytics> analyticsProvider;

  public SocialPagerScreen_Module_ProvidesPresenterFactory(SocialPagerScreen.Module module, Provider<ModelViewFactory> viewFactoryProvider, Provider<TorsaRexAnalytics> analyticsProvider) {
    this.module = module;
    this.viewFactoryProvider = viewFactoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SocialPagerPresenter get() {
    // Each call builds a new presenter and turns a null from the module into NullPointerException;
    // any caching is up to whatever wraps this factory, such as DoubleCheck.
    return Preconditions.checkNotNull(
        module.providesPresenter(viewFactoryProvider.get(), analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SocialPagerPresenter> create(SocialPagerScreen.Module module, Provider<ModelViewFactory> viewFactoryProvider, Provider<TorsaRexAnalytics> analyticsProvider) {
    return new SocialPagerScreen_Module_ProvidesPresenterFactory(module, viewFactoryProvider, analyticsProvider);
  }
}
