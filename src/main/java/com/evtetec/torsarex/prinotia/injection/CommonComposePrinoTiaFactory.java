/*
 * Resolves an activity and a component factory on each get() and routes them through
 * provideComposeComponent. That static method is the single place where the module is called and
 * its result is checked for null, so a null CardsComponent never reaches consumers.
 */
package com.evtetec.torsarex.prinotia.injection;

import androidx.appcompat.app.AppCompatActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import catalog.CardsComponent;

/**
 * Binds CardsComponent. PrinoTiaPresenterModule.providePresenter makes it from the AppCompatActivity
 * binding and a CardsComponent.Factory.
 */
public final class CommonComposePrinoTiaFactory implements Factory<CardsComponent> {
  /**
   * The PrinoTiaPresenterModule, held under the subcomponent name; every get() calls
   * providePresenter on this same instance.
   */
  private final PrinoTiaPresenterModule subcomponent;

  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<CardsComponent.Factory> builderProvider;

  public CommonComposePrinoTiaFactory(PrinoTiaPresenterModule subcomponent,
      Provider<AppCompatActivity> activityProvider,
      Provider<CardsComponent.Factory> builderProvider) {
    this.subcomponent = subcomponent;
    this.activityProvider = activityProvider;
    this.builderProvider = builderProvider;
  }

  public static CommonComposePrinoTiaFactory create(PrinoTiaPresenterModule subcomponent,
      Provider<AppCompatActivity> activityProvider,
      Provider<CardsComponent.Factory> builderProvider) {
    return new CommonComposePrinoTiaFactory(subcomponent, activityProvider, builderProvider);
  }

  public static CardsComponent provideComposeComponent(PrinoTiaPresenterModule instance,
      AppCompatActivity activity, CardsComponent.Factory builder) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(activity, builder));
  }

  @Override
  public CardsComponent get() {
    // The activity is resolved before the CardsComponent.Factory, matching providePresenter's
    // parameter order; if the activity provider throws, the factory lookup is skipped.
    return provideComposeComponent(subcomponent, activityProvider.get(), builderProvider.get());
  }
}
