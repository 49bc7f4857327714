/*
 * Assembles the SyteToView through SyteToViewModule.provideSyteToView. create() only stores the
 * module and one provider per input. Each get() reads every provider exactly once, in declaration
 * order, and forwards the values to the module unchanged, except that the column count is unboxed.
 * The CardAdapter, FilterCardFactory, Observable of Resume and error handler inputs share their
 * types with bindings built or consumed by other factories in this package.
 */
package com.evtetec.libissuearchive.injection;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.libissuearchive.view.SyteToView;
import com.evtetec.mvi.view.helper.activity.ActivityHelper2;
import app.event.Create;
import app.event.Resume;
import ui.cards.CardAdapter;
import syteto.IssueStackedCardMapper;
import app.di2.FilterCardFactory;

/**
 * Builds the SyteToView from eleven inputs: two helpers, Create and Resume event values,
 * saved state, error handler, card adapter and mapper, fragment manager, filter card factory and
 * column count.
 */
public final class SyteToViewFactory implements dagger.internal.Factory<SyteToView> {
  private final SyteToViewModule module;

  private final javax.inject.Provider<ActivityHelper> activityHelperProvider;

  private final javax.inject.Provider<ActivityHelper2> activityHelper2Provider;

  private final javax.inject.Provider<io.reactivex.Observable<Create>> createEventsProvider;

  /**
   * Supplies the androidx SavedStateRegistry the view receives. The provider is read on each
   * get(), so the registry it returns at that moment is the one used.
   */
  private final javax.inject.Provider<androidx.savedstate.SavedStateRegistry> savedStateRegistryProvider;

  /**
   * Error callback that takes a message and a Throwable and returns kotlin.Unit.
   * SyteToViewModelProviderFactory receives a callback of the same shape.
   */
  private final javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider;

  private final javax.inject.Provider<CardAdapter> cardAdapterProvider;

  private final javax.inject.Provider<io.reactivex.Observable<Resume>> resumeEventsProvider;

  private final javax.inject.Provider<IssueStackedCardMapper> cardMapperProvider;

  private final javax.inject.Provider<androidx.fragment.app.FragmentManager> fragmentManagerProvider;

  /**
   * Supplies the FilterCardFactory, the type that SyteToViewModelFactory builds from the adapter
   * map.
   */
  private final javax.inject.Provider<FilterCardFactory> filterCardFactoryProvider;

  /**
   * Boxed column count. get() unboxes it with intValue(), so a null Integer from this provider
   * throws a NullPointerException before the module runs.
   */
  private final javax.inject.Provider<Integer> columnSizeProvider;

  public SyteToViewFactory(
      SyteToViewModule module,
      javax.inject.Provider<ActivityHelper> activityHelperProvider,
      javax.inject.Provider<ActivityHelper2> activityHelper2Provider,
      javax.inject.Provider<io.reactivex.Observable<Create>> createEventsProvider,
      javax.inject.Provider<androidx.savedstate.SavedStateRegistry> savedStateRegistryProvider,
      javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider,
      javax.inject.Provider<CardAdapter> cardAdapterProvider,
      javax.inject.Provider<io.reactivex.Observable<Resume>> resumeEventsProvider,
      javax.inject.Provider<IssueStackedCardMapper> cardMapperProvider,
      javax.inject.Provider<androidx.fragment.app.FragmentManager> fragmentManagerProvider,
      javax.inject.Provider<FilterCardFactory> filterCardFactoryProvider,
      javax.inject.Provider<Integer> columnSizeProvider) {
    this.module = module;
    this.activityHelperProvider = activityHelperProvider;
    this.activityHelper2Provider = activityHelper2Provider;
    this.createEventsProvider = createEventsProvider;
    this.savedStateRegistryProvider = savedStateRegistryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.cardAdapterProvider = cardAdapterProvider;
    this.resumeEventsProvider = resumeEventsProvider;
    this.cardMapperProvider = cardMapperProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.filterCardFactoryProvider = filterCardFactoryProvider;
    this.columnSizeProvider = columnSizeProvider;
  }

  @Override
  public SyteToView get() {
    // Arguments are evaluated left to right, so activityHelperProvider is read first and
    // columnSizeProvider last. If any provider throws, the ones after it are never read and no
    // view is built.
    return proxyProvideView(
        module,
        activityHelperProvider.get(),
        activityHelper2Provider.get(),
        createEventsProvider.get(),
        savedStateRegistryProvider.get(),
        errorHandlerProvider.get(),
        cardAdapterProvider.get(),
        resumeEventsProvider.get(),
        cardMapperProvider.get(),
        fragmentManagerProvider.get(),
        filterCardFactoryProvider.get(),
        columnSizeProvider.get().intValue());
  }

  /**
   * Static entry point that only stores the providers, so none of them is read until get() is
   * called.
   */
  public static SyteToViewFactory create(
      SyteToViewModule module,
      javax.inject.Provider<ActivityHelper> activityHelperProvider,
      javax.inject.Provider<ActivityHelper2> activityHelper2Provider,
      javax.inject.Provider<io.reactivex.Observable<Create>> createEventsProvider,
      javax.inject.Provider<androidx.savedstate.SavedStateRegistry> savedStateRegistryProvider,
      javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider,
      javax.inject.Provider<CardAdapter> cardAdapterProvider,
      javax.inject.Provider<io.reactivex.Observable<Resume>> resumeEventsProvider,
      javax.inject.Provider<IssueStackedCardMapper> cardMapperProvider,
      javax.inject.Provider<androidx.fragment.app.FragmentManager> fragmentManagerProvider,
      javax.inject.Provider<FilterCardFactory> filterCardFactoryProvider,
      javax.inject.Provider<Integer> columnSizeProvider) {
    return new SyteToViewFactory(
        module,
        activityHelperProvider,
        activityHelper2Provider,
        createEventsProvider,
        savedStateRegistryProvider,
        errorHandlerProvider,
        cardAdapterProvider,
        resumeEventsProvider,
        cardMapperProvider,
        fragmentManagerProvider,
        filterCardFactoryProvider,
        columnSizeProvider);
  }

  /**
   * Parameter order must match provideSyteToView. The Create and Resume values share the
   * io.reactivex.Observable type and differ only in their type argument, so swapping them fails to compile.
   * columnSize is already a primitive int.
   */
  public static SyteToView proxyProvideView(
      SyteToViewModule instance,
      ActivityHelper activityHelper,
      ActivityHelper2 activityHelper2,
      io.reactivex.Observable<Create> createEvents,
      androidx.savedstate.SavedStateRegistry savedStateRegistry,
      kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit> error,
      CardAdapter cardAdapter,
      io.reactivex.Observable<Resume> resumeEvents,
      IssueStackedCardMapper cardMapper,
      androidx.fragment.app.FragmentManager fragmentManager,
      FilterCardFactory filterCardFactory,
      int columnSize) {
    // The module result is checked for null, and a null view throws a NullPointerException rather
    // than reaching the caller.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSyteToView(
        activityHelper,
        activityHelper2,
        createEvents,
        savedStateRegistry,
        error,
        cardAdapter,
        resumeEvents,
        cardMapper,
        fragmentManager,
        filterCardFactory,
        columnSize));
  }
}
