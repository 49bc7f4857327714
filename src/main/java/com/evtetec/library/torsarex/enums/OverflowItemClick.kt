/*
 * Lists six overflow actions: add, stop or remove downloads, bookmark changes, and share.
 */
package com.evtetec.library.torsarex.enums

enum class OverflowItemClick {
    ADD_DOWNLOAD,
    STOP_DOWNLOAD,
    REMOVE_DOWNLOAD,
    ADD_BOOKMARK,
    REMOVE_BOOKMARK,
    SHARE
}
