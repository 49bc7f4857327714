/*
 * Supplies the LayoutIdentifier stored in EntityLayoutArguments, read through getLayoutId on each
 * get(). The static provideLogger holds the shared lookup.
 */
package com.evtetec.cuento.entity.layout.injection;

import ui.layout.LayoutIdentifier;

import dagger.internal.Preconditions;

public final class LoggerProvider implements dagger.internal.Factory<LayoutIdentifier> {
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
    // A null identifier throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(host.getLayoutId());
  }
}
