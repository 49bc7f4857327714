/*
 * Dagger Factory that turns PrinoTiaComponents into an EventFilter through
 * PrinoTiaModule.provideFeedDelegate.
 */
package app.prinotia.injection;

import com.evtetec.prinotia.PrinoTiaComponents;

import app.event.EventFilter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PrinoTiaServiceFactory implements Factory<EventFilter> {
  private final PrinoTiaModule module;

  private final Provider<PrinoTiaComponents> feedInputProvider;

  public PrinoTiaServiceFactory(PrinoTiaModule module, Provider<PrinoTiaComponents> feedInputProvider) {
    this.module = module;
    this.feedInputProvider = feedInputProvider;
  }

  public static PrinoTiaServiceFactory create(PrinoTiaModule module,
      Provider<PrinoTiaComponents> feedInputProvider) {
    return new PrinoTiaServiceFactory(module, feedInputProvider);
  }

  /**
   * DaggerPrinoTiaComponent.getFeedDelegate calls this directly with its stored feedInput. A null
   * from the module throws NullPointerException.
   */
  public static EventFilter providePrinoTiaService(PrinoTiaModule instance,
      PrinoTiaComponents feedInput) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeedDelegate(feedInput));
  }

  @Override
  public EventFilter get() {
    // Resolves feedInput on each call and keeps no result.
    return providePrinoTiaService(module, feedInputProvider.get());
  }
}
