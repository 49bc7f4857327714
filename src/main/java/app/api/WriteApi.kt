package app.api

import hs.a_2
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Url

interface WriteApi {
    /**
     * Retrofit turns the map into the request body through its configured converter.
     */
    @POST
    fun post(@Url url: String, @Body body: Map<String, String>): a_2

    @DELETE
    fun delete(@Url url: String): a_2
}
