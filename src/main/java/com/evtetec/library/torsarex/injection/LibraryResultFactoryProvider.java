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
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Supplies the LibraryResultFactory from sixteen collaborators. Each is held as a provider and
 * resolved only when get() runs.
 */
public final class LibraryResultFactoryProvider implements d_2<LibraryResultFactory> {
  private final LibraryViewModelModule module;

  private final b_2<PanelSource> panelSourceProvider;

  private final b_2<DownloadRepository> downloadRepositoryProvider;

  /**
   * This is the article.model DownloadRepository, written out in full because
   * download.DownloadRepository is imported under the same simple name. The two are separate
   * parameters and not interchangeable.
   */
  private final b_2<article.model.DownloadRepository> articleDownloadRepositoryProvider;

  private final b_2<ArticleRepository> articleRepositoryProvider;

  private final b_2<IssueRepository> issueRepositoryProvider;

  private final b_2<PrintIssueRepository> printIssueRepositoryProvider;

  private final b_2<BookmarkedItemFactory> bookmarkedItemFactoryProvider;

  private final b_2<PublicationItemFactory> publicationItemFactoryProvider;

  private final b_2<SelectableItemFactory> selectableItemFactoryProvider;

  private final b_2<FilteredItemSource> filteredItemSourceProvider;

  private final b_2<PaywallChecker> commerceProvider;

  private final b_2<ConnectivityService> connectivityProvider;

  private final b_2<SendingCourier> courierProvider;

  private final b_2<ArticleSource> articleSourceProvider;

  private final b_2<DownloadPreferenceStore> downloadPreferenceStoreProvider;

  /**
   * Only stores the providers. No collaborator is created here, so a provider that fails does so
   * first inside get().
   */
  public LibraryResultFactoryProvider(LibraryViewModelModule module,
      b_2<PanelSource> panelSourceProvider, b_2<DownloadRepository> downloadRepositoryProvider,
      b_2<article.model.DownloadRepository> articleDownloadRepositoryProvider,
      b_2<ArticleRepository> articleRepositoryProvider, b_2<IssueRepository> issueRepositoryProvider,
      b_2<PrintIssueRepository> printIssueRepositoryProvider, b_2<BookmarkedItemFactory> bookmarkedItemFactoryProvider,
      b_2<PublicationItemFactory> publicationItemFactoryProvider, b_2<SelectableItemFactory> selectableItemFactoryProvider,
      b_2<FilteredItemSource> filteredItemSourceProvider, b_2<PaywallChecker> commerceProvider,
      b_2<ConnectivityService> connectivityProvider, b_2<SendingCourier> courierProvider,
      b_2<ArticleSource> articleSourceProvider, b_2<DownloadPreferenceStore> downloadPreferenceStoreProvider) {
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
   * Parameter order must stay identical to the constructor's. The two DownloadRepository types
   * come right after panelSourceProvider: the download one first, then the article.model one.
   */
  public static LibraryResultFactoryProvider create(LibraryViewModelModule module,
      b_2<PanelSource> panelSourceProvider, b_2<DownloadRepository> downloadRepositoryProvider,
      b_2<article.model.DownloadRepository> articleDownloadRepositoryProvider,
      b_2<ArticleRepository> articleRepositoryProvider, b_2<IssueRepository> issueRepositoryProvider,
      b_2<PrintIssueRepository> printIssueRepositoryProvider, b_2<BookmarkedItemFactory> bookmarkedItemFactoryProvider,
      b_2<PublicationItemFactory> publicationItemFactoryProvider, b_2<SelectableItemFactory> selectableItemFactoryProvider,
      b_2<FilteredItemSource> filteredItemSourceProvider, b_2<PaywallChecker> commerceProvider,
      b_2<ConnectivityService> connectivityProvider, b_2<SendingCourier> courierProvider,
      b_2<ArticleSource> articleSourceProvider, b_2<DownloadPreferenceStore> downloadPreferenceStoreProvider) {
    return new LibraryResultFactoryProvider(module, panelSourceProvider, downloadRepositoryProvider, articleDownloadRepositoryProvider, articleRepositoryProvider, issueRepositoryProvider, printIssueRepositoryProvider, bookmarkedItemFactoryProvider, publicationItemFactoryProvider, selectableItemFactoryProvider, filteredItemSourceProvider, commerceProvider, connectivityProvider, courierProvider, articleSourceProvider, downloadPreferenceStoreProvider);
  }

  /**
   * Argument order mirrors module.provideLibraryResultFactory. In get(), the PaywallChecker comes
   * from the field named commerceProvider and the SendingCourier from courierProvider.
   */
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
    return f_2.e(module.provideLibraryResultFactory(panelSource, downloadRepository, articleDownloadRepository, articleRepository, issueRepository, printIssueRepository, bookmarkedItemFactory, publicationItemFactory, selectableItemFactory, filteredItemSource, paywallChecker, connectivityService, sendingCourier, articleSource, downloadPreferenceStore));
  }

  @Override
  public LibraryResultFactory get() {
    // Java evaluates these arguments left to right, so the providers are queried in parameter
    // order, each once per call. Reordering them changes which provider runs first.
    return provideResultFactory(module, panelSourceProvider.get(), downloadRepositoryProvider.get(), articleDownloadRepositoryProvider.get(), articleRepositoryProvider.get(), issueRepositoryProvider.get(), printIssueRepositoryProvider.get(), bookmarkedItemFactoryProvider.get(), publicationItemFactoryProvider.get(), selectableItemFactoryProvider.get(), filteredItemSourceProvider.get(), commerceProvider.get(), connectivityProvider.get(), courierProvider.get(), articleSourceProvider.get(), downloadPreferenceStoreProvider.get());
  }
}
