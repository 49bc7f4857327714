/*
 * Dagger Factory that supplies the MviViewBinder over PrinoTiaAction and PrinoTiaViewState, which
 * PrinoTiaModule.provideFeedMviStore builds from PrinoTiaComponents.
 */
package app.prinotia.injection;

import com.evtetec.prinotia.PrinoTiaComponents;
import com.evtetec.prinotia.view.PrinoTiaAction;
import com.evtetec.prinotia.viewmodel.PrinoTiaViewState;
import com.evtetec.mvi.MviViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PrinoTiaPresenterFactory implements Factory<MviViewBinder<PrinoTiaAction, PrinoTiaViewState>> {
  private final PrinoTiaModule module;

  /**
   * Used only by get(). DaggerPrinoTiaComponent does not go through this provider; it passes its
   * own feedInput to the static method.
   */
  private final Provider<PrinoTiaComponents> feedInputProvider;

  public PrinoTiaPresenterFactory(PrinoTiaModule module, Provider<PrinoTiaComponents> feedInputProvider) {
    this.module = module;
    this.feedInputProvider = feedInputProvider;
  }

  public static PrinoTiaPresenterFactory create(PrinoTiaModule module,
      Provider<PrinoTiaComponents> feedInputProvider) {
    return new PrinoTiaPresenterFactory(module, feedInputProvider);
  }

  /**
   * Holds no state. DaggerPrinoTiaComponent calls this on every getCycle(), and each call
   * asks the module for a new binder from feedInput.
   */
  public static MviViewBinder<PrinoTiaAction, PrinoTiaViewState> providePrinoTiaPresenter(
      PrinoTiaModule instance, PrinoTiaComponents feedInput) {
    // checkNotNullFromProvides throws NullPointerException if provideFeedMviStore returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedMviStore(feedInput));
  }

  @Override
  public MviViewBinder<PrinoTiaAction, PrinoTiaViewState> get() {
    // Resolves feedInput on each call before delegating, so the binder is built from whatever the
    // provider currently returns.
    return providePrinoTiaPresenter(module, feedInputProvider.get());
  }
}
