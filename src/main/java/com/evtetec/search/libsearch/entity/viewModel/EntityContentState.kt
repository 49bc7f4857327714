/*
 * Content phases of the entity screen: loading the first or a later page, refreshing, success,
 * empty, failure, and two wrappers that keep the prior phase.
 */
package com.evtetec.search.libsearch.entity.viewModel

sealed class EntityContentState {
    object Idle : EntityContentState()
    data class Loading(val firstPage: Boolean) : EntityContentState()
    object Refreshing : EntityContentState()
    data class Reinitialize(val previous: EntityContentState) : EntityContentState()

    object Success : EntityContentState()
    object Empty : EntityContentState()
    object Failed : EntityContentState()
    data class SaveScrollState(val previous: EntityContentState) : EntityContentState()
}
