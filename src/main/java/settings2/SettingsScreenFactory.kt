/*
 * Builds the one settings page from ten section builders, each fed from the injected repositories
 * and string resources, and hands it out wrapped in a Single. observeSettingsPage calls
 * createSettingsPage, which resolves the title and builds the sections in a fixed order. It then
 * drops any null sections and wraps the rest in a SettingsPage inside a SettingsData. Nothing is
 * cached between calls, so each call constructs new section builders and a new page.
 */
package settings2

import com.evtetec.commerce.PaywallChecker
import com.evtetec.entitlement.dtci.DtciEntitlement
import com.evtetec.extensions.alwaysNull
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.torsarex.settings.sections.CustomerCareSection
import com.evtetec.torsarex.settings.sections.DeviceTextSection
import com.evtetec.torsarex.settings.sections.LegalSection
import com.evtetec.torsarex.settings.sections.TorsaRexAccountSection
import com.evtetec.torsarex.settings.sections.TorsaRexApplicationSettings
import com.evtetec.torsarex.settings.sections.TorsaRexComposeSettingsSection
import com.evtetec.torsarex.settings.sections.TorsaRexHostSettings
import com.evtetec.torsarex.settings.sections.TorsaRexOneIdImplementationSettings
import com.evtetec.torsarex.settings.sections.TorsaRexPassthroughSettings
import com.evtetec.torsarex.settings.sections.TorsaRexPaywallSection
import com.evtetec.purchase.PurchasesProvider
import com.evtetec.settings.data.EnvironmentSettingsRepository
import com.evtetec.settings.model.SettingsType
import com.natgeomobile.ngmagazine.R
import domain.entitlement.EntitlementSet
import io.reactivex.Single
import app.content2.ComposeFeatureFlags
import app.content2.DownloadPreferenceStore
import app.content2.OneIdTestUrlSettings
import app.purchase.CuentoPurchase
import app.android.StringResources
import app.settings2.SettingsData
import app.settings2.SettingsPage

/**
 * Every dependency is only passed into section builders. stringHelper goes to most of them and
 * also supplies the page title, and oneIdRepository feeds both the paywall and account sections.
 */
class SettingsScreenFactory(
    private val downloadSettingsPreferenceRepository: DownloadPreferenceStore,
    private val environmentSettingsRepository: EnvironmentSettingsRepository,
    private val composeSettingsPreferenceRepository: ComposeFeatureFlags,
    private val oneIdRepository: OneIdRepository,
    private val paywallRepository: PaywallChecker,
    private val entitlementRepository: EntitlementSet<DtciEntitlement>,
    private val purchaseRepository: PurchasesProvider<CuentoPurchase>,
    private val stringHelper: StringResources,
    private val oneIdTestUrlSettingsPreferenceRepository: OneIdTestUrlSettings,
) {

    /**
     * Runs every section builder synchronously on the calling thread, so any work those builders
     * do finishes before observeSettingsPage returns its Single.
     */
    private fun createSettingsPage(): SettingsData {
        // The title is looked up again on every build rather than stored in a field.
        val title: String = stringHelper.getString(R.string.settings)

        // listOfNotNull keeps this order: paywall, account, app settings, device text, customer care,
        // legal, then four sections passed through alwaysNull before being listed.
        val settingsSections =
            listOfNotNull(
                TorsaRexPaywallSection(oneIdRepository, paywallRepository, stringHelper).create(),
                TorsaRexAccountSection(
                    oneIdRepository,
                    purchaseRepository,
                    entitlementRepository,
                    stringHelper,
                ).createAccountSection(),
                TorsaRexApplicationSettings(downloadSettingsPreferenceRepository, stringHelper)
                    .create(),
                DeviceTextSection(stringHelper).section,
                CustomerCareSection(stringHelper).section,
                LegalSection(stringHelper).section,
                TorsaRexHostSettings(environmentSettingsRepository).create().alwaysNull(),
                TorsaRexPassthroughSettings(environmentSettingsRepository).create().alwaysNull(),
                TorsaRexOneIdImplementationSettings(oneIdTestUrlSettingsPreferenceRepository)
                    .create()
                    .alwaysNull(),
                TorsaRexComposeSettingsSection(composeSettingsPreferenceRepository, stringHelper)
                    .create()
                    .alwaysNull(),
            )

        // listOfNotNull drops null entries, so sections holds only the non-null results and can
        // have fewer than ten; if every builder returned null, the page would have an empty
        // section list. The id is the fixed literal "01", so every page built here carries the
        // same id.
        val page =
            SettingsPage(
                type = SettingsType.Page,
                id = "01",
                title = title,
                sections = settingsSections,
            )

        // SettingsData wraps just this single page.
        return SettingsData(page)
    }

    /**
     * createSettingsPage runs before Single.just receives its argument, so one ready-built page is
     * wrapped. Calling this again builds another page.
     */
    fun observeSettingsPage(): Single<SettingsData> {
        // An exception thrown while building the page escapes from this call itself instead of
        // reaching subscribers as a Single error.
        return Single.just(createSettingsPage())
    }
}
