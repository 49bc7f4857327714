package com.evtetec.library.torsarex.injection;

import app.adapters.AdaptersByClass;
import com.evtetec.library.torsarex.view.pinwheel.adapter.BackgroundDiffAdapter;
import gs.d_2;
import gs.f_2;
import io.reactivex.subjects.PublishSubject;
import pinwheel.CardEvent;

public final class PinwheelAdapterFactory implements d_2<BackgroundDiffAdapter> {
  /**
   * Static-only entry point. The module, the adapter lookup and the CardEvent subject all come
   * from the caller.
   */
  public static BackgroundDiffAdapter provideAdapter(PinwheelModule module,
      AdaptersByClass provider, PublishSubject<CardEvent> subject) {
    return f_2.e(module.createPinwheelAdapter(provider, subject));
  }
}
