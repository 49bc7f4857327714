/*
 * Enumerates four library error kinds: bookmark, download, storage full and offline.
 */
package com.evtetec.library.torsarex.enums

enum class LibraryErrorType {
    BOOKMARK,
    DOWNLOAD,
    STORAGE_FULL,
    OFFLINE
}
