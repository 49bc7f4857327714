package com.evtetec.fennodex.injection;

import com.evtetec.fennodex.view.IssuePageFactory;
import com.evtetec.fennodex.view.adapter.PageAdapterSelector;
import gs.d_2;
import gs.f_2;
import io.reactivex.subjects.PublishSubject;
import pinwheel.CardEvent;
import ws.b_2;

/**
 * Binds IssuePageFactory from a PageAdapterSelector and a PublishSubject<CardEvent>. Every get()
 * asks adapterProvider for a selector, so a PageAdapterSelector binding must be available wherever
 * this one is used.
 */
public final class x0_2 implements d_2<IssuePageFactory> {
  private final FennoDexViewModule module;

  private final b_2<PageAdapterSelector> adapterProvider;

  private final b_2<PublishSubject<CardEvent>> subjectProvider;

  public x0_2(FennoDexViewModule module, b_2<PageAdapterSelector> adapterProvider,
      b_2<PublishSubject<CardEvent>> subjectProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
    this.subjectProvider = subjectProvider;
  }

  @Override
  public IssuePageFactory get() {
    return provideFennoDexActions(module, adapterProvider.get(), subjectProvider.get());
  }

  public static x0_2 create(FennoDexViewModule module,
      b_2<PageAdapterSelector> adapterProvider,
      b_2<PublishSubject<CardEvent>> subjectProvider) {
    return new x0_2(module, adapterProvider, subjectProvider);
  }

  public static IssuePageFactory provideFennoDexActions(FennoDexViewModule instance,
      PageAdapterSelector adapterSelector, PublishSubject<CardEvent> pinwheelCardEventSubject) {
    // The selector comes first and the subject second, matching the module's provideAdapterFactory
    // signature.
    return f_2.e(instance.provideAdapterFactory(adapterSelector, pinwheelCardEventSubject));
  }
}
