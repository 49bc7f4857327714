package com.evtetec.fennodex.injection;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.fennodex.view.adapter.PageAdapterSelector;
import com.evtetec.pinwheel.visibilityevents.VisibilityEventsGeneratorRecyclerViewOnScrollListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import player.imaging.ImageRequester;
import app.issue.FennoDexConfiguration;
import app.android.LayoutResources;
import javax.inject.Provider;

/**
 * Binds PageAdapterSelector through the module's providePageAdapterFactory. Each of the five
 * dependencies is read from its Provider field on every get().
 */
public final class PageAdapterSelectorFactory implements Factory<PageAdapterSelector> {
  private final FennoDexViewModule module;

  private final Provider<FennoDexConfiguration> issueLoaderProvider;

  private final Provider<LayoutResources> configProvider;

  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<VisibilityEventsGeneratorRecyclerViewOnScrollListener> scrollListenerProvider;

  private final Provider<ImageRequester> adapterSourceProvider;

  public PageAdapterSelectorFactory(FennoDexViewModule module,
      Provider<FennoDexConfiguration> issueLoaderProvider,
      Provider<LayoutResources> configProvider,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<VisibilityEventsGeneratorRecyclerViewOnScrollListener> scrollListenerProvider,
      Provider<ImageRequester> adapterSourceProvider) {
    this.module = module;
    this.issueLoaderProvider = issueLoaderProvider;
    this.configProvider = configProvider;
    this.activityHelperProvider = activityHelperProvider;
    this.scrollListenerProvider = scrollListenerProvider;
    this.adapterSourceProvider = adapterSourceProvider;
  }

  @Override
  public PageAdapterSelector get() {
    // The order must match providePageAdapterFactory: configuration, layout resources, activity
    // helper, scroll listener, then image requester. Field names such as issueLoaderProvider and
    // adapterSourceProvider do not describe these types, so match by type.
    return providePageAdapterFactory(module, issueLoaderProvider.get(), configProvider.get(), activityHelperProvider.get(), scrollListenerProvider.get(), adapterSourceProvider.get());
  }

  public static PageAdapterSelectorFactory create(FennoDexViewModule module,
      Provider<FennoDexConfiguration> issueLoaderProvider,
      Provider<LayoutResources> configProvider,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<VisibilityEventsGeneratorRecyclerViewOnScrollListener> scrollListenerProvider,
      Provider<ImageRequester> adapterSourceProvider) {
    return new PageAdapterSelectorFactory(module, issueLoaderProvider, configProvider, activityHelperProvider, scrollListenerProvider, adapterSourceProvider);
  }

  public static PageAdapterSelector providePageAdapterFactory(
      FennoDexViewModule instance, FennoDexConfiguration issueRepository,
      LayoutResources layoutResources, ActivityHelper activityHelper,
      VisibilityEventsGeneratorRecyclerViewOnScrollListener tracker,
      ImageRequester adapterSource) {
    // As in the other factories here except OriginIdFactory, the module's result goes through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.providePageAdapterFactory(issueRepository, layoutResources, activityHelper, tracker, adapterSource));
  }
}
