package com.evtetec.search.libsearch.search.injection;

import com.evtetec.courier.SendingCourier;
import com.evtetec.search.libsearch.search.viewModel.SearchResultFactory;
import gs.d_2;
import gs.f_2;
import app.search2.SearchService;
import ws.b_2;

/**
 * Combines an Integer, a SearchService and a SendingCourier into a SearchResultFactory. The
 * Integer has the same type that SearchLayoutResIdFactory supplies.
 */
public final class SearchResultsFactory implements d_2<SearchResultFactory> {
  private final SearchViewModelModule module;

  private final b_2<Integer> layoutResIdProvider;

  private final b_2<SearchService> viewProvider;

  private final b_2<SendingCourier> courierProvider;

  public SearchResultsFactory(SearchViewModelModule module,
      b_2<Integer> layoutResIdProvider_, b_2<SearchService> viewProvider_,
      b_2<SendingCourier> courierProvider_) {
    this.module = module;
    this.layoutResIdProvider = layoutResIdProvider_;
    this.viewProvider = viewProvider_;
    this.courierProvider = courierProvider_;
  }

  public static SearchResultsFactory create(SearchViewModelModule module,
      b_2<Integer> layoutResIdProvider_, b_2<SearchService> viewProvider_,
      b_2<SendingCourier> courierProvider_) {
    return new SearchResultsFactory(module, layoutResIdProvider_, viewProvider_, courierProvider_);
  }

  public static SearchResultFactory provideSearchResultFactory(SearchViewModelModule instance,
      int layoutResId, SearchService view, SendingCourier courier) {
    return f_2.e(instance.provideSearchResultFactory(layoutResId, view, courier));
  }

  @Override
  public SearchResultFactory get() {
    // intValue() unboxes the Integer, so a null from layoutResIdProvider throws
    // NullPointerException before the module is reached.
    return provideSearchResultFactory(module, layoutResIdProvider.get().intValue(), viewProvider.get(), courierProvider.get());
  }
}
