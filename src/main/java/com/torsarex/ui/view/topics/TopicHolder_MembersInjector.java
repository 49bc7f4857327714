/*
 * Sets TopicHolder.urlHelper from a Dagger Provider. create is a static factory equivalent to the
 * constructor. injectMembers rejects a null instance before asking the provider for a value.
 */
package com.torsarex.ui.view.topics;

import com.torsarex.util.UrlHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicHolder_MembersInjector implements MembersInjector<TopicHolder> {
  private final Provider<UrlHelper> urlHelperProvider;

  public TopicHolder_MembersInjector(Provider<UrlHelper> urlHelperProvider) {
    this.urlHelperProvider = urlHelperProvider;
  }

  public static MembersInjector<TopicHolder> create(Provider<UrlHelper> urlHelperProvider) {
    return new TopicHolder_MembersInjector(urlHelperProvider);
  }

  @Override
  public void injectMembers(TopicHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again for each injected instance; whether holders share one UrlHelper
    // depends on the provider's scope.
    instance.urlHelper = urlHelperProvider.get();
  }
}
