package com.evtetec.torsarex.configuration.endpoint

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import app.endpoint.CuentoEndpoints
import com.evtetec.dtci.cuento.configuration.ConfigurationRepository
import com.evtetec.dtci.cuento.configuration.Host
import com.squareup.moshi.Moshi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EndpointConfigurationTest {
    // The host-made URLs on the code's own host, as on a device: the torsarex.api.host setting unset meanwhile.
    private val hostSetting: String? = System.clearProperty("torsarex.api.host")

    @After fun restoreTheHostSetting() { hostSetting?.let { System.setProperty("torsarex.api.host", it) } }

    private fun endpoints(host: Host): TorsaRexDefaultEndpointConfigurationRepository {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val configuration = ConfigurationRepository(Single.just(host), context.assets, Moshi.Builder().build(), Schedulers.trampoline())
        return TorsaRexDefaultEndpointConfigurationRepository(Single.just(host), CuentoEndpoints(configuration), configuration)
    }

    @Test
    fun urlsComeFromTheConfigurationAssetWithTheirPathParameters() {
        val endpoints = endpoints(Host.PROD)
        assertEquals("http://127.0.0.1:8931/v1/article/id/a1", endpoints.articleUrl("a1").blockingGet())
        assertEquals("http://127.0.0.1:8931/v1/layout/home", endpoints.fetchCardFeed().blockingGet())
        assertEquals("https://api.service.example/v1/collection/id/c1", endpoints.getCollection("c1").blockingGet())
    }

    @Test
    fun aHostWithoutItsConfigurationGivesNoUrl() {
        val endpoints = endpoints(Host.QA)
        endpoints.articleUrl("a1").test().assertError(NoSuchElementException::class.java)
        assertEquals("https://api.serviceqa.example/v1/collection/id/c1", endpoints.getCollection("c1").blockingGet())
    }
}
