package com.evtetec.articleviewernative.injection;

import com.evtetec.courier.SendingCourier;

/**
 * Takes one SendingCourier and yields another through module.provideCourier. Because input and
 * output share a type, the input must come from some other binding. If it were this factory, get()
 * would call itself without end.
 */
public final class ArticleViewerNativeCourier_Factory implements gs.d_2<SendingCourier> {
  private final ArticleViewerNativeTelemetryModule module;

  private final ws.b_2<SendingCourier> sendingCourierProvider;

  public ArticleViewerNativeCourier_Factory(ArticleViewerNativeTelemetryModule module,
      ws.b_2<SendingCourier> sendingCourierProvider) {
    this.module = module;
    this.sendingCourierProvider = sendingCourierProvider;
  }

  public static ArticleViewerNativeCourier_Factory create(
      ArticleViewerNativeTelemetryModule module,
      ws.b_2<SendingCourier> sendingCourierProvider) {
    return new ArticleViewerNativeCourier_Factory(module, sendingCourierProvider);
  }

  public static SendingCourier provideCourier(ArticleViewerNativeTelemetryModule module,
      SendingCourier sendingCourier) {
    return gs.f_2.e(module.provideCourier(sendingCourier));
  }

  @Override
  public SendingCourier get() {
    return provideCourier(module, sendingCourierProvider.get());
  }
}
