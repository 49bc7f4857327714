/*
 * Collects six navigator providers and resolves all of them only when get() runs. The static
 * provideMviStore makes the same module call without a factory instance. Five of the six navigator
 * types are also produced by single-value factories in this package: ShareNavigator by
 * NavigationControllerFactory, PhotoGalleryViewerNavigator by NavigationStateFactory,
 * FennoDexNavigator by NavigationRouterFactory, AlmeTroNavigator by NavigationHistoryFactory, and
 * FullScreenVideoPlayerNavigator by NavigationNodeFactory.
 */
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
 * Builds the MviRenderer through the module's provideNavigator from six navigators.
 */
public final class MviStoreFactory implements Factory<MviRenderer> {
  private final LibraryMviModule module;

  /**
   * Each navigator field is a Provider, so the navigator is looked up at get() time rather than
   * stored.
   */
  private final Provider<ShareNavigator> shareNavigatorProvider;

  private final Provider<ArticleViewerNavigator> articleViewerNavigatorProvider;

  private final Provider<PhotoGalleryViewerNavigator> photoGalleryViewerNavigatorProvider;

  private final Provider<FennoDexNavigator> fennoDexNavigatorProvider;

  private final Provider<AlmeTroNavigator> almeTroNavigatorProvider;

  private final Provider<FullScreenVideoPlayerNavigator> fullScreenVideoPlayerNavigatorProvider;

  /**
   * Stores the providers without resolving any, so construction does not touch the navigators.
   */
  public MviStoreFactory(LibraryMviModule module,
      Provider<ShareNavigator> shareNavigatorProvider,
      Provider<ArticleViewerNavigator> articleViewerNavigatorProvider,
      Provider<PhotoGalleryViewerNavigator> photoGalleryViewerNavigatorProvider,
      Provider<FennoDexNavigator> fennoDexNavigatorProvider,
      Provider<AlmeTroNavigator> almeTroNavigatorProvider,
      Provider<FullScreenVideoPlayerNavigator> fullScreenVideoPlayerNavigatorProvider) {
    this.module = module;
    this.shareNavigatorProvider = shareNavigatorProvider;
    this.articleViewerNavigatorProvider = articleViewerNavigatorProvider;
    this.photoGalleryViewerNavigatorProvider = photoGalleryViewerNavigatorProvider;
    this.fennoDexNavigatorProvider = fennoDexNavigatorProvider;
    this.almeTroNavigatorProvider = almeTroNavigatorProvider;
    this.fullScreenVideoPlayerNavigatorProvider = fullScreenVideoPlayerNavigatorProvider;
  }

  public static MviStoreFactory create(LibraryMviModule module,
      Provider<ShareNavigator> shareNavigatorProvider,
      Provider<ArticleViewerNavigator> articleViewerNavigatorProvider,
      Provider<PhotoGalleryViewerNavigator> photoGalleryViewerNavigatorProvider,
      Provider<FennoDexNavigator> fennoDexNavigatorProvider,
      Provider<AlmeTroNavigator> almeTroNavigatorProvider,
      Provider<FullScreenVideoPlayerNavigator> fullScreenVideoPlayerNavigatorProvider) {
    // Equivalent to the constructor, with the providers in the same order.
    return new MviStoreFactory(module, shareNavigatorProvider, articleViewerNavigatorProvider, photoGalleryViewerNavigatorProvider, fennoDexNavigatorProvider, almeTroNavigatorProvider, fullScreenVideoPlayerNavigatorProvider);
  }

  public static MviRenderer provideMviStore(LibraryMviModule instance,
      ShareNavigator shareNavigator, ArticleViewerNavigator articleViewerNavigator,
      PhotoGalleryViewerNavigator photoGalleryViewerNavigator, FennoDexNavigator fennoDexNavigator,
      AlmeTroNavigator almeTroNavigator, FullScreenVideoPlayerNavigator fullScreenVideoPlayerNavigator) {
    // The argument order here is the order provideNavigator receives: share, article viewer, photo
    // gallery, FennoDex, AlmeTro, full-screen video. A null MviRenderer throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigator(shareNavigator, articleViewerNavigator, photoGalleryViewerNavigator, fennoDexNavigator, almeTroNavigator, fullScreenVideoPlayerNavigator));
  }

  @Override
  public MviRenderer get() {
    // Each provider is resolved once per call, left to right, before the module runs. An exception
    // from one stops the rest, and no renderer is kept between calls.
    return provideMviStore(module, shareNavigatorProvider.get(), articleViewerNavigatorProvider.get(), photoGalleryViewerNavigatorProvider.get(), fennoDexNavigatorProvider.get(), almeTroNavigatorProvider.get(), fullScreenVideoPlayerNavigatorProvider.get());
  }
}
