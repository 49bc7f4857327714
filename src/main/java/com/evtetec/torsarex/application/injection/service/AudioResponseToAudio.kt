/*
 * Unwraps the Audio from an AudioResponse; the audio store uses it as apiResponseToApiEntity.
 */
package com.evtetec.torsarex.application.injection.service

import com.evtetec.api.unison.raw.Audio
import com.evtetec.api.unison.raw.AudioResponse

internal object AudioResponseToAudio : (AudioResponse) -> Audio {

    override fun invoke(it: AudioResponse): Audio = it.audio
}
