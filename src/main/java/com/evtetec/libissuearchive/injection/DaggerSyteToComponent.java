package com.evtetec.libissuearchive.injection;

import android.app.Application;
import app.adapters.AdaptersByClass;
import app.android.StringResources;
import app.event.Create;
import app.event.EventBusSource;
import app.event.Resume;
import app.syteto.SyteToTextContextBuilder;
import com.evtetec.courier.SendingCourier;
import com.evtetec.dependencyinjection.ActivityHelperModule;
import com.evtetec.dependencyinjection.ApplicationHelperModule;
import com.evtetec.dependencyinjection.MviCycleCustomizationModule;
import com.evtetec.helper.activity.DialogHelper;
import com.evtetec.libissuearchive.view.SyteToActivity;
import com.evtetec.libissuearchive.view.SyteToView;
import com.evtetec.libissuearchive.viewmodel.SyteToResultFactory;
import com.evtetec.libissuearchive.viewmodel.SyteToSideEffectFactory;
import com.evtetec.libissuearchive.viewmodel.SyteToViewModel;
import com.evtetec.libissuearchive.viewmodel.SyteToViewState;
import com.evtetec.libissuearchive.viewmodel.SyteToViewStateFactory;
import com.evtetec.mvi.AndroidMviCycle;
import com.evtetec.mvi.MviCycle;
import com.evtetec.mvi.MviViewBinder;
import com.evtetec.mvi.relay.LifecycleEventRelay;
import com.evtetec.mvi.view.helper.activity.ActivityHelper2;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import filter.action.FilterAction;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import pinwheel.CardEvent;
import ui.cards.CardAdapter;

/**
 * The issue archive screen's component, written in the form Dagger generates: one per
 * SyteToActivity, built from the activity that the activity's injector holds and the
 * SyteToDependencies handed to the builder.
 */
public final class DaggerSyteToComponent {
  private DaggerSyteToComponent() {
  }

  public static SyteToComponent.Builder builder(SyteToActivity activity) {
    return new Builder(Preconditions.checkNotNull(activity));
  }

  private static final class Builder implements SyteToComponent.Builder {
    private final SyteToActivity activity;

    private SyteToDependencies dependencies;

    private Builder(SyteToActivity activity) {
      this.activity = activity;
    }

    @Override
    public SyteToComponent.Builder withDependencies(SyteToDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public SyteToComponent build() {
      Preconditions.checkBuilderRequirement(dependencies, SyteToDependencies.class);
      return new SyteToComponentImpl(activity, dependencies);
    }
  }

  /**
   * One archive screen. The event bus, lifecycle relay, text context builder, courier, card event
   * subject, view, view model and cycle are made once per component; the helpers on each request.
   */
  private static final class SyteToComponentImpl extends SyteToComponent {
    private final SyteToMviModule mviModule = new SyteToMviModule();

    private final SyteToViewModule viewModule = new SyteToViewModule();

    private final SyteToViewModelModule viewModelModule = new SyteToViewModelModule();

    private final ApplicationHelperModule applicationHelperModule = new ApplicationHelperModule();

    private final ActivityHelperModule activityHelperModule = new ActivityHelperModule();

    private final MviCycleCustomizationModule mviCycleCustomizationModule = new MviCycleCustomizationModule();

    private final SyteToActivity activity;

    private final SyteToDependencies dependencies;

    private final Provider<EventBusSource> routerProvider;

    private final Provider<LifecycleEventRelay> lifecycleEventRelayProvider;

    private final Provider<SyteToTextContextBuilder> contextBuilderProvider;

    private final Provider<SendingCourier> courierProvider;

    private final Provider<PublishSubject<CardEvent>> cardEventSubjectProvider;

    private final Provider<SyteToView> viewProvider;

    private final Provider<SyteToViewModel> viewModelProvider;

    private final Provider<MviViewBinder<FilterAction, SyteToViewState>> cycleProvider;

    private SyteToComponentImpl(SyteToActivity activity, SyteToDependencies dependencies) {
      this.activity = activity;
      this.dependencies = dependencies;
      this.routerProvider = DoubleCheck.provider(mviModule::provideRouter);
      this.lifecycleEventRelayProvider = DoubleCheck.provider(mviModule::provideLifecycleEventRelay);
      this.contextBuilderProvider = DoubleCheck.provider(() -> MviContextBuilderFactory.proxyProvideContextBuilder(mviModule));
      this.courierProvider = DoubleCheck.provider(() -> MviCourierFactory.proxyProvideCourier(mviModule,
          CourierFactory.proxyProvideCourier(dependencies), contextBuilderProvider.get()));
      this.cardEventSubjectProvider = DoubleCheck.provider(() -> MviSubjectFactory.proxyProvideSubject(mviModule));
      this.viewProvider = DoubleCheck.provider(this::view);
      this.viewModelProvider = DoubleCheck.provider(this::viewModel);
      this.cycleProvider = DoubleCheck.provider(this::cycle);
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

    private AdaptersByClass adapterDelegate() {
      return ArchiveAdapterDelegateFactory.proxyProvideAdapterDelegate(dependencies);
    }

    private SyteToView view() {
      Observable<Create> upNavigationRelay = SyteToObservableFactory.provideObservable(mviModule, routerProvider.get());
      Observable<Resume> scrollStateRelay = MviListenerFactory.proxyProvideListener(mviModule, routerProvider.get());
      CardAdapter pinwheelAdapter = SyteToViewModuleFactory.proxyProvideInteractor(viewModule, adapterDelegate(),
          cardEventSubjectProvider.get());
      int spanCount = SyteToYieldedIntFactory.provideInt(mviModule,
          applicationHelperModule.provideIntegerResources(application()));
      return SyteToViewFactory.proxyProvideView(viewModule, activityHelperModule.provideActivityHelper(activity),
          new ActivityHelper2(activity), upNavigationRelay, activity.getSavedStateRegistry(),
          mviModule.provideViewErrorHandler(courierProvider.get()), pinwheelAdapter, scrollStateRelay,
          ArchiveCardTransformerFactory.proxyProvideCardTransformer(dependencies), activity.getSupportFragmentManager(),
          SyteToViewModelFactory.proxyProvideViewModel(viewModelModule, adapterDelegate()), spanCount);
    }

    private SyteToResultFactory resultFactory() {
      return SyteToResultFactoryProvider.proxyProvideResultFactory(viewModelModule, courierProvider.get(),
          ArchiveSourceFactory.proxyProvideSource(dependencies), ArchiveFilterOptionsFactory.proxyProvideFilterOptions(dependencies));
    }

    private SyteToViewStateFactory viewStateFactory() {
      return SyteToViewStateFactoryProvider.proxyProvideViewStateFactory(viewModelModule,
          SyteToSortCardTransformerFactory.proxyProvideSortCardTransformer(viewModelModule, adapterDelegate()), courierProvider.get(),
          contextBuilderProvider.get());
    }

    private SyteToSideEffectFactory sideEffectFactory() {
      return SyteToSideEffectFactoryProvider.proxyProvideSideEffectFactory(viewModelModule);
    }

    private SyteToViewModel viewModel() {
      return SyteToViewModelProviderFactory.proxyProvideViewModel(viewModelModule, activity,
          this::resultFactory, this::viewStateFactory, this::sideEffectFactory,
          mviModule.provideViewModelErrorHandler(courierProvider.get()),
          SyteToHelperFactory.proxyProvideHelper(dependencies));
    }

    /**
     * The archive is loaded (ResetState) when the cycle first connects and re-bound (CloseDetails)
     * when it connects again; a tapped issue opens through the issue navigator.
     */
    private MviViewBinder<FilterAction, SyteToViewState> cycle() {
      SyteToView view = viewProvider.get();
      SyteToViewModel viewModel = viewModelProvider.get();
      MviCycle<FilterAction, SyteToViewState> mviCycle = mviModule.provideCycle(
          mviModule.provideView(view), mviModule.provideViewModel(viewModel),
          mviCycleCustomizationModule.getMviCycleCustomization(),
          MviViewModelFactory.proxyProvideViewModel(mviModule, NavigatorFactory.proxyProvideNavigator(dependencies)),
          SyteToHelperFactory.proxyProvideHelper(dependencies));
      Function0<Unit> dialogFunction = mviModule.provideShowUnhandledExceptionAlertDialogFunction(
          dialogHelper(), courierProvider.get());
      Set<Observable<FilterAction>> intentSources = new LinkedHashSet<>();
      intentSources.add(mviModule.createIntentSource(activity, MviRouterFactory.proxyProvideRouter(mviModule),
          MviPresenterFactory.proxyProvidePresenter(mviModule)));
      List<Observable<FilterAction>> additionalSources = mviModule.provideSafeAdditionalSources(
          intentSources, mviModule.provideView(view), mviModule.provideViewErrorHandler(courierProvider.get()));
      AndroidMviCycle<FilterAction, SyteToViewState> androidMviCycle = mviModule.provideAndroidMviCycle(
          mviCycle,
          mviModule.provideCycleViewModelErrorHandler(mviModule.provideViewModel(viewModel),
              courierProvider.get(), dialogFunction),
          mviModule.provideCycleViewErrorHandler(mviModule.provideView(view), courierProvider.get(),
              dialogFunction),
          additionalSources);
      return mviModule.provideCycleView(androidMviCycle, view, lifecycleEventRelayProvider.get());
    }

    @Override
    public EventBusSource getRouter() {
      return routerProvider.get();
    }

    @Override
    public MviViewBinder<FilterAction, SyteToViewState> getCycle() {
      return cycleProvider.get();
    }
  }
}
