package com.torsarex.api

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class TorsaRexServiceTest {
    @Test
    fun aShowsRequestNamesTheShow() {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val service = Retrofit.Builder().baseUrl("http://127.0.0.1:8931/legacy/")
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(TorsaRexService::class.java)
        assertEquals("/legacy/shows/s1", service.getShowsWithId(identifier = "s1", lastUpdate = null).request().url.encodedPath)
    }
}
