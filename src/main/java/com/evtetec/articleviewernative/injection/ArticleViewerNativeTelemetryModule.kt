/*
 * Builds telemetry couriers for the article viewer. It creates a feature context tagged with the
 * content id and the "article" content type and page name, and page-view progress details that
 * start with lead type NONE. BuilderContextCourier wraps each of these around a parent
 * SendingCourier.
 */
package com.evtetec.articleviewernative.injection

import article.PageViewProgressDetails
import com.evtetec.articleviewernative.telemetry.LeadType
import com.evtetec.courier.BuilderContextCourier
import com.evtetec.courier.SendingCourier
import com.evtetec.model.core.FeatureContext

class ArticleViewerNativeTelemetryModule {
    fun provideArticleContextBuilder(articleId: String): FeatureContext.FeatureContextBuilder {
        return FeatureContext.FeatureContextBuilder()
                .setContentId(articleId)
                .setContentType("article")
                .setPageName("article")
    }

    /**
     * Passes the given courier through unchanged.
     */
    fun provideCourier(courier: SendingCourier): SendingCourier {
        return courier
    }

    fun provideFeatureNativeArticleCourier(parentCourier: SendingCourier, featureContextBuilder: FeatureContext.FeatureContextBuilder): SendingCourier {
        // build() sits inside a lambda, so it runs whenever BuilderContextCourier invokes it and
        // picks up any later setter calls on the same builder instance.
        return BuilderContextCourier(parentCourier) { featureContextBuilder.build() }
    }

    fun provideNativeArticleContextBuilder(): PageViewProgressDetails.Builder {
        return PageViewProgressDetails.Builder().setLeadType(LeadType.NONE)
    }

    fun provideNativeArticleCourier(parentCourier: SendingCourier, articleNativeContextBuilder: PageViewProgressDetails.Builder): SendingCourier {
        return BuilderContextCourier(parentCourier) { articleNativeContextBuilder.build() }
    }
}
