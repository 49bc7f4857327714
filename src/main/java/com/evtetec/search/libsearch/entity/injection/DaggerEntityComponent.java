package com.evtetec.search.libsearch.entity.injection;

import android.app.Application;
import android.os.Bundle;
import app.android.StringResources;
import app.card2.Component;
import app.card2.ComponentAction;
import app.event.EventBusSource;
import com.evtetec.courier.SendingCourier;
import com.evtetec.dependencyinjection.ActivityHelperModule;
import com.evtetec.dependencyinjection.ApplicationHelperModule;
import com.evtetec.dependencyinjection.MviCycleCustomizationModule;
import com.evtetec.helper.activity.DialogHelper;
import com.evtetec.libdeeplink.execution.DeepLinkFactory;
import com.evtetec.model.core.FeatureContext;
import com.evtetec.mvi.AndroidMviCycle;
import com.evtetec.mvi.MviCycle;
import com.evtetec.mvi.MviViewBinder;
import com.evtetec.mvi.relay.LifecycleEventRelay;
import com.evtetec.mvi.view.helper.activity.ActivityHelper2;
import com.evtetec.pinwheel.v2.PinwheelPagedAdapter;
import com.evtetec.search.libsearch.entity.EntityActivity;
import com.evtetec.search.libsearch.entity.view.EntityIntent;
import com.evtetec.search.libsearch.entity.view.EntityView;
import com.evtetec.search.libsearch.entity.viewModel.EntityViewModel;
import com.evtetec.search.libsearch.entity.viewModel.EntityViewState;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import ui.card2.TabClickRelay;

/**
 * The topic (or collection) screen's component, written in the form Dagger generates: one per
 * EntityActivity, built from the activity that the activity's injector holds, the host's deep link
 * factory and the dependencies set on the builder. The entity id and the topic flag are read from
 * the activity's extras.
 */
public final class DaggerEntityComponent {
  private DaggerEntityComponent() {
  }

  public static EntityComponent.Builder builder(EntityActivity activity, DeepLinkFactory deepLinkFactory) {
    return new Builder(Preconditions.checkNotNull(activity), Preconditions.checkNotNull(deepLinkFactory));
  }

  private static final class Builder implements EntityComponent.Builder {
    private final EntityActivity activity;

    private final DeepLinkFactory deepLinkFactory;

    private EntityDependencies dependencies;

    private Builder(EntityActivity activity, DeepLinkFactory deepLinkFactory) {
      this.activity = activity;
      this.deepLinkFactory = deepLinkFactory;
    }

    @Override
    public EntityComponent.Builder dependencies(EntityDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public EntityComponent build() {
      Preconditions.checkBuilderRequirement(dependencies, EntityDependencies.class);
      return new EntityComponentImpl(activity, deepLinkFactory, dependencies);
    }
  }

  /**
   * One topic screen. The router, lifecycle relay, tab click relay, context builder, view, view
   * model and cycle are made once per component; the helpers on each request.
   */
  private static final class EntityComponentImpl extends EntityComponent {
    private final EntityMviModule mviModule = new EntityMviModule();

    private final EntityViewModule viewModule = new EntityViewModule();

    private final EntityViewModelModule viewModelModule = new EntityViewModelModule();

    private final ApplicationHelperModule applicationHelperModule = new ApplicationHelperModule();

    private final ActivityHelperModule activityHelperModule = new ActivityHelperModule();

    private final MviCycleCustomizationModule mviCycleCustomizationModule = new MviCycleCustomizationModule();

    private final EntityActivity activity;

    private final DeepLinkFactory deepLinkFactory;

    private final EntityDependencies dependencies;

    private final Provider<String> entityIdProvider;

    private final Provider<EventBusSource> routerProvider;

    private final Provider<LifecycleEventRelay> lifecycleEventRelayProvider;

    private final Provider<TabClickRelay> tabClickRelayProvider;

    private final Provider<FeatureContext.FeatureContextBuilder> contextBuilderProvider;

    private final Provider<EntityView> viewProvider;

    private final Provider<EntityViewModel> viewModelProvider;

    private final Provider<MviViewBinder<EntityIntent, EntityViewState>> cycleProvider;

    private EntityComponentImpl(EntityActivity activity, DeepLinkFactory deepLinkFactory,
        EntityDependencies dependencies) {
      this.activity = activity;
      this.deepLinkFactory = deepLinkFactory;
      this.dependencies = dependencies;
      this.entityIdProvider = DoubleCheck.provider(() -> mviModule.getSelectedSearchId(extras()));
      this.routerProvider = DoubleCheck.provider(mviModule::provideRouter);
      this.lifecycleEventRelayProvider = DoubleCheck.provider(mviModule::provideLifecycleEventRelay);
      this.tabClickRelayProvider = DoubleCheck.provider(mviModule::provideTabClickListener);
      this.contextBuilderProvider = DoubleCheck.provider(mviModule::provideContextBuilder);
      this.viewProvider = DoubleCheck.provider(this::view);
      this.viewModelProvider = DoubleCheck.provider(this::viewModel);
      this.cycleProvider = DoubleCheck.provider(this::cycle);
    }

    private Bundle extras() {
      Bundle extras = activity.getIntent().getExtras();
      return extras != null ? extras : Bundle.EMPTY;
    }

    private Application application() {
      return activity.getApplication();
    }

    private StringResources stringResources() {
      return applicationHelperModule.provideStringHelper(application());
    }

    private DialogHelper dialogHelper() {
      return activityHelperModule.provideDialogHelper(activity,
          activityHelperModule.provideActivityHelper(activity), stringResources());
    }

    /**
     * The parent courier with the entity's feature context, read from its builder at each send.
     */
    private SendingCourier courier() {
      return mviModule.provideEntityCourier(dependencies.getCourier(), contextBuilderProvider.get());
    }

    private EntityView view() {
      PinwheelPagedAdapter<Component<?>, ComponentAction> pagedAdapter =
          viewModule.providePinwheelPagedAdapter(viewModule.provideDiffUtilCallback());
      String entityId = entityIdProvider.get();
      Function2<String, Throwable, Unit> viewErrorHandler = mviModule.provideViewErrorHandler(courier());
      return viewModule.provideEntityView(new ActivityHelper2(activity), tabClickRelayProvider.get(),
          pagedAdapter, mviModule.provideScrollStateRelay(routerProvider.get()),
          applicationHelperModule.provideStringHelperWrapper(stringResources()),
          dependencies.getParentComponentCatalog(), mviModule.provideRetryInitializeIntent(entityId),
          mviModule.provideSpanCount(applicationHelperModule.provideIntegerResources(application())),
          activity.getSavedStateRegistry(), viewErrorHandler, courier(), entityId, stringResources(),
          activity.getSupportFragmentManager(), dependencies.getFilterMenuFragmentFactory());
    }

    /**
     * A topic loads from the topic repository, anything else from the collection repository.
     */
    private EntityViewModel viewModel() {
      return viewModelModule.provideViewModel(activity,
          viewModelModule.provideResultFactory(dependencies.getPaginationRequestItemCount(),
              viewModelModule.provideRepository(mviModule.isTopic(extras()),
                  dependencies.getTopicRepository(), dependencies.getCollectionRepository()),
              contextBuilderProvider.get(), courier()),
          viewModelModule.provideViewStateFactory(), viewModelModule.provideSideEffectFactory(),
          mviModule.provideDefaultViewState(), mviModule.provideViewModelErrorHandler(courier()),
          dependencies.getBreadCrumber());
    }

    /**
     * The entity is loaded by id once the cycle connects; a successful filter menu result clears
     * the filters.
     */
    private MviViewBinder<EntityIntent, EntityViewState> cycle() {
      EntityView view = viewProvider.get();
      EntityViewModel viewModel = viewModelProvider.get();
      String entityId = entityIdProvider.get();
      MviCycle<EntityIntent, EntityViewState> mviCycle = mviModule.provideCycle(
          mviModule.provideView(view), mviModule.provideViewModel(viewModel),
          mviCycleCustomizationModule.getMviCycleCustomization(),
          mviModule.provideRouter(deepLinkFactory, dependencies.getEntitlementRepository(),
              dependencies.getPaywallNavigator()),
          dependencies.getBreadCrumber());
      Function0<Unit> dialogFunction = mviModule.provideShowUnhandledExceptionAlertDialogFunction(
          dialogHelper(), courier());
      Set<Observable<EntityIntent>> intentSources = new LinkedHashSet<>();
      intentSources.add(mviModule.createIntentSource(activity, mviModule.provideInitializeIntent(entityId),
          mviModule.provideLoadIntent()));
      intentSources.add(mviModule.provideActivityResultObservable(routerProvider.get()));
      List<Observable<EntityIntent>> additionalSources = mviModule.provideSafeAdditionalSources(
          intentSources, mviModule.provideView(view), mviModule.provideViewErrorHandler(courier()));
      AndroidMviCycle<EntityIntent, EntityViewState> androidMviCycle = mviModule.provideAndroidMviCycle(
          mviCycle,
          mviModule.provideCycleViewModelErrorHandler(mviModule.provideViewModel(viewModel), courier(),
              dialogFunction),
          mviModule.provideCycleViewErrorHandler(mviModule.provideView(view), courier(), dialogFunction),
          additionalSources);
      return mviModule.provideCycleView(androidMviCycle, view, lifecycleEventRelayProvider.get());
    }

    @Override
    public EventBusSource getRouter() {
      return routerProvider.get();
    }

    @Override
    public MviViewBinder<EntityIntent, EntityViewState> getCycle() {
      return cycleProvider.get();
    }
  }
}
