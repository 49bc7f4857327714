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
public final class SyteToViewFactory implements gs.d_2<SyteToView> {
  private final SyteToViewModule module;

  private final ws.b_2<ActivityHelper> activityHelperProvider;

  private final ws.b_2<ActivityHelper2> activityHelper2Provider;

  private final ws.b_2<hs.p_2<Create>> createEventsProvider;

  private final ws.b_2<androidx.savedstate.a_2> savedStateRegistryProvider;

  private final ws.b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider;

  private final ws.b_2<CardAdapter> cardAdapterProvider;

  private final ws.b_2<hs.p_2<Resume>> resumeEventsProvider;

  private final ws.b_2<IssueStackedCardMapper> cardMapperProvider;

  private final ws.b_2<androidx.fragment.app.w_2> fragmentManagerProvider;

  private final ws.b_2<FilterCardFactory> filterCardFactoryProvider;

  /**
   * The column count is held boxed and unboxed in get() before it reaches the module.
   */
  private final ws.b_2<Integer> columnSizeProvider;

  public SyteToViewFactory(
      SyteToViewModule module,
      ws.b_2<ActivityHelper> activityHelperProvider,
      ws.b_2<ActivityHelper2> activityHelper2Provider,
      ws.b_2<hs.p_2<Create>> createEventsProvider,
      ws.b_2<androidx.savedstate.a_2> savedStateRegistryProvider,
      ws.b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider,
      ws.b_2<CardAdapter> cardAdapterProvider,
      ws.b_2<hs.p_2<Resume>> resumeEventsProvider,
      ws.b_2<IssueStackedCardMapper> cardMapperProvider,
      ws.b_2<androidx.fragment.app.w_2> fragmentManagerProvider,
      ws.b_2<FilterCardFactory> filterCardFactoryProvider,
      ws.b_2<Integer> columnSizeProvider) {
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

  public static SyteToViewFactory create(
      SyteToViewModule module,
      ws.b_2<ActivityHelper> activityHelperProvider,
      ws.b_2<ActivityHelper2> activityHelper2Provider,
      ws.b_2<hs.p_2<Create>> createEventsProvider,
      ws.b_2<androidx.savedstate.a_2> savedStateRegistryProvider,
      ws.b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider,
      ws.b_2<CardAdapter> cardAdapterProvider,
      ws.b_2<hs.p_2<Resume>> resumeEventsProvider,
      ws.b_2<IssueStackedCardMapper> cardMapperProvider,
      ws.b_2<androidx.fragment.app.w_2> fragmentManagerProvider,
      ws.b_2<FilterCardFactory> filterCardFactoryProvider,
      ws.b_2<Integer> columnSizeProvider) {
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
   * hs.p_2 type and differ only in their type argument, so swapping them fails to compile.
   * columnSize is already a primitive int.
   */
  public static SyteToView proxyProvideView(
      SyteToViewModule instance,
      ActivityHelper activityHelper,
      ActivityHelper2 activityHelper2,
      hs.p_2<Create> createEvents,
      androidx.savedstate.a_2 savedStateRegistry,
      gt.p_2<String, Throwable, xs.m_2> error,
      CardAdapter cardAdapter,
      hs.p_2<Resume> resumeEvents,
      IssueStackedCardMapper cardMapper,
      androidx.fragment.app.w_2 fragmentManager,
      FilterCardFactory filterCardFactory,
      int columnSize) {
    return gs.f_2.e(instance.provideSyteToView(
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
