package com.evtetec.torsarex.application.injection;

import advertising.AdvertisingStore;
import android.app.Application;
import androidx.work.WorkManager;
import app.android.PreferenceStore;
import app.android.StringResources;
import app.api.GalleryApi;
import app.api.IssueApi;
import app.browse.BrowseLandingSource;
import app.content.ContentApi;
import app.content.SectionSource;
import app.content2.ComposeFeatureFlags;
import app.content2.DebugSettingsRepository;
import app.content2.DownloadPreferenceStore;
import app.collection.CollectionRepository;
import app.data.accesshistory.ItemRepository;
import app.data.accesshistory.TypedRepository;
import app.di.RepositoryModule;
import app.endpoint.CardFeedSource;
import app.endpoint.ImageTokenSource;
import app.endpoint.ProductListSource;
import app.endpoint.ProductSource;
import app.endpoint.SessionSource;
import app.endpoint.WizardSource;
import app.entity.SortableEntity;
import app.injection.ApiComponent;
import app.issue.ContentSource;
import app.issue.DownloadService;
import app.issue.Issue2;
import app.issue.IssueRepository;
import app.issue.PrintIssue2;
import app.issue.PrintIssueRepository;
import app.layout.api.LayoutService;
import app.media.AudioSource;
import app.media.VideoSource;
import app.photo.persistence.ContentClassConverter;
import app.photo.persistence.CypherProvider;
import app.progress.ProgressRepository;
import app.purchase.PurchaseProduct;
import app.query2.StandardQueryParameters;
import app.retention.RetentionPolicyProvider;
import app.search2.SearchService;
import app.token.TokenStore;
import article.model.ArticleRepository;
import bookmark.BookmarkMapper;
import browse.loader.PageSource;
import com.evtetec.ConnectivityService;
import com.evtetec.api.unison.raw.ContentAuthorization;
import com.evtetec.api.unison.raw.GalleryContent;
import com.evtetec.api.unison.raw.RawAdaptersKt;
import com.evtetec.bookmark.repository.ObservableBookmarkRepository;
import com.evtetec.commerce.PaywallChecker;
import com.evtetec.component.personalization.repository.ContentReferenceSource;
import com.evtetec.courier.SendingCourier;
import com.evtetec.dependencyinjection.ApplicationHelperModule;
import com.evtetec.drm.EncryptedPreferences;
import com.evtetec.drm.KeyStoreRepository;
import com.evtetec.drm.SecurityInstallIdRepository;
import com.evtetec.dtci.cuento.configuration.ConfigurationRepository;
import com.evtetec.entitlement.dtci.DtciEntitlement;
import com.evtetec.entitlement.dtci.TokenDecoder;
import com.evtetec.identity.dtci.DtciTokenRepositoryConfiguration;
import com.evtetec.identity.oneid.OneIdRepository;
import com.evtetec.media.datasource.cfa.source.CfaService;
import com.evtetec.model.article.persistence.ArticleDao;
import com.evtetec.model.article.persistence.ArticleDownloadDatabase;
import com.evtetec.model.article.persistence.ArticleDownloadEntityReferenceDao;
import com.evtetec.model.article.persistence.ArticleDownloadRepository;
import com.evtetec.model.core.ImageGallery;
import com.evtetec.model.issue.persistence.IssueDatabase;
import com.evtetec.model.issue.persistence.PrintIssueDao;
import com.evtetec.model.issue.persistence.PrintIssueDownloadDatabase;
import com.evtetec.model.issue.persistence.PrintIssueDownloadEntityReferenceDao;
import com.evtetec.net.RetrofitClient;
import com.evtetec.persistence.PhotoDao;
import com.evtetec.purchase.CuentoPurchaseProvider;
import com.evtetec.purchase.PurchaseManager;
import com.evtetec.purchase.PurchaseRepository;
import com.evtetec.settings.data.EnvironmentSettingsRepository;
import com.evtetec.store.EntityReader;
import com.evtetec.store.EntityStore;
import com.evtetec.store.image.ImageFileDatabase;
import com.evtetec.store.image.ImageFileStore;
import com.evtetec.store.image.RemoteImageFileRepository;
import com.evtetec.torsarex.application.injection.service.AccessHistoryModule;
import com.evtetec.torsarex.application.injection.service.AppRepositoryModule;
import com.evtetec.torsarex.application.injection.service.ArticleRepositoryModule;
import com.evtetec.torsarex.application.injection.service.ArticleServiceModule;
import com.evtetec.torsarex.application.injection.service.AssociatedEntityModule;
import com.evtetec.torsarex.application.injection.service.AudioServiceModule;
import com.evtetec.torsarex.application.injection.service.BookmarkModule;
import com.evtetec.torsarex.application.injection.service.BrowseModule;
import com.evtetec.torsarex.application.injection.service.CommerceModule;
import com.evtetec.torsarex.application.injection.service.ConfigurationModule;
import com.evtetec.torsarex.application.injection.service.ConfigurationSubcomponent;
import com.evtetec.torsarex.application.injection.service.ContentRepositoryModule;
import com.evtetec.torsarex.application.injection.service.DrmServiceModule;
import com.evtetec.torsarex.application.injection.service.EntitlementModule;
import com.evtetec.torsarex.application.injection.service.EntitlementsModule;
import com.evtetec.torsarex.application.injection.service.EntitySetModule;
import com.evtetec.torsarex.application.injection.service.EntitySetProvider;
import com.evtetec.torsarex.application.injection.service.FetchContentModule;
import com.evtetec.torsarex.application.injection.service.GarrazoModule;
import com.evtetec.torsarex.application.injection.service.ImageGalleryServiceModule;
import com.evtetec.torsarex.application.injection.service.ImageStoreModule;
import com.evtetec.torsarex.application.injection.service.ImageTokenRepositoryModule;
import com.evtetec.torsarex.application.injection.service.IssueModule;
import com.evtetec.torsarex.application.injection.service.IssueServiceModule;
import com.evtetec.torsarex.application.injection.service.LibraryModule;
import com.evtetec.torsarex.application.injection.service.MeteringModule;
import com.evtetec.torsarex.application.injection.service.NetworkModule2;
import com.evtetec.torsarex.application.injection.service.NetworkModule;
import com.evtetec.torsarex.application.injection.service.PersistenceModule;
import com.evtetec.torsarex.application.injection.service.PhotoServiceModule;
import com.evtetec.torsarex.application.injection.service.PrinoTiaModule;
import com.evtetec.torsarex.application.injection.service.PrintIssueDownloadServiceModule;
import com.evtetec.torsarex.application.injection.service.PrintIssueServiceModule;
import com.evtetec.torsarex.application.injection.service.SecurityModule;
import com.evtetec.torsarex.application.injection.service.SettingsServiceModule;
import com.evtetec.torsarex.application.injection.service.StaleDataPurgeServiceModule;
import com.evtetec.torsarex.application.injection.service.SyteToModule;
import com.evtetec.torsarex.application.injection.service.TokenRepositoryModule;
import com.evtetec.torsarex.application.injection.service.TorsaRexAccessHistoryModelType;
import com.evtetec.torsarex.application.injection.service.VideoServiceModule;
import com.evtetec.torsarex.application.injection.service.WebDeepLinkModule;
import com.evtetec.torsarex.application.injection.service.WebDeepLinkServiceConfiguration;
import com.evtetec.torsarex.browse.repository.BrowseLandingLayoutRepository;
import com.evtetec.torsarex.commerce.repository.TorsaRexIntroductoryOfferRepository;
import com.evtetec.torsarex.configuration.endpoint.AccountEndpoint;
import com.evtetec.torsarex.configuration.endpoint.ArticleEndpoint;
import com.evtetec.torsarex.configuration.endpoint.BrandEndpoint;
import com.evtetec.torsarex.configuration.endpoint.CdnEndpoint;
import com.evtetec.torsarex.configuration.endpoint.ContentPackage2;
import com.evtetec.torsarex.configuration.endpoint.EndpointConfigurationRepository;
import com.evtetec.torsarex.configuration.endpoint.EndpointRepository;
import com.evtetec.torsarex.configuration.endpoint.FeatureEndpoint;
import com.evtetec.torsarex.configuration.endpoint.GarrazoEndpoint;
import com.evtetec.torsarex.configuration.endpoint.ImageEndpoint;
import com.evtetec.torsarex.configuration.endpoint.ImageTokenConfiguration;
import com.evtetec.torsarex.configuration.endpoint.IssueCrop;
import com.evtetec.torsarex.configuration.endpoint.LocaleEndpoint;
import com.evtetec.torsarex.configuration.endpoint.NavigatorSubcomponent;
import com.evtetec.torsarex.configuration.endpoint.PhotoEndpoint;
import com.evtetec.torsarex.configuration.endpoint.PlayerEndpoint;
import com.evtetec.torsarex.configuration.endpoint.SearchEndpoint;
import com.evtetec.torsarex.configuration.endpoint.SubscriptionEndpoint;
import com.evtetec.torsarex.configuration.endpoint.TorsaRexEndpoints;
import com.evtetec.torsarex.configuration.endpoint.UserEndpoint;
import com.evtetec.torsarex.configuration.endpoint.VideoEndpoint;
import com.evtetec.torsarex.entitlement.dtci.TorsaRexDtciEntitlementRepository;
import com.evtetec.torsarex.legacy.LegacyHelper;
import com.evtetec.torsarex.library.repository.LibraryLayoutRepository;
import com.evtetec.torsarex.magazine.repository.MagazineFeedLayoutRepository;
import com.evtetec.torsarex.magazine.repository.TorsaRexAlmeTroEntityLayoutRepository;
import com.evtetec.torsarex.prinotia.repository.HomeFeedLayoutRepository;
import com.evtetec.torsarex.prinotia.repository.IssuePrinoTiaRepository;
import com.evtetec.torsarex.repository.RepositoryRegistry;
import com.evtetec.torsarex.repository.TorsaRexMeteringRepository;
import com.evtetec.torsarex.repository.UpsellDismissRepository;
import com.evtetec.torsarex.repository.helper.AssociatedEntityStoreRegistry;
import com.evtetec.torsarex.search.BrowseRepositoryDataMapper;
import com.evtetec.torsarex.search.layout.repository.SearchLayoutRepository;
import com.evtetec.torsarex.topic.repository.TopicLayoutRepository;
import com.squareup.moshi.JsonAdapter;
import com.evtetec.torsarex.image.ScaledImageUrlResolverSubcomponent;
import dagger.internal.DoubleCheck;
import domain.entitlement.EntitlementGate;
import domain.entitlement.EntitlementSet;
import domain.entitlement.MutableEntitlementSet;
import download.DownloadRepository;
import garrazo.GarrazoRepository;
import issues.IssueShareLinkSource;
import java.util.Collections;
import java.util.Set;
import javax.inject.Provider;
import kotlin.Pair;
import okhttp3.OkHttpClient;
import playback.shield.ShieldService;
import settings.SettingsResponse;
import syteto.FilterOptionsSource;
import syteto.SyteToSource;
import topic.TopicFeedSource;

/**
 * The service graph, written in the form of Dagger's generated subcomponents: each binding is a
 * module method called with the bindings it asks for; the scoped ones are held once.
 */
final class ServiceSubcomponentImpl implements ServiceSubcomponent {
  // Not final: the bindings' lambdas below read them, and they are set in the constructor.
  private Application application;
  private Provider<SendingCourier> courierProvider;
  private Provider<TelemetrySubcomponent> telemetryProvider;
  private Provider<ApiComponent> apiComponentProvider;
  private Provider<LegacyHelper> legacyHelperProvider;
  private Provider<StringResources> stringResourcesProvider;
  private Provider<WorkManager> workManagerProvider;
  private Provider<ScaledImageUrlResolverSubcomponent> imageUrlResolverProvider;

  private final ServiceModule serviceModule = new ServiceModule();
  private final ConfigurationModule configurationModule = new ConfigurationModule();
  private final NetworkModule networkModule = new NetworkModule();
  private final TokenRepositoryModule tokenRepositoryModule = new TokenRepositoryModule();
  private final SettingsServiceModule settingsServiceModule = new SettingsServiceModule();
  private final SecurityModule securityModule = new SecurityModule();
  private final DrmServiceModule drmServiceModule = new DrmServiceModule();
  private final EntitlementModule entitlementModule = new EntitlementModule();
  private final EntitlementsModule entitlementsModule = new EntitlementsModule();
  private final CommerceModule commerceModule = new CommerceModule();
  private final AccessHistoryModule accessHistoryModule = new AccessHistoryModule();
  private final AssociatedEntityModule associatedEntityModule = new AssociatedEntityModule();
  private final ArticleServiceModule articleServiceModule = new ArticleServiceModule();
  private final ArticleRepositoryModule articleRepositoryModule = new ArticleRepositoryModule();
  private final AppRepositoryModule appRepositoryModule = new AppRepositoryModule();
  private final AudioServiceModule audioServiceModule = new AudioServiceModule();
  private final VideoServiceModule videoServiceModule = new VideoServiceModule();
  private final PhotoServiceModule photoServiceModule = new PhotoServiceModule();
  private final ImageGalleryServiceModule imageGalleryServiceModule = new ImageGalleryServiceModule();
  private final ImageStoreModule imageStoreModule = new ImageStoreModule();
  private final IssueModule issueModule = new IssueModule();
  private final IssueServiceModule issueServiceModule = new IssueServiceModule();
  private final PrintIssueServiceModule printIssueServiceModule = new PrintIssueServiceModule();
  private final PrintIssueDownloadServiceModule printIssueDownloadServiceModule = new PrintIssueDownloadServiceModule();
  private final PersistenceModule persistenceModule = new PersistenceModule();
  private final LibraryModule libraryModule = new LibraryModule();
  private final MeteringModule meteringModule = new MeteringModule();
  private final BookmarkModule bookmarkModule = new BookmarkModule();
  private final BrowseModule browseModule = new BrowseModule();
  private final PrinoTiaModule prinoTiaModule = new PrinoTiaModule();
  private final RepositoryModule repositoryModule = new RepositoryModule();
  private final SyteToModule syteToModule = new SyteToModule();
  private final GarrazoModule garrazoModule = new GarrazoModule();
  private final FetchContentModule fetchContentModule = new FetchContentModule();
  private final ContentRepositoryModule contentRepositoryModule = new ContentRepositoryModule();
  private final StaleDataPurgeServiceModule staleDataPurgeServiceModule = new StaleDataPurgeServiceModule();
  private final WebDeepLinkModule webDeepLinkModule = new WebDeepLinkModule();
  private final EntitySetModule entitySetModule = new EntitySetModule();
  private final MoshiFactoryModule moshiFactoryModule = new MoshiFactoryModule();

  private ServiceSubcomponentImpl(Builder builder) {
    this.application = builder.application;
    this.courierProvider = builder.courierProvider;
    this.telemetryProvider = builder.telemetryProvider;
    this.apiComponentProvider = builder.apiComponentProvider;
    this.legacyHelperProvider = builder.legacyHelperProvider;
    this.stringResourcesProvider = builder.stringResourcesProvider;
    this.workManagerProvider = builder.workManagerProvider;
    this.imageUrlResolverProvider = builder.imageUrlResolverProvider;
  }

  /**
   * Takes the application graph's bindings that the service modules ask for.
   */
  static final class Builder implements ServiceSubcomponent.Builder {
    private final Application application;
    private final Provider<SendingCourier> courierProvider;
    private final Provider<TelemetrySubcomponent> telemetryProvider;
    private final Provider<ApiComponent> apiComponentProvider;
    private final Provider<LegacyHelper> legacyHelperProvider;
    private final Provider<StringResources> stringResourcesProvider;
    private final Provider<WorkManager> workManagerProvider;
    private final Provider<ScaledImageUrlResolverSubcomponent> imageUrlResolverProvider;

    Builder(Application application, Provider<SendingCourier> courierProvider,
        Provider<TelemetrySubcomponent> telemetryProvider, Provider<ApiComponent> apiComponentProvider,
        Provider<LegacyHelper> legacyHelperProvider, Provider<StringResources> stringResourcesProvider,
        Provider<WorkManager> workManagerProvider,
        Provider<ScaledImageUrlResolverSubcomponent> imageUrlResolverProvider) {
      this.application = application;
      this.courierProvider = courierProvider;
      this.telemetryProvider = telemetryProvider;
      this.apiComponentProvider = apiComponentProvider;
      this.legacyHelperProvider = legacyHelperProvider;
      this.stringResourcesProvider = stringResourcesProvider;
      this.workManagerProvider = workManagerProvider;
      this.imageUrlResolverProvider = imageUrlResolverProvider;
    }

    @Override
    public ServiceSubcomponent build() {
      return new ServiceSubcomponentImpl(this);
    }
  }

  /** Every endpoint type of the configuration subcomponent is the one endpoints repository. */
  private final class ConfigurationSubcomponentImpl implements ConfigurationSubcomponent {
    private final Provider<TorsaRexEndpoints> endpoints = DoubleCheck.provider(() -> {
      ConfigurationRepository configuration = configurationModule.provideConfigurationRepository(
          environmentSettingsRepository(), application.getAssets(), apiComponentProvider.get());
      return configurationModule.provideEndpointConfigurationRepository(environmentSettingsRepository(),
          configurationModule.provideConfigurationAdapter(configuration), configuration);
    });
    @Override
    public WizardSource storageSettings() {
      return endpoints.get();
    }

    @Override
    public CardFeedSource analyticsSettings() {
      return endpoints.get();
    }

    @Override
    public ProductListSource telemetrySettings() {
      return endpoints.get();
    }

    @Override
    public ProductSource syncSettings() {
      return endpoints.get();
    }

    @Override
    public SessionSource appSettings() {
      return endpoints.get();
    }

    @Override
    public ImageTokenSource cacheSettings() {
      return endpoints.get();
    }

    @Override
    public CdnEndpoint cdnEndpoint() {
      return endpoints.get();
    }

    @Override
    public UserEndpoint userEndpoint() {
      return endpoints.get();
    }

    @Override
    public EndpointRepository mediaEndpoint() {
      return endpoints.get();
    }

    @Override
    public SubscriptionEndpoint subscriptionEndpoint() {
      return endpoints.get();
    }

    @Override
    public BrandEndpoint brandEndpoint() {
      return endpoints.get();
    }

    @Override
    public IssueCrop issueEndpoint() {
      return endpoints.get();
    }

    @Override
    public SearchEndpoint searchEndpoint() {
      return endpoints.get();
    }

    @Override
    public ContentPackage2 hostEndpoint() {
      return endpoints.get();
    }

    @Override
    public EndpointConfigurationRepository deeplinkEndpoint() {
      return endpoints.get();
    }

    @Override
    public AccountEndpoint accountEndpoint() {
      return endpoints.get();
    }

    @Override
    public PlayerEndpoint playerEndpoint() {
      return endpoints.get();
    }

    @Override
    public ArticleEndpoint articleEndpoint() {
      return endpoints.get();
    }

    @Override
    public ImageEndpoint imageEndpoint() {
      return endpoints.get();
    }

    @Override
    public GarrazoEndpoint garrazoEndpoint() {
      return endpoints.get();
    }

    @Override
    public VideoEndpoint videoEndpoint() {
      return endpoints.get();
    }

    @Override
    public FeatureEndpoint featureEndpoint() {
      return endpoints.get();
    }

    @Override
    public LocaleEndpoint localeEndpoint() {
      return endpoints.get().audioEndpoint();
    }

    @Override
    public NavigatorSubcomponent authEndpoint() {
      return endpoints.get();
    }

    @Override
    public PhotoEndpoint getReadAuthEndpoint() {
      return endpoints.get();
    }

    @Override
    public ImageTokenConfiguration imageTokenConfiguration() {
      return endpoints.get();
    }
  }

  // --- bindings, in the order the graph needs them ---

  private final Provider<ConfigurationSubcomponent> configurationProvider =
      DoubleCheck.provider(ConfigurationSubcomponentImpl::new);

  private ConfigurationSubcomponent configuration() {
    return this.configurationProvider.get();
  }
  private final Provider<EnvironmentSettingsRepository> environmentSettingsProvider = DoubleCheck.provider(
      () -> settingsServiceModule.provideEnvironmentSettingsRepository(application));

  private EnvironmentSettingsRepository environmentSettingsRepository() {
    return this.environmentSettingsProvider.get();
  }

  private final Provider<ConnectivityService> connectivityProvider = DoubleCheck.provider(
      () -> serviceModule.provideConnectivityService(application));

  private final Provider<CypherProvider> cypherProvider = DoubleCheck.provider(
      () -> securityModule.provideCypher(null));

  private final Provider<ContentClassConverter> classConverterProvider = DoubleCheck.provider(
      () -> articleServiceModule.provideClassTypeConverter(serviceModule.provideTypeConverter()));

  private final Provider<AssociatedEntityStoreRegistry> registryProvider = DoubleCheck.provider(
      associatedEntityModule::provideAssociatedEntityStoreRegistry);

  // Network: the API component's client with the token retry and the standard query parameters.
  private final Provider<StandardQueryParameters> queryParametersProvider = DoubleCheck.provider(
      networkModule::provideStandardQueryParameters);

  private final Provider<RetrofitClient> retrofitClientProvider = DoubleCheck.provider(
      () -> networkModule.provideRetrofitClient(this.apiComponentProvider.get(),
          networkModule.provideTokenProvider(this.tokenStoreProvider.get()), this.queryParametersProvider.get(),
          serviceModule.provideServiceComponent(() -> entitySetModule::provideEmptyEntitySetStream)));

  private RetrofitClient retrofitClient() {
    return this.retrofitClientProvider.get();
  }

  // Identity, tokens and entitlements.
  private final Provider<OneIdRepository> oneIdProvider = DoubleCheck.provider(
      () -> entitlementModule.createOneIdRepository(application, entitlementModule.createOneIdConfig(
          environmentSettingsRepository(),
          settingsServiceModule.provideOneIdTestUrlSettingsPreferenceRepository(application))));

  private final Provider<PreferenceStore> preferenceStoreProvider = DoubleCheck.provider(
      () -> tokenRepositoryModule.providePreferenceRepository(application));

  private final Provider<PurchaseRepository> purchaseRepositoryProvider = DoubleCheck.provider(
      () -> commerceModule.provideDefaultPurchaseRepository(application, courierProvider));

  private final Provider<TokenDecoder> tokenDecoderProvider = DoubleCheck.provider(
      () -> tokenRepositoryModule.provideTokenParser(this.apiComponentProvider.get()));

  private final Provider<TokenStore> tokenStoreProvider = DoubleCheck.provider(() -> {
    DtciTokenRepositoryConfiguration configuration = tokenRepositoryModule.provideTokenRepositoryConfiguration(
        tokenRepositoryModule.provideDeviceAuthenticationIdProvider(this.tokenDecoderProvider.get()),
        this.legacyHelperProvider.get(),
        tokenRepositoryModule.provideDeviceInstallIdRepository(
            application.getSharedPreferences(application.getPackageName() + "_preferences", 0)),
        this.tokenDecoderProvider.get());
    return tokenRepositoryModule.provideTokenRepository(this.oneIdProvider.get(),
        networkModule.provideRefreshTokenApi(this.apiComponentProvider.get()), networkModule.provideTokenRefresher(),
        this.purchaseRepositoryProvider.get(), configuration(), this.preferenceStoreProvider.get(), configuration);
  });

  private final Provider<SectionSource> productRepositoryProvider = DoubleCheck.provider(
      () -> commerceModule.provideProductRepository(commerceModule.provideProductApi(retrofitClient()),
          commerceModule.provideProductAllUrlProvider(configuration())));

  private final Provider<EntitlementSet<DtciEntitlement>> entitlementSetProvider = DoubleCheck.provider(
      () -> entitlementModule.createTokenEntitlementRepository(this.tokenStoreProvider.get(),
          this.tokenDecoderProvider.get(), this.productRepositoryProvider.get(), this.telemetryProvider.get()));

  private final Provider<MutableEntitlementSet<DtciEntitlement>> persistedEntitlementsProvider =
      DoubleCheck.provider(() -> entitlementModule.createPersistedEntitlementRepository(
          entitlementModule.createAuthorizationDatabase(application, this.cypherProvider.get())));

  private final Provider<KeyStoreRepository> keyStoreProvider = DoubleCheck.provider(
      drmServiceModule::provideKeyStoreRepository);

  private final Provider<EncryptedPreferences> encryptedPreferencesProvider = DoubleCheck.provider(
      () -> drmServiceModule.provideEncryptedSharedPreferences(application,
          drmServiceModule.provideAssetEncryptionService(
              drmServiceModule.providePreferencesSecretKey(this.keyStoreProvider.get()),
              drmServiceModule.getSmallBufferSize())));

  private final Provider<SecurityInstallIdRepository> installIdProvider = DoubleCheck.provider(
      () -> drmServiceModule.provideInstallIdRepository(this.encryptedPreferencesProvider.get()));

  private final Provider<TorsaRexDtciEntitlementRepository> entitlementRepositoryProvider =
      DoubleCheck.provider(() -> entitlementModule.createTorsaRexEntitlementRepository(
          drmServiceModule.provideOfflineEntitlementRepository(this.keyStoreProvider.get(),
              this.installIdProvider.get(), this.encryptedPreferencesProvider.get(),
              drmServiceModule.getEntitlementDurationMillis()),
          this.persistedEntitlementsProvider.get(), this.entitlementSetProvider.get()));

  private final Provider<EntitlementGate> accountHoldProvider = DoubleCheck.provider(
      () -> entitlementModule.createAccountHoldRepository(this.persistedEntitlementsProvider.get()));

  private final Provider<TorsaRexIntroductoryOfferRepository> introductoryOfferProvider =
      DoubleCheck.provider(() -> entitlementsModule.provideIntroductoryOfferRepository(this.oneIdProvider.get(),
          entitlementsModule.provideEntitlementsHistoryRepository(
              entitlementsModule.provideEntitlementsHistoryApi(this.apiComponentProvider.get(),
                  networkModule.provideTokenProvider(this.tokenStoreProvider.get())),
              configuration()),
          this.tokenStoreProvider.get()));

  private final Provider<PaywallChecker> paywallProvider = DoubleCheck.provider(
      () -> commerceModule.providePaywallRepository(
          commerceModule.provideCommerceApi(retrofitClient(), this.queryParametersProvider.get()), application,
          this.oneIdProvider.get(), this.purchaseRepositoryProvider.get(), this.productRepositoryProvider.get(),
          this.accountHoldProvider.get(), new ApplicationHelperModule().provideAssetReader(application),
          this.apiComponentProvider.get(), commerceModule.providePaywallUrlProvider(configuration())));

  // Storage: access history, articles, issues, photos, galleries, audio, video, images.
  private final Provider<ItemRepository> accessHistoryDaoProvider = DoubleCheck.provider(
      () -> accessHistoryModule.provideAccessHistoryDao(
          accessHistoryModule.provideAccessHistoryDatabase(application, this.cypherProvider.get())));

  private final Provider<TypedRepository<TorsaRexAccessHistoryModelType>> accessHistoryProvider =
      DoubleCheck.provider(() -> accessHistoryModule.provideAccessHistoryModelStore(this.accessHistoryDaoProvider.get()));

  private final Provider<ImageFileDatabase> imageFileDatabaseProvider = DoubleCheck.provider(
      () -> imageStoreModule.provideImageFileDatabase(application, this.cypherProvider.get()));

  private final Provider<RemoteImageFileRepository> remoteImageProvider = DoubleCheck.provider(
      () -> imageStoreModule.provideImageFileRemoteRepository(imageStoreModule.provideImageFileApi(retrofitClient())));

  private final Provider<ImageFileStore> imageFileStoreProvider = DoubleCheck.provider(
      () -> imageStoreModule.provideImageFileStore(
          imageStoreModule.provideImageFileLocalRepository(this.imageFileDatabaseProvider.get()),
          this.remoteImageProvider.get(), application,
          drmServiceModule.provideEncryptionService(
              drmServiceModule.provideAssetSecretKey(this.keyStoreProvider.get()),
              drmServiceModule.getInstallIdString(this.installIdProvider.get()),
              drmServiceModule.getLargeBufferSize()),
          imageStoreModule.provideBucketingStrategy(imageStoreModule.provideBucketWidths()),
          imageStoreModule.provideWidthParameterKey()));

  private final Provider<ArticleDownloadDatabase> articleDownloadDatabaseProvider = DoubleCheck.provider(
      () -> articleServiceModule.provideArticleDownloadDatabase(application, this.cypherProvider.get()));

  private final Provider<IssueDatabase> issueDatabaseProvider = DoubleCheck.provider(
      () -> persistenceModule.provideIssueDatabase(application, this.cypherProvider.get(), this.classConverterProvider.get()));

  private final Provider<PrintIssueDownloadDatabase> printIssueDownloadDatabaseProvider = DoubleCheck.provider(
      () -> persistenceModule.providePrintIssueDownloadDatabase(application, this.cypherProvider.get()));

  private final Provider<DownloadRepository> libraryProvider = DoubleCheck.provider(
      () -> libraryModule.provideLibraryRepository(libraryModule.provideLibraryApi(retrofitClient()),
          libraryModule.provideLibraryMapper(), configuration()));

  private final Provider<TorsaRexMeteringRepository> meteringProvider = DoubleCheck.provider(
      () -> meteringModule.provideMeteringRepository(meteringModule.provideMeteringApi(retrofitClient()), configuration()));

  private final Provider<EntityReader<Issue2, String>> issueStoreProvider = DoubleCheck.provider(
      () -> issueServiceModule.asStore(issueServiceModule.provideAssociatedEntityStore(
          issueServiceModule.provideLocalDataStore(persistenceModule.provideIssueDao(this.issueDatabaseProvider.get()),
              this.accessHistoryDaoProvider.get()),
          this.registryProvider.get(),
          issueServiceModule.provideIssueFetcher(configuration(), issueApi()),
          this.entitlementRepositoryProvider.get())));

  private IssueApi issueApi() {
    return issueModule.provideIssueApi(retrofitClient(), this.connectivityProvider.get());
  }

  private final Provider<EntityReader<PrintIssue2, String>> printIssueStoreProvider = DoubleCheck.provider(
      () -> printIssueServiceModule.provideReadableStore(printIssueServiceModule.provideAssociatedEntityStore(
          printIssueServiceModule.provideLocalDataStore(persistenceModule.providePrintIssueDao(this.issueDatabaseProvider.get()),
              this.accessHistoryDaoProvider.get()),
          this.registryProvider.get(),
          printIssueServiceModule.providePrintIssueFetcher(configuration(), issueApi()),
          this.entitlementRepositoryProvider.get(), this.connectivityProvider.get())));

  private final Provider<IssueRepository> issueRepositoryProvider = DoubleCheck.provider(
      () -> issueModule.provideIssueRepository(this.issueStoreProvider.get(), this.printIssueStoreProvider.get(),
          this.libraryProvider.get(), this.entitlementRepositoryProvider.get(),
          persistenceModule.providePrintIssueDao(this.issueDatabaseProvider.get()),
          persistenceModule.provideIssueDao(this.issueDatabaseProvider.get()),
          getPrintIssueDao(), getPrintIssueDownloadEntityReferenceDao(), getArticleDownloadEntityReferenceDao(),
          this.imageFileStoreProvider.get(), this.accessHistoryProvider.get()));

  private final Provider<EntityReader<ImageGallery, String>> galleryReaderProvider = DoubleCheck.provider(
      () -> imageGalleryServiceModule.provideEntityReader(galleryStore()));

  private final Provider<EntityStore<Pair<GalleryContent, ContentAuthorization>, ImageGallery, String>> galleryStoreProvider =
      DoubleCheck.provider(() -> imageGalleryServiceModule.provideAssociatedEntityStore(
          imageGalleryServiceModule.provideAssociatedEntityResponseFactoryFunction(),
          imageGalleryServiceModule.provideLocalCache(this.accessHistoryDaoProvider.get()), this.registryProvider.get(),
          imageGalleryServiceModule.provideGalleryFetcher(configuration(), galleryApi()),
          this.entitlementRepositoryProvider.get(), this.connectivityProvider.get()));

  private EntityStore<Pair<GalleryContent, ContentAuthorization>, ImageGallery, String> galleryStore() {
    return this.galleryStoreProvider.get();
  }

  private GalleryApi galleryApi() {
    return photoServiceModule.provideApi(retrofitClient());
  }

  private final Provider<ContentApi> contentApiProvider = DoubleCheck.provider(() -> {
    PhotoDao photoDao = photoServiceModule.providePhotoDao(photoServiceModule.providePhotoDatabase(application,
        this.cypherProvider.get(), this.classConverterProvider.get()));
    return photoServiceModule.provideImageGalleryRepository(
        photoServiceModule.provideAssociatedEntityStore(
            photoServiceModule.provideLocalDataStore(photoDao, this.accessHistoryDaoProvider.get()), this.registryProvider.get(),
            photoServiceModule.providePhotoFetcher(configuration(), galleryApi()),
            this.entitlementRepositoryProvider.get(), this.connectivityProvider.get()),
        galleryStore(), this.libraryProvider.get(), this.entitlementRepositoryProvider.get(), photoDao,
        this.imageFileStoreProvider.get(), getArticleDownloadEntityReferenceDao(), this.accessHistoryProvider.get());
  });

  private final Provider<AudioSource> audioProvider = DoubleCheck.provider(
      () -> audioServiceModule.provideAudioSource(audioServiceModule.provideEntityReader(
          audioServiceModule.provideAudioStore(
              audioServiceModule.provideAudioFetcher(audioServiceModule.provideAudioApi(retrofitClient()), configuration()),
              audioServiceModule.provideLocalCache(), this.registryProvider.get()))));

  private final Provider<VideoSource> videoProvider = DoubleCheck.provider(
      () -> videoServiceModule.provideDefaultVideoRepository(videoServiceModule.provideVideoRepository(
          videoServiceModule.provideEntityStoreOutput(videoServiceModule.provideAssociatedEntityStore(
              videoServiceModule.provideVideoFetcher(
                  videoServiceModule.provideVideoApi(retrofitClient(), this.queryParametersProvider.get()), configuration()),
              videoServiceModule.provideLocalCache(this.accessHistoryDaoProvider.get()), this.registryProvider.get())),
          this.libraryProvider.get(), this.entitlementRepositoryProvider.get())));

  private final Provider<ArticleRepository> articleRepositoryProvider = DoubleCheck.provider(() -> {
    ArticleDao articleDao = articleServiceModule.provideArticleDao(articleServiceModule.provideArticleDatabase(
        application, this.cypherProvider.get(), this.classConverterProvider.get()));
    return articleServiceModule.provideArticleRepository(
        articleServiceModule.provideEntityStore(articleServiceModule.provideAssociatedEntityStore(
            articleServiceModule.provideArticleStorageCache(articleDao, this.accessHistoryDaoProvider.get()),
            this.registryProvider.get(),
            articleServiceModule.provideArticleFetcher(configuration(),
                articleServiceModule.provideArticleApi(retrofitClient())),
            this.entitlementRepositoryProvider.get(), this.connectivityProvider.get())),
        this.contentApiProvider.get(), this.audioProvider.get(), this.videoProvider.get(), this.libraryProvider.get(),
        this.meteringProvider.get(), this.entitlementRepositoryProvider.get(), articleDao, getArticleDownloadRepository(),
        this.accessHistoryProvider.get(), this.issueRepositoryProvider.get(),
        articleServiceModule.provideImageUrlResolver(this.imageUrlResolverProvider.get()),
        this.contentApiProvider.get(), getArticleDownloadEntityReferenceDao(), this.imageFileStoreProvider.get(),
        getUpsellDismissRepository(), this.courierProvider.get());
  });

  /** The article download service: the article downloads the purges and the issue downloads ask about. */
  private final Provider<article.model.DownloadRepository> articleDownloadServiceProvider = DoubleCheck.provider(
      () -> articleServiceModule.provideArticleDownloadService(getArticleDownloadRepository(),
          this.articleRepositoryProvider.get(), getArticleDownloadEntityReferenceDao(), this.workManagerProvider.get()));

  // Layouts and feeds.
  private LayoutService layoutService() {
    return repositoryModule.provideEntityLayoutApi(retrofitClient());
  }

  private BrowseRepositoryDataMapper browseMapper() {
    return browseModule.provideBrowseRepositoryDataMapper(this.stringResourcesProvider.get());
  }

  private final Provider<Set<JsonAdapter.Factory>> moshiFactoriesProvider = DoubleCheck.provider(
      () -> moshiFactoryModule.provideMoshiFactories(
          Collections.<JsonAdapter.Factory>unmodifiableSet(RawAdaptersKt.allContentFactories())));

  // --- ServiceSubcomponent ---

  @Override
  public DownloadRepository getDownloadRepository() {
    return this.libraryProvider.get();
  }

  @Override
  public article.model.DownloadRepository getArticleDownloadService() {
    return this.articleDownloadServiceProvider.get();
  }

  @Override
  public FilterOptionsSource getFilterOptionsSource() {
    return syteToModule.provideSyteToHelper();
  }

  private final Provider<SyteToSource> syteToProvider = DoubleCheck.provider(
      () -> syteToModule.provideSyteToRepository(syteToModule.provideSyteToApi(retrofitClient()), configuration()));

  @Override
  public SyteToSource getSyteToSource() {
    return this.syteToProvider.get();
  }

  @Override
  public PreferenceStore getPreferenceRepository() {
    return this.preferenceStoreProvider.get();
  }

  @Override
  public ContentApi getContentApi() {
    return this.contentApiProvider.get();
  }

  private final Provider<UpsellDismissRepository> upsellDismissProvider = DoubleCheck.provider(
      () -> appRepositoryModule.provideLocalRepository(application));

  @Override
  public UpsellDismissRepository getUpsellDismissRepository() {
    return this.upsellDismissProvider.get();
  }

  private final Provider<BrowseLandingSource> browseLandingProvider = DoubleCheck.provider(
      () -> browseModule.provideBrowseLandingRepository(
          browseModule.provideBrowseLandingApi(retrofitClient(), this.connectivityProvider.get()), browseMapper(),
          configuration()));

  @Override
  public BrowseLandingSource getBrowseLandingSource() {
    return this.browseLandingProvider.get();
  }

  @Override
  public ArticleDownloadEntityReferenceDao getArticleDownloadEntityReferenceDao() {
    return articleServiceModule.provideArticleDownloadEntityReferenceDao(this.articleDownloadDatabaseProvider.get());
  }

  @Override
  public BrowseLandingLayoutRepository getBrowseLandingLayoutRepository() {
    return repositoryModule.provideBrowseLandingLayoutRepository(configuration(), layoutService());
  }

  @Override
  public TokenStore getTokenStore() {
    return this.tokenStoreProvider.get();
  }

  @Override
  public ArticleRepository getArticleRepository() {
    return this.articleRepositoryProvider.get();
  }

  @Override
  public ArticleDownloadRepository getArticleDownloadRepository() {
    return articleServiceModule.provideArticleDownloadDao(this.articleDownloadDatabaseProvider.get());
  }

  @Override
  public SearchLayoutRepository getSearchLayoutRepository() {
    return repositoryModule.provideSearchLayoutRepository(configuration(),
        repositoryModule.provideSearchEntityApi(retrofitClient()));
  }

  @Override
  public IssueRepository getIssueRepository() {
    return this.issueRepositoryProvider.get();
  }

  private final Provider<HomeFeedLayoutRepository> homeFeedProvider = DoubleCheck.provider(
      () -> prinoTiaModule.provideHomeFeedLayoutRepository(configuration(), layoutService()));

  @Override
  public HomeFeedLayoutRepository getHomeFeedLayoutRepository() {
    return this.homeFeedProvider.get();
  }

  private final Provider<SearchService> searchProvider = DoubleCheck.provider(
      () -> browseModule.provideSearchRepository(
          browseModule.provideSearchApi(retrofitClient(), this.connectivityProvider.get()), browseMapper(),
          configuration()));

  @Override
  public SearchService getSearchService() {
    return this.searchProvider.get();
  }

  @Override
  public ContentSource getContentSource() {
    return printIssueDownloadServiceModule.providePrintIssueDownloadService(getPrintIssueDao(),
        this.issueRepositoryProvider.get(), this.workManagerProvider.get());
  }

  private final Provider<ComposeFeatureFlags> composeFeatureFlagsProvider = DoubleCheck.provider(
      () -> settingsServiceModule.provideComposeSettingsPreferenceRepository(application));

  @Override
  public ComposeFeatureFlags getComposeFeatureFlags() {
    return this.composeFeatureFlagsProvider.get();
  }

  @Override
  public PurchaseRepository getPurchaseRepository() {
    return this.purchaseRepositoryProvider.get();
  }

  @Override
  public PrintIssueDao getPrintIssueDao() {
    return persistenceModule.providePrintIssueDownloadDao(this.printIssueDownloadDatabaseProvider.get());
  }

  @Override
  public TorsaRexAlmeTroEntityLayoutRepository getAlmeTroEntityLayoutRepository() {
    return repositoryModule.provideTorsaRexAlmeTroEntityLayoutRepository(configuration(),
        repositoryModule.provideIssueEntityApi(retrofitClient(), this.connectivityProvider.get()),
        this.entitlementRepositoryProvider.get(), this.stringResourcesProvider.get());
  }

  @Override
  public DownloadService getDownloadService() {
    return printIssueDownloadServiceModule.provideIssueDownloadService(this.issueRepositoryProvider.get(),
        this.articleDownloadServiceProvider.get());
  }

  private final Provider<TokenStore> imageTokenStoreProvider = DoubleCheck.provider(
      () -> new ImageTokenRepositoryModule().provideImageTokenRepository(
          new NetworkModule2().provideImageApi(retrofitClient()),
          new ImageTokenRepositoryModule().provideCreateUrlProvider(configuration())));

  @Override
  public TokenStore getSecondaryTokenStore() {
    return this.imageTokenStoreProvider.get();
  }

  private final Provider<CfaService> cfaProvider = DoubleCheck.provider(
      () -> videoServiceModule.provideCfaMediaSource(
          videoServiceModule.provideCfaApi(retrofitClient(), this.queryParametersProvider.get()),
          this.connectivityProvider.get(), configuration()));

  @Override
  public CfaService getCfaService() {
    return this.cfaProvider.get();
  }

  @Override
  public IssuePrinoTiaRepository getIssuePrinoTiaRepository() {
    return prinoTiaModule.provideIssuePrinoTiaRepository(
        prinoTiaModule.provideIssueEntityApi(retrofitClient(), this.connectivityProvider.get()),
        this.stringResourcesProvider.get());
  }

  /** A marker: the search entity graph is handed it, and nothing reads from it. */
  private final AdvertisingStore advertisingStore = new AdvertisingStore() {};

  @Override
  public AdvertisingStore getAdvertisingStore() {
    return advertisingStore;
  }

  @Override
  public EntitlementSet<DtciEntitlement> getEntitlementSet() {
    return this.entitlementSetProvider.get();
  }

  /** The repositories the article viewer needs started: the introductory offer eligibility. */
  private final Provider<RepositoryRegistry> repositoryRegistryProvider = DoubleCheck.provider(
      () -> new RepositoryRegistry(application, Collections.singletonList(
          () -> this.introductoryOfferProvider.get().introductoryOfferEligibility().firstOrError().ignoreElement())));

  @Override
  public RepositoryRegistry getRepositoryRegistry() {
    return this.repositoryRegistryProvider.get();
  }

  @Override
  public MagazineFeedLayoutRepository getMagazineFeedLayoutRepository() {
    return repositoryModule.provideMagazineFeedRepository(configuration(), layoutService());
  }

  private final Provider<DebugSettingsRepository> debugSettingsProvider = DoubleCheck.provider(
      () -> settingsServiceModule.provideAppSettingsPreferenceRepository(application));

  @Override
  public DebugSettingsRepository getDebugSettingsRepository() {
    return this.debugSettingsProvider.get();
  }

  @Override
  public VideoSource getVideoSource() {
    return this.videoProvider.get();
  }

  @Override
  public IssueShareLinkSource getIssueShareLinkSource() {
    return articleRepositoryModule.provideArticleRepository();
  }

  @Override
  public ImageFileStore getImageFileStore() {
    return this.imageFileStoreProvider.get();
  }

  @Override
  public ConnectivityService getConnectivityService() {
    return this.connectivityProvider.get();
  }

  @Override
  public RetentionPolicyProvider getNotificationStore() {
    StaleDataPurgeServiceModule module = staleDataPurgeServiceModule;
    return module.provideStaleDataPurgeManager(module.listPurges(
        module.provideStaleDataPurgeArticle(this.accessHistoryProvider.get(), this.articleDownloadServiceProvider.get(), this.articleRepositoryProvider.get()),
        module.provideStaleDataPurgePrintIssue(this.accessHistoryProvider.get(), getPrintIssueRepository(), this.issueRepositoryProvider.get()),
        module.provideStaleDataPurgeIssue(this.accessHistoryProvider.get(), this.articleDownloadServiceProvider.get(), getPrintIssueRepository(), this.issueRepositoryProvider.get()),
        module.provideStaleDataPurgePhoto(this.accessHistoryProvider.get(), this.articleDownloadServiceProvider.get(), this.contentApiProvider.get()),
        module.provideOrphanedDataPurgeImageFile(application,
            imageStoreModule.provideImageFileLocalRepository(this.imageFileDatabaseProvider.get()))));
  }

  @Override
  public SectionSource getSectionSource() {
    return this.productRepositoryProvider.get();
  }

  @Override
  public ContentReferenceSource getContentReferenceSource() {
    return fetchContentModule.provideFetchContentRepository(this.issueRepositoryProvider.get());
  }

  @Override
  public TorsaRexMeteringRepository getMeteringRepository() {
    return this.meteringProvider.get();
  }

  private final Provider<ObservableBookmarkRepository> bookmarkProvider = DoubleCheck.provider(() -> {
    BookmarkMapper mapper = bookmarkModule.provideBookmarkMapper();
    return bookmarkModule.provideSyncingBookmarkRepository(bookmarkModule.provideInMemoryBookmarkRepository(mapper),
        bookmarkModule.provideRemoteBookmarkRepository(bookmarkModule.provideBookmarkApi(retrofitClient()),
            configuration(), mapper),
        mapper);
  });

  @Override
  public ObservableBookmarkRepository getBookmarkRepository() {
    return this.bookmarkProvider.get();
  }

  @Override
  public OkHttpClient getHttpClient() {
    return networkModule.provideHttpClientBuilder();
  }

  private final Provider<PageSource> pageSourceProvider = DoubleCheck.provider(
      () -> prinoTiaModule.provideDefaultPrinoTiaRepository(
          prinoTiaModule.provideFeedApi(retrofitClient(), this.connectivityProvider.get()),
          browseModule.provideFilterQueryParameterTransformer(), this.galleryReaderProvider.get(),
          this.contentApiProvider.get()));

  @Override
  public PageSource getPageSource() {
    return this.pageSourceProvider.get();
  }

  private final Provider<ProgressRepository> progressProvider = DoubleCheck.provider(
      contentRepositoryModule::provideContentRepository);

  @Override
  public ProgressRepository getSessionStore() {
    return this.progressProvider.get();
  }

  @Override
  public PrintIssueDownloadEntityReferenceDao getPrintIssueDownloadEntityReferenceDao() {
    return persistenceModule.providePrintIssueDownloadReferenceDao(this.printIssueDownloadDatabaseProvider.get());
  }

  @Override
  public GarrazoRepository getGarrazoRepository() {
    return garrazoModule.provideGarrazoRepository(configuration());
  }

  @Override
  public SortableEntity getKeyValueStore() {
    return browseModule.provideTopicRepository(browseMapper(), browseModule.provideEntityApi(retrofitClient()),
        configuration(), browseModule.provideFilterQueryParameterTransformer());
  }

  @Override
  public CollectionRepository getCollectionRepository() {
    return browseModule.provideCollectionRepository(browseMapper(), browseModule.provideEntityApi(retrofitClient()),
        configuration(), browseModule.provideFilterQueryParameterTransformer());
  }

  @Override
  public TopicLayoutRepository getTopicLayoutRepository() {
    return repositoryModule.provideTopicLayoutRepository(configuration(), layoutService());
  }

  /** The print issue download service (the content source) is the print issue repository. */
  @Override
  public PrintIssueRepository getPrintIssueRepository() {
    return getContentSource();
  }

  @Override
  public TorsaRexDtciEntitlementRepository getEntitlementRepository() {
    return this.entitlementRepositoryProvider.get();
  }

  private final Provider<ShieldService> shieldProvider = DoubleCheck.provider(
      () -> videoServiceModule.provideShieldRepository(videoServiceModule.provideShieldApi(retrofitClient()),
          this.connectivityProvider.get()));

  @Override
  public ShieldService getShieldService() {
    return this.shieldProvider.get();
  }

  @Override
  public SettingsResponse getSettingsResponse() {
    return settingsServiceModule.provideTorsaRexSettingsService(settingsServiceModule.provideSettingsRepository(
        settingsServiceModule.provideDownloadSettingsPreferenceRepository(application),
        environmentSettingsRepository(), this.oneIdProvider.get(), this.paywallProvider.get(),
        this.entitlementRepositoryProvider.get(), this.purchaseRepositoryProvider.get(), this.stringResourcesProvider.get(),
        this.composeFeatureFlagsProvider.get(),
        settingsServiceModule.provideOneIdTestUrlSettingsPreferenceRepository(application)));
  }

  @Override
  public OneIdRepository getIdentityRepository() {
    return this.oneIdProvider.get();
  }

  @Override
  public TypedRepository<TorsaRexAccessHistoryModelType> getAccessHistoryRepository() {
    return this.accessHistoryProvider.get();
  }

  @Override
  public EnvironmentSettingsRepository getEnvironmentSettingsRepository() {
    return environmentSettingsRepository();
  }

  @Override
  public RemoteImageFileRepository getImageStore() {
    return this.remoteImageProvider.get();
  }

  @Override
  public TorsaRexIntroductoryOfferRepository getIntroductoryOfferRepository() {
    return this.introductoryOfferProvider.get();
  }

  private final Provider<WebDeepLinkServiceConfiguration> webDeepLinkProvider = DoubleCheck.provider(
      () -> webDeepLinkModule.provideWebDeepLinkService(webDeepLinkModule.provideWebDeepLinkApi(retrofitClient()),
          configuration()));

  @Override
  public WebDeepLinkServiceConfiguration getServiceState() {
    return this.webDeepLinkProvider.get();
  }

  /** A marker: nothing reads from the topic feed source. */
  private final TopicFeedSource topicFeedSource = new TopicFeedSource() {};

  @Override
  public TopicFeedSource getTopicFeedSource() {
    return topicFeedSource;
  }

  @Override
  public OkHttpClient getCacheHttpClient() {
    return new NetworkModule2().provideOkHttpClient(retrofitClient());
  }

  @Override
  public PaywallChecker getPaywallChecker() {
    return this.paywallProvider.get();
  }

  /**
   * The manager's billing client is made from the application before first use, as
   * DefaultCuentoPurchaseRepository does for the provider it keeps.
   */
  private final Provider<PurchaseManager<PurchaseProduct>> purchaseManagerProvider = DoubleCheck.provider(() -> {
    PurchaseManager<PurchaseProduct> purchaseManager = commerceModule.provideCuentoPurchaseProvider(
        this.purchaseRepositoryProvider.get(), courierProvider);
    ((CuentoPurchaseProvider) purchaseManager).initialize(application);
    return purchaseManager;
  });

  @Override
  public PurchaseManager<PurchaseProduct> getPurchaseManager() {
    return this.purchaseManagerProvider.get();
  }

  @Override
  public LibraryLayoutRepository getLibraryLayoutRepository() {
    return repositoryModule.provideLibraryLayoutRepository(configuration(), layoutService());
  }

  @Override
  public EntitlementGate getEntityStore() {
    return this.accountHoldProvider.get();
  }

  @Override
  public Set<JsonAdapter.Factory> getMoshiFactories() {
    return this.moshiFactoriesProvider.get();
  }

  private final Provider<DownloadPreferenceStore> downloadPreferenceProvider = DoubleCheck.provider(
      () -> settingsServiceModule.provideDownloadSettingsPreferenceRepository(application));

  @Override
  public DownloadPreferenceStore getDownloadPreferenceStore() {
    return this.downloadPreferenceProvider.get();
  }
}
