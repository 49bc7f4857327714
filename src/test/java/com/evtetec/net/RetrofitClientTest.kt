package com.evtetec.net

import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.concurrent.TimeUnit

class RetrofitClientTest {

    @Test
    fun aFixedHeaderIsSentAsAHeaderAndNotInTheUrl() {
        lateinit var sent: Request
        val client = RetrofitClient.Builder()
            .baseUrl("http://localhost/")
            .addHeader("packages" to "p1")
            .addInterceptor { chain ->
                sent = chain.request()
                Response.Builder().request(sent).protocol(Protocol.HTTP_1_1).code(200).message("OK").body("".toResponseBody()).build()
            }
            .build()
        client.client.newCall(Request.Builder().url("http://localhost/a").build()).execute().close()

        assertEquals("p1", sent.header("packages"))
        assertNull(sent.url.queryParameter("packages"))
    }

    @Test
    fun aLongerTimeoutAppliesToConnectReadAndWrite() {
        val client = RetrofitClient.Builder().baseUrl("http://localhost/").setTimeout(60, TimeUnit.SECONDS).build().client

        assertEquals(listOf(60_000, 60_000, 60_000), listOf(client.connectTimeoutMillis, client.readTimeoutMillis, client.writeTimeoutMillis))
    }
}
