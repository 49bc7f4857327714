package com.evtetec.torsarex.configuration.endpoint

import io.reactivex.Single

/**
 * The url of one image gallery, looked up by its id.
 */
interface NavigatorSubcomponent {
    fun fetch(id: String): Single<String>
}
