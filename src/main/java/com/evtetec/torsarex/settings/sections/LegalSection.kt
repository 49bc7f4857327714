/*
 * Builds the legal settings section. It has four WebLink entries, for the privacy policy, terms of
 * use, California privacy rights and opting out of sale, followed by one SoftwareLicense entry.
 * Every title is resolved through the injected StringResources, and the finished section is
 * wrapped in a Maybe that emits it once.
 */
package com.evtetec.torsarex.settings.sections

import com.evtetec.settings.model.SettingsType
import com.natgeomobile.ngmagazine.R
import io.reactivex.Maybe
import app.android.StringResources
import app.settings2.SettingsContent
import app.settings2.SettingsSection

/**
 * stringHelper is the only dependency, and it is used only to resolve display text.
 */
class LegalSection(private val stringHelper: StringResources) {

    /**
     * Because this uses get(), each access rebuilds the section and repeats all seven string
     * lookups. Entries keep list order, with ids 121 to 125. The SoftwareLicense entry is the only
     * one with a subTitle, and its url is a file name rather than a web address.
     */
    val section: Maybe<SettingsSection>
        get() =
            Maybe.just(
                SettingsSection(
                    id = "12",
                    title = stringHelper.getString(R.string.legal_title),
                    content = listOf(
                        SettingsContent(
                            id = "121",
                            type = SettingsType.WebLink,
                            title = stringHelper.getString(R.string.legal_privacy_policy),
                            url = "https://privacy.example/en/"
                        ),
                        SettingsContent(
                            id = "122",
                            type = SettingsType.WebLink,
                            title = stringHelper.getString(R.string.legal_terms_of_use),
                            url = "https://termsofuse.example/"
                        ),
                        SettingsContent(
                            id = "123",
                            type = SettingsType.WebLink,
                            title = stringHelper.getString(R.string.legal_california_privacy_rights),
                            url = "https://privacy.example/en/current-privacy-policy/your-california-privacy-rights/"
                        ),
                        SettingsContent(
                            id = "124",
                            type = SettingsType.WebLink,
                            title = stringHelper.getString(R.string.legal_do_not_sell_my_info),
                            url = "https://privacyportal-de.onetrust.com/webform/YOUR_WEBFORM_ID/YOUR_FORM_ID"
                        ),
                        SettingsContent(
                            id = "125",
                            type = SettingsType.SoftwareLicense,
                            title = stringHelper.getString(R.string.legal_software_licenses),
                            subTitle = stringHelper.getString(R.string.software_licenses_activity_title),
                            url = "artifacts.json"
                        )
                    )
                )
            )
}
