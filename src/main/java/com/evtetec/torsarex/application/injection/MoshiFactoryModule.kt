/*
 * Extends the shared set of Moshi adapter factories with componentSubtypes(), widened by
 * TopicHeroComponent paired with its string label. The plus operator returns a new set and leaves
 * the passed-in one unchanged.
 */
package com.evtetec.torsarex.application.injection

import app.feed.Component
import app.feed.componentSubtypes
import app.feed.withSubtypes
import com.evtetec.torsarex.entity.topic.api.TopicHeroComponent
import com.squareup.moshi.JsonAdapter

class MoshiFactoryModule {

    fun provideMoshiFactories(
        commonFactories: Set<@JvmSuppressWildcards JsonAdapter.Factory>
    ): Set<@JvmSuppressWildcards JsonAdapter.Factory> {
        return commonFactories +
            componentSubtypes().withSubtypes(
                topicHeroComponentPairs()
            )
    }

    private fun topicHeroComponentPairs(): Set<Pair<Class<out Component<out Any>>, String>> {
        return setOf(
            TopicHeroComponent::class.java to "component:hero:topic"
        )
    }
}
