package okhttp.ext

import okhttp3.Response

/**
 * Counts how many times priorResponse can be followed before null. This response is not counted.
 */
fun Response.countPriorResponses(): Int {
    var response: Response? = priorResponse
    var count = 0
    while (response != null) {
        count++
        response = response.priorResponse
    }
    return count
}
