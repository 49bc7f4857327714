package com.evtetec.library.torsarex.injection;

import com.evtetec.mvi.MviRenderer;
import com.evtetec.navigation.ArticleViewerNavigator;
import com.evtetec.navigation.FullScreenVideoPlayerNavigator;
import com.evtetec.navigation.FennoDexNavigator;
import com.evtetec.navigation.AlmeTroNavigator;
import com.evtetec.navigation.PhotoGalleryViewerNavigator;
import com.evtetec.navigation.ShareNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the MviRenderer through the module's provideNavigator from six navigators. The field
 * names do not describe the navigators they hold, so each provider's generic type is what it
 * supplies.
 */
public final class MviStoreFactory implements Factory<MviRenderer> {
  private final LibraryMviModule module;

  private final Provider<ShareNavigator> navigationStateProvider;

  private final Provider<ArticleViewerNavigator> navigationHistoryProvider;

  private final Provider<PhotoGalleryViewerNavigator> navigationTargetProvider;

  private final Provider<FennoDexNavigator> routerProvider;

  private final Provider<AlmeTroNavigator> navigationUpdateProvider;

  private final Provider<FullScreenVideoPlayerNavigator> navigationNodeProvider;

  public MviStoreFactory(LibraryMviModule module,
      Provider<ShareNavigator> navigationStateProvider,
      Provider<ArticleViewerNavigator> navigationHistoryProvider,
      Provider<PhotoGalleryViewerNavigator> navigationTargetProvider,
      Provider<FennoDexNavigator> routerProvider,
      Provider<AlmeTroNavigator> navigationUpdateProvider,
      Provider<FullScreenVideoPlayerNavigator> navigationNodeProvider) {
    this.module = module;
    this.navigationStateProvider = navigationStateProvider;
    this.navigationHistoryProvider = navigationHistoryProvider;
    this.navigationTargetProvider = navigationTargetProvider;
    this.routerProvider = routerProvider;
    this.navigationUpdateProvider = navigationUpdateProvider;
    this.navigationNodeProvider = navigationNodeProvider;
  }

  public static MviStoreFactory create(LibraryMviModule module,
      Provider<ShareNavigator> navigationStateProvider,
      Provider<ArticleViewerNavigator> navigationHistoryProvider,
      Provider<PhotoGalleryViewerNavigator> navigationTargetProvider,
      Provider<FennoDexNavigator> routerProvider,
      Provider<AlmeTroNavigator> navigationUpdateProvider,
      Provider<FullScreenVideoPlayerNavigator> navigationNodeProvider) {
    return new MviStoreFactory(module, navigationStateProvider, navigationHistoryProvider, navigationTargetProvider, routerProvider, navigationUpdateProvider, navigationNodeProvider);
  }

  /**
   * Static form for callers that already hold resolved navigators. Argument order must follow the
   * module's provideNavigator. All six navigator types differ, so reordering arguments here fails
   * to compile instead of passing the wrong navigator.
   */
  public static MviRenderer provideMviStore(LibraryMviModule instance,
      ShareNavigator navigationState, ArticleViewerNavigator navigationHistory,
      PhotoGalleryViewerNavigator navigationTarget, FennoDexNavigator router,
      AlmeTroNavigator navigationUpdate, FullScreenVideoPlayerNavigator navigationNode) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavigator(navigationState, navigationHistory, navigationTarget, router, navigationUpdate, navigationNode));
  }

  @Override
  public MviRenderer get() {
    // All six providers are resolved on every call, in argument order. A renderer therefore reuses
    // navigators from an earlier get() only if the providers themselves return shared instances.
    return provideMviStore(module, navigationStateProvider.get(), navigationHistoryProvider.get(), navigationTargetProvider.get(), routerProvider.get(), navigationUpdateProvider.get(), navigationNodeProvider.get());
  }
}
