package app.prinotia.injection;

import com.evtetec.prinotia.PrinoTiaComponents;

import app.event.EventFilter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrinoTiaServiceFactory implements Factory<EventFilter> {
  /**
   * Backs getFeedDelegate(); every call goes back to the module, so no instance is reused.
   */
  public static EventFilter providePrinoTiaService(PrinoTiaModule instance,
      PrinoTiaComponents feedInput) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeedDelegate(feedInput));
  }
}
