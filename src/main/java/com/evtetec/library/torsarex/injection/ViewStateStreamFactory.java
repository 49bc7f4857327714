/*
 * Supplies an RxJava Observable of LibraryViewAction built by
 * LibraryMviModule.provideRefreshObservable from a LifecycleEventRelay. get() resolves the relay
 * provider and calls the module each time, so whether callers share one stream depends on the
 * module and the relay binding, not on this class.
 */
package com.evtetec.library.torsarex.injection;

import com.evtetec.library.torsarex.view.LibraryViewAction;
import com.evtetec.mvi.relay.LifecycleEventRelay;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import javax.inject.Provider;

public final class ViewStateStreamFactory implements Factory<Observable<LibraryViewAction>> {
  private final LibraryMviModule module;

  /**
   * Resolved on each get(), so the relay handed to the module is whatever the provider yields at
   * that call.
   */
  private final Provider<LifecycleEventRelay> relayProvider;

  public ViewStateStreamFactory(LibraryMviModule module,
      Provider<LifecycleEventRelay> relayProvider) {
    this.module = module;
    this.relayProvider = relayProvider;
  }

  public static ViewStateStreamFactory create(LibraryMviModule module,
      Provider<LifecycleEventRelay> relayProvider) {
    return new ViewStateStreamFactory(module, relayProvider);
  }

  public static Observable<LibraryViewAction> provideViewStateStream(LibraryMviModule instance,
      LifecycleEventRelay relay) {
    // A null Observable throws NullPointerException. An empty Observable passes, since only null
    // is checked.
    return Preconditions.checkNotNullFromProvides(instance.provideRefreshObservable(relay));
  }

  @Override
  public Observable<LibraryViewAction> get() {
    return provideViewStateStream(module, relayProvider.get());
  }
}
