package com.evtetec.bootstrap.activity.bootstrap.injection;

/**
 * Supplies the kotlin.jvm.functions.Function0<kotlin.Unit> from getDefaultNavigation. The full generic type is the binding, so
 * another type argument would not match BootstrapResultFactoryProvider's last input.
 */
public final class BootstrapEventSubjectFactory implements dagger.internal.Factory<kotlin.jvm.functions.Function0<kotlin.Unit>> {
  private final BootstrapDependencies module;

  public BootstrapEventSubjectFactory(BootstrapDependencies module) {
    this.module = module;
  }

  public static BootstrapEventSubjectFactory create(BootstrapDependencies module) {
    return new BootstrapEventSubjectFactory(module);
  }

  public static kotlin.jvm.functions.Function0<kotlin.Unit> provideEventSubject(BootstrapDependencies module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.getDefaultNavigation());
  }

  @Override
  public kotlin.jvm.functions.Function0<kotlin.Unit> get() {
    return provideEventSubject(module);
  }
}
