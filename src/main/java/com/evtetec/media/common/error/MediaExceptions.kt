/*
 * Walks the cause chain recursively and returns the first MediaException found, or null if none is
 * found.
 */
package com.evtetec.media.common.error

fun Throwable.findMediaException(): MediaException? =
    this as? MediaException
        ?: cause?.findMediaException()
