/*
 * Offers a static helper that builds the CardAdapter through
 * SyteToPinwheelModule.providePinwheelAdapter from the adapter map and the card event subject, and
 * throws if the module returns null.
 */
package com.evtetec.libissuearchive.injection;

import app.adapters.AdaptersByClass;
import io.reactivex.subjects.PublishSubject;
import pinwheel.CardEvent;
import ui.cards.CardAdapter;

public abstract class SyteToDependencyFactory implements dagger.internal.Factory<CardAdapter> {
  public static CardAdapter proxyProvideArchiveRepository(
      SyteToPinwheelModule instance,
      AdaptersByClass modelConverter,
      PublishSubject<CardEvent> publishSubject) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePinwheelAdapter(modelConverter, publishSubject));
  }
}
