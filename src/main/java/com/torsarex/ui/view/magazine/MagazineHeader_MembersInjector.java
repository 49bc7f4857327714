/*
 * Fills MagazineHeader's urlHelper from a provider, calling get on each injection.
 */
package com.torsarex.ui.view.magazine;

import com.torsarex.util.UrlHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link MagazineHeader} that makes it injectable by Dagger.
 */
public final class MagazineHeader_MembersInjector implements MembersInjector<MagazineHeader> {
  private final Provider<UrlHelper> urlHelperProvider;

  public MagazineHeader_MembersInjector(Provider<UrlHelper> urlHelperProvider) {
    this.urlHelperProvider = urlHelperProvider;
  }

  public static MembersInjector<MagazineHeader> create(Provider<UrlHelper> urlHelperProvider) {
    return new MagazineHeader_MembersInjector(urlHelperProvider);
  }

  @Override
  public void injectMembers(MagazineHeader instance) {
    // A null target throws NullPointerException; the static injectUrlHelper below does no such
    // check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.urlHelper = urlHelperProvider.get();
  }

  public static void injectUrlHelper(MagazineHeader instance, Provider<UrlHelper> urlHelperProvider) {
    instance.urlHelper = urlHelperProvider.get();
  }
}
