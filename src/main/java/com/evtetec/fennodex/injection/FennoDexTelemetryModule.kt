package com.evtetec.fennodex.injection

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.fennodex.telemetry.FennoDexContext
import com.evtetec.courier.BuilderContextCourier
import com.evtetec.courier.SendingCourier
import com.evtetec.model.core.FeatureContext

/**
 * Module containing telemetry specific dependencies for the issue viewer.
 */
class FennoDexTelemetryModule {
    fun provideFennoDexContextBuilder(
        activity: AppCompatActivity,
        issueId: String,
        originType: String?,
        originId: String?
    ): FennoDexContext.Builder {
        // Fetched through ViewModelProvider, so the activity keeps one builder across
        // configuration changes. The setters run again on every call and overwrite its content and
        // origin fields.
        return ViewModelProvider(activity)
            .get(FennoDexContext.Builder::class.java)
            .setContentId(issueId)
            .setOriginType(originType)
            .setOriginId(originId)
    }

    /**
     * Provide a courier that enriches events with the issue viewer context
     */
    fun provideFennoDexCourier(
        parentCourier: SendingCourier,
        fennoDexContextBuilder: FennoDexContext.Builder
    ): SendingCourier {
        return BuilderContextCourier(parentCourier) {
            // build() runs only when the courier invokes the lambda, not at provide time, so later
            // builder changes still reach events.
            fennoDexContextBuilder.build()
        }
    }

    /**
     * Provide a builder to add telemetry for feature events
     * */
    fun provideFeatureContextBuilder(
        issueId: String
    ): FeatureContext.FeatureContextBuilder {
        // Content type and page name are fixed, so every feature event from here reports an issue
        // on the reader page.
        return FeatureContext.FeatureContextBuilder()
            .setContentId(issueId)
            .setContentType("issue")
            .setPageName("reader")
    }

    /**
     * Provides a Courier with the issue feature context
     */
    fun provideFennoDexFeatureCourier(
        parentCourier: SendingCourier,
        featureContextBuilder: FeatureContext.FeatureContextBuilder
    ): SendingCourier {
        return BuilderContextCourier(parentCourier) {
            featureContextBuilder.build()
        }
    }

    fun provideCourier(
        courier: SendingCourier
    ): SendingCourier {
        return courier
    }
}
