/*
 * Creates a SearchResultFactory through SearchViewModelModule.provideSearchResultFactory from an
 * int, a SearchService and a SendingCourier. get() resolves the three providers on each call,
 * unboxes the Integer, and forwards everything with the module to the static
 * provideSearchResultFactory. It is the only search factory here whose module is
 * SearchViewModelModule.
 */
package com.evtetec.search.libsearch.search.injection;

import com.evtetec.courier.SendingCourier;
import com.evtetec.search.libsearch.search.viewModel.SearchResultFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.search2.SearchService;
import javax.inject.Provider;

public final class SearchResultsFactory implements Factory<SearchResultFactory> {
  private final SearchViewModelModule module;

  /**
   * Provides a boxed Integer of the same type that SearchLayoutResIdFactory produces. It is
   * unboxed before use.
   */
  private final Provider<Integer> layoutResIdProvider;

  /**
   * Yields the SearchService passed to the module as its second argument.
   */
  private final Provider<SearchService> viewProvider;

  private final Provider<SendingCourier> courierProvider;

  public SearchResultsFactory(SearchViewModelModule module,
      Provider<Integer> layoutResIdProvider_, Provider<SearchService> viewProvider_,
      Provider<SendingCourier> courierProvider_) {
    this.module = module;
    this.layoutResIdProvider = layoutResIdProvider_;
    this.viewProvider = viewProvider_;
    this.courierProvider = courierProvider_;
  }

  public static SearchResultsFactory create(SearchViewModelModule module,
      Provider<Integer> layoutResIdProvider_, Provider<SearchService> viewProvider_,
      Provider<SendingCourier> courierProvider_) {
    return new SearchResultsFactory(module, layoutResIdProvider_, viewProvider_, courierProvider_);
  }

  public static SearchResultFactory provideSearchResultFactory(SearchViewModelModule instance,
      int layoutResId, SearchService view, SendingCourier courier) {
    // The module's result is null-checked, so a null SearchResultFactory throws instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchResultFactory(layoutResId, view, courier));
  }

  @Override
  public SearchResultFactory get() {
    // intValue() throws a NullPointerException if layoutResIdProvider returns null. That happens
    // before the other two providers are resolved, because arguments are evaluated left to right.
    return provideSearchResultFactory(module, layoutResIdProvider.get().intValue(), viewProvider.get(), courierProvider.get());
  }
}
