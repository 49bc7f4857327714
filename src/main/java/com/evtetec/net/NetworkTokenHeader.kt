/*
 * Name and value of one header carrying an authentication token.
 */
package com.evtetec.net

data class NetworkTokenHeader (
        val name: String,
        val token: String
)
