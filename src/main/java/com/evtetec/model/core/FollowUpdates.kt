package com.evtetec.model.core

import com.evtetec.model.core.EntityRef.EntityReference

sealed class FollowUpdates {
    abstract val keys: Set<EntityReference<*>>

    /**
     * @property followUpdates Mapping from the item being changed to whether it is now followed.
     */
    data class UpdateFollow private constructor(val followUpdates: Map<EntityReference<*>, Boolean>) : FollowUpdates() {
        // The keys are the map keys, so each reference has exactly one follow state.
        override val keys: Set<EntityReference<*>>
            get() = followUpdates.keys
    }
}
