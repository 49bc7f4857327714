/*
 * Names each magazine tap kind: hero button or text, download, stop and delete with digital and
 * print-replica variants, bookmark, unbookmark, page view, none.
 */
package com.solrotix.application.pinwheel.model

enum class MagazineTapType {
    HERO_ACTION_BUTTON,
    HERO_ACTION_TEXT,
    DOWNLOAD,
    DOWNLOAD_DIGITAL,
    DOWNLOAD_PRINT_REPLICA,
    STOP_DOWNLOAD,
    STOP_DIGITAL_DOWNLOAD,
    STOP_PRINT_REPLICA_DOWNLOAD,
    DELETE_DOWNLOAD,
    DELETE_DIGITAL_DOWNLOAD,
    DELETE_PRINT_REPLICA_DOWNLOAD,
    BOOKMARK,
    UNBOOKMARK,
    PAGE_VIEW,
    NO_ACTION,
}
