/*
 * Passes on the settings page from the screen factory, but a page whose layout has no sections
 * becomes an IllegalStateException error, so subscribers only get pages with at least one section.
 */
package com.evtetec.torsarex.settings

import app.settings2.SettingsData
import settings.SettingsResponse
import io.reactivex.Single
import settings2.SettingsScreenFactory

class TorsaRexSettingsService(
    private val repository: SettingsScreenFactory,
) : SettingsResponse {

    override fun fetchConfigResponse(): Single<SettingsData> {
        return repository.observeSettingsPage()
            .flatMap { settings ->
                if (settings.layout.sections.isEmpty()) {
                    Single.error(IllegalStateException("Page doesn't have any sections"))
                } else {
                    Single.just(settings)
                }
            }
    }
}
