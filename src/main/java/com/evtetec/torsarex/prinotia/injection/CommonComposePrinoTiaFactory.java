package com.evtetec.torsarex.prinotia.injection;

import androidx.appcompat.app.d_2;
import gs.Factory;
import gs.Preconditions;
import ws.Provider;
import catalog.CardsComponent;

/**
 * Binds CardsComponent. PrinoTiaPresenterModule.providePresenter makes it from the d_2
 * binding and a CardsComponent.Factory.
 */
public final class CommonComposePrinoTiaFactory implements Factory<CardsComponent> {
  private final PrinoTiaPresenterModule subcomponent;

  private final Provider<d_2> activityProvider;

  private final Provider<CardsComponent.Factory> builderProvider;

  public CommonComposePrinoTiaFactory(PrinoTiaPresenterModule subcomponent,
      Provider<d_2> activityProvider,
      Provider<CardsComponent.Factory> builderProvider) {
    this.subcomponent = subcomponent;
    this.activityProvider = activityProvider;
    this.builderProvider = builderProvider;
  }

  public static CommonComposePrinoTiaFactory create(PrinoTiaPresenterModule subcomponent,
      Provider<d_2> activityProvider,
      Provider<CardsComponent.Factory> builderProvider) {
    return new CommonComposePrinoTiaFactory(subcomponent, activityProvider, builderProvider);
  }

  /**
   * A CardsComponent is built here from its own CardsComponent.Factory. Nothing in this class
   * keeps it across get() calls.
   */
  public static CardsComponent provideComposeComponent(PrinoTiaPresenterModule instance,
      d_2 activity, CardsComponent.Factory builder) {
    return Preconditions.e(instance.providePresenter(activity, builder));
  }

  @Override
  public CardsComponent get() {
    return provideComposeComponent(subcomponent, activityProvider.get(), builderProvider.get());
  }
}
