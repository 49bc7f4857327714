/*
 * Carries a failed request and its response, with a message built from the verb, URL, status code
 * and body text.
 */
package com.evtetec.datg.rocket

class RocketException : Exception {

    constructor(detailMessage: String) : super(detailMessage)

    /**
     * request and response stay null when the message-only constructor is used.
     */
    constructor(request: RocketRequest, response: Response) : this(RocketException.buildMessage(request, response)) {
        this.request = request
        this.response = response
    }

    @JvmField
    var request: RocketRequest? = null

    @JvmField
    var response: Response? = null

    companion object {

        fun buildMessage(request: RocketRequest, response: Response): String {
            return "RocketException: The ${request.type} request to ${request.url} resulted in a ${response.code} status code.\nThe response contained the following body: ${response.body?.let { String(it) }}\n"
        }

    }

}
