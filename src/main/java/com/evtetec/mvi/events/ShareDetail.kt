package com.evtetec.mvi.events

/**
 * Details describing the context of a share event.
 */
enum class ShareDetail(val value: String) {
    /**
     * Each value is the text recorded for that stage of a share.
     */
    ATTEMPT("share interaction attempt"),
    SUCCESS("share interaction success")
}
