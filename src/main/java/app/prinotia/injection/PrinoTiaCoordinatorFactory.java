package app.prinotia.injection;

import com.evtetec.prinotia.PrinoTiaComponents;

import app.event.EventBusSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrinoTiaCoordinatorFactory implements Factory<EventBusSource> {
  /**
   * Backs getRouter(); every call asks the module again, with nothing cached between calls.
   */
  public static EventBusSource providePrinoTiaCoordinator(PrinoTiaModule instance,
      PrinoTiaComponents feedInput) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeedCallbacks(feedInput));
  }
}
