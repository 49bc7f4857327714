package com.evtetec.fennodex.injection;

import com.evtetec.fennodex.view.IssuePageFactory;
import com.evtetec.fennodex.view.adapter.PageAdapterSelector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;
import pinwheel.CardEvent;
import javax.inject.Provider;

/**
 * Binds IssuePageFactory from a PageAdapterSelector and a PublishSubject<CardEvent>. Every get()
 * asks adapterProvider for a selector, so a PageAdapterSelector binding must be available wherever
 * this one is used.
 */
public final class IssuePageFactoryProvider implements Factory<IssuePageFactory> {
  private final FennoDexViewModule module;

  private final Provider<PageAdapterSelector> adapterProvider;

  private final Provider<PublishSubject<CardEvent>> subjectProvider;

  public IssuePageFactoryProvider(FennoDexViewModule module, Provider<PageAdapterSelector> adapterProvider,
      Provider<PublishSubject<CardEvent>> subjectProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
    this.subjectProvider = subjectProvider;
  }

  @Override
  public IssuePageFactory get() {
    return provideAdapterFactory(module, adapterProvider.get(), subjectProvider.get());
  }

  public static IssuePageFactoryProvider create(FennoDexViewModule module,
      Provider<PageAdapterSelector> adapterProvider,
      Provider<PublishSubject<CardEvent>> subjectProvider) {
    return new IssuePageFactoryProvider(module, adapterProvider, subjectProvider);
  }

  public static IssuePageFactory provideAdapterFactory(FennoDexViewModule instance,
      PageAdapterSelector adapterSelector, PublishSubject<CardEvent> pinwheelCardEventSubject) {
    // The selector comes first and the subject second, matching the module's provideAdapterFactory
    // signature.
    return Preconditions.checkNotNullFromProvides(instance.provideAdapterFactory(adapterSelector, pinwheelCardEventSubject));
  }
}
