/*
 * Builds the settings page telemetry courier, which wraps a parent courier and supplies a feature
 * context from a builder preset with page name "settings" and content id and type marked "not
 * applicable".
 */
package com.evtetec.settings.injection.pagefragment

import com.evtetec.courier.BuilderContextCourier
import com.evtetec.courier.SendingCourier
import com.evtetec.model.core.FeatureContext

class SettingsPageTelemetryModule {
    fun provideSettingsPageCourier(
        featureContextBuilder: FeatureContext.FeatureContextBuilder,
        parentCourier: SendingCourier
    ): SendingCourier {
        // Building is deferred to the lambda, so the builder's state when the lambda runs is what
        // gets used.
        return BuilderContextCourier(parentCourier) { featureContextBuilder.build() }
    }

    fun createFeatureContextBuilder(): FeatureContext.FeatureContextBuilder {
        return FeatureContext.FeatureContextBuilder()
            .setContentId("not applicable")
            .setContentType("not applicable")
            .setPageName("settings")
    }
}
