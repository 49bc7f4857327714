/*
 * Builds a new CreditsPresenter on each get call. It takes the analytics object from its provider
 * and then applies the members injector to the new instance.
 */
package com.torsarex.ui.screen.credits;

import com.torsarex.analytics.TorsaRexAnalytics;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CreditsPresenter_Factory implements Factory<CreditsPresenter> {
  private final MembersInjector<CreditsPresenter> creditsPresenterMembersInjector;
  private final Provider<TorsaRexAnalytics> analyticsProvider;
  
  public CreditsPresenter_Factory(MembersInjector<CreditsPresenter> creditsPresenterMembersInjector, Provider<TorsaRexAnalytics> analyticsProvider) {  
    this.creditsPresenterMembersInjector = creditsPresenterMembersInjector;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CreditsPresenter get() {  
    // The presenter is constructed first, so its constructor argument is set before member
    // injection runs on it.
    return MembersInjectors.injectMembers(creditsPresenterMembersInjector, new CreditsPresenter(analyticsProvider.get()));
  }

  /**
   * Static entry point that only wraps the two providers, so no presenter exists until get is
   * called.
   */
  public static Factory<CreditsPresenter> create(MembersInjector<CreditsPresenter> creditsPresenterMembersInjector, Provider<TorsaRexAnalytics> analyticsProvider) {  
    return new CreditsPresenter_Factory(creditsPresenterMembersInjector, analyticsProvider);
  }
}
