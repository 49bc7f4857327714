/*
 * Builds an IssuePageFactory by resolving a PageAdapterSelector and a PublishSubject<CardEvent>
 * and handing both to FennoDexViewModule.provideAdapterFactory, with a null result rejected. Those
 * two inputs have the types that PageAdapterSelectorFactory and CardEventSubjectFactory produce.
 */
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
 * asks pageAdapterFactoryProvider for a selector, so a PageAdapterSelector binding must be available wherever
 * this one is used.
 */
public final class IssuePageFactoryProvider implements Factory<IssuePageFactory> {
  private final FennoDexViewModule module;

  /**
   * Despite its name, this field yields a PageAdapterSelector; the module receives that value as
   * its first argument.
   */
  private final Provider<PageAdapterSelector> pageAdapterFactoryProvider;

  /**
   * Because get() asks this provider each time, two IssuePageFactory instances share one subject
   * only if the provider returns the same subject.
   */
  private final Provider<PublishSubject<CardEvent>> cardEventSubjectProvider;

  public IssuePageFactoryProvider(FennoDexViewModule module, Provider<PageAdapterSelector> pageAdapterFactoryProvider,
      Provider<PublishSubject<CardEvent>> cardEventSubjectProvider) {
    this.module = module;
    this.pageAdapterFactoryProvider = pageAdapterFactoryProvider;
    this.cardEventSubjectProvider = cardEventSubjectProvider;
  }

  @Override
  public IssuePageFactory get() {
    // The selector is resolved before the subject, matching the module method's parameter order; a
    // throw from the selector provider means the subject is never requested.
    return provideAdapterFactory(module, pageAdapterFactoryProvider.get(), cardEventSubjectProvider.get());
  }

  public static IssuePageFactoryProvider create(FennoDexViewModule module,
      Provider<PageAdapterSelector> pageAdapterFactoryProvider,
      Provider<PublishSubject<CardEvent>> cardEventSubjectProvider) {
    // Equivalent to the constructor; it stores both providers without calling them.
    return new IssuePageFactoryProvider(module, pageAdapterFactoryProvider, cardEventSubjectProvider);
  }

  public static IssuePageFactory provideAdapterFactory(FennoDexViewModule instance,
      PageAdapterSelector pageAdapterFactory, PublishSubject<CardEvent> pinwheelCardEventSubject) {
    // The parameter named pageAdapterFactory carries the PageAdapterSelector. A null
    // IssuePageFactory from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAdapterFactory(pageAdapterFactory, pinwheelCardEventSubject));
  }
}
