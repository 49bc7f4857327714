/*
 * Turns a PublishRelay of ArticleViewerAction into an Observable of the same action type by
 * passing it to the module's provideHideGarrazoStream; get() fetches the relay and delegates to
 * the static provideViewerEvents.
 */
package com.evtetec.torsarex.article;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.evtetec.articleviewernative.view.ArticleViewerAction;
import com.jakewharton.rxrelay2.PublishRelay;

import dagger.internal.Factory;
import io.reactivex.Observable;
import javax.inject.Provider;

public final class ArticleViewerRelayFactory implements Factory<Observable<ArticleViewerAction>> {
  private final ArticleViewerDependencyModule module;

  /**
   * The same relay type that ArticleViewerRelayProvider supplies and ArticleViewerGarrazoFactory
   * consumes.
   */
  private final Provider<PublishRelay<ArticleViewerAction>> relayProvider;

  public ArticleViewerRelayFactory(ArticleViewerDependencyModule module,
      Provider<PublishRelay<ArticleViewerAction>> relayProvider) {
    this.module = module;
    this.relayProvider = relayProvider;
  }

  public static ArticleViewerRelayFactory create(ArticleViewerDependencyModule module,
      Provider<PublishRelay<ArticleViewerAction>> relayProvider) {
    return new ArticleViewerRelayFactory(module, relayProvider);
  }

  public static Observable<ArticleViewerAction> provideViewerEvents(
      ArticleViewerDependencyModule instance, PublishRelay<ArticleViewerAction> relay) {
    // A null stream from the module throws NullPointerException.
    return checkNotNullFromProvides(instance.provideHideGarrazoStream( relay));
  }

  @Override
  public Observable<ArticleViewerAction> get() {
    // The relay is looked up again on every call; nothing is kept between calls.
    return provideViewerEvents(module, relayProvider.get());
  }
}
