package com.evtetec.torsarex.issue.injection;

import com.evtetec.fennodex.view.FennoDexAction;
import com.jakewharton.rxrelay2.PublishRelay;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the PublishRelay of FennoDexAction from createHideGarrazoRelay.
 * RelayObservableFactory and GarrazoComponentFactory each pull one, and they see the same
 * events only if they get the same instance.
 */
public final class RelayFactory implements Factory<PublishRelay<FennoDexAction>> {
  public RelayFactory(FennoDexDependencyModule module) {
    this.module = module;
  }

  public static RelayFactory create(FennoDexDependencyModule module) {
    return new RelayFactory(module);
  }

  public static PublishRelay<FennoDexAction> provideRelay(FennoDexDependencyModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createHideGarrazoRelay());
  }

  @Override
  public PublishRelay<FennoDexAction> get() {
    return provideRelay(module);
  }

  private final FennoDexDependencyModule module;
}
