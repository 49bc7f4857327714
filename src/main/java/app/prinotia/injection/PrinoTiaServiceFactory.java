package app.prinotia.injection;

import com.evtetec.prinotia.PrinoTiaComponents;

import app.event.EventFilter;
import gs.d_2;
import gs.f_2;

public final class PrinoTiaServiceFactory implements d_2<EventFilter> {
  /**
   * Backs getFeedDelegate(); every call goes back to the module, so no instance is reused.
   */
  public static EventFilter providePrinoTiaService(PrinoTiaModule instance,
      PrinoTiaComponents feedInput) {
    return f_2.e(instance.provideFeedDelegate(feedInput));
  }
}
