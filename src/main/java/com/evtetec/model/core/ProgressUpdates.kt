package com.evtetec.model.core

import com.evtetec.model.core.EntityRef.EntityReference

sealed class ProgressUpdates {
    abstract val keys: Set<EntityReference<*>>

    /**
     * @property progressUpdates Mapping from the item being changed to the new progress value.
     */
    data class UpdateProgress(val progressUpdates: Map<EntityReference<*>, ProgressValue>) : ProgressUpdates() {
        // The keys are the map keys, so each reference appears at most once per update.
        override val keys: Set<EntityReference<*>>
            get() = progressUpdates.keys
    }
}
