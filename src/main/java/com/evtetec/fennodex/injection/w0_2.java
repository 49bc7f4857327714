package com.evtetec.fennodex.injection;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.fennodex.view.adapter.PageAdapterSelector;
import com.evtetec.pinwheel.visibilityevents.VisibilityEventsGeneratorRecyclerViewOnScrollListener;
import gs.d_2;
import gs.f_2;
import player.imaging.ImageRequester;
import app.issue.FennoDexConfiguration;
import app.android.LayoutResources;
import ws.b_2;

/**
 * Binds PageAdapterSelector through the module's providePageAdapterFactory. Each of the five
 * dependencies is read from its b_2 field on every get().
 */
public final class w0_2 implements d_2<PageAdapterSelector> {
  private final FennoDexViewModule module;

  private final b_2<FennoDexConfiguration> issueLoaderProvider;

  private final b_2<LayoutResources> configProvider;

  private final b_2<ActivityHelper> activityHelperProvider;

  private final b_2<VisibilityEventsGeneratorRecyclerViewOnScrollListener> scrollListenerProvider;

  private final b_2<ImageRequester> adapterSourceProvider;

  public w0_2(FennoDexViewModule module,
      b_2<FennoDexConfiguration> issueLoaderProvider,
      b_2<LayoutResources> configProvider,
      b_2<ActivityHelper> activityHelperProvider,
      b_2<VisibilityEventsGeneratorRecyclerViewOnScrollListener> scrollListenerProvider,
      b_2<ImageRequester> adapterSourceProvider) {
    this.module = module;
    this.issueLoaderProvider = issueLoaderProvider;
    this.configProvider = configProvider;
    this.activityHelperProvider = activityHelperProvider;
    this.scrollListenerProvider = scrollListenerProvider;
    this.adapterSourceProvider = adapterSourceProvider;
  }

  @Override
  public PageAdapterSelector get() {
    // The order must match provideFennoDexAdapter: configuration, layout resources, activity
    // helper, scroll listener, then image requester. Field names such as issueLoaderProvider and
    // adapterSourceProvider do not describe these types, so match by type.
    return provideFennoDexAdapter(module, issueLoaderProvider.get(), configProvider.get(), activityHelperProvider.get(), scrollListenerProvider.get(), adapterSourceProvider.get());
  }

  public static w0_2 create(FennoDexViewModule module,
      b_2<FennoDexConfiguration> issueLoaderProvider,
      b_2<LayoutResources> configProvider,
      b_2<ActivityHelper> activityHelperProvider,
      b_2<VisibilityEventsGeneratorRecyclerViewOnScrollListener> scrollListenerProvider,
      b_2<ImageRequester> adapterSourceProvider) {
    return new w0_2(module, issueLoaderProvider, configProvider, activityHelperProvider, scrollListenerProvider, adapterSourceProvider);
  }

  public static PageAdapterSelector provideFennoDexAdapter(
      FennoDexViewModule instance, FennoDexConfiguration issueRepository,
      LayoutResources layoutResources, ActivityHelper activityHelper,
      VisibilityEventsGeneratorRecyclerViewOnScrollListener tracker,
      ImageRequester adapterSource) {
    // As in the other factories here except z_2, the module's result goes through f_2.e.
    return f_2.e(instance.providePageAdapterFactory(issueRepository, layoutResources, activityHelper, tracker, adapterSource));
  }
}
