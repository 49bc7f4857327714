/*
 * Assembles the BrowseLandingView by resolving eleven providers and passing their values to
 * BrowseLandingViewModule.provideView. The constructor and create() only record the providers.
 * get() resolves each one once, left to right in declaration order, and hands the values to the
 * static provideBrowseLandingView. That method throws a NullPointerException via
 * checkNotNullFromProvides if the module returns null. Three of the inputs are plain Integers,
 * told apart only by their position.
 */
package com.evtetec.search.libsearch.browseLanding.injection;

import com.evtetec.mvi.view.helper.activity.ActionBarHelper;
import com.evtetec.pinwheel.v2.PinwheelPagedAdapter;
import com.evtetec.prism.card.ComponentCatalog2;
import com.evtetec.search.libsearch.browseLanding.view.BrowseLandingView;
import com.evtetec.search.libsearch.browseLanding.view.SearchFocusChangeListener;

import app.card2.Component;
import app.card2.ComponentAction;
import dagger.internal.Factory;
import app.event.Resume;
import app.viewstub.ViewStubInflater;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BrowseLandingViewFactory implements Factory<BrowseLandingView> {
  private final BrowseLandingViewModule module;

  private final Provider<ActionBarHelper> activityHelperProvider;

  /**
   * Generic over Component<?> and ComponentAction; the wildcard admits components with any type
   * argument.
   */
  private final Provider<PinwheelPagedAdapter<Component<?>, ComponentAction>> pinwheelProvider;

  private final Provider<io.reactivex.Observable<Resume>> pipelineProvider;

  /**
   * Despite its name, this supplies a SearchFocusChangeListener, the type that
   * BrowseLandingViewStateProvider produces.
   */
  private final Provider<SearchFocusChangeListener> viewStateProvider;

  private final Provider<ComponentCatalog2> cardProvider;

  /**
   * columnCountProvider, spanCountProvider and layoutProvider all have the type Provider<Integer>,
   * so swapping them in create() still compiles but feeds the wrong number to the view.
   */
  private final Provider<Integer> columnCountProvider;

  private final Provider<Integer> spanCountProvider;

  private final Provider<androidx.savedstate.SavedStateRegistry> savedStateProvider;

  private final Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;

  /**
   * Supplies the ViewStubInflater. When it comes from BrowseLandingConfigProvider it may be null,
   * because that provider has no null check.
   */
  private final Provider<ViewStubInflater> configProvider;

  private final Provider<Integer> layoutProvider;

  public BrowseLandingViewFactory(BrowseLandingViewModule module,
      Provider<ActionBarHelper> activityHelperProvider,
      Provider<PinwheelPagedAdapter<Component<?>, ComponentAction>> pinwheelProvider,
      Provider<io.reactivex.Observable<Resume>> pipelineProvider,
      Provider<SearchFocusChangeListener> viewStateProvider,
      Provider<ComponentCatalog2> cardProvider, Provider<Integer> columnCountProvider,
      Provider<Integer> spanCountProvider, Provider<androidx.savedstate.SavedStateRegistry> savedStateProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
      Provider<ViewStubInflater> configProvider, Provider<Integer> layoutProvider) {
    this.module = module;
    this.activityHelperProvider = activityHelperProvider;
    this.pinwheelProvider = pinwheelProvider;
    this.pipelineProvider = pipelineProvider;
    this.viewStateProvider = viewStateProvider;
    this.cardProvider = cardProvider;
    this.columnCountProvider = columnCountProvider;
    this.spanCountProvider = spanCountProvider;
    this.savedStateProvider = savedStateProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.configProvider = configProvider;
    this.layoutProvider = layoutProvider;
  }

  public static BrowseLandingViewFactory create(BrowseLandingViewModule module,
      Provider<ActionBarHelper> activityHelperProvider,
      Provider<PinwheelPagedAdapter<Component<?>, ComponentAction>> pinwheelProvider,
      Provider<io.reactivex.Observable<Resume>> pipelineProvider,
      Provider<SearchFocusChangeListener> viewStateProvider,
      Provider<ComponentCatalog2> cardProvider, Provider<Integer> columnCountProvider,
      Provider<Integer> spanCountProvider, Provider<androidx.savedstate.SavedStateRegistry> savedStateProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
      Provider<ViewStubInflater> configProvider, Provider<Integer> layoutProvider) {
    return new BrowseLandingViewFactory(module, activityHelperProvider, pinwheelProvider, pipelineProvider, viewStateProvider, cardProvider, columnCountProvider, spanCountProvider, savedStateProvider, errorHandlerProvider, configProvider, layoutProvider);
  }

  /**
   * columnCount and spanCount are int here while layout stays Integer, so get() unboxes the first
   * two. A null from either of those providers throws a NullPointerException before the module
   * runs, whereas a null layout reaches the module.
   */
  public static BrowseLandingView provideBrowseLandingView(BrowseLandingViewModule instance,
      ActionBarHelper activityHelper,
      PinwheelPagedAdapter<Component<?>, ComponentAction> pinwheel,
      io.reactivex.Observable<Resume> pipeline, SearchFocusChangeListener viewState, ComponentCatalog2 card,
      int columnCount, int spanCount, androidx.savedstate.SavedStateRegistry savedState,
      Function2<String, Throwable, Unit> errorHandler, ViewStubInflater config, Integer layout) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideView(activityHelper, pinwheel, pipeline, viewState, card, columnCount, spanCount, savedState, errorHandler, config, layout));
  }

  @Override
  public BrowseLandingView get() {
    // Every provider is called on every get(), so a new BrowseLandingView is requested each time
    // unless the module returns a shared one. If a provider throws, the ones after it in the
    // argument list are not called.
    return provideBrowseLandingView(module, activityHelperProvider.get(), pinwheelProvider.get(), pipelineProvider.get(), viewStateProvider.get(), cardProvider.get(), columnCountProvider.get(), spanCountProvider.get(), savedStateProvider.get(), errorHandlerProvider.get(), configProvider.get(), layoutProvider.get());
  }
}
