package com.evtetec.torsarex.settings.sections

import com.evtetec.settings.model.SettingsType
import com.natgeomobile.ngmagazine.R
import io.reactivex.Maybe
import app.android.StringResources
import settings.SettingsContent
import app.settings2.SettingsSection

/**
 * Each read of section builds a new Maybe and fetches the strings again; it emits one section, id
 * "13", with a single web link.
 */
class CustomerCareSection(private val stringHelper: StringResources) {

    val section: Maybe<SettingsSection>
        get() =
            Maybe.just(
                SettingsSection(
                    id = "13",
                    title = stringHelper.getString(R.string.customer_care_title),
                    items = listOf(
                        SettingsContent(
                            id = "131",
                            name = SettingsType.WebLink,
                            title = stringHelper.getString(R.string.customer_faq),
                            value = "https://help.example/?path=topic/0TO3i000000gO9YGAU/mobile-and-apps"
                        )
                    )
                )
            )
}
