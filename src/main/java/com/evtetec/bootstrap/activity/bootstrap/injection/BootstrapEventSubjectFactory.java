package com.evtetec.bootstrap.activity.bootstrap.injection;

/**
 * Supplies the gt.a_2<xs.m_2> from getDefaultNavigation. The full generic type is the binding, so
 * another type argument would not match BootstrapResultFactoryProvider's last input.
 */
public final class BootstrapEventSubjectFactory implements gs.d_2<gt.a_2<xs.m_2>> {
  private final BootstrapDependencies module;

  public BootstrapEventSubjectFactory(BootstrapDependencies module) {
    this.module = module;
  }

  public static BootstrapEventSubjectFactory create(BootstrapDependencies module) {
    return new BootstrapEventSubjectFactory(module);
  }

  public static gt.a_2<xs.m_2> provideEventSubject(BootstrapDependencies module) {
    return gs.f_2.e(module.getDefaultNavigation());
  }

  @Override
  public gt.a_2<xs.m_2> get() {
    return provideEventSubject(module);
  }
}
