/*
 * Adds an android Uri wrapped in State, which isUriEmpty checks for State.Empty.
 */
package com.evtetec.prism.card.personalization

import android.net.Uri
import com.evtetec.prism.card.personalization.Personalization.State

interface UriPersonalization : Personalization {
    val uri: State<Uri>
    fun withUri(value: State<Uri>): UriPersonalization
}
