/*
 * Assembles a TelxSessionViewModel from a Fragment, a Set of TelxSession, a CourierRepository and
 * a SendingCourier through AudioPlayerFragmentSessionCourierModule.provideTelxSessionViewModel.
 * get() resolves the four providers on each call, in the module's parameter order, and passes them
 * to the static provideInstance. The set matches the type TelxSetFactory reads from
 * AudioPlayerDependencies. The repository and courier match what CourierRepositoryFactory and
 * CourierFactory produce.
 */
package com.evtetec.media.audio.injection;

import androidx.fragment.app.Fragment;

import com.evtetec.courier.SendingCourier;
import com.evtetec.telx.TelxSession;
import com.evtetec.telx.TelxSessionViewModel;

import java.util.Set;

import app.player.telemetry.CourierRepository;

public final class TelxSessionViewModelFactory implements dagger.internal.Factory<TelxSessionViewModel> {
  private final AudioPlayerFragmentSessionCourierModule module;

  /**
   * Typed as a plain androidx Fragment, not the AudioPlayerFragment that the other factories take.
   */
  private final javax.inject.Provider<Fragment> fragment;

  /**
   * Supplies the whole Set of TelxSession; an empty set is passed to the module unchanged.
   */
  private final javax.inject.Provider<Set<TelxSession>> telxSet;

  private final javax.inject.Provider<CourierRepository> courierRepository;

  private final javax.inject.Provider<SendingCourier> courier;

  public TelxSessionViewModelFactory(AudioPlayerFragmentSessionCourierModule module,
      javax.inject.Provider<Fragment> fragment, javax.inject.Provider<Set<TelxSession>> telxSet,
      javax.inject.Provider<CourierRepository> courierRepository, javax.inject.Provider<SendingCourier> courier) {
    this.module = module;
    this.fragment = fragment;
    this.telxSet = telxSet;
    this.courierRepository = courierRepository;
    this.courier = courier;
  }

  @Override
  public TelxSessionViewModel get() {
    return provideInstance(module, fragment.get(), telxSet.get(), courierRepository.get(), courier.get());
  }

  public static TelxSessionViewModelFactory create(AudioPlayerFragmentSessionCourierModule module,
      javax.inject.Provider<Fragment> fragment, javax.inject.Provider<Set<TelxSession>> telxSet,
      javax.inject.Provider<CourierRepository> courierRepository, javax.inject.Provider<SendingCourier> courier) {
    return new TelxSessionViewModelFactory(module, fragment, telxSet, courierRepository, courier);
  }

  public static TelxSessionViewModel provideInstance(
      AudioPlayerFragmentSessionCourierModule module, Fragment fragment,
      Set<TelxSession> telxSet, CourierRepository courierRepository, SendingCourier courier) {
    // Throws a NullPointerException if the module returns a null view model.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideTelxSessionViewModel(fragment, telxSet, courierRepository, courier));
  }
}
