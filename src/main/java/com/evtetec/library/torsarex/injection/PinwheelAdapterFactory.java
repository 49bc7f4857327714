package com.evtetec.library.torsarex.injection;

import app.adapters.AdaptersByClass;
import com.evtetec.library.torsarex.view.pinwheel.adapter.BackgroundDiffAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;
import pinwheel.CardEvent;

public final class PinwheelAdapterFactory implements Factory<BackgroundDiffAdapter> {
  /**
   * Static-only entry point. The module, the adapter lookup and the CardEvent subject all come
   * from the caller.
   */
  public static BackgroundDiffAdapter provideAdapter(PinwheelModule module,
      AdaptersByClass provider, PublishSubject<CardEvent> subject) {
    return Preconditions.checkNotNullFromProvides(module.createPinwheelAdapter(provider, subject));
  }
}
