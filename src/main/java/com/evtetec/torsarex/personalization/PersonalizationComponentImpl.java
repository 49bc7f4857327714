package com.evtetec.torsarex.personalization;

import com.evtetec.component.personalization.repository.CardDetailSource;
import com.evtetec.component.personalization.repository.CardImageSource;
import com.evtetec.component.personalization.repository.CardSource;
import com.evtetec.component.personalization.repository.ComponentDataFilter;
import com.evtetec.component.personalization.repository.ComponentDetailFilter;
import com.evtetec.component.personalization.repository.ComponentPersonalizationRepository;
import com.evtetec.component.personalization.repository.ContentMerger;
import com.evtetec.component.personalization.repository.ContentStateSource;
import com.evtetec.component.personalization.repository.DownloadPersonalizationRepository;
import com.evtetec.component.personalization.repository.PersonalizationDataSource;
import com.evtetec.component.personalization.repository.SavedStateSource;
import com.evtetec.prism.card.personalization.Personalization;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import javax.inject.Provider;

/**
 * The personalization component, written in the form of Dagger's generated subcomponents: each
 * repository is PersonalizationRepositoryModule's method called through its factory, and none is
 * scoped, so every read builds a new one.
 */
public final class PersonalizationComponentImpl implements PersonalizationComponent {
  private final PersonalizationRepositoryModule personalizationRepositoryModule =
      new PersonalizationRepositoryModule();

  private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

  private PersonalizationComponentImpl(Provider<ServiceSubcomponent> serviceSubcomponentProvider) {
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
  }

  /**
   * Takes the application graph's service subcomponent, which the repositories are built on.
   */
  public static final class Factory implements PersonalizationComponent.Factory {
    private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

    public Factory(Provider<ServiceSubcomponent> serviceSubcomponentProvider) {
      this.serviceSubcomponentProvider = serviceSubcomponentProvider;
    }

    @Override
    public PersonalizationComponent create() {
      return new PersonalizationComponentImpl(serviceSubcomponentProvider);
    }
  }

  @Override
  public CardSource getBookmarkPersonalizationRepository() {
    return FavoritesPersonalizationRepositoryFactory.proxyProvideFavoritesPersonalizationRepository(
        personalizationRepositoryModule);
  }

  @Override
  public DownloadPersonalizationRepository getDownloadPersonalizationRepository() {
    return ArticlePersonalizationRepositoryFactory.proxyProvideArticlePersonalizationRepository(
        personalizationRepositoryModule, serviceSubcomponentProvider.get());
  }

  @Override
  public SavedStateSource getPersonalizationStatusRepository() {
    return HistoryPersonalizationRepositoryFactory.proxyProvideHistoryPersonalizationRepository(
        personalizationRepositoryModule);
  }

  @Override
  public CardImageSource getPersonalizationRepository() {
    return ProfilePersonalizationRepositoryFactory.proxyProvideProfilePersonalizationRepository(
        personalizationRepositoryModule);
  }

  @Override
  public ComponentDataFilter getPersonalizationRepositoryF() {
    return ReadingPersonalizationRepositoryFactory.proxyProvideReadingPersonalizationRepository(
        personalizationRepositoryModule);
  }

  @Override
  public PersonalizationDataSource getContentPersonalizationRepository() {
    return PersonalizationRepositoryFactory.proxyProvidePersonalizationRepository(
        personalizationRepositoryModule, serviceSubcomponentProvider.get());
  }

  @Override
  public AlmeTroEntityBookmarkPersonalizationRepository getAlmeTroEntityBookmarkPersonalizationRepository() {
    return AlmeTroBookmarkFactory.proxyProvideAlmeTroEntityBookmarkPersonalizationRepository(
        personalizationRepositoryModule, serviceSubcomponentProvider.get());
  }

  @Override
  public ComponentPersonalizationRepository getCollectionPersonalizationRepository() {
    return LikesPersonalizationRepositoryFactory.proxyProvideLikesPersonalizationRepository(
        personalizationRepositoryModule);
  }

  @Override
  public Personalization.Factory getCardPersonalizationFactory() {
    return CardPersonalizationDependenciesFactory.proxyProvideCardPersonalizationDependencies(
        personalizationRepositoryModule);
  }

  @Override
  public MagazineDownloadPersonalizationRepository getMagazineDownloadPersonalizationRepository() {
    return MagazineDownloadPersonalizationRepositoryFactory
        .proxyProvideMagazineDownloadPersonalizationRepository(
            personalizationRepositoryModule, serviceSubcomponentProvider.get());
  }

  @Override
  public ContentStateSource getSubscriptionPersonalizationRepository() {
    return SyncPersonalizationRepositoryFactory.proxyProvideSyncPersonalizationRepository(
        personalizationRepositoryModule);
  }

  @Override
  public ComponentDetailFilter getDownloadStatePersonalizationRepository() {
    return ContentPersonalizationRepositoryFactory.proxyProvideContentPersonalizationRepository(
        personalizationRepositoryModule);
  }

  @Override
  public ContentMerger getCardPersonalizationRepository() {
    return SettingsPersonalizationRepositoryFactory.proxyProvideSettingsPersonalizationRepository(
        personalizationRepositoryModule);
  }

  @Override
  public CardDetailSource getPermissionPersonalizationRepository() {
    return BookmarkPersonalizationRepositoryFactory.proxyProvideBookmarkPersonalizationRepository(
        personalizationRepositoryModule, serviceSubcomponentProvider.get());
  }
}
