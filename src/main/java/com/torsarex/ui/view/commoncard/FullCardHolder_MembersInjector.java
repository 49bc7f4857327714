/*
 * Supplies a FullCardHolder with its full-card mapper and URL helper through Dagger's
 * MembersInjector contract. The providers are stored once, and each injectMembers call takes a
 * value from both and writes it straight into the holder's fields.
 */
package com.torsarex.ui.view.commoncard;

import com.torsarex.api.FullCardMapper;
import com.torsarex.util.UrlHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullCardHolder_MembersInjector implements MembersInjector<FullCardHolder> {
  private final Provider<FullCardMapper> mapperProvider;

  private final Provider<UrlHelper> urlHelperProvider;

  public FullCardHolder_MembersInjector(
      Provider<FullCardMapper> mapperProvider, Provider<UrlHelper> urlHelperProvider) {
    this.mapperProvider = mapperProvider;
    this.urlHelperProvider = urlHelperProvider;
  }

  public static MembersInjector<FullCardHolder> create(
      Provider<FullCardMapper> mapperProvider, Provider<UrlHelper> urlHelperProvider) {
    return new FullCardHolder_MembersInjector(mapperProvider, urlHelperProvider);
  }

  @Override
  public void injectMembers(FullCardHolder instance) {
    // Null is refused with a named exception before either field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mapper = mapperProvider.get();
    instance.urlHelper = urlHelperProvider.get();
  }
}
