package app.prinotia.injection;

import com.evtetec.prinotia.PrinoTiaComponents;

import app.event.EventBusSource;
import gs.d_2;
import gs.f_2;

public final class PrinoTiaCoordinatorFactory implements d_2<EventBusSource> {
  /**
   * Backs getRouter(); every call asks the module again, with nothing cached between calls.
   */
  public static EventBusSource providePrinoTiaCoordinator(PrinoTiaModule instance,
      PrinoTiaComponents feedInput) {
    return f_2.e(instance.provideFeedCallbacks(feedInput));
  }
}
