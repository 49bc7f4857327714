package app.api

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.endpoint.CuentoEndpoints
import app.injection.ApiModule
import app.query2.BaseUrl
import app.query2.CacheDirectoryName
import com.evtetec.api.unison.raw.ArticleComponent
import com.evtetec.api.unison.raw.allContentFactories
import com.evtetec.dtci.cuento.configuration.ConfigurationRepository
import com.evtetec.dtci.cuento.configuration.Host
import com.evtetec.torsarex.configuration.endpoint.TorsaRexDefaultEndpointConfigurationRepository
import contentserver.ContentServer
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class ArticleApiTest {
    private val server = ContentServer(8931, Paths.get("stubs/contentserver/content"))

    @Before fun start() = server.start()
    @After fun stop() = server.stop()

    @Test
    fun anArticleIsFetchedFromItsConfiguredUrlAndAMissingOneFails() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        val module = ApiModule()
        val moshi = module.provideMoshi(allContentFactories())
        val configuration = ConfigurationRepository(Single.just(Host.PROD), application.assets, moshi, Schedulers.trampoline())
        val endpoints = TorsaRexDefaultEndpointConfigurationRepository(Single.just(Host.PROD), CuentoEndpoints(configuration), configuration)
        val api = module.provideRetrofitClient(moshi, module.provideHttpCache(application, CacheDirectoryName("api")),
            BaseUrl("http://localhost"), Schedulers.trampoline()).create(ArticleApi::class)

        val article = api.getArticle(endpoints.articleUrl("a1").blockingGet()).blockingGet().article
        assertEquals("Tide pools after the storm", article.title)
        assertTrue(article.content.components.first() is ArticleComponent.Title)
        assertTrue(article.content.components.none { it is ArticleComponent.Invalid })

        val missing = api.getArticle(endpoints.articleUrl("missing").blockingGet()).test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS)
        missing.assertError { it is HttpException && it.code() == 404 }
    }

    @Test
    fun aNodeWithoutTagsIsReadWithNoTags() {
        val moshi = ApiModule().provideMoshi(allContentFactories())
        val node = moshi.adapter(ArticleComponent::class.java).fromJson("""{"type":"node","components":[]}""")
        assertEquals(ArticleComponent.Node(components = emptyList()), node)
    }
}
