package ui

import com.evtetec.media.common.error.MediaException

/**
 * A view of a media item load, told when the load fails.
 */
interface BaseView {
    fun onError(error: MediaException)
}
