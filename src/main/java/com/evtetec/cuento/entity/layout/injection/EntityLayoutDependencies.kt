/*
 * Gathers every collaborator the entity layout needs into one immutable data class, so a caller
 * builds it once and passes a single object instead of dozens of separate arguments. Parameters
 * without defaults, such as the analytics tracker, deep link factory, layout loader, the
 * personalization sources, entitlement and identity repositories, the personalization message
 * function and the view dependencies, must always be supplied. The rest fall back to inert
 * behaviour: empty observables, a no-op refresh lambda, null for the cast view inflater and shared
 * preferences, and default mappers, navigators, URI factory and reference resolver. Because it is
 * a data class, copy can swap out one dependency while keeping the others, and equality is checked
 * property by property.
 */
package com.evtetec.cuento.entity.layout.injection

import android.content.SharedPreferences
import analytics.AnalyticsTracker
import app.fragment.viewmodel.BreadcrumbListener
import app.viewstub.ViewStubInflater
import app.content2.DownloadPreferenceStore
import domain.entitlement.EntitlementSet
import app.paywall.ActivityArgumentsHandler
import app.paywall.PaywallArgumentsHandler
import card.mapper.CardMapper
import card.mapper.DefaultCardMapper
import card.mapper.ObservableProvider
import com.evtetec.component.personalization.repository.CardDetailSource
import com.evtetec.component.personalization.repository.CardImageSource
import com.evtetec.component.personalization.repository.CardSource
import com.evtetec.component.personalization.repository.ComponentPersonalizationRepository
import com.evtetec.component.personalization.repository.ContentMerger
import com.evtetec.component.personalization.repository.ContentReferenceSource
import com.evtetec.component.personalization.repository.ContentStateSource
import com.evtetec.component.personalization.repository.DownloadPersonalizationRepository
import com.evtetec.component.personalization.repository.NoOpCardDetailSource
import com.evtetec.component.personalization.repository.PersonalizationDataSource
import com.evtetec.component.personalization.repository.SavedStateSource
import com.evtetec.courier.SendingCourier
import com.evtetec.cuento.entity.layout.telemetry.DefaultEntityLayoutReferenceResolver
import com.evtetec.cuento.entity.layout.telemetry.EntityLayoutReferenceResolver
import com.evtetec.cuento.entity.layout.view.EmptyUriFactory
import com.evtetec.cuento.entity.layout.view.EntityLayoutConfiguration
import com.evtetec.cuento.entity.layout.view.SearchUriFactory
import com.evtetec.cuento.entity.layout.viewmodel.LayoutLoader
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.libdeeplink.execution.DeepLinkFactory
import com.evtetec.model.core.DisplayOptionPreference
import com.evtetec.model.core.EntityRef
import com.evtetec.navigation.SplashActivityNavigator
import com.evtetec.navigation.PrinoTiaFragmentNavigator
import com.evtetec.navigation.PaywallActivityNavigator
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.personalization.DefaultPersonalization
import com.evtetec.prism.card.personalization.Personalization
import personalization.ActionLifeCycle
import personalization.PersonalizationAction

/**
 * Wrapper for the dependencies needed by the entity layout.
 */
data class EntityLayoutDependencies(
    val shareApplicationData: AnalyticsTracker,
    val deepLinkFactory: DeepLinkFactory,
    val configuration: EntityLayoutConfiguration,
    val courier: SendingCourier,
    val breadCrumber: BreadcrumbListener,
    val repository: LayoutLoader,
    val homeFeedFragmentFactory: PrinoTiaFragmentNavigator,
    val bookmarkPersonalizationRepository: PersonalizationDataSource,
    val followPersonalizationRepository: ComponentPersonalizationRepository,
    val progressPersonalizationRepository: CardSource,
    val downloadPersonalizationRepository: DownloadPersonalizationRepository,
    val navigationPersonalizationRepository: CardImageSource,
    val seriesProgressPersonalizationRepository: SavedStateSource,
    val permissionPersonalizationRepository : CardDetailSource = NoOpCardDetailSource(),
    val playbackPersonalizationRepository: ContentStateSource,
    val fetchContentRepository: ContentReferenceSource,
    val downloadSettingsPreferenceRepository: DownloadPreferenceStore,
    val refreshTrigger : ObservableProvider = ObservableProvider { io.reactivex.Observable.empty() },
    val defaultPersonalizationFactory : Personalization.Factory = Personalization.Factory { DefaultPersonalization },
    val updateComponentDataWithContent : ContentMerger = object : ContentMerger {

        // Default merger, built as an anonymous object. The type parameters bind Data to one
        // concrete ComponentData whose detail type extends ComponentDetail. Since the return type
        // is that same Data, callers get back the exact subtype they passed in, with no cast
        // needed.
        override fun <Detail : ComponentDetail, Data : ComponentData<out Detail>> applyContent(
            componentData: Data,
            content: EntityRef.EntityInstance<*>
        ): Data {
            // Returns the incoming component data unchanged and never reads the content argument.
            // With this default, entity instance content is never merged into cards, so callers
            // who need merged data must supply their own ContentMerger.
            return componentData
        }
    },
    val entitlementRepository: EntitlementSet<*>,
    val oneIdRepository: OneIdRepository,
    val personalizationMessageFunction : (PersonalizationAction, ActionLifeCycle) -> String?,
    val shareMenuItemProvider: CardMapper = DefaultCardMapper(),
    val settingsNavigator : SplashActivityNavigator = ActivityArgumentsHandler(),
    val paywallNavigator: PaywallActivityNavigator = PaywallArgumentsHandler(),
    val doOnRefresh: () -> Unit = {},
    val entityDeeplinkFactory : SearchUriFactory = EmptyUriFactory(),
    val castViewInflater : ViewStubInflater? = null,
    val displayOptionEvents: io.reactivex.Observable<DisplayOptionPreference?> = io.reactivex.Observable.empty(),
    val viewDependencies: EntityLayoutViewDependencies,
    val sharedPreferences: SharedPreferences? = null,
    val layoutTelemetryContextContentReferenceSource: EntityLayoutReferenceResolver = DefaultEntityLayoutReferenceResolver()
)
