/*
 * Supplies the settings screen's customer-care group: a one-entry section whose only item is a
 * WebLink to the help page, with its titles resolved through the injected StringResources.
 */
package com.evtetec.torsarex.settings.sections

import com.evtetec.settings.model.SettingsType
import com.natgeomobile.ngmagazine.R
import io.reactivex.Maybe
import app.android.StringResources
import app.settings2.SettingsContent
import app.settings2.SettingsSection

class CustomerCareSection(private val stringHelper: StringResources) {

    /**
     * This is a getter, so every read builds a new Maybe and looks up both strings again;
     * Maybe.just always emits exactly one section and never completes empty.
     */
    val section: Maybe<SettingsSection>
        get() =
            Maybe.just(
                SettingsSection(
                    id = "13",
                    title = stringHelper.getString(R.string.customer_care_title),
                    content = listOf(
                        SettingsContent(
                            id = "131",
                            type = SettingsType.WebLink,
                            title = stringHelper.getString(R.string.customer_faq),
                            url = "https://help.example/?path=topic/0TO3i000000gO9YGAU/mobile-and-apps"
                        )
                    )
                )
            )
}
