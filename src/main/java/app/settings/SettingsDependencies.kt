/*
 * Groups everything the settings screen depends on into one holder that is filled through its
 * constructor. It holds reporting and breadcrumb hooks, the settings service response, and
 * navigators for the web view, paywall, subscription, identity and license screens. It also holds
 * entitlement and purchase objects, token and preference stores, environment, debug and retention
 * repositories, and the SettingsConfiguration. It has no logic, and every property is a read-only
 * val fixed at construction.
 */
package app.settings

import app.content2.CastSettingsUpdater
import app.content2.ComposeFeatureFlags
import app.content2.DebugSettingsRepository
import app.content2.ExpressiveComponentsSettingsPreferenceRepository
import app.content2.FeatureSettingsPreferenceRepository
import app.content2.TestAdsSettings
import app.fragment.viewmodel.BreadcrumbListener
import app.android.PreferenceStore
import app.retention.RetentionPolicyProvider
import settings.SettingsResponse
import app.token.TokenStore
import app.viewstub.ViewStubInflater
import com.evtetec.courier.SendingCourier
import com.evtetec.entitlement.dtci.DtciEntitlement
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.navigation.ExternalWebViewActivityNavigator
import com.evtetec.navigation.IdentityActivityNavigator
import com.evtetec.navigation.SubscriptionActivityNavigator as ManageSubscriptionActivityNavigator
import com.evtetec.navigation.PaywallActivityNavigator
import com.evtetec.navigation.SoftwareLicenseActivityNavigator
import com.evtetec.purchase.PurchaseManager
import com.evtetec.purchase.PurchaseObserver
import com.evtetec.purchase.StoreProduct
import com.evtetec.settings.data.EnvironmentSettingsRepository
import domain.entitlement.EntitlementSet

/**
 * This is a plain class, not a data class, so it has no generated equals, copy or componentN, and
 * two instances compare by identity. The cast, test ads, compose, expressive components and
 * feature settings repositories and the cast view inflater default to null, so each user must
 * handle their absence. purchaseActivator uses a star projection, so no typed value can be passed
 * into its generic parameter without a cast.
 */
class SettingsDependencies(
    val courier: SendingCourier,
    val breadCrumber: BreadcrumbListener,
    val service: SettingsResponse,
    val externalWebViewNavigator: ExternalWebViewActivityNavigator,
    val oneIdRepository: OneIdRepository,
    val entitlementRepository: EntitlementSet<DtciEntitlement>,
    val paywallNavigator: PaywallActivityNavigator,
    val purchaseProvider: PurchaseManager<StoreProduct>,
    val manageSubscriptionNavigator: ManageSubscriptionActivityNavigator,
    val purchaseActivator: PurchaseObserver<*>,
    val identityNavigator: IdentityActivityNavigator,
    val softwareLicenseNavigator: SoftwareLicenseActivityNavigator,

    val tokenRepository: TokenStore,
    val preferenceRepository: PreferenceStore,
    val environmentSettingsRepository: EnvironmentSettingsRepository,
    val debugSettingsRepository: DebugSettingsRepository,
    val staleDataPurgeRepository: RetentionPolicyProvider,

    val settingsConfiguration: SettingsConfiguration,
    val castSettingsPreferenceRepository: CastSettingsUpdater? = null,

    val adsSettingsPreferenceRepository: TestAdsSettings? = null,

    val composeSettingsPreferenceRepository: ComposeFeatureFlags? = null,

    val expressiveComponentsSettingsPreferenceRepository: ExpressiveComponentsSettingsPreferenceRepository? = null,

    val featureSettingsPreferenceRepository: FeatureSettingsPreferenceRepository? = null,

    val castViewInflater: ViewStubInflater? = null
)
