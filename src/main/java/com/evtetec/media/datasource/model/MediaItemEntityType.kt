/*
 * Two fixed categories separating long-form from short-form media items.
 */
package com.evtetec.media.datasource.model

enum class MediaItemEntityType {

    LONG_FORM,
    SHORT_FORM
}
