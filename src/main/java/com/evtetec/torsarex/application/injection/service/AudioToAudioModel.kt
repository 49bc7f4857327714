/*
 * Converts a raw API Audio into Audio2 through toAudio, serving as the store's feature mapping.
 */
package com.evtetec.torsarex.application.injection.service

import app.media.Audio2
import com.evtetec.api.unison.raw.Audio
import com.evtetec.cuento.cfa.mapping.toAudio

internal object AudioToAudioModel : (Audio) -> Audio2 {

    override fun invoke(it: Audio): Audio2 = toAudio(it)
}
