package com.evtetec.cuento.entity.layout.injection;

public final class LayoutNameProvider implements dagger.internal.Factory<String> {
  private final EntityLayoutArguments host;

  public LayoutNameProvider(EntityLayoutArguments host) {
    this.host = host;
  }

  @Override
  public String get() {
    return provideLayoutName(host);
  }

  public static LayoutNameProvider create(EntityLayoutArguments host) {
    return new LayoutNameProvider(host);
  }

  /**
   * The layout name is the host's title. Unlike the sibling providers, it is returned without the
   * Preconditions.checkNotNullFromProvides wrap.
   */
  public static String provideLayoutName(EntityLayoutArguments host) {
    return host.getTitle();
  }
}
