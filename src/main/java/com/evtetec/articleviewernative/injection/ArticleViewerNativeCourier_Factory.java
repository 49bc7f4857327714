/*
 * Passes one resolved SendingCourier through ArticleViewerNativeTelemetryModule.provideCourier and
 * returns the courier the module gives back. It is the only courier factory here over that module
 * that takes no extra input.
 */
package com.evtetec.articleviewernative.injection;

import com.evtetec.courier.SendingCourier;

public final class ArticleViewerNativeCourier_Factory implements dagger.internal.Factory<SendingCourier> {
  private final ArticleViewerNativeTelemetryModule module;

  /**
   * Input courier with the same type as the output, resolved once per get().
   */
  private final javax.inject.Provider<SendingCourier> sendingCourierProvider;

  public ArticleViewerNativeCourier_Factory(ArticleViewerNativeTelemetryModule module,
      javax.inject.Provider<SendingCourier> sendingCourierProvider) {
    this.module = module;
    this.sendingCourierProvider = sendingCourierProvider;
  }

  public static ArticleViewerNativeCourier_Factory create(
      ArticleViewerNativeTelemetryModule module,
      javax.inject.Provider<SendingCourier> sendingCourierProvider) {
    return new ArticleViewerNativeCourier_Factory(module, sendingCourierProvider);
  }

  public static SendingCourier provideCourier(ArticleViewerNativeTelemetryModule module,
      SendingCourier sendingCourier) {
    // checkNotNullFromProvides throws NullPointerException if provideCourier returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCourier(sendingCourier));
  }

  @Override
  public SendingCourier get() {
    return provideCourier(module, sendingCourierProvider.get());
  }
}
