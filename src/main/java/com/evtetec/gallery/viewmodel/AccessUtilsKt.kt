package com.evtetec.gallery.viewmodel

import com.evtetec.model.core.Access
import com.evtetec.model.core.ImageGallery
import retrofit2.HttpException

/**
 * Returns the access state of the gallery. If gallery's access state information is not available
 * then the default state is set to [Access.UNGATED].
 */
internal fun accessOf(gallery: ImageGallery): Access = resolveAccess(gallery)

internal fun isForbidden(e: Throwable): Boolean = isForbiddenError(e)

private fun resolveAccess(gallery: ImageGallery): Access =
    gallery.metadata?.access ?: Access.UNGATED

/**
 * Only an HTTP 403 counts as forbidden; other HTTP codes and non-HTTP failures return false.
 */
private fun isForbiddenError(e: Throwable): Boolean = e is HttpException && e.code() == 403
