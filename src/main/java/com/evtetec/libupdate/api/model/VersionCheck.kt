package com.evtetec.libupdate.api.model

/**
 * The versions that make an update mandatory or suggested, and the store page to update from.
 */
data class VersionCheck(
    val mandatory: String,
    val suggested: String,
    val storeURL: String
)
