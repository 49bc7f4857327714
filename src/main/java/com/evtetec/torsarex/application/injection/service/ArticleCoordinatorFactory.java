/*
 * Assembles the ArticleRepository from seventeen dependencies. Each is held as a Provider,
 * resolved only when get runs, and forwarded unchanged to
 * ArticleServiceModule.provideArticleRepository. The constructor and create only store providers,
 * and provideArticleCoordinator is the single path that both get and direct callers use, with a
 * null check on its result. Other factories here produce some of these inputs:
 * UpsellDismissRepository comes from TorsaRexRepositoryFactory, and ArticleDao is also read by
 * ArticleStorageFactory. The arguments are positional and two share the ContentApi type, so their
 * order must stay identical across the fields, the constructor, create, the static method and get.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.articleviewernative.view.ArticleImageResolver;
import com.evtetec.courier.SendingCourier;
import com.evtetec.model.article.persistence.ArticleDao;
import com.evtetec.model.article.persistence.ArticleDownloadEntityReferenceDao;
import com.evtetec.model.article.persistence.ArticleDownloadRepository;
import com.evtetec.torsarex.entitlement.dtci.TorsaRexDtciEntitlementRepository;
import com.evtetec.torsarex.repository.TorsaRexMeteringRepository;
import com.evtetec.torsarex.repository.UpsellDismissRepository;
import com.evtetec.store.EntityReader;
import com.evtetec.store.image.ImageFileStore;

import app.content.ContentApi;
import app.data.accesshistory.TypedRepository;
import app.issue.IssueRepository;
import app.media.AudioSource;
import app.media.VideoSource;

import article.model.Article2;
import article.model.ArticleRepository;

import download.DownloadRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.Pair;

import javax.inject.Provider;

/**
 * No built repository is stored, so each get produces a new one through the module.
 */
public final class ArticleCoordinatorFactory implements Factory<ArticleRepository> {
  private final ArticleServiceModule module;

  /**
   * Typed EntityReader<Pair<Article2, Integer>, String>. ArticleStorageFactory produces a
   * StorageWithAccessHistory with the same two type arguments.
   */
  private final Provider<EntityReader<Pair<Article2, Integer>, String>> entityReaderProvider;

  /**
   * This is the first of two ContentApi providers and feeds the module's second parameter, while
   * secondContentApiProvider feeds the thirteenth. The compiler cannot detect if the two are
   * swapped.
   */
  private final Provider<ContentApi> contentApiProvider;

  private final Provider<AudioSource> audioSourceProvider;

  private final Provider<VideoSource> videoSourceProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  /**
   * Metering and entitlement repositories fill separate slots. The entitlement type is the same
   * TorsaRexDtciEntitlementRepository that AccountSummaryFactory receives.
   */
  private final Provider<TorsaRexMeteringRepository> meteringRepositoryProvider;

  private final Provider<TorsaRexDtciEntitlementRepository> entitlementRepositoryProvider;

  /**
   * ArticleDao is also an input of ArticleStorageFactory, so changing its binding affects both
   * consumers.
   */
  private final Provider<ArticleDao> articleDaoProvider;

  private final Provider<ArticleDownloadRepository> articleDownloadRepositoryProvider;

  /**
   * Bound to TorsaRexAccessHistoryModelType; a TypedRepository of any other model type does not
   * satisfy this slot.
   */
  private final Provider<TypedRepository<TorsaRexAccessHistoryModelType>>
      typedRepositoryProvider;

  private final Provider<IssueRepository> issueRepositoryProvider;

  private final Provider<ArticleImageResolver> articleImageResolverProvider;

  /**
   * It has the same type as contentApiProvider, and only its position, thirteenth in the module
   * call, tells them apart.
   */
  private final Provider<ContentApi> secondContentApiProvider;

  private final Provider<ArticleDownloadEntityReferenceDao>
      articleDownloadEntityReferenceDaoProvider;

  private final Provider<ImageFileStore> imageFileStoreProvider;

  /**
   * UpsellDismissRepository is the type TorsaRexRepositoryFactory builds from the Application, and
   * it is the sixteenth argument here.
   */
  private final Provider<UpsellDismissRepository> upsellDismissRepositoryProvider;

  /**
   * This is the last parameter everywhere. A new dependency added after it requires matching edits
   * to the fields, constructor, create, provideArticleCoordinator and get together.
   */
  private final Provider<SendingCourier> sendingCourierProvider;

  /**
   * The constructor only assigns references and calls no provider. A dependency that cannot be
   * resolved therefore fails on the first get, not at construction.
   */
  public ArticleCoordinatorFactory(
      ArticleServiceModule module,
      Provider<EntityReader<Pair<Article2, Integer>, String>> entityReaderProvider,
      Provider<ContentApi> contentApiProvider,
      Provider<AudioSource> audioSourceProvider,
      Provider<VideoSource> videoSourceProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<TorsaRexMeteringRepository> meteringRepositoryProvider,
      Provider<TorsaRexDtciEntitlementRepository> entitlementRepositoryProvider,
      Provider<ArticleDao> articleDaoProvider,
      Provider<ArticleDownloadRepository> articleDownloadRepositoryProvider,
      Provider<TypedRepository<TorsaRexAccessHistoryModelType>>
          typedRepositoryProvider,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<ArticleImageResolver> articleImageResolverProvider,
      Provider<ContentApi> secondContentApiProvider,
      Provider<ArticleDownloadEntityReferenceDao>
          articleDownloadEntityReferenceDaoProvider,
      Provider<ImageFileStore> imageFileStoreProvider,
      Provider<UpsellDismissRepository> upsellDismissRepositoryProvider,
      Provider<SendingCourier> sendingCourierProvider) {
    this.module = module;
    this.entityReaderProvider = entityReaderProvider;
    this.contentApiProvider = contentApiProvider;
    this.audioSourceProvider = audioSourceProvider;
    this.videoSourceProvider = videoSourceProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.meteringRepositoryProvider = meteringRepositoryProvider;
    this.entitlementRepositoryProvider = entitlementRepositoryProvider;
    this.articleDaoProvider = articleDaoProvider;
    this.articleDownloadRepositoryProvider = articleDownloadRepositoryProvider;
    this.typedRepositoryProvider = typedRepositoryProvider;
    this.issueRepositoryProvider = issueRepositoryProvider;
    this.articleImageResolverProvider = articleImageResolverProvider;
    this.secondContentApiProvider = secondContentApiProvider;
    this.articleDownloadEntityReferenceDaoProvider = articleDownloadEntityReferenceDaoProvider;
    this.imageFileStoreProvider = imageFileStoreProvider;
    this.upsellDismissRepositoryProvider = upsellDismissRepositoryProvider;
    this.sendingCourierProvider = sendingCourierProvider;
  }

  /**
   * The static entry point is equivalent to the constructor, and callers rely on its parameter
   * order.
   */
  public static ArticleCoordinatorFactory create(
      ArticleServiceModule module,
      Provider<EntityReader<Pair<Article2, Integer>, String>> entityReaderProvider,
      Provider<ContentApi> contentApiProvider,
      Provider<AudioSource> audioSourceProvider,
      Provider<VideoSource> videoSourceProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<TorsaRexMeteringRepository> meteringRepositoryProvider,
      Provider<TorsaRexDtciEntitlementRepository> entitlementRepositoryProvider,
      Provider<ArticleDao> articleDaoProvider,
      Provider<ArticleDownloadRepository> articleDownloadRepositoryProvider,
      Provider<TypedRepository<TorsaRexAccessHistoryModelType>>
          typedRepositoryProvider,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<ArticleImageResolver> articleImageResolverProvider,
      Provider<ContentApi> secondContentApiProvider,
      Provider<ArticleDownloadEntityReferenceDao>
          articleDownloadEntityReferenceDaoProvider,
      Provider<ImageFileStore> imageFileStoreProvider,
      Provider<UpsellDismissRepository> upsellDismissRepositoryProvider,
      Provider<SendingCourier> sendingCourierProvider) {
    return new ArticleCoordinatorFactory(
        module,
        entityReaderProvider,
        contentApiProvider,
        audioSourceProvider,
        videoSourceProvider,
        downloadRepositoryProvider,
        meteringRepositoryProvider,
        entitlementRepositoryProvider,
        articleDaoProvider,
        articleDownloadRepositoryProvider,
        typedRepositoryProvider,
        issueRepositoryProvider,
        articleImageResolverProvider,
        secondContentApiProvider,
        articleDownloadEntityReferenceDaoProvider,
        imageFileStoreProvider,
        upsellDismissRepositoryProvider,
        sendingCourierProvider);
  }

  /**
   * All seventeen values are forwarded in parameter order without any null check of their own;
   * only the repository the module returns is checked.
   */
  public static ArticleRepository provideArticleCoordinator(
      ArticleServiceModule instance,
      EntityReader<Pair<Article2, Integer>, String> entityReader,
      ContentApi contentApi,
      AudioSource audioSource,
      VideoSource videoSource,
      DownloadRepository downloadRepository,
      TorsaRexMeteringRepository meteringRepository,
      TorsaRexDtciEntitlementRepository entitlementRepository,
      ArticleDao articleDao,
      ArticleDownloadRepository articleDownloadRepository,
      TypedRepository<TorsaRexAccessHistoryModelType> typedRepository,
      IssueRepository issueRepository,
      ArticleImageResolver articleImageResolver,
      ContentApi secondContentApi,
      ArticleDownloadEntityReferenceDao articleDownloadEntityReferenceDao,
      ImageFileStore imageFileStore,
      UpsellDismissRepository upsellDismissRepository,
      SendingCourier sendingCourier) {
    // If provideArticleRepository returns null, checkNotNullFromProvides throws a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.provideArticleRepository(
            entityReader,
            contentApi,
            audioSource,
            videoSource,
            downloadRepository,
            meteringRepository,
            entitlementRepository,
            articleDao,
            articleDownloadRepository,
            typedRepository,
            issueRepository,
            articleImageResolver,
            secondContentApi,
            articleDownloadEntityReferenceDao,
            imageFileStore,
            upsellDismissRepository,
            sendingCourier));
  }

  /**
   * Each get builds a fresh repository because this class keeps no result.
   */
  @Override
  public ArticleRepository get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order. If
    // one throws, the later ones are never asked and no repository is built.
    return provideArticleCoordinator(
        module,
        entityReaderProvider.get(),
        contentApiProvider.get(),
        audioSourceProvider.get(),
        videoSourceProvider.get(),
        downloadRepositoryProvider.get(),
        meteringRepositoryProvider.get(),
        entitlementRepositoryProvider.get(),
        articleDaoProvider.get(),
        articleDownloadRepositoryProvider.get(),
        typedRepositoryProvider.get(),
        issueRepositoryProvider.get(),
        articleImageResolverProvider.get(),
        secondContentApiProvider.get(),
        articleDownloadEntityReferenceDaoProvider.get(),
        imageFileStoreProvider.get(),
        upsellDismissRepositoryProvider.get(),
        sendingCourierProvider.get());
  }
}
