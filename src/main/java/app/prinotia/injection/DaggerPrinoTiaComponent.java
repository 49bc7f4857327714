/*
 * Builds PrinoTiaComponent instances. builder() returns a builder whose create checks the
 * PrinoTiaComponents argument, pairs it with a new PrinoTiaModule and returns a component that
 * keeps both. Each getter calls the matching static provide method of PrinoTiaPresenterFactory,
 * PrinoTiaCoordinatorFactory or PrinoTiaServiceFactory directly, with the stored module and
 * feedInput. It uses no Provider objects and no caching, so every getter call asks the module
 * again.
 */
package app.prinotia.injection;

import com.evtetec.prinotia.PrinoTiaComponents;
import com.evtetec.prinotia.view.PrinoTiaAction;
import com.evtetec.prinotia.viewmodel.PrinoTiaViewState;
import com.evtetec.mvi.MviViewBinder;

import app.event.EventBusSource;
import app.event.EventFilter;
import dagger.internal.Preconditions;

public final class DaggerPrinoTiaComponent {
  public static PrinoTiaComponent.PrinoTiaComponentBuilder builder() {
    return new PrinoTiaComponentBuilderImpl();
  }

  private static final class PrinoTiaComponentBuilderImpl
      implements PrinoTiaComponent.PrinoTiaComponentBuilder {
    @Override
    public PrinoTiaComponent create(PrinoTiaComponents feedInput) {
      // Fails fast with NullPointerException on a null feedInput, before any module is built, so
      // the getters never receive null input.
      Preconditions.checkNotNull(feedInput);
      // Each create() builds a new PrinoTiaModule, so no module state is carried between
      // components.
      return new PrinoTiaComponentImpl(new PrinoTiaModule(), feedInput);
    }
  }

  private static final class PrinoTiaComponentImpl extends PrinoTiaComponent {
    private final PrinoTiaComponentImpl self = this;

    private final PrinoTiaModule module;

    private final PrinoTiaComponents feedInput;

    @Override
    public MviViewBinder<PrinoTiaAction, PrinoTiaViewState> getCycle() {
      // Calling getCycle() twice runs provideFeedMviStore twice. Whether the two binders are the
      // same object depends only on the module.
      return PrinoTiaPresenterFactory.providePrinoTiaPresenter(module, feedInput);
    }

    @Override
    public EventBusSource getRouter() {
      // getRouter and getFeedDelegate follow the same pattern, passing the one stored feedInput to
      // provideFeedCallbacks and provideFeedDelegate respectively.
      return PrinoTiaCoordinatorFactory.providePrinoTiaCoordinator(module, feedInput);
    }

    @Override
    public EventFilter getFeedDelegate() {
      return PrinoTiaServiceFactory.providePrinoTiaService(module, feedInput);
    }

    private PrinoTiaComponentImpl(PrinoTiaModule moduleParam,
        PrinoTiaComponents feedInputParam) {
      module = moduleParam;
      feedInput = feedInputParam;
    }
  }
}
