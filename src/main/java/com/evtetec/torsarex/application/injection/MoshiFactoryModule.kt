package com.evtetec.torsarex.application.injection

import app.feed.Component
import feed.componentSubtypes
import feed.withSubtypes
import com.evtetec.torsarex.entity.topic.api.TopicHeroComponent
import com.squareup.moshi.h_2

class MoshiFactoryModule {

    fun provideMoshiFactories(
        commonFactories: Set<@JvmSuppressWildcards h_2.d_2>
    ): Set<@JvmSuppressWildcards h_2.d_2> {
        // Returns a new set: the common factories plus one built from the component subtypes and
        // the topic hero pair.
        return commonFactories +
            withSubtypes(
                componentSubtypes(),
                pairs = topicHeroComponentPairs()
            )
    }

    private fun topicHeroComponentPairs(): Set<Pair<Class<out Component<out Any>>, String>> {
        // Pairs TopicHeroComponent with the label "component:hero:topic". Changing the label
        // changes which entries map to this class.
        return setOf(
            xs.h_2.a(TopicHeroComponent::class.java, "component:hero:topic")
        )
    }
}
