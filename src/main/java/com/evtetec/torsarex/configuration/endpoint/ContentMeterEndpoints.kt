/*
 * Contract that resolves the content meter URL, which takes no argument, as a Single.
 */
package com.evtetec.torsarex.configuration.endpoint

import io.reactivex.Single

interface ContentMeterEndpoints {
    fun contentMeterUrl(): Single<String>
}
