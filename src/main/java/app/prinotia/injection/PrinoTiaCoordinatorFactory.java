/*
 * Dagger Factory that turns PrinoTiaComponents into an EventBusSource through
 * PrinoTiaModule.provideFeedCallbacks.
 */
package app.prinotia.injection;

import com.evtetec.prinotia.PrinoTiaComponents;

import app.event.EventBusSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PrinoTiaCoordinatorFactory implements Factory<EventBusSource> {
  private final PrinoTiaModule module;

  private final Provider<PrinoTiaComponents> feedInputProvider;

  public PrinoTiaCoordinatorFactory(PrinoTiaModule module, Provider<PrinoTiaComponents> feedInputProvider) {
    this.module = module;
    this.feedInputProvider = feedInputProvider;
  }

  public static PrinoTiaCoordinatorFactory create(PrinoTiaModule module,
      Provider<PrinoTiaComponents> feedInputProvider) {
    return new PrinoTiaCoordinatorFactory(module, feedInputProvider);
  }

  /**
   * DaggerPrinoTiaComponent.getRouter calls this directly with its stored feedInput. A null from
   * the module throws NullPointerException.
   */
  public static EventBusSource providePrinoTiaCoordinator(PrinoTiaModule instance,
      PrinoTiaComponents feedInput) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeedCallbacks(feedInput));
  }

  @Override
  public EventBusSource get() {
    // Resolves feedInput from its provider on each call and keeps no result.
    return providePrinoTiaCoordinator(module, feedInputProvider.get());
  }
}
