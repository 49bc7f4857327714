package com.evtetec.torsarex.configuration.endpoint

import com.evtetec.dtci.cuento.configuration.ConfigurationRepository
import com.evtetec.dtci.cuento.configuration.Host
import com.evtetec.dtci.cuento.configuration.endpoint.rx.asPath
import io.reactivex.Single
import app.endpoint.CuentoService

/**
 * Serves each endpoint one of three ways: forwarded to the delegate, built from the host suffix,
 * or read from configurationRepository under a TorsaRexEndpointIdentifier.
 */
class TorsaRexDefaultEndpointConfigurationRepository(
  hostProvider: Single<Host>,
  private val delegateEndpointConfigurationRepository: CuentoService,
  private val configurationRepository: ConfigurationRepository
) : TorsaRexEndpoints, CuentoService {

  /**
   * All host-built URLs use this derived provider, not the constructor argument.
   */
  private val hostProvider: Single<Host> = hostProvider.f()

  // Suffix placed into the endpoint host name; empty for production.
  private fun Host.environmentSuffix(): String {
    // The when has no else, so a new Host value will not compile until it gets a suffix here.
    return when (this) {
      Host.QA -> "qa"
      Host.SB -> "sb"
      // With an empty suffix, the host reads "api.service.example"; QA gives
      // "api.serviceqa.example".
      Host.PROD -> ""
    }
  }

  /**
   * uid is put into the path as it is, with no encoding.
   */
  override fun getRecommended(uid: String): Single<String> =
    hostProvider.A { it.environmentSuffix() }
      .A { "https://api.service${it}.example/v1/recommended/id/$uid" }

  /**
   * Forwarded unchanged to the delegate, so the delegate's configuration decides this URL.
   */
  override fun fetchWizard() = delegateEndpointConfigurationRepository.fetchWizard()

  override fun fetchMigratePreferences() = delegateEndpointConfigurationRepository.fetchMigratePreferences()

  override fun createImageToken() = delegateEndpointConfigurationRepository.createImageToken()

  /**
   * This host comes from the configured endpoint, not from hostProvider, so the environment suffix
   * has no effect here.
   */
  override fun getContentConsume(id: String): Single<String> =
    configurationRepository.getEndpoint(TorsaRexEndpointIdentifier.CONTENT_CONSUME)
      .asPath("id" to id)
      .Y()

  override fun getCollection(id: String): Single<String> =
    hostProvider.A { it.environmentSuffix() }
      .A { "https://api.service${it}.example/v1/collection/id/$id" }

  override fun getVideoMedia(id: String): Single<String> =
    configurationRepository.getEndpoint(TorsaRexEndpointIdentifier.FETCH_VIDEO_MEDIA)
      .asPath("id" to id)
      .Y()

  override fun getVideoPlayback(id: String): Single<String> =
    hostProvider.A { it.environmentSuffix() }
      .A { "https://api.service${it}.example/v1/playback/video/id/$id" }

  override fun getTopic(id: String): Single<String> =
    configurationRepository.getEndpoint(TorsaRexEndpointIdentifier.FETCH_TOPIC)
      .asPath("id" to id)
      .Y()

  /**
   * asPath is called without arguments for endpoints that take no parameter.
   */
  override fun getLibrary(): Single<String> =
    configurationRepository.getEndpoint(TorsaRexEndpointIdentifier.FETCH_LIBRARY)
      .asPath()
      .Y()

  override fun getGallery(id: String): Single<String> =
    configurationRepository.getEndpoint(TorsaRexEndpointIdentifier.FETCH_GALLERY)
      .asPath("id" to id)
      .Y()

  override fun getPhoto(id: String): Single<String> =
    configurationRepository.getEndpoint(TorsaRexEndpointIdentifier.FETCH_PHOTO)
      .asPath("id" to id)
      .Y()

  /**
   * Same path as addBookmark, with the id added as the last segment.
   */
  override fun removeBookmark(id: String): Single<String> =
    hostProvider.A { it.environmentSuffix() }
      .A { "https://api.service${it}.example/v1/user/preference/$id" }

  override fun getIssue(id: String): Single<String> =
    configurationRepository.getEndpoint(TorsaRexEndpointIdentifier.FETCH_ISSUE)
      .asPath("id" to id)
      .Y()

  override fun printIssue(id: String): Single<String> =
    hostProvider.A { it.environmentSuffix() }
      .A { "https://api.service${it}.example/v1/issue/print/id/$id" }

  override fun getSyteTo(): Single<String> =
    configurationRepository.getEndpoint(TorsaRexEndpointIdentifier.ISSUE_ARCHIVE)
      .asPath()
      .Y()

  override fun getBookmarks(): Single<String> =
    hostProvider.A { it.environmentSuffix() }
      .A { "https://api.service${it}.example/v1/library" }

  override fun getTopicLayout(id: String): Single<String> =
    configurationRepository.getEndpoint(TorsaRexEndpointIdentifier.FETCH_TOPIC_LAYOUT)
      .asPath("id" to id)
      .Y()

  override fun getAudioPlayback(id: String): Single<String> =
    hostProvider.A { it.environmentSuffix() }
      .A { "https://api.service${it}.example/v1/playback/audio/id/$id" }

  override fun getArticle(id: String): Single<String> =
    configurationRepository.getEndpoint(TorsaRexEndpointIdentifier.FETCH_ARTICLE)
      .asPath("id" to id)
      .Y()

  override fun getSearch(): Single<String> =
    configurationRepository.getEndpoint(TorsaRexEndpointIdentifier.FETCH_SEARCH)
      .asPath()
      .Y()

  override fun getBrowse(): Single<String> =
    configurationRepository.getEndpoint(TorsaRexEndpointIdentifier.FETCH_BROWSE)
      .asPath()
      .Y()

  override fun fetchProducts() = delegateEndpointConfigurationRepository.fetchProducts()

  override fun getSubscriptionHistory(): Single<String> =
    configurationRepository.getEndpoint(TorsaRexEndpointIdentifier.FETCH_SUBSCRIPTION_HISTORY)
      .asPath()
      .Y()

  /**
   * No id here; removeBookmark adds one to this same path.
   */
  override fun addBookmark(): Single<String> =
    hostProvider.A { it.environmentSuffix() }
      .A { "https://api.service${it}.example/v1/user/preference" }

  override fun getBrowseLayout(): Single<String> =
    configurationRepository.getEndpoint(TorsaRexEndpointIdentifier.FETCH_BROWSE_LAYOUT)
      .asPath()
      .Y()

  override fun createAuthSession() = delegateEndpointConfigurationRepository.createAuthSession()

  /**
   * This endpoint is keyed by "query", not "id".
   */
  override fun getSearchLayout(query: String): Single<String> =
    configurationRepository.getEndpoint(TorsaRexEndpointIdentifier.FETCH_SEARCH_LAYOUT)
      .asPath("query" to query)
      .Y()

  override fun getAudioMedia(id: String): Single<String> =
    configurationRepository.getEndpoint(TorsaRexEndpointIdentifier.FETCH_AUDIO_MEDIA)
      .asPath("id" to id)
      .Y()

  override fun getDeeplink(): Single<String> =
    configurationRepository.getEndpoint(TorsaRexEndpointIdentifier.FETCH_DEEPLINK)
      .asPath()
      .Y()

  override fun getSplashEndpoint() = delegateEndpointConfigurationRepository.getSplashEndpoint()

  override fun registerAuthSession() = delegateEndpointConfigurationRepository.registerAuthSession()

  override fun fetchProductById(id: String): Single<String> =
    configurationRepository.getEndpoint(TorsaRexEndpointIdentifier.DELETE_PREFERENCE)
      .asPath("id" to id)
      .Y()

  override fun fetchProductList(): Single<String> =
    configurationRepository.getEndpoint(TorsaRexEndpointIdentifier.SAVE_PREFERENCES)
      .asPath()
      .Y()

  override fun getMagazineFeedV2(): Single<String> =
    configurationRepository.getEndpoint(TorsaRexEndpointIdentifier.FETCH_MAGAZINE_FEED_V2)
      .asPath()
      .Y()

  override fun fetchProductCatalog(): Single<String> =
    configurationRepository.getEndpoint(TorsaRexEndpointIdentifier.FETCH_PREFERENCES)
      .asPath()
      .Y()
}
