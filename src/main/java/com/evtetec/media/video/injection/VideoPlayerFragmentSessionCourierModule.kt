/*
 * Builds the couriers for a video player session. Each one wraps a parent SendingCourier with a
 * lambda that supplies a context, and the lambda is evaluated when invoked, not at creation.
 * createCourier also registers its result with the repository, and its return value can act as the
 * parent for the feature and story couriers.
 */
package com.evtetec.media.video.injection

import com.evtetec.courier.BuilderContextCourier
import com.evtetec.courier.SendingCourier
import com.evtetec.model.core.FeatureContext
import app.media.context.MediaPlayerContextHolder
import app.media.context.playerContext
import app.media.context.MediaStoryContext
import app.player.telemetry.CourierRepository
import java.util.HashMap

class VideoPlayerFragmentSessionCourierModule {

    fun createFeatureContextBuilder(): FeatureContext.FeatureContextBuilder =
            FeatureContext.FeatureContextBuilder()
                .setContentType("video")
                .setPageName("video")

    fun createCourier(parent: SendingCourier, builderContext: MediaPlayerContextHolder, courierRepository: CourierRepository): SendingCourier =
        BuilderContextCourier(parent
        ) { builderContext.playerContext }.also {
            // The repository receives the wrapping courier, not the parent, as its base.
            courierRepository.setBaseCourier(it)
        }


    /**
     * build() runs inside the lambda, so each invocation builds a context from the builder's state
     * at that moment.
     */
    fun createVideoPlayerCourier(
        courier: SendingCourier,
        featureContextBuilder: FeatureContext.FeatureContextBuilder
    ): SendingCourier =
            BuilderContextCourier(
                courier
            ) { featureContextBuilder.build() }

    /**
     * A missing or non-String entry becomes "NA"; for example, a containerId stored as the Int 42
     * yields "NA".
     */
    fun createStoryContext(videoParams: HashMap<String, Any>): MediaStoryContext =
            MediaStoryContext(videoParams["containerId"] as? String
                ?: "NA", videoParams["containerByline"] as? String
                ?: "NA")

    fun createVideoPlayerStoryCourier(parent: SendingCourier, videoPlayerStoryContext: MediaStoryContext): SendingCourier =
        BuilderContextCourier(
            parent
        ) { videoPlayerStoryContext }

}
