/*
 * Assembles a LibraryResultFactory from fifteen collaborators: panel and article sources, two
 * download repositories, article, issue and print issue repositories, three item factories, a
 * filtered item source, a paywall checker, connectivity, a courier and download preferences. They
 * are handed to LibraryViewModelModule.provideLibraryResultFactory in a fixed order. Each get
 * resolves every provider and passes the values straight through, and a null result throws
 * NullPointerException. Nothing is cached, so repeated calls repeat all fifteen lookups.
 */
package com.evtetec.library.torsarex.injection;

import app.collection.items.BookmarkedItemFactory;
import app.collection.items.PublicationItemFactory;
import app.collection.items.SelectableItemFactory;
import app.content2.DownloadPreferenceStore;
import app.feed2.ArticleSource;
import app.feed2.PanelSource;
import app.issue.IssueRepository;
import app.issue.PrintIssueRepository;
import app.sorting.FilteredItemSource;
import article.model.ArticleRepository;
import com.evtetec.ConnectivityService;
import com.evtetec.commerce.PaywallChecker;
import com.evtetec.courier.SendingCourier;
import com.evtetec.library.torsarex.viewmodel.LibraryResultFactory;
import download.DownloadRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LibraryResultFactoryProvider implements Factory<LibraryResultFactory> {
  private final LibraryViewModelModule module;

  /**
   * Receives the first module argument and is resolved first on every get.
   */
  private final Provider<PanelSource> panelSourceProvider;

  /**
   * Holds a download.DownloadRepository, a distinct type from the article.model one below, so
   * swapping the two would fail to compile.
   */
  private final Provider<DownloadRepository> downloadRepositoryProvider;

  /**
   * Written fully qualified because this file already imports download.DownloadRepository under
   * the simple name.
   */
  private final Provider<article.model.DownloadRepository> articleDownloadRepositoryProvider;

  /**
   * PlaybackServiceFactory in this package yields the same ArticleRepository type from
   * LibraryDependencies.
   */
  private final Provider<ArticleRepository> articleRepositoryProvider;

  private final Provider<IssueRepository> issueRepositoryProvider;

  private final Provider<PrintIssueRepository> printIssueRepositoryProvider;

  /**
   * The three item factories, bookmarked, publication and selectable, are passed seventh to ninth
   * in that order.
   */
  private final Provider<BookmarkedItemFactory> bookmarkedItemFactoryProvider;

  private final Provider<PublicationItemFactory> publicationItemFactoryProvider;

  private final Provider<SelectableItemFactory> selectableItemFactoryProvider;

  /**
   * Supplies the FilteredItemSource, the tenth argument; LibraryViewStateProvider takes a
   * SortedItemSource instead, which is a different type.
   */
  private final Provider<FilteredItemSource> filteredItemSourceProvider;

  /**
   * Typed as PaywallChecker; the module receives it as the eleventh argument.
   */
  private final Provider<PaywallChecker> commerceProvider;

  /**
   * ConnectivityServiceFactory in this package yields this type from the Application.
   */
  private final Provider<ConnectivityService> connectivityProvider;

  /**
   * Both CourierFactory and CourierServiceFactory in this package yield this type; this class only
   * sees the Provider.
   */
  private final Provider<SendingCourier> courierProvider;

  /**
   * ConfigFactory yields this type from the access history service.
   */
  private final Provider<ArticleSource> articleSourceProvider;

  /**
   * StorageFactory yields this type from the download settings repository.
   */
  private final Provider<DownloadPreferenceStore> downloadPreferenceStoreProvider;

  /**
   * Stores each Provider without calling it, so no collaborator is created until get runs.
   */
  public LibraryResultFactoryProvider(LibraryViewModelModule module,
      Provider<PanelSource> panelSourceProvider, Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<article.model.DownloadRepository> articleDownloadRepositoryProvider,
      Provider<ArticleRepository> articleRepositoryProvider, Provider<IssueRepository> issueRepositoryProvider,
      Provider<PrintIssueRepository> printIssueRepositoryProvider, Provider<BookmarkedItemFactory> bookmarkedItemFactoryProvider,
      Provider<PublicationItemFactory> publicationItemFactoryProvider, Provider<SelectableItemFactory> selectableItemFactoryProvider,
      Provider<FilteredItemSource> filteredItemSourceProvider, Provider<PaywallChecker> commerceProvider,
      Provider<ConnectivityService> connectivityProvider, Provider<SendingCourier> courierProvider,
      Provider<ArticleSource> articleSourceProvider, Provider<DownloadPreferenceStore> downloadPreferenceStoreProvider) {
    this.module = module;
    this.panelSourceProvider = panelSourceProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.articleDownloadRepositoryProvider = articleDownloadRepositoryProvider;
    this.articleRepositoryProvider = articleRepositoryProvider;
    this.issueRepositoryProvider = issueRepositoryProvider;
    this.printIssueRepositoryProvider = printIssueRepositoryProvider;
    this.bookmarkedItemFactoryProvider = bookmarkedItemFactoryProvider;
    this.publicationItemFactoryProvider = publicationItemFactoryProvider;
    this.selectableItemFactoryProvider = selectableItemFactoryProvider;
    this.filteredItemSourceProvider = filteredItemSourceProvider;
    this.commerceProvider = commerceProvider;
    this.connectivityProvider = connectivityProvider;
    this.courierProvider = courierProvider;
    this.articleSourceProvider = articleSourceProvider;
    this.downloadPreferenceStoreProvider = downloadPreferenceStoreProvider;
  }

  /**
   * Same as the constructor; it forwards all sixteen arguments unchanged.
   */
  public static LibraryResultFactoryProvider create(LibraryViewModelModule module,
      Provider<PanelSource> panelSourceProvider, Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<article.model.DownloadRepository> articleDownloadRepositoryProvider,
      Provider<ArticleRepository> articleRepositoryProvider, Provider<IssueRepository> issueRepositoryProvider,
      Provider<PrintIssueRepository> printIssueRepositoryProvider, Provider<BookmarkedItemFactory> bookmarkedItemFactoryProvider,
      Provider<PublicationItemFactory> publicationItemFactoryProvider, Provider<SelectableItemFactory> selectableItemFactoryProvider,
      Provider<FilteredItemSource> filteredItemSourceProvider, Provider<PaywallChecker> commerceProvider,
      Provider<ConnectivityService> connectivityProvider, Provider<SendingCourier> courierProvider,
      Provider<ArticleSource> articleSourceProvider, Provider<DownloadPreferenceStore> downloadPreferenceStoreProvider) {
    return new LibraryResultFactoryProvider(module, panelSourceProvider, downloadRepositoryProvider, articleDownloadRepositoryProvider, articleRepositoryProvider, issueRepositoryProvider, printIssueRepositoryProvider, bookmarkedItemFactoryProvider, publicationItemFactoryProvider, selectableItemFactoryProvider, filteredItemSourceProvider, commerceProvider, connectivityProvider, courierProvider, articleSourceProvider, downloadPreferenceStoreProvider);
  }

  public static LibraryResultFactory provideResultFactory(LibraryViewModelModule module,
      PanelSource panelSource, DownloadRepository downloadRepository,
      article.model.DownloadRepository articleDownloadRepository,
      ArticleRepository articleRepository, IssueRepository issueRepository,
      PrintIssueRepository printIssueRepository,
      BookmarkedItemFactory bookmarkedItemFactory,
      PublicationItemFactory publicationItemFactory,
      SelectableItemFactory selectableItemFactory,
      FilteredItemSource filteredItemSource, PaywallChecker paywallChecker,
      ConnectivityService connectivityService, SendingCourier sendingCourier,
      ArticleSource articleSource,
      DownloadPreferenceStore downloadPreferenceStore) {
    // Forwards the fifteen collaborators in parameter order. Only the returned factory is
    // null-checked, so a null collaborator is passed on to the module unchecked here.
    return Preconditions.checkNotNullFromProvides(module.provideLibraryResultFactory(panelSource, downloadRepository, articleDownloadRepository, articleRepository, issueRepository, printIssueRepository, bookmarkedItemFactory, publicationItemFactory, selectableItemFactory, filteredItemSource, paywallChecker, connectivityService, sendingCourier, articleSource, downloadPreferenceStore));
  }

  @Override
  public LibraryResultFactory get() {
    // Java evaluates arguments left to right, so panelSource is resolved first and
    // downloadPreferenceStore last. A provider that throws stops the later ones from being
    // requested.
    return provideResultFactory(module, panelSourceProvider.get(), downloadRepositoryProvider.get(), articleDownloadRepositoryProvider.get(), articleRepositoryProvider.get(), issueRepositoryProvider.get(), printIssueRepositoryProvider.get(), bookmarkedItemFactoryProvider.get(), publicationItemFactoryProvider.get(), selectableItemFactoryProvider.get(), filteredItemSourceProvider.get(), commerceProvider.get(), connectivityProvider.get(), courierProvider.get(), articleSourceProvider.get(), downloadPreferenceStoreProvider.get());
  }
}
