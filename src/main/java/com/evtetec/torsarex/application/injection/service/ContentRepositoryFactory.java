/*
 * Assembles the IssueRepository from IssueModule and eleven collaborators, ranging from entity
 * readers and DAOs to an image file store and an access history repository. The constructor and
 * create only store the providers; get() resolves every one of them and passes the values to the
 * static provideContentRepository, which forwards them to IssueModule.provideIssueRepository.
 * Arguments are matched purely by position, so the fields, the constructor, create, get() and the
 * final module call have to change together whenever a dependency is added or reordered.
 */
package com.evtetec.torsarex.application.injection.service;

import app.data.accesshistory.TypedRepository;

import com.evtetec.model.article.persistence.ArticleDownloadEntityReferenceDao;
import com.evtetec.model.issue.persistence.IssueDao;
import com.evtetec.model.issue.persistence.IssueStorageDao;
import com.evtetec.model.issue.persistence.PrintIssueDao;
import com.evtetec.model.issue.persistence.PrintIssueDownloadEntityReferenceDao;
import com.evtetec.torsarex.entitlement.dtci.TorsaRexDtciEntitlementRepository;
import com.evtetec.store.EntityReader;
import com.evtetec.store.image.ImageFileStore;

import download.DownloadRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import issue.Issue;
import app.issue.IssueRepository;
import app.issue.PrintIssue;

import javax.inject.Provider;

/**
 * A content repository factory.
 */
public final class ContentRepositoryFactory implements Factory<IssueRepository> {
    /**
     * Used only as the receiver of provideIssueRepository; it is never passed on as an argument.
     */
    private final IssueModule module;
    /**
     * Reader of Issue entities keyed by String; it is the first value forwarded to
     * provideIssueRepository.
     */
    private final Provider<EntityReader<Issue, String>> issueStoreProvider;
    /**
     * Reads PrintIssue entities keyed by String and goes second, right after the Issue reader.
     */
    private final Provider<EntityReader<PrintIssue, String>> articleStoreProvider;
    /**
     * Third dependency; its DownloadRepository arrives in provideContentRepository as
     * mediaHubRepository.
     */
    private final Provider<DownloadRepository> downloadRepositoryProvider;
    /**
     * Entitlement repository, fourth in the forwarded order.
     */
    private final Provider<TorsaRexDtciEntitlementRepository> entitlementRepositoryProvider;
    /**
     * Fifth dependency; the IssueStorageDao is forwarded as magazineStorage.
     */
    private final Provider<IssueStorageDao> issueStorageProvider;
    /**
     * Sixth dependency, forwarded as issueDao.
     */
    private final Provider<IssueDao> issueDaoProvider;
    /**
     * Seventh dependency; holds the PrintIssueDao that provideContentRepository names
     * magazineStatus.
     */
    private final Provider<PrintIssueDao> issueStatusProvider;
    /**
     * Eighth dependency; holds the PrintIssueDownloadEntityReferenceDao, forwarded as
     * magazineStatusFileStore.
     */
    private final Provider<PrintIssueDownloadEntityReferenceDao> issueMetaProvider;
    /**
     * Ninth dependency; holds the ArticleDownloadEntityReferenceDao, forwarded as
     * articleStatusFileStore.
     */
    private final Provider<ArticleDownloadEntityReferenceDao> articleUnitProvider;
    /**
     * Tenth dependency, passed just before the access history repository.
     */
    private final Provider<ImageFileStore> imageFileStoreProvider;
    /**
     * Typed by TorsaRexAccessHistoryModelType and passed last, as the access history repository.
     */
    private final Provider<TypedRepository<TorsaRexAccessHistoryModelType>> accessHistoryProvider;

    public ContentRepositoryFactory(IssueModule module,
                                    Provider<EntityReader<Issue, String>> issueStoreProvider,
                                    Provider<EntityReader<PrintIssue, String>> articleStoreProvider,
                                    Provider<DownloadRepository> downloadRepositoryProvider,
                                    Provider<TorsaRexDtciEntitlementRepository> entitlementRepositoryProvider,
                                    Provider<IssueStorageDao> issueStorageProvider,
                                    Provider<IssueDao> issueDaoProvider,
                                    Provider<PrintIssueDao> issueStatusProvider,
                                    Provider<PrintIssueDownloadEntityReferenceDao> issueMetaProvider,
                                    Provider<ArticleDownloadEntityReferenceDao> articleUnitProvider,
                                    Provider<ImageFileStore> imageFileStoreProvider,
                                    Provider<TypedRepository<TorsaRexAccessHistoryModelType>> accessHistoryProvider) {
        this.module = module;
        this.issueStoreProvider = issueStoreProvider;
        this.articleStoreProvider = articleStoreProvider;
        this.downloadRepositoryProvider = downloadRepositoryProvider;
        this.entitlementRepositoryProvider = entitlementRepositoryProvider;
        this.issueStorageProvider = issueStorageProvider;
        this.issueDaoProvider = issueDaoProvider;
        this.issueStatusProvider = issueStatusProvider;
        this.issueMetaProvider = issueMetaProvider;
        this.articleUnitProvider = articleUnitProvider;
        this.imageFileStoreProvider = imageFileStoreProvider;
        this.accessHistoryProvider = accessHistoryProvider;
    }

    @Override
    public IssueRepository get() {
        // All eleven providers are resolved left to right before the module runs, so an exception
        // from any one of them aborts the build, and each of them is queried again on every call.
        return provideContentRepository(module, issueStoreProvider.get(),
                articleStoreProvider.get(), downloadRepositoryProvider.get(),
                entitlementRepositoryProvider.get(), issueStorageProvider.get(),
                issueDaoProvider.get(), issueStatusProvider.get(),
                issueMetaProvider.get(), articleUnitProvider.get(),
                imageFileStoreProvider.get(), accessHistoryProvider.get());
    }

    public static ContentRepositoryFactory create(IssueModule module, Provider<EntityReader<Issue, String>> issueStoreProvider, Provider<EntityReader<PrintIssue, String>> articleStoreProvider, Provider<DownloadRepository> downloadRepositoryProvider, Provider<TorsaRexDtciEntitlementRepository> entitlementRepositoryProvider, Provider<IssueStorageDao> issueStorageProvider, Provider<IssueDao> issueDaoProvider, Provider<PrintIssueDao> issueStatusProvider, Provider<PrintIssueDownloadEntityReferenceDao> issueMetaProvider, Provider<ArticleDownloadEntityReferenceDao> articleUnitProvider, Provider<ImageFileStore> imageFileStoreProvider, Provider<TypedRepository<TorsaRexAccessHistoryModelType>> accessHistoryProvider) {
        // Stores the twelve arguments unchanged; nothing is resolved until get().
        return new ContentRepositoryFactory(module, issueStoreProvider, articleStoreProvider, downloadRepositoryProvider, entitlementRepositoryProvider, issueStorageProvider, issueDaoProvider, issueStatusProvider, issueMetaProvider, articleUnitProvider, imageFileStoreProvider, accessHistoryProvider);
    }

    /**
     * Static form of get() for callers that already hold the eleven dependencies; no provider is
     * consulted on this path.
     */
    public static IssueRepository provideContentRepository(IssueModule instance,
                                                           EntityReader<Issue, String> issueStore,
                                                           EntityReader<PrintIssue, String> articleStore,
                                                           DownloadRepository mediaHubRepository,
                                                           TorsaRexDtciEntitlementRepository entitlementRepository,
                                                           IssueStorageDao magazineStorage,
                                                           IssueDao issueDao,
                                                           PrintIssueDao magazineStatus,
                                                           PrintIssueDownloadEntityReferenceDao magazineStatusFileStore,
                                                           ArticleDownloadEntityReferenceDao articleStatusFileStore,
                                                           ImageFileStore imageFileStore,
                                                           TypedRepository<TorsaRexAccessHistoryModelType> accessHistoryRepository) {
        // The module instance itself is not forwarded; the other eleven values go to
        // provideIssueRepository in the order received, and a null repository raises
        // NullPointerException from checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(instance.provideIssueRepository(issueStore, articleStore, mediaHubRepository, entitlementRepository, magazineStorage, issueDao, magazineStatus, magazineStatusFileStore, articleStatusFileStore, imageFileStore, accessHistoryRepository));
    }
}
