package com.evtetec.library.torsarex.injection;

import com.evtetec.mvi.MviRenderer;
import com.evtetec.navigation.ActivityNavigator;
import com.evtetec.navigation.FullScreenVideoPlayerNavigator;
import com.evtetec.navigation.FennoDexNavigator;
import com.evtetec.navigation.AlmeTroNavigator;
import com.evtetec.navigation.PhotoGalleryViewerNavigator;
import com.evtetec.navigation.ShareNavigator;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Builds the MviRenderer through the module's provideNavigator from six navigators. The field
 * names do not describe the navigators they hold, so each provider's generic type is what it
 * supplies.
 */
public final class MviStoreFactory implements d_2<MviRenderer> {
  private final LibraryMviModule module;

  private final b_2<ShareNavigator> navigationStateProvider;

  private final b_2<ActivityNavigator> navigationHistoryProvider;

  private final b_2<PhotoGalleryViewerNavigator> navigationTargetProvider;

  private final b_2<FennoDexNavigator> routerProvider;

  private final b_2<AlmeTroNavigator> navigationUpdateProvider;

  private final b_2<FullScreenVideoPlayerNavigator> navigationNodeProvider;

  public MviStoreFactory(LibraryMviModule module,
      b_2<ShareNavigator> navigationStateProvider,
      b_2<ActivityNavigator> navigationHistoryProvider,
      b_2<PhotoGalleryViewerNavigator> navigationTargetProvider,
      b_2<FennoDexNavigator> routerProvider,
      b_2<AlmeTroNavigator> navigationUpdateProvider,
      b_2<FullScreenVideoPlayerNavigator> navigationNodeProvider) {
    this.module = module;
    this.navigationStateProvider = navigationStateProvider;
    this.navigationHistoryProvider = navigationHistoryProvider;
    this.navigationTargetProvider = navigationTargetProvider;
    this.routerProvider = routerProvider;
    this.navigationUpdateProvider = navigationUpdateProvider;
    this.navigationNodeProvider = navigationNodeProvider;
  }

  public static MviStoreFactory create(LibraryMviModule module,
      b_2<ShareNavigator> navigationStateProvider,
      b_2<ActivityNavigator> navigationHistoryProvider,
      b_2<PhotoGalleryViewerNavigator> navigationTargetProvider,
      b_2<FennoDexNavigator> routerProvider,
      b_2<AlmeTroNavigator> navigationUpdateProvider,
      b_2<FullScreenVideoPlayerNavigator> navigationNodeProvider) {
    return new MviStoreFactory(module, navigationStateProvider, navigationHistoryProvider, navigationTargetProvider, routerProvider, navigationUpdateProvider, navigationNodeProvider);
  }

  /**
   * Static form for callers that already hold resolved navigators. Argument order must follow the
   * module's provideNavigator. All six navigator types differ, so reordering arguments here fails
   * to compile instead of passing the wrong navigator.
   */
  public static MviRenderer provideMviStore(LibraryMviModule instance,
      ShareNavigator navigationState, ActivityNavigator navigationHistory,
      PhotoGalleryViewerNavigator navigationTarget, FennoDexNavigator router,
      AlmeTroNavigator navigationUpdate, FullScreenVideoPlayerNavigator navigationNode) {
    return f_2.e(instance.provideNavigator(navigationState, navigationHistory, navigationTarget, router, navigationUpdate, navigationNode));
  }

  @Override
  public MviRenderer get() {
    // All six providers are resolved on every call, in argument order. A renderer therefore reuses
    // navigators from an earlier get() only if the providers themselves return shared instances.
    return provideMviStore(module, navigationStateProvider.get(), navigationHistoryProvider.get(), navigationTargetProvider.get(), routerProvider.get(), navigationUpdateProvider.get(), navigationNodeProvider.get());
  }
}
