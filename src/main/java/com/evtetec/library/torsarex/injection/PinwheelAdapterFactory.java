/*
 * Builds a BackgroundDiffAdapter by passing an AdaptersByClass lookup and a PublishSubject of
 * CardEvent to PinwheelModule.createPinwheelAdapter. On each get the lookup provider is resolved
 * before the subject provider, and then the module is called. A null adapter throws
 * NullPointerException. SubjectFactory and ClientProviderFactory in this package yield these same
 * input types from a PinwheelModule.
 */
package com.evtetec.library.torsarex.injection;

import app.adapters.AdaptersByClass;
import com.evtetec.library.torsarex.view.pinwheel.adapter.BackgroundDiffAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;
import javax.inject.Provider;
import pinwheel.CardEvent;

public final class PinwheelAdapterFactory implements Factory<BackgroundDiffAdapter> {
  private final PinwheelModule module;

  /**
   * Supplies the AdaptersByClass that the module receives as its first argument.
   */
  private final Provider<AdaptersByClass> providerProvider;

  private final Provider<PublishSubject<CardEvent>> subjectProvider;

  public PinwheelAdapterFactory(PinwheelModule module, Provider<AdaptersByClass> providerProvider,
      Provider<PublishSubject<CardEvent>> subjectProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
    this.subjectProvider = subjectProvider;
  }

  public static PinwheelAdapterFactory create(PinwheelModule module,
      Provider<AdaptersByClass> providerProvider, Provider<PublishSubject<CardEvent>> subjectProvider) {
    return new PinwheelAdapterFactory(module, providerProvider, subjectProvider);
  }

  /**
   * Static entry point. The module, the adapter lookup and the CardEvent subject all come
   * from the caller.
   */
  public static BackgroundDiffAdapter provideAdapter(PinwheelModule module,
      AdaptersByClass provider, PublishSubject<CardEvent> subject) {
    return Preconditions.checkNotNullFromProvides(module.createPinwheelAdapter(provider, subject));
  }

  @Override
  public BackgroundDiffAdapter get() {
    // Both providers are queried on each call, so this factory reuses nothing.
    return provideAdapter(module, providerProvider.get(), subjectProvider.get());
  }
}
