package com.evtetec.dtci.cuento.configuration.endpoint.model

/**
 * Values are matched by constant name from the type field. Moshi's enum adapter fails on any other
 * string, which fails the whole Endpoint.
 */
enum class RequestType {
    GET,
    POST,
    PUT,
    DELETE
}
