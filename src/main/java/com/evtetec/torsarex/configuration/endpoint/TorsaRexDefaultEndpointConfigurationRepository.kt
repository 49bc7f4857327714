/*
 * Supplies endpoint URLs as RxJava Singles, taking each from one of three sources. Some
 * CuentoService overrides forward unchanged to the delegate repository. A group of methods builds
 * a URL from the cached host's environment suffix and the apiHost base. The rest look up an
 * identifier in configurationRepository and fill named path parameters through asPath. Many
 * overrides near the end are aliases that call those getters, so several interface names can
 * resolve to one URL source.
 */
package com.evtetec.torsarex.configuration.endpoint

import com.evtetec.dtci.cuento.configuration.ConfigurationRepository
import com.evtetec.dtci.cuento.configuration.Host
import com.evtetec.dtci.cuento.configuration.endpoint.CuentoEndpointIdentifier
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
   * cache() subscribes to the given host source at most once and replays its result, success or
   * error, to every later subscriber. So all host-built URLs see the same Host and the source is
   * not re-run per request.
   */
  private val hostProvider: Single<Host> = hostProvider.cache()

  // Suffix placed into the endpoint host name; empty for production.
  private fun Host.environmentSuffix(): String {
    return when (this) {
      Host.QA -> "qa"
      Host.SB -> "sb"
      Host.PROD -> ""
    }
  }

  // The host built from the suffix; the "torsarex.api.host" setting (a system property) points it at
  // another server, such as the content server stand-in on this machine.
  private fun apiHost(suffix: String): String =
    System.getProperty("torsarex.api.host") ?: "https://api.service$suffix.example"

  fun getRecommended(uid: String): Single<String> =
    hostProvider.map { it.environmentSuffix() }
      .map { "${apiHost(it)}/v1/recommended/id/$uid" }

  /**
   * Forwarded as is to the delegate, with no host or configuration lookup; the other forwarding
   * overrides below do the same.
   */
  override fun fetchWizard() = delegateEndpointConfigurationRepository.fetchWizard()

  override fun fetchMigratePreferences() = delegateEndpointConfigurationRepository.fetchMigratePreferences()

  override fun createImageToken() = delegateEndpointConfigurationRepository.createImageToken()

  /**
   * The identifier picks the configured endpoint, and asPath gets the id paired with the name
   * "id".
   */
  fun getContentConsume(id: String): Single<String> =
    configurationRepository.getEndpoint(TorsaRexEndpointIdentifier.CONTENT_CONSUME)
      .asPath("id" to id)
      .toSingle()

  fun getCollection(id: String): Single<String> =
    hostProvider.map { it.environmentSuffix() }
      .map { "${apiHost(it)}/v1/collection/id/$id" }

  fun getVideoMedia(id: String): Single<String> =
    configurationRepository.getEndpoint(TorsaRexEndpointIdentifier.FETCH_VIDEO_MEDIA)
      .asPath("id" to id)
      .toSingle()

  fun getVideoPlayback(id: String): Single<String> =
    hostProvider.map { it.environmentSuffix() }
      .map { "${apiHost(it)}/v1/playback/video/id/$id" }

  fun getTopic(id: String): Single<String> =
    configurationRepository.getEndpoint(TorsaRexEndpointIdentifier.FETCH_TOPIC)
      .asPath("id" to id)
      .toSingle()

  /**
   * No pairs are passed, so the configured endpoint is turned into a path with nothing
   * substituted.
   */
  fun getLibrary(): Single<String> =
    configurationRepository.getEndpoint(TorsaRexEndpointIdentifier.FETCH_LIBRARY)
      .asPath()
      .toSingle()

  fun getGallery(id: String): Single<String> =
    configurationRepository.getEndpoint(TorsaRexEndpointIdentifier.FETCH_GALLERY)
      .asPath("id" to id)
      .toSingle()

  fun getPhoto(id: String): Single<String> =
    configurationRepository.getEndpoint(TorsaRexEndpointIdentifier.FETCH_PHOTO)
      .asPath("id" to id)
      .toSingle()

  /**
   * Uses the same path as addBookmark with the id appended, so removal and addition differ only by
   * that last segment.
   */
  fun removeBookmark(id: String): Single<String> =
    hostProvider.map { it.environmentSuffix() }
      .map { "${apiHost(it)}/v1/user/preference/$id" }

  fun getIssue(id: String): Single<String> =
    configurationRepository.getEndpoint(TorsaRexEndpointIdentifier.FETCH_ISSUE)
      .asPath("id" to id)
      .toSingle()

  /**
   * The print URL is host-built, while getIssue reads FETCH_ISSUE from configuration, so the two
   * can point at different servers.
   */
  fun printIssue(id: String): Single<String> =
    hostProvider.map { it.environmentSuffix() }
      .map { "${apiHost(it)}/v1/issue/print/id/$id" }

  /**
   * Reads ISSUE_ARCHIVE with no parameters, as syteToEndpoint does, while archiveUrl reads the
   * same identifier with an id.
   */
  fun getSyteTo(): Single<String> =
    configurationRepository.getEndpoint(TorsaRexEndpointIdentifier.ISSUE_ARCHIVE)
      .asPath()
      .toSingle()

  /**
   * Takes no id; the library path is the same for every caller.
   */
  fun getBookmarks(): Single<String> =
    hostProvider.map { it.environmentSuffix() }
      .map { "${apiHost(it)}/v1/library" }

  fun getTopicLayout(id: String): Single<String> =
    configurationRepository.getEndpoint(TorsaRexEndpointIdentifier.FETCH_TOPIC_LAYOUT)
      .asPath("id" to id)
      .toSingle()

  fun getAudioPlayback(id: String): Single<String> =
    hostProvider.map { it.environmentSuffix() }
      .map { "${apiHost(it)}/v1/playback/audio/id/$id" }

  fun getArticle(id: String): Single<String> =
    configurationRepository.getEndpoint(TorsaRexEndpointIdentifier.FETCH_ARTICLE)
      .asPath("id" to id)
      .toSingle()

  fun getSearch(): Single<String> =
    configurationRepository.getEndpoint(TorsaRexEndpointIdentifier.FETCH_SEARCH)
      .asPath()
      .toSingle()

  fun getBrowse(): Single<String> =
    configurationRepository.getEndpoint(TorsaRexEndpointIdentifier.FETCH_BROWSE)
      .asPath()
      .toSingle()

  override fun fetchProducts() = delegateEndpointConfigurationRepository.fetchProducts()

  fun getSubscriptionHistory(): Single<String> =
    configurationRepository.getEndpoint(TorsaRexEndpointIdentifier.FETCH_SUBSCRIPTION_HISTORY)
      .asPath()
      .toSingle()

  fun addBookmark(): Single<String> =
    hostProvider.map { it.environmentSuffix() }
      .map { "${apiHost(it)}/v1/user/preference" }

  fun getBrowseLayout(): Single<String> =
    configurationRepository.getEndpoint(TorsaRexEndpointIdentifier.FETCH_BROWSE_LAYOUT)
      .asPath()
      .toSingle()

  override fun createAuthSession() = delegateEndpointConfigurationRepository.createAuthSession()

  /**
   * The value goes under the name "query" rather than "id". searchLayoutUrl passes its argument
   * under that same name.
   */
  fun getSearchLayout(query: String): Single<String> =
    configurationRepository.getEndpoint(TorsaRexEndpointIdentifier.FETCH_SEARCH_LAYOUT)
      .asPath("query" to query)
      .toSingle()

  fun getAudioMedia(id: String): Single<String> =
    configurationRepository.getEndpoint(TorsaRexEndpointIdentifier.FETCH_AUDIO_MEDIA)
      .asPath("id" to id)
      .toSingle()

  fun getDeeplink(): Single<String> =
    configurationRepository.getEndpoint(TorsaRexEndpointIdentifier.FETCH_DEEPLINK)
      .asPath()
      .toSingle()

  override fun fetchCardFeed() = delegateEndpointConfigurationRepository.fetchCardFeed()

  override fun registerAuthSession() = delegateEndpointConfigurationRepository.registerAuthSession()

  override fun fetchProductById(id: String): Single<String> =
    configurationRepository.getEndpoint(TorsaRexEndpointIdentifier.DELETE_PREFERENCE)
      .asPath("id" to id)
      .toSingle()

  override fun fetchProductList(): Single<String> =
    configurationRepository.getEndpoint(TorsaRexEndpointIdentifier.SAVE_PREFERENCES)
      .asPath()
      .toSingle()

  fun getMagazineFeedV2(): Single<String> =
    configurationRepository.getEndpoint(TorsaRexEndpointIdentifier.FETCH_MAGAZINE_FEED_V2)
      .asPath()
      .toSingle()

  override fun fetchProductCatalog(): Single<String> =
    configurationRepository.getEndpoint(TorsaRexEndpointIdentifier.FETCH_PREFERENCES)
      .asPath()
      .toSingle()

  // The endpoint interfaces' own urls, each read from configurationRepository under its identifier.

  private fun endpointUrl(identifier: TorsaRexEndpointIdentifier, vararg pathParams: Pair<String, Any>): Single<String> =
    configurationRepository.getEndpoint(identifier)
      .asPath(*pathParams)
      .toSingle()

  /**
   * Each endpointUrl call spreads its pairs into asPath; calls with no pair, such as
   * browseLayoutUrl, pass an empty array.
   */
  override fun archiveUrl(id: String) = endpointUrl(TorsaRexEndpointIdentifier.ISSUE_ARCHIVE, "id" to id)

  override fun articleUrl(id: String) = endpointUrl(TorsaRexEndpointIdentifier.FETCH_ARTICLE, "id" to id)

  override fun browseUrl(id: String) = endpointUrl(TorsaRexEndpointIdentifier.FETCH_BROWSE, "id" to id)

  override fun browseLayoutUrl() = endpointUrl(TorsaRexEndpointIdentifier.FETCH_BROWSE_LAYOUT)

  /**
   * topicUrl reads FETCH_TOPIC with no pair, while sectionUrl reads the same identifier with an
   * id.
   */
  override fun topicUrl() = endpointUrl(TorsaRexEndpointIdentifier.FETCH_TOPIC)

  override fun cardUrl(id: String) = endpointUrl(TorsaRexEndpointIdentifier.FETCH_CARD, "id" to id)

  override fun contentConsumedUrl() = endpointUrl(TorsaRexEndpointIdentifier.CONTENT_CONSUME)

  /**
   * FETCH_SEARCH is given "query" here, but searchUrl(id) gives it "id".
   */
  override fun searchQueryUrl(query: String) = endpointUrl(TorsaRexEndpointIdentifier.FETCH_SEARCH, "query" to query)

  override fun contentMeterUrl() = endpointUrl(TorsaRexEndpointIdentifier.CONTENT_METER)

  override fun deeplinkUrl() = endpointUrl(TorsaRexEndpointIdentifier.FETCH_DEEPLINK)

  /**
   * Calls deeplinkUrl, so both names always resolve FETCH_DEEPLINK the same way.
   */
  override fun deepLinkEndpoint() = deeplinkUrl()

  override fun fetchPreferencesUrl() = endpointUrl(TorsaRexEndpointIdentifier.FETCH_PREFERENCES)

  override fun galleryUrl(id: String) = endpointUrl(TorsaRexEndpointIdentifier.FETCH_GALLERY, "id" to id)

  override fun issueUrl() = endpointUrl(TorsaRexEndpointIdentifier.FETCH_ISSUE)

  override fun magazineFeedUrl(id: String) = endpointUrl(TorsaRexEndpointIdentifier.FETCH_MAGAZINE_FEED, "id" to id)

  override fun magazineFeedV2Url(id: String) = endpointUrl(TorsaRexEndpointIdentifier.FETCH_MAGAZINE_FEED_V2, "id" to id)

  override fun photoUrl(id: String) = endpointUrl(TorsaRexEndpointIdentifier.FETCH_PHOTO, "id" to id)

  override fun photosUrl(id: String) = endpointUrl(TorsaRexEndpointIdentifier.FETCH_PHOTOS, "id" to id)

  /**
   * The uid argument is passed under the name "id".
   */
  override fun preferenceUrl(uid: String) = endpointUrl(TorsaRexEndpointIdentifier.DELETE_PREFERENCE, "id" to uid)

  override fun searchUrl(id: String) = endpointUrl(TorsaRexEndpointIdentifier.FETCH_SEARCH, "id" to id)

  override fun searchLayoutUrl(id: String) = endpointUrl(TorsaRexEndpointIdentifier.FETCH_SEARCH_LAYOUT, "query" to id)

  override fun libraryUrl() = endpointUrl(TorsaRexEndpointIdentifier.FETCH_LIBRARY)

  override fun subscriptionHistoryUrl(id: String) = endpointUrl(TorsaRexEndpointIdentifier.FETCH_SUBSCRIPTION_HISTORY, "id" to id)

  override fun issueArchivesUrl() = endpointUrl(TorsaRexEndpointIdentifier.ISSUE_ARCHIVES)

  /**
   * The only override that looks up a CuentoEndpointIdentifier instead of a
   * TorsaRexEndpointIdentifier.
   */
  override fun endpointConfigUrl(): Single<String> =
    configurationRepository.getEndpoint(CuentoEndpointIdentifier.FETCH_FEATURE_CONFIGURATION)
      .asPath()
      .toSingle()

  override fun sectionUrl(id: String) = endpointUrl(TorsaRexEndpointIdentifier.FETCH_TOPIC, "id" to id)

  override fun layoutUrl(id: String) = endpointUrl(TorsaRexEndpointIdentifier.FETCH_TOPIC_LAYOUT, "id" to id)

  override fun syteToEndpoint() = endpointUrl(TorsaRexEndpointIdentifier.ISSUE_ARCHIVE)

  override fun historyUrl() = endpointUrl(TorsaRexEndpointIdentifier.FETCH_SUBSCRIPTION_HISTORY)

  /**
   * Same identifier as contentConsumedUrl, but with an id pair added.
   */
  override fun meteringUrl(id: String) = endpointUrl(TorsaRexEndpointIdentifier.CONTENT_CONSUME, "id" to id)

  // The urls the service modules look up by these names, served by the url functions above.

  override fun landingUrl() = getBrowse()

  /**
   * Resolves through the host suffix, not configuration, because getCollection is host-built.
   */
  override fun entityUrl(entityId: String) = getCollection(entityId)

  override fun searchUrl() = getSearch()

  /**
   * resolve and issueEntityUrl both call getIssue, so they return the same URL for the same id.
   */
  override fun resolve(id: String) = getIssue(id)

  override fun getPrintIssue(id: String) = printIssue(id)

  override fun getUrl(id: String) = getArticle(id)

  override fun resolveId(id: String) = getVideoMedia(id)

  override fun fetch(id: String) = getGallery(id)

  override fun resolvePhotoId(id: String) = getPhoto(id)

  /**
   * Goes through createImageToken, which forwards to the delegate repository.
   */
  override fun createUrl() = createImageToken()

  /**
   * The audio media lookup is wrapped in a lambda handed to LocaleEndpoint, so getAudioMedia runs
   * with whatever id that lambda is called with.
   */
  override fun audioEndpoint() = LocaleEndpoint { id -> getAudioMedia(id) }

  // The layout repositories' urls, served by the url functions above.

  override fun browseLandingUrl() = getBrowseLayout()

  /**
   * Calls the no-argument getMagazineFeedV2, unlike magazineFeedV2Url, which reads the same
   * identifier with an id.
   */
  override fun magazineFeedUrl() = getMagazineFeedV2()

  override fun fetchUrl() = getLibrary()

  override fun issueEntityUrl(id: String) = getIssue(id)

  // The library repository's bookmark urls.

  override fun bookmarksUrl() = addBookmark()

  /**
   * Maps to removeBookmark, while bookmarksUrl maps to the id-less addBookmark path.
   */
  override fun bookmarkUrl(id: String) = removeBookmark(id)

  override fun getLayoutUrl(query: String) = getSearchLayout(query)

  /**
   * Builds the recommended URL from the cached host rather than from configuration.
   */
  override fun fetchByUid(uid: String) = getRecommended(uid)

  // The CFA media repository's playback urls.

  override fun getVideoUrl(id: String) = getVideoPlayback(id)

  override fun getAudioUrl(id: String) = getAudioPlayback(id)
}
