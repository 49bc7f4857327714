/*
 * Builds an EntityLayoutResultFactory by collecting twenty-one dependencies from javax Providers
 * and handing them, together with an EntityLayoutViewModelModule, to the module's
 * provideResultFactory. The constructor and create only store the module and the Providers, so
 * nothing is resolved until get() runs. get() then calls every Provider's get() in parameter order
 * and forwards the values to the static provide. provide can also be called directly when the
 * objects are already in hand. The module does all the construction; this class only fixes the
 * order of the arguments and rejects a null result.
 */
package com.evtetec.cuento.entity.layout.injection;

import android.content.SharedPreferences;

import com.evtetec.ConnectivityService;
import com.evtetec.component.personalization.repository.CardDetailSource;
import com.evtetec.component.personalization.repository.CardImageSource;
import com.evtetec.component.personalization.repository.CardSource;
import com.evtetec.component.personalization.repository.ComponentPersonalizationRepository;
import com.evtetec.component.personalization.repository.ContentMerger;
import com.evtetec.component.personalization.repository.ContentReferenceSource;
import com.evtetec.component.personalization.repository.ContentStateSource;
import com.evtetec.component.personalization.repository.DownloadPersonalizationRepository;
import com.evtetec.component.personalization.repository.PersonalizationDataSource;
import com.evtetec.component.personalization.repository.SavedStateSource;
import com.evtetec.courier.SendingCourier;
import com.evtetec.cuento.entity.layout.telemetry.EntityLayoutContext;
import com.evtetec.cuento.entity.layout.telemetry.EntityLayoutReferenceResolver;
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutResultFactory;
import com.evtetec.cuento.entity.layout.viewmodel.LayoutLoader;
import com.evtetec.identity.oneid.OneIdRepository;
import com.evtetec.prism.card.personalization.Personalization;

import dagger.internal.Factory;
import app.content2.DownloadPreferenceStore;
import domain.entitlement.EntitlementSet;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EntityLayoutResultFactoryProvider implements Factory<EntityLayoutResultFactory> {
  /**
   * The module that assembles the result factory; it is kept by reference and asked again on every
   * get() call.
   */
  private final EntityLayoutViewModelModule module;

  /**
   * Supplies the LayoutLoader that provideResultFactory receives as its first argument.
   */
  private final Provider<LayoutLoader> viewModelProvider;

  /**
   * Supplies the SendingCourier, which provideResultFactory receives as its second argument.
   */
  private final Provider<SendingCourier> courierProvider;

  /**
   * Supplies an EntityLayoutContextBuilder and passes the builder itself, so provideResultFactory,
   * not this class, decides when a context is built from it.
   */
  private final Provider<EntityLayoutContext.EntityLayoutContextBuilder> contextProvider;

  /**
   * Supplies an EntitlementSet of any element type; it reaches provideResultFactory as the
   * parameter called analytics.
   */
  private final Provider<EntitlementSet<?>> analyticsProvider;

  private final Provider<OneIdRepository> oneIdRepositoryProvider;

  /**
   * This field and the ten after it supply the personalization and card sources, passed to
   * provideResultFactory in exactly the order they are declared here. Adding or reordering one
   * means changing the constructor, create, provide and get together.
   */
  private final Provider<PersonalizationDataSource> personalizationCacheProvider;

  private final Provider<ComponentPersonalizationRepository> personalizationRepositoryProvider;

  private final Provider<CardSource> personalizationWriterProvider;

  private final Provider<DownloadPersonalizationRepository> personalizationSyncProvider;

  private final Provider<CardImageSource> personalizationStoreProvider;

  private final Provider<SavedStateSource> personalizationQueryProvider;

  private final Provider<CardDetailSource> personalizationListProvider;

  private final Provider<ContentStateSource> personalizationSelectorProvider;

  /**
   * Supplies a Personalization.Factory rather than a Personalization, which leaves the module to
   * create instances as it needs them.
   */
  private final Provider<Personalization.Factory> prismCardPersonalizationProvider;

  private final Provider<ContentReferenceSource> personalizationMapperProvider;

  private final Provider<ContentMerger> personalizationResolverProvider;

  /**
   * Supplies the DownloadPreferenceStore that provideResultFactory receives as its featureFlags
   * argument.
   */
  private final Provider<DownloadPreferenceStore> featureFlagsProvider;

  /**
   * Supplies the ConnectivityService, looked up afresh on each get() call.
   */
  private final Provider<ConnectivityService> connectivityServiceProvider;

  /**
   * Supplies whatever SharedPreferences the graph binds; this class picks no preferences file
   * itself.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Supplies the EntityLayoutReferenceResolver that provideResultFactory receives as telemetry.
   */
  private final Provider<EntityLayoutReferenceResolver> telemetryProvider;

  /**
   * Supplies a no-argument callback returning Unit, passed as the last argument; this class only
   * forwards it and never invokes it.
   */
  private final Provider<Function0<Unit>> callbackProvider;

  /**
   * Only stores references and calls no Provider, so scoped or costly dependencies are not touched
   * until get(). A null Provider passed here shows up only as a NullPointerException when get()
   * first dereferences it.
   */
  public EntityLayoutResultFactoryProvider(EntityLayoutViewModelModule module,
      Provider<LayoutLoader> viewModelProvider, Provider<SendingCourier> courierProvider,
      Provider<EntityLayoutContext.EntityLayoutContextBuilder> contextProvider,
      Provider<EntitlementSet<?>> analyticsProvider,
      Provider<OneIdRepository> oneIdRepositoryProvider,
      Provider<PersonalizationDataSource> personalizationCacheProvider,
      Provider<ComponentPersonalizationRepository> personalizationRepositoryProvider,
      Provider<CardSource> personalizationWriterProvider,
      Provider<DownloadPersonalizationRepository> personalizationSyncProvider,
      Provider<CardImageSource> personalizationStoreProvider,
      Provider<SavedStateSource> personalizationQueryProvider,
      Provider<CardDetailSource> personalizationListProvider,
      Provider<ContentStateSource> personalizationSelectorProvider,
      Provider<Personalization.Factory> prismCardPersonalizationProvider,
      Provider<ContentReferenceSource> personalizationMapperProvider,
      Provider<ContentMerger> personalizationResolverProvider,
      Provider<DownloadPreferenceStore> featureFlagsProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EntityLayoutReferenceResolver> telemetryProvider,
      Provider<Function0<Unit>> callbackProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
    this.courierProvider = courierProvider;
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
    this.oneIdRepositoryProvider = oneIdRepositoryProvider;
    this.personalizationCacheProvider = personalizationCacheProvider;
    this.personalizationRepositoryProvider = personalizationRepositoryProvider;
    this.personalizationWriterProvider = personalizationWriterProvider;
    this.personalizationSyncProvider = personalizationSyncProvider;
    this.personalizationStoreProvider = personalizationStoreProvider;
    this.personalizationQueryProvider = personalizationQueryProvider;
    this.personalizationListProvider = personalizationListProvider;
    this.personalizationSelectorProvider = personalizationSelectorProvider;
    this.prismCardPersonalizationProvider = prismCardPersonalizationProvider;
    this.personalizationMapperProvider = personalizationMapperProvider;
    this.personalizationResolverProvider = personalizationResolverProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.telemetryProvider = telemetryProvider;
    this.callbackProvider = callbackProvider;
  }

  /**
   * Static equivalent of the constructor, taking the same parameters in the same order, for code
   * that builds the factory through a method call rather than new.
   */
  public static EntityLayoutResultFactoryProvider create(EntityLayoutViewModelModule module,
      Provider<LayoutLoader> viewModelProvider, Provider<SendingCourier> courierProvider,
      Provider<EntityLayoutContext.EntityLayoutContextBuilder> contextProvider,
      Provider<EntitlementSet<?>> analyticsProvider,
      Provider<OneIdRepository> oneIdRepositoryProvider,
      Provider<PersonalizationDataSource> personalizationCacheProvider,
      Provider<ComponentPersonalizationRepository> personalizationRepositoryProvider,
      Provider<CardSource> personalizationWriterProvider,
      Provider<DownloadPersonalizationRepository> personalizationSyncProvider,
      Provider<CardImageSource> personalizationStoreProvider,
      Provider<SavedStateSource> personalizationQueryProvider,
      Provider<CardDetailSource> personalizationListProvider,
      Provider<ContentStateSource> personalizationSelectorProvider,
      Provider<Personalization.Factory> prismCardPersonalizationProvider,
      Provider<ContentReferenceSource> personalizationMapperProvider,
      Provider<ContentMerger> personalizationResolverProvider,
      Provider<DownloadPreferenceStore> featureFlagsProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EntityLayoutReferenceResolver> telemetryProvider,
      Provider<Function0<Unit>> callbackProvider) {
    return new EntityLayoutResultFactoryProvider(module, viewModelProvider, courierProvider, contextProvider, analyticsProvider, oneIdRepositoryProvider, personalizationCacheProvider, personalizationRepositoryProvider, personalizationWriterProvider, personalizationSyncProvider, personalizationStoreProvider, personalizationQueryProvider, personalizationListProvider, personalizationSelectorProvider, prismCardPersonalizationProvider, personalizationMapperProvider, personalizationResolverProvider, featureFlagsProvider, connectivityServiceProvider, sharedPreferencesProvider, telemetryProvider, callbackProvider);
  }

  /**
   * Works on values that are already resolved, so it needs no Providers and serves callers that
   * hold the objects themselves. Each parameter maps one to one, in order, onto
   * provideResultFactory's parameters.
   */
  public static EntityLayoutResultFactory provide(EntityLayoutViewModelModule instance,
      LayoutLoader viewModel, SendingCourier courier,
      EntityLayoutContext.EntityLayoutContextBuilder contextBuilder,
      EntitlementSet<?> analytics, OneIdRepository oneIdRepository,
      PersonalizationDataSource personalizationCache,
      ComponentPersonalizationRepository personalizationRepository, CardSource personalizationWriter,
      DownloadPersonalizationRepository personalizationSync,
      CardImageSource personalizationStore, SavedStateSource personalizationQuery,
      CardDetailSource personalizationList, ContentStateSource personalizationSelector,
      Personalization.Factory prismCardPersonalization,
      ContentReferenceSource personalizationMapper, ContentMerger personalizationResolver,
      DownloadPreferenceStore featureFlags, ConnectivityService connectivityService,
      SharedPreferences sharedPreferences, EntityLayoutReferenceResolver telemetry,
      Function0<Unit> callback) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned. No other handling of the
    // module's output happens here.
    return Preconditions.checkNotNullFromProvides(instance.provideResultFactory(viewModel, courier, contextBuilder, analytics, oneIdRepository, personalizationCache, personalizationRepository, personalizationWriter, personalizationSync, personalizationStore, personalizationQuery, personalizationList, personalizationSelector, prismCardPersonalization, personalizationMapper, personalizationResolver, featureFlags, connectivityService, sharedPreferences, telemetry, callback));
  }

  /**
   * Nothing is cached: each call asks all twenty-one Providers again and invokes
   * provideResultFactory again. Whether callers share one EntityLayoutResultFactory therefore
   * depends on scoping outside this class.
   */
  @Override
  public EntityLayoutResultFactory get() {
    // Java evaluates the arguments left to right, so if one Provider throws, the Providers after
    // it are not called and no factory is produced.
    return provide(module, viewModelProvider.get(), courierProvider.get(), contextProvider.get(), analyticsProvider.get(), oneIdRepositoryProvider.get(), personalizationCacheProvider.get(), personalizationRepositoryProvider.get(), personalizationWriterProvider.get(), personalizationSyncProvider.get(), personalizationStoreProvider.get(), personalizationQueryProvider.get(), personalizationListProvider.get(), personalizationSelectorProvider.get(), prismCardPersonalizationProvider.get(), personalizationMapperProvider.get(), personalizationResolverProvider.get(), featureFlagsProvider.get(), connectivityServiceProvider.get(), sharedPreferencesProvider.get(), telemetryProvider.get(), callbackProvider.get());
  }
}
