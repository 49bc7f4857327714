/*
 * Reads stored articles, puts a paywall section in front when the access level calls for one, and
 * swaps media references in sections for loaded instances plus credit sections. The read path is
 * fetchArticle, which zips the stored article and metering count with entitlement and
 * upsell-dismissal state, then applyAccessGate; getArticle and mapError then run
 * requestSectionsMedia. mapError builds an article from the JSON body of an HTTP error. Deletion
 * goes unlikeArticle → safeDeleteArticleInternal → deleteArticleInternal. That step removes
 * section images, photos not shared with other articles and the thumbnail, marks the issue read,
 * then removes the article row and calls the access-history repository.
 */
package com.evtetec.torsarex.repository

import app.data.accesshistory.TypedRepository
import article.model.Article2
import article.model.ArticleRepository
import article.model.ContentMetering2
import com.evtetec.api.unison.raw.ArticleResponse
import com.evtetec.api.unison.raw.ArticleResponseJsonAdapter
import com.evtetec.api.unison.raw.allContentFactories
import com.evtetec.articleviewernative.view.ArticleImageResolver
import com.evtetec.courier.SendingCourier
import com.evtetec.cuento.cfa.mapping.toArticle
import com.evtetec.extension.rx.check
import com.evtetec.mvi.view.helper.app.DatePattern
import com.evtetec.log.Logger2
import com.evtetec.model.article.ArticleSection
import com.evtetec.model.article.ArticleSection.MediaCreditSection
import com.evtetec.model.article.ArticleSection.PaywallSection
import com.evtetec.model.article.persistence.ArticleDao
import com.evtetec.model.article.persistence.ArticleDownloadEntityReferenceDao
import com.evtetec.model.article.persistence.ArticleDownloadEntityReferenceType
import com.evtetec.model.article.persistence.ArticleDownloadRepository
import com.evtetec.model.article.persistence.contains
import com.evtetec.model.core.Access
import com.evtetec.model.core.CaptionSpan
import com.evtetec.model.core.ContentReference
import com.evtetec.model.core.Contribution
import com.evtetec.model.core.Contributor2
import com.evtetec.model.core.Image2
import com.evtetec.model.core.Metadata
import com.evtetec.model.core.Photo2
import com.evtetec.model.core.contributionLabel
import com.evtetec.model.core.withReferenceOrInstance
import com.evtetec.torsarex.application.injection.service.TorsaRexAccessHistoryModelType
import com.evtetec.store.EntityReader
import com.evtetec.store.image.ImageFileStore
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import app.content.ContentApi
import app.content.UrlProvider
import app.android.convertDate
import download.DownloadRepository
import domain.entitlement.EntitlementSet
import galteno.ProblemEvent
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.issue.IssueRepository
import app.media.AudioSource
import app.media.VideoSource
import retrofit2.HttpException
import java.text.ParseException

/**
 * Each collaborator is injected, and the class keeps no mutable state of its own. photoRepository
 * and imageGalleryRepository share a type but are used for different calls: photo and gallery
 * fetches versus the unshared-photo branch of deletion.
 */
class TorsaRexArticleRepository(
  private val entityStore: EntityReader<Pair<Article2, Int?>, String>,
  private val photoRepository: ContentApi,
  private val audioRepository: AudioSource,
  private val videoRepository: VideoSource,
  private val libraryRepository: DownloadRepository,
  private val meteringRepository: UrlProvider,
  private val entitlementRepository: EntitlementSet<*>,
  private val articleDao: ArticleDao,
  private val articleDownloadDao: ArticleDownloadRepository,
  private val accessHistoryRepository: TypedRepository<TorsaRexAccessHistoryModelType>,
  private val issueRepository: IssueRepository,
  private val articleImageUrlResolver: ArticleImageResolver,
  private val imageGalleryRepository: ContentApi,
  private val articleDownloadEntityReferenceDao: ArticleDownloadEntityReferenceDao,
  private val imageFileStore: ImageFileStore,
  private val upsellBannerPreferenceRepository: UpsellDismissRepository,
  private val courier: SendingCourier
) : ArticleRepository {

  /**
   * Gives the gated article with its media references still unresolved; getArticle adds media
   * loading on top of the same fetch.
   */
  override fun observeArticle(id: String): Single<Article2> =
    fetchArticle(id)

  override fun getArticle(id: String): Single<Article2> =
    fetchArticle(id)
      .flatMap { article ->
        requestSectionsMedia(article).map { sections ->
          article.copy(sections = sections)
        }
      }

  // Puts a paywall section in front of the article when its access level calls for one.
  private fun applyAccessGate(
    article: Article2,
    metering: Int?,
    entitled: Boolean,
    upsellDismissed: Boolean
  ): Article2 {
    // A null result from the when means no gate applies, and the elvis returns the article as it
    // is.
    val accessGateSection: ArticleSection = when (article.metadata.access) {
      // Metered articles are gated only when the store supplied a metering count, for example a
      // count of 3 gives Metered(3); a null count leaves the article ungated.
      Access.METERED ->
        if (metering != null)
          PaywallSection(
            messageData = ContentMetering2.Metered(metering),
            articleId = article.id
          )
        else null
      // Login-gated articles get an unlimited paywall only if the user is neither entitled nor has
      // dismissed the upsell; either flag being true skips it.
      Access.REQUIRES_LOGIN ->
        if (!entitled && !upsellDismissed)
          PaywallSection(messageData = ContentMetering2.Unlimited, articleId = article.id)
        else null

      Access.REQUIRES_ENTITLEMENTS, Access.UNGATED -> null
    } ?: return article
    // Index 0 places the paywall before all content, and the copy leaves the stored article's list
    // untouched.
    val sections = article.sections.toMutableList()
    sections.add(0, accessGateSection)
    return article.copy(sections = sections)
  }

  /**
   * Enqueues a library download under the content type "article", the same type that
   * isArticleSaved filters on.
   */
  override fun saveArticle(articleId: String): Completable =
    libraryRepository.enqueueDownload(articleId, "article")

  override fun mapError(throwable: Throwable): Maybe<Article2> {
    // A null from articleFromErrorBody, meaning a non-HTTP error or a missing body, gives an empty
    // Maybe; JSON parse failures surface as an error instead.
    return Maybe.fromCallable<Article2> { articleFromErrorBody(throwable) }
      .flatMap { article ->
        requestSectionsMedia(article).map { sections ->
          article.copy(sections = sections)
        }.toMaybe()
      }
  }

  private fun articleFromErrorBody(throwable: Throwable): Article2? =
    (throwable as? HttpException)?.parseArticleResponse()?.let { response ->
      response.article.toArticle("https://www.magazine.example/")
    }

  // Reads the article payload sent along with an HTTP error response.
  private fun HttpException.parseArticleResponse(): ArticleResponse? {
    // A new Moshi instance is built on every call, with all content factories registered so
    // polymorphic content in the body can be decoded.
    val factories = Moshi.Builder()
    allContentFactories().forEach { factories.add(it) }
    val moshi = factories.build()
    val adapter = ArticleResponseJsonAdapter(moshi)
    // A missing response or error body gives null; use closes the body source even when parsing
    // throws.
    return response()?.errorBody()?.source()?.use { source ->
      val reader = JsonReader.of(source)
      val articleResponse = adapter.fromJson(reader)
      // Trailing data after the top-level JSON value is rejected, so a partial or concatenated
      // body fails instead of yielding an article.
      if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
        throw JsonDataException("JSON document was not fully consumed.")
      }
      articleResponse
    }
  }

  override fun unsaveArticle(articleId: String): Completable =
    meteringRepository.getUrl(articleId)

  // Combines the stored article with entitlement and upsell state to apply the access gate.
  private fun fetchArticle(id: String): Single<Article2> =
    Single.zip(
      entityStore.read(id),
      hasArticles(),
      upsellBannerPreferenceRepository.isUpsellDismissed()
    ) { articleMeter, entitled, upsellDismissed ->
      applyAccessGate(articleMeter.first, articleMeter.second, entitled, upsellDismissed)
    }

  override fun likeArticle(articleId: String): Completable =
    libraryRepository.cancelDownload(articleId, "article")

  /**
   * The predicate !it requires that articleDownloadDao has no entry for the id; the lambda builds
   * the message used when that does not hold, so local data is never deleted while a download
   * entry exists.
   */
  override fun unlikeArticle(articleId: String): Completable =
    articleDownloadDao.contains(articleId)
      .check(
        { !it },
        { "Delete failed. Download job with state $it exists for Article $articleId" }
      )
      .flatMapCompletable { safeDeleteArticleInternal(articleId) }
      .subscribeOn(Schedulers.io())

  /**
   * Its result is the entitled flag used by fetchArticle for the login gate and by isArticleSaved.
   */
  override fun hasArticles(): Single<Boolean> {
    return entitlementRepository.loadedState()
  }

  /**
   * Non-entitled users always get false without the library being consulted.
   */
  override fun isArticleSaved(articleId: String): Single<Boolean> {
    return hasArticles()
      .flatMap { isEntitled ->
        if (isEntitled) {
          val library = libraryRepository as TorsaRexLibraryRepository

          // An article counts as saved when any library progress entry has content type "article"
          // and a matching id.
          library.observeProgress().map { library ->
            library.any { it.contentType == "article" && it.id == articleId }
          }
        } else {
          Single.just(false)
        }
      }
  }

  /**
   * Deleting an article that is not in the DAO completes without doing anything.
   */
  private fun safeDeleteArticleInternal(articleId: String): Completable =
    articleDao.contains(articleId)
      .flatMapCompletable {
        if (it) deleteArticleInternal(articleId) else Completable.complete()
      }

  /**
   * getArticle is used so that media references are resolved before the section entities are
   * deleted. Any paywall section added by the gate falls through to the else branch of
   * deleteSectionFor.
   */
  private fun deleteArticleInternal(articleId: String): Completable =
    getArticle(articleId)
      .flatMapCompletable { article ->
        val issueId = article.findIssueName()
        // concat deletes the sections one after another, and the first failure stops the rest.
        val deleteSectionsCompletable: Completable = Completable.concat(
          article.sections.map { section -> deleteSectionFor(articleId, section) }
        )
        deleteSectionsCompletable.andThen(deleteThumbnail(article.thumbnail))
          .andThen(
            if (issueId != null)
              issueRepository.isBookmarked(issueId).flatMapCompletable {
                // A bookmarked issue is left as it is; otherwise the issue is marked read once its
                // article is deleted.
                if (it) Completable.complete() else issueRepository.markRead(issueId)
              }
            else Completable.complete()
          )
      }
      .andThen(articleDao.removeArticle(articleId))
      .andThen(
        accessHistoryRepository.loadByType(
          articleId,
          TorsaRexAccessHistoryModelType.ARTICLE
        )
      )

  /**
   * Node sections are walked recursively, so images and photos nested at any depth are handled;
   * all other section types need no deletion.
   */
  private fun deleteSectionFor(articleId: String, section: ArticleSection): Completable =
    when (section) {
      is ArticleSection.ImageSection -> deleteArticleSectionEntitiesImage(section)
      is ArticleSection.Photo -> deleteArticleSectionEntitiesPhoto(articleId, section)
      is ArticleSection.LeadPhoto -> deleteArticleSectionEntitiesLeadPhoto(articleId, section)
      is ArticleSection.NodeSection -> Completable.concat(
        section.components.map { component -> deleteSectionFor(articleId, component) }
      )
      else -> Completable.complete()
    }

  private fun deleteArticleSectionEntitiesImage(section: ArticleSection.ImageSection): Completable {
    // When the resolver gives no URL there is nothing on disk to remove; only the first element of
    // the resolved pair is used.
    return articleImageUrlResolver.resolveSection(section)?.let { (url, _) ->
      imageFileStore.deleteUrl(url).doOnSubscribe {
        Logger2.debug().log("Delete Article Section Image $url")
      }
    } ?: Completable.complete()
  }

  /**
   * Both lambdas of withReferenceOrInstance take the id, so this works whether the photo is still
   * a reference or already a loaded instance.
   */
  private fun deleteArticleSectionEntitiesLeadPhoto(
    articleId: String,
    section: ArticleSection.LeadPhoto
  ): Completable =
    safeDeletePhoto(
      articleId,
      section.photo.withReferenceOrInstance(
        { it.id },
        { it.id }
      )
    )

  private fun safeDeletePhoto(articleId: String, photoId: String): Completable {
    // Counts the references to this photo from articles other than articleId; for example, a photo
    // also used by two other articles gives 2 and is left in place.
    return articleDownloadEntityReferenceDao.countReferencesFromOtherArticles(
      articleId,
      photoId,
      ArticleDownloadEntityReferenceType.PHOTO
    )
      .flatMapCompletable {
        if (it > 0) {
          Completable.complete()
        } else {
          // Reached only when no other article references the photo.
          imageGalleryRepository.getGalleryLink(photoId)
        }
      }
  }

  private fun deleteArticleSectionEntitiesPhoto(
    articleId: String,
    section: ArticleSection.Photo
  ): Completable =
    safeDeletePhoto(
      articleId,
      section.photo.withReferenceOrInstance(
        { it.id },
        { it.id }
      )
    )

  private fun deleteThumbnail(thumbnail: Image2?): Completable {
    // A null thumbnail completes straight away; a thumbnail with a null URL is passed on as an
    // empty string.
    if (thumbnail == null) return Completable.complete()
    return imageFileStore.deleteNonEmptyUrl(thumbnail.url ?: "")
      .doOnSubscribe { Logger2.debug().log("Deleting Thumbnail ${thumbnail.url}") }
  }

  private fun requestSectionsMedia(article: Article2): Single<List<ArticleSection>> =
    article.sections.requestAllMediaInParallel()

  /**
   * concatEager subscribes to every section's fetch at once but emits results in the original
   * section order. A media section can emit a credit section after itself, so [Text, Photo] can
   * become [Text, Photo, MediaCredit].
   */
  private fun List<ArticleSection>.requestAllMediaInParallel(): Single<List<ArticleSection>> =
    map { articleSection ->
      when (articleSection) {
        is ArticleSection.Photo -> requestSectionWithPhotoInstance(articleSection)
        is ArticleSection.LeadPhoto -> requestSectionWithPhotoInstance(articleSection)
        is ArticleSection.AudioSection -> requestSectionWithAudioInstance(articleSection)
        is ArticleSection.VideoSection -> requestSectionWithVideoInstance(articleSection)
        is ArticleSection.LeadVideoSection -> requestSectionWithVideoInstance(articleSection)
        is ArticleSection.GallerySection -> requestSectionWithGalleryInstance(articleSection)
        is ArticleSection.NodeSection -> articleSection.components.requestAllMediaInParallel()
          .map { components -> articleSection.copy(components = components) }
          .toObservable()

        else -> Observable.just(articleSection)
      }
    }.let { Observable.concatEager(it) }
      .toList()

  /**
   * Unresolved references are fetched by id; the fetched item replaces the reference and is
   * followed by its credit section when the mapping gives one. An empty or failed fetch falls back
   * to the original section, so one bad media item never fails the whole article.
   */
  private fun <T : Any> requestSectionMediaInstance(
    articleSection: ArticleSection,
    reference: () -> ContentReference<T>,
    networkFetch: (String) -> Single<T>,
    sectionUpdateFunction: (ContentReference<T>) -> ArticleSection,
    mediaCreditMapping: (T) -> MediaCreditSection?
  ): Observable<ArticleSection> =
    reference().withReferenceOrInstance(
      {
        networkFetch(it.id)
          .toObservable()
          .flatMap { item ->
            val credit = mediaCreditMapping(item)
            Observable.concat(
              Observable.just(sectionUpdateFunction(ContentReference.InstanceReference(item))),
              credit?.let { Observable.just(it) } ?: Observable.empty()
            )
          }
          .defaultIfEmpty(articleSection)
          .onErrorReturnItem(articleSection)
      },
      // We already have the instance, don't change this section
      { Observable.just(articleSection) }
    )

  /**
   * Audio sections are resolved but never get a credit section.
   */
  private fun requestSectionWithAudioInstance(section: ArticleSection.AudioSection): Observable<ArticleSection> =
    requestSectionMediaInstance(
      section,
      reference = { section.audio },
      networkFetch = audioRepository::loadAudio,
      sectionUpdateFunction = { section.copy(audio = it) },
      mediaCreditMapping = { null }
    )

  /**
   * A gallery credit uses its title, the metadata excerpt as caption and the first contributor,
   * and is dropped when all three are blank.
   */
  private fun requestSectionWithGalleryInstance(section: ArticleSection.GallerySection): Observable<ArticleSection> =
    requestSectionMediaInstance(
      section,
      reference = { section.gallery },
      networkFetch = { photoRepository.refreshGallery(it) },
      sectionUpdateFunction = { section.copy(gallery = it) },
      mediaCreditMapping = { gallery ->
        buildCredit(
          title = gallery.title,
          caption = gallery.metadata?.excerpt,
          contributors = gallery.metadata?.contributors ?: emptyList(),
          videoCredit = false,
          leadCredit = false
        )
      }
    )

  /**
   * Lead photos get a contributor-only credit marked as lead. HTTP errors go through
   * errorToEntity, and any error left over is absorbed by the section fallback.
   */
  private fun requestSectionWithPhotoInstance(section: ArticleSection.LeadPhoto): Observable<ArticleSection> =
    requestSectionMediaInstance(
      section,
      reference = { section.photo },
      networkFetch = { photoRepository.getArticle(it).onErrorResumeNext(::errorToEntity) },
      sectionUpdateFunction = { section.copy(photo = it) },
      mediaCreditMapping = { photo ->
        buildContributorCredit(
          contributors = photo.metadata.contributors,
          styles = photo.styles,
          leadCredit = true
        )
      }
    )

  /**
   * Inline photo credits carry title, caption, first contributor and caption styles, and are not
   * marked as lead.
   */
  private fun requestSectionWithPhotoInstance(section: ArticleSection.Photo): Observable<ArticleSection> =
    requestSectionMediaInstance(
      section,
      reference = { section.photo },
      networkFetch = { photoRepository.getArticle(it).onErrorResumeNext(::errorToEntity) },
      sectionUpdateFunction = { section.copy(photo = it) },
      mediaCreditMapping = { photo ->
        buildCredit(
          title = photo.title,
          caption = photo.caption,
          contributors = photo.metadata.contributors,
          videoCredit = false,
          leadCredit = false,
          styles = photo.styles
        )
      }
    )

  /**
   * Video load errors are first handed to videoRepository.handleError; whatever still fails is
   * caught by the section fallback.
   */
  private fun requestSectionWithVideoInstance(section: ArticleSection.LeadVideoSection): Observable<ArticleSection> =
    requestSectionMediaInstance(
      section,
      reference = { section.video },
      networkFetch = {
        videoRepository.loadVideo(it)
          .onErrorResumeNext { throwable -> videoRepository.handleError(throwable).toSingle() }
      },
      sectionUpdateFunction = { section.copy(video = it) },
      mediaCreditMapping = { video ->
        buildContributorCredit(
          video.metadata?.contributors ?: emptyList(),
          leadCredit = true,
          videoCredit = true
        )
      }
    )

  /**
   * Inline videos use buildCaptionCredit, so the credit text is the subtitle plus a byline that
   * can include the publish date.
   */
  private fun requestSectionWithVideoInstance(section: ArticleSection.VideoSection): Observable<ArticleSection> =
    requestSectionMediaInstance(
      section,
      reference = { section.video },
      networkFetch = {
        videoRepository.loadVideo(it)
          .onErrorResumeNext { throwable -> videoRepository.handleError(throwable).toSingle() }
      },
      sectionUpdateFunction = { section.copy(video = it) },
      mediaCreditMapping = { video ->
        buildCaptionCredit(
          title = video.title,
          contributors = video.metadata?.contributors ?: emptyList(),
          subtitle = video.subtitle,
          metadata = video.metadata
        )
      }
    )

  /**
   * Title and caption are passed as null, so only the contributor text can make this credit
   * non-null.
   */
  private fun buildContributorCredit(
    contributors: List<Contributor2>,
    videoCredit: Boolean = false,
    leadCredit: Boolean = false,
    styles: List<CaptionSpan> = emptyList()
  ): MediaCreditSection? = buildCredit(null, null, contributors, videoCredit, leadCredit, styles)

  private fun buildCredit(
    title: String?,
    caption: String?,
    contributors: List<Contributor2>,
    videoCredit: Boolean,
    leadCredit: Boolean,
    styles: List<CaptionSpan> = emptyList()
  ): MediaCreditSection? {
    // For example, a null title, a caption of "  " and an empty contributor list are all blank, so
    // no credit section is produced.
    val mediaTitle = title ?: ""
    val mediaCaption = caption ?: ""
    val mediaContributor = contributors.formatFirstContributor()
    return if (mediaTitle.isBlank() && mediaCaption.isBlank() && mediaContributor.isBlank()) null else
      MediaCreditSection(mediaTitle, mediaCaption, mediaContributor, videoCredit, leadCredit, styles = styles)
  }

  private fun buildCaptionCredit(
    title: String?,
    contributors: List<Contributor2>,
    subtitle: String?,
    metadata: Metadata?,
  ): MediaCreditSection? {
    // Only the subtitle and the byline decide whether a credit exists; a video with a title alone
    // gets none.
    val caption = subtitle ?: ""
    val contributor = contributors.formatByline2(metadata)
    return if (caption.isBlank() && contributor.isBlank()) null else
      MediaCreditSection(title ?: "", caption, contributor, videoCredit = true, leadCredit = false)
  }

  private fun errorToEntity(throwable: Throwable): Single<Photo2> {
    // Only HTTP errors are mapped to a photo through photoRepository.mapError; any other throwable
    // is passed on unchanged.
    return (throwable as? HttpException)?.let(photoRepository::mapError)?.toSingle()
      ?: Single.error(throwable)
  }

  /**
   * Only the first contributor is shown; an empty list gives an empty string.
   */
  private fun List<Contributor2>.formatFirstContributor(): String =
    firstOrNull()
      ?.let { it.formatContributor(it.contribution) }
      ?: ""

  private fun List<Contributor2>.formatByline2(metadata: Metadata?): String {
    // Grab first contributor
    val first = firstOrNull() ?: return ""

    // Grab name
    val contributor = first.formatContributor(first.contribution)

    // Grab publish date
    var date: String? = ""
    // Without a publish date, date stays empty and the byline is just the contributor, for example
    // "Name" instead of "Name • formatted date".
    metadata?.published?.let {
      date = try {
        convertDate(
          DatePattern.UTC,
          DatePattern.SHORT_MONTH_DAY_YEAR,
          it,
          useLocalTimeZone = false
        )
      } catch (e: ParseException) {
        // An unparseable date is reported through the courier and then treated as absent, so the
        // byline falls back to the contributor alone.
        courier.send(ProblemEvent(it))
        null
      }
    }

    // If has date, use bullet style, otherwise, only contributor
    return if (date?.isBlank() != false) contributor else "$contributor • $date"
  }

  /**
   * For example, a non-other contribution with an affiliation gives "label name, affiliation",
   * while an "other" contribution with a blank affiliation gives just the name.
   */
  private fun Contributor2.formatContributor(contribution: Contribution): String {
    return buildString {
      if (!contribution.other) {
        append(contribution.contributionLabel)
        append(" ")
      }
      append(name)
      if (!affiliation.isNullOrBlank()) {
        append(", ")
        append(affiliation)
      }
    }
  }
}
