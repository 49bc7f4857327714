/*
 * Writes the audios carried by an Associated payload into the audio entity store and returns that
 * write as a Completable. AudioServiceModule registers one such instance, wrapping its store, with
 * AssociatedEntityStoreRegistry.
 */
package com.evtetec.torsarex.application.injection.service

import app.media.Audio2
import com.evtetec.api.unison.raw.Associated
import com.evtetec.api.unison.raw.Audio
import com.evtetec.api.unison.raw.AudioResponse
import com.evtetec.store.CommonEntityStore
import com.evtetec.store.writeAll
import io.reactivex.Completable

class AssociatedToCompletable(
    private val entityStoreInput: CommonEntityStore.InitialResultDirectFromNetwork<AudioResponse, Audio, Audio2, String>
) : (Associated) -> Completable {

    override fun invoke(associated: Associated): Completable =
        entityStoreInput.writeAll(associated.audios)
}
