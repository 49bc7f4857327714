/*
 * Pairs a type string with a Note payload as a Component.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass
import app.feed.Component

@JsonClass(generateAdapter = true)
data class NoteComponent(
    override val type: String,
    override val data: Note,
) : Component<Note>
