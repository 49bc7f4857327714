package com.torsarex.api.model

/**
 * Base of everything the API identifies by an "id".
 */
open class IdResponse {
    var id: String? = null
}
