/*
 * Builds a CardAdapter by passing an AdaptersByClass and a PublishSubject of CardEvent, both read
 * from providers, to the view module's providePinwheelAdapter, and rejects a null adapter.
 */
package com.evtetec.settings.injection.pagefragment;

import app.adapters.AdaptersByClass;
import io.reactivex.subjects.PublishSubject;
import pinwheel.CardEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ui.cards.CardAdapter;
import javax.inject.Provider;

public final class CardAdapter_Factory implements Factory<CardAdapter> {
  private final SettingsPageFragmentViewModule module;

  private final Provider<AdaptersByClass> adaptersByClassProvider;

  /**
   * The subject is fetched on each get() and handed to the module as is; whether several adapters
   * end up on one subject depends on how this provider is bound.
   */
  private final Provider<PublishSubject<CardEvent>> subjectProvider;

  public CardAdapter_Factory(SettingsPageFragmentViewModule module,
      Provider<AdaptersByClass> adaptersByClassProvider,
      Provider<PublishSubject<CardEvent>> subjectProvider) {
    this.module = module;
    this.adaptersByClassProvider = adaptersByClassProvider;
    this.subjectProvider = subjectProvider;
  }

  public static CardAdapter_Factory create(SettingsPageFragmentViewModule module,
      Provider<AdaptersByClass> adaptersByClassProvider,
      Provider<PublishSubject<CardEvent>> subjectProvider) {
    return new CardAdapter_Factory(module, adaptersByClassProvider, subjectProvider);
  }

  public static CardAdapter proxyProvidePinwheelAdapter(SettingsPageFragmentViewModule instance,
      AdaptersByClass adaptersByClass, PublishSubject<CardEvent> subject) {
    // A null from providePinwheelAdapter becomes a NullPointerException here, not a null adapter.
    return Preconditions.checkNotNullFromProvides(instance.providePinwheelAdapter(adaptersByClass, subject));
  }

  @Override
  public CardAdapter get() {
    // Arguments evaluate left to right, so adaptersByClassProvider is read before subjectProvider;
    // if the first throws, the subject is never requested.
    return proxyProvidePinwheelAdapter(module, adaptersByClassProvider.get(), subjectProvider.get());
  }
}
