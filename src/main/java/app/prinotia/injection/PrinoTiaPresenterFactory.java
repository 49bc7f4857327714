package app.prinotia.injection;

import com.evtetec.prinotia.PrinoTiaComponents;
import com.evtetec.prinotia.view.PrinoTiaAction;
import com.evtetec.prinotia.viewmodel.PrinoTiaViewState;
import com.evtetec.mvi.MviViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrinoTiaPresenterFactory implements Factory<MviViewBinder<PrinoTiaAction, PrinoTiaViewState>> {
  /**
   * Holds no state. DaggerPrinoTiaComponent calls this on every getCycle(), and each call
   * asks the module for a new binder from feedInput.
   */
  public static MviViewBinder<PrinoTiaAction, PrinoTiaViewState> providePrinoTiaPresenter(
      PrinoTiaModule instance, PrinoTiaComponents feedInput) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeedMviStore(feedInput));
  }
}
