/*
 * Supplies a CommonCardHolder with its card mapper and URL helper through Dagger's MembersInjector
 * contract. It stores the two providers at construction and reads one value from each whenever
 * injectMembers runs.
 */
package com.torsarex.ui.view.commoncard;

import com.torsarex.api.CommonCardMapper;
import com.torsarex.util.UrlHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonCardHolder_MembersInjector implements MembersInjector<CommonCardHolder> {
  private final Provider<CommonCardMapper> mapperProvider;

  private final Provider<UrlHelper> urlHelperProvider;

  public CommonCardHolder_MembersInjector(
      Provider<CommonCardMapper> mapperProvider, Provider<UrlHelper> urlHelperProvider) {
    this.mapperProvider = mapperProvider;
    this.urlHelperProvider = urlHelperProvider;
  }

  public static MembersInjector<CommonCardHolder> create(
      Provider<CommonCardMapper> mapperProvider, Provider<UrlHelper> urlHelperProvider) {
    return new CommonCardHolder_MembersInjector(mapperProvider, urlHelperProvider);
  }

  @Override
  public void injectMembers(CommonCardHolder instance) {
    // A null holder is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in order, mapper then urlHelper, so a provider that throws leaves
    // urlHelper unset.
    instance.mapper = mapperProvider.get();
    instance.urlHelper = urlHelperProvider.get();
  }
}
