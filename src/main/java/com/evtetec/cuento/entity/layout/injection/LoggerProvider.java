package com.evtetec.cuento.entity.layout.injection;

import ui.layout.LayoutIdentifier;

import gs.f_2;

/**
 * Provides the LayoutIdentifier carried by the host arguments. Each get() reads getLayoutId() from
 * the same host object.
 */
public final class LoggerProvider implements gs.d_2<LayoutIdentifier> {
  private final EntityLayoutArguments host;

  public LoggerProvider(EntityLayoutArguments host) {
    this.host = host;
  }

  @Override
  public LayoutIdentifier get() {
    return provideLogger(host);
  }

  public static LoggerProvider create(EntityLayoutArguments host) {
    return new LoggerProvider(host);
  }

  public static LayoutIdentifier provideLogger(EntityLayoutArguments host) {
    return f_2.e(host.getLayoutId());
  }
}
