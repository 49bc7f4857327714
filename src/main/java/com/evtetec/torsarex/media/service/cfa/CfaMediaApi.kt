package com.evtetec.torsarex.media.service.cfa

import aw.f_2
import aw.y_2
import com.evtetec.media.datasource.cfa.model.Media
import hs.w_2

/**
 * Both calls take a fully built URL, so query parameters must already be appended before calling.
 */
interface CfaMediaApi {

    /**
     * Request a video based on a complete and encoded URL.
     * @param url The final remote URL of the video to request.
     */
    @f_2
    fun getVideo(@y_2 url: String): w_2<Media>

    /**
     * Request an audio clip based on a complete and encoded URL.
     * @param url The final remote URL of the audio clip to request.
     */
    @f_2
    fun getAudio(@y_2 url: String): w_2<Media>
}
