/*
 * Supplies each Audio2's id as its key in MapEntityStorage.
 */
package com.evtetec.torsarex.application.injection.service

import app.media.Audio2

internal object AudioIdExtractor : (Audio2) -> String {

    override fun invoke(it: Audio2): String = it.id
}
