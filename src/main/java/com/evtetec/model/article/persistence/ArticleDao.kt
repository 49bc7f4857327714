/*
 * Stores an Article as relational rows and rebuilds it from them; concrete queries and inserts
 * come from the abstract members, while this class supplies the mapping and ordering logic. Saving
 * goes saveAsync, then insertArticle, which writes the article, then each section as a layout row
 * whose returned id keys its type-specific entity, text spans, image crops or webview content,
 * then the metadata relations and thumbnail crops. Loading goes findArticleWithSections, which
 * rebuilds metadata from the relation record, fetches layouts, queries each section type in one
 * batch, joins results back to layouts by id, attaches spans and crops, then rebuilds the section
 * tree from parent ids ordered by position. Layout ids are the shared key tying every section
 * table together, so each section insert must create its layout first.
 */
package com.evtetec.model.article.persistence

import article.model.Article
import com.evtetec.model.article.ArticleSection
import com.evtetec.model.article.ArticleSection.AudioSection
import com.evtetec.model.article.ArticleSection.BodySection
import com.evtetec.model.article.ArticleSection.BylineSection
import com.evtetec.model.article.ArticleSection.CreditSection
import com.evtetec.model.article.ArticleSection.DateSection
import com.evtetec.model.article.ArticleSection.GallerySection
import com.evtetec.model.article.ArticleSection.HeaderSection
import com.evtetec.model.article.ArticleSection.ImageSection
import com.evtetec.model.article.ArticleSection.LeadPhoto
import com.evtetec.model.article.ArticleSection.LeadVideoSection
import com.evtetec.model.article.ArticleSection.MediaCreditSection
import com.evtetec.model.article.ArticleSection.NodeSection
import com.evtetec.model.article.ArticleSection.Photo
import com.evtetec.model.article.ArticleSection.QuoteSection
import com.evtetec.model.article.ArticleSection.SeparatorSection
import com.evtetec.model.article.ArticleSection.StyledSection
import com.evtetec.model.article.ArticleSection.SummarySection
import com.evtetec.model.article.ArticleSection.VideoSection
import com.evtetec.model.article.ArticleSection.WebViewSection
import com.evtetec.model.article.ArticleSection.WebViewSection.WebViewContent.HtmlContent
import com.evtetec.model.article.ArticleSection.WebViewSection.WebViewContent.UrlContent
import com.evtetec.model.article.persistence.ArticleCropType.ARTICLE_THUMBNAIL
import com.evtetec.model.article.persistence.ArticleCropType.SECTION_IMAGE
import com.evtetec.model.article.persistence.ArticleSectionType.AUDIO
import com.evtetec.model.article.persistence.ArticleSectionType.BODY
import com.evtetec.model.article.persistence.ArticleSectionType.BY_LINE
import com.evtetec.model.article.persistence.ArticleSectionType.CREDIT
import com.evtetec.model.article.persistence.ArticleSectionType.DATE
import com.evtetec.model.article.persistence.ArticleSectionType.GALLERY
import com.evtetec.model.article.persistence.ArticleSectionType.HEADER
import com.evtetec.model.article.persistence.ArticleSectionType.IMAGE
import com.evtetec.model.article.persistence.ArticleSectionType.LEAD_PHOTO
import com.evtetec.model.article.persistence.ArticleSectionType.LEAD_VIDEO
import com.evtetec.model.article.persistence.ArticleSectionType.MEDIA_CREDIT
import com.evtetec.model.article.persistence.ArticleSectionType.NODE
import com.evtetec.model.article.persistence.ArticleSectionType.PHOTO
import com.evtetec.model.article.persistence.ArticleSectionType.QUOTE
import com.evtetec.model.article.persistence.ArticleSectionType.SEPARATOR
import com.evtetec.model.article.persistence.ArticleSectionType.SUMMARY
import com.evtetec.model.article.persistence.ArticleSectionType.VIDEO
import com.evtetec.model.article.persistence.ArticleSectionType.WEBVIEW
import com.evtetec.model.core.CaptionSpan
import com.evtetec.model.core.Container
import com.evtetec.model.core.ContentPackage
import com.evtetec.model.core.Contributor
import com.evtetec.model.core.Crop
import com.evtetec.model.core.Taxonomy2 as Taxonomy
import app.photo.persistence.EntityDao
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Maybe
import io.reactivex.Single

@Suppress("TooManyFunctions")
abstract class ArticleDao : EntityDao<Article> {

    companion object {
        /**
         * Signals at most one terminal event and only while the emitter is not disposed. Only
         * Exception subclasses are caught; an Error thrown by insertArticle escapes this method
         * and goes to Completable.create.
         */
        private fun saveArticleOnEmitter(dao: ArticleDao, article: Article, emitter: CompletableEmitter) {
            try {
                dao.insertArticle(article)
                if (!emitter.isDisposed) emitter.onComplete()
            } catch (throwable: Exception) {
                if (!emitter.isDisposed) emitter.onError(throwable)
            }
        }

        /**
         * Rebuilds one level of the section tree from sections grouped by parent layout id, where
         * null marks the top level. Children are sorted by their stored position, and each
         * NodeSection recursively gets the children whose parent is its own layout id. For
         * example, layouts 10 (node, parent null, position 1), 11 (body, parent null, position 0)
         * and 12 (quote, parent 10, position 0) become [body, node(components = [quote])]. A
         * layout whose parent is not reached from the top level through nodes never appears in the
         * result.
         */
        private fun sortedArticleSectionsByParentSectionId(
            pairs: Map<Long?, List<Pair<ArticleSectionLayout, ArticleSection>>>,
            parentSectionId: Long?
        ): List<ArticleSection> =
            (pairs[parentSectionId] ?: emptyList())
                .sortedBy { pair: Pair<ArticleSectionLayout, ArticleSection> -> pair.first.position }
                .map { pair: Pair<ArticleSectionLayout, ArticleSection> ->
                    val layout = pair.first
                    // Only NodeSection children are attached; children grouped under a non-node
                    // layout id are not read at this level.
                    val section = pair.second
                    if (section is NodeSection) {
                        section.copy(components = sortedArticleSectionsByParentSectionId(pairs, layout.id))
                    } else {
                        section
                    }
                }

        /**
         * Skips the query entirely when no layout of this type exists, giving an empty sequence
         * instead.
         */
        private fun retrieveSectionPairs(
            map: Map<ArticleSectionType, List<ArticleSectionLayout>>,
            dao: ArticleDao,
            type: ArticleSectionType
        ): Sequence<Pair<ArticleSectionLayout, ArticleSection>> =
            map[type]?.let { dao.retrieveSectionPairsOfType(type, it) } ?: emptySequence()
    }

    /**
     * The when has no else, so every ArticleSectionType constant must have a branch here; adding a
     * constant requires adding its query. WEBVIEW uses the wrapper that also loads the separately
     * stored content, not the raw findWebViewEntities query.
     */
    private fun findEntityFunction(type: ArticleSectionType): (List<Long>) -> List<SectionItem<out ArticleSection>> =
        when (type) {
            BODY -> { ids -> findSectionEntitiesBody(ids) }
            QUOTE -> { ids -> findSectionEntitiesQuote(ids) }
            SUMMARY -> { ids -> findSectionEntitiesSummary(ids) }
            MEDIA_CREDIT -> { ids -> findSectionEntitiesMediaCredit(ids) }
            CREDIT -> { ids -> findSectionEntitiesCredit(ids) }
            SEPARATOR -> { ids -> findSectionEntitiesSeparator(ids) }
            WEBVIEW -> { ids -> findSectionEntitiesWebViewWithContent(ids) }
            BY_LINE -> { ids -> findSectionEntitiesByline(ids) }
            DATE -> { ids -> findSectionEntitiesDate(ids) }
            HEADER -> { ids -> findSectionEntitiesHeader(ids) }
            PHOTO -> { ids -> findSectionEntitiesPhoto(ids) }
            GALLERY -> { ids -> findSectionEntitiesGallery(ids) }
            IMAGE -> { ids -> findSectionEntitiesImage(ids) }
            LEAD_PHOTO -> { ids -> findSectionEntitiesLeadPhoto(ids) }
            LEAD_VIDEO -> { ids -> findSectionEntitiesLeadVideo(ids) }
            VIDEO -> { ids -> findSectionEntitiesVideo(ids) }
            AUDIO -> { ids -> findSectionEntitiesAudio(ids) }
            NODE -> { ids -> findSectionEntitiesNode(ids) }
        }

    /**
     * contains maps this value to true when it is greater than zero.
     */
    abstract fun findSectionIdsByArticleId(articleId: String): Single<Long>

    /**
     * An empty Maybe here makes findArticleWithSections complete empty without querying any
     * sections.
     */
    abstract fun findArticleRecord(id: String): Maybe<ArticleWithRelationData>

    /**
     * Returns layouts from every nesting level of the article; the tree is rebuilt later from
     * their parent ids.
     */
    abstract fun findLayoutsByArticleId(articleId: String): List<ArticleSectionLayout>

    /**
     * Called with layout ids, and results are grouped by each span's sectionLayoutId, so the query
     * needs to return that field filled in.
     */
    abstract fun findTextSpansBySectionIds(sectionIds: List<Long>): List<ArticleSectionFormattedTextSpan>

    /**
     * Each findSectionEntities query receives layout ids of one section type, chosen by
     * findEntityFunction, and returns items whose sectionLayoutId links them back to a layout;
     * items with no matching layout are dropped in retrieveSectionPairsOfType.
     */
    internal abstract fun findSectionEntitiesAudio(sectionIds: List<Long>): List<SectionItem.Audio>

    internal abstract fun findSectionEntitiesBody(sectionIds: List<Long>): List<SectionItem.Body>

    internal abstract fun findSectionEntitiesByline(sectionIds: List<Long>): List<SectionItem.Byline>

    internal abstract fun findSectionEntitiesCredit(sectionIds: List<Long>): List<SectionItem.Credit>

    internal abstract fun findSectionEntitiesDate(sectionIds: List<Long>): List<SectionItem.Date>

    internal abstract fun findSectionEntitiesGallery(sectionIds: List<Long>): List<SectionItem.Gallery>

    internal abstract fun findSectionEntitiesHeader(sectionIds: List<Long>): List<SectionItem.Header>

    internal abstract fun findSectionEntitiesImage(sectionIds: List<Long>): List<SectionItem.Image>

    internal abstract fun findSectionEntitiesPhoto(sectionIds: List<Long>): List<SectionItem.Photo>

    internal abstract fun findSectionEntitiesQuote(sectionIds: List<Long>): List<SectionItem.Quote>

    internal abstract fun findSectionEntitiesLeadPhoto(sectionIds: List<Long>): List<SectionItem.LeadPhoto>

    internal abstract fun findSectionEntitiesSummary(sectionIds: List<Long>): List<SectionItem.Summary>

    internal abstract fun findSectionEntitiesLeadVideo(sectionIds: List<Long>): List<SectionItem.LeadVideo>

    internal abstract fun findSectionEntitiesMediaCredit(sectionIds: List<Long>): List<SectionItem.MediaCredit>

    internal abstract fun findSectionEntitiesSeparator(sectionIds: List<Long>): List<SectionItem.Separator>

    internal abstract fun findSectionEntitiesVideo(sectionIds: List<Long>): List<SectionItem.Video>

    /**
     * Returns webview items whose content is then replaced by
     * findSectionEntitiesWebViewWithContent from the separate content rows.
     */
    abstract fun findWebViewEntities(sectionIds: List<Long>): List<SectionItem.WebView>

    internal abstract fun findSectionEntitiesNode(sectionIds: List<Long>): List<SectionItem.Node>

    abstract fun removeArticle(articleId: String): Completable

    /**
     * Each insert entity method receives an item already built with the layout id from
     * insertLayoutAndGetId; the returned Long is not used by the section insert helpers.
     */
    abstract fun insertAudioEntity(entity: SectionItem.Audio): Long

    abstract fun insertBodyEntity(entity: SectionItem.Body): Long

    abstract fun insertByLineEntity(entity: SectionItem.Byline): Long

    abstract fun insertCreditEntity(entity: SectionItem.Credit): Long

    abstract fun insertDateEntity(entity: SectionItem.Date): Long

    abstract fun insertGalleryEntity(entity: SectionItem.Gallery): Long

    abstract fun insertHeaderEntity(entity: SectionItem.Header): Long

    abstract fun insertImageEntity(entity: SectionItem.Image): Long

    abstract fun insertLeadPhotoEntity(entity: SectionItem.LeadPhoto): Long

    abstract fun insertLeadVideoEntity(entity: SectionItem.LeadVideo): Long

    abstract fun insertMediaCreditEntity(entity: SectionItem.MediaCredit): Long

    abstract fun insertNodeEntity(data: SectionItem.Node): Long

    abstract fun insertPhotoEntity(entity: SectionItem.Photo): Long

    abstract fun insertQuoteEntity(entity: SectionItem.Quote): Long

    abstract fun insertSeparatorEntity(entity: SectionItem.Separator): Long

    abstract fun insertSummaryEntity(entity: SectionItem.Summary): Long

    abstract fun insertVideoEntity(entity: SectionItem.Video): Long

    abstract fun insertWebViewEntity(entity: SectionItem.WebView): Long

    /**
     * Receives taxonomy relation rows built by createRelationEntity in insertArticle.
     */
    abstract fun insertRelationEntities(data: List<ArticleTaxonomy>): List<Long>

    /**
     * Receives container relation rows built by createLinkEntity.
     */
    abstract fun insertRelations(data: List<ArticleContainer>): List<Long>

    /**
     * Receives contributor relation rows built by createSectionLinkEntity.
     */
    abstract fun insertSectionLinks(data: List<ArticleContributor>): List<Long>

    /**
     * Receives both thumbnail crops, with no layout id, and image section crops, keyed by the
     * image's layout id.
     */
    abstract fun insertCrops(map: List<ArticleCrop>): List<Long>

    /**
     * Receives content package relation rows built by createMetadataEntity.
     */
    abstract fun insertMetadataEntities(data: List<ArticleContentPackage>): List<Long>

    /**
     * The returned Long is treated as the new layout's id: it becomes the key of the section's
     * entity, spans, crops and webview content, and the parent id of nested sections.
     */
    abstract fun insertLayout(data: ArticleSectionLayout): Long

    /**
     * Receives one row per CaptionSpan of a styled section, each holding the owning layout id.
     */
    abstract fun insertTextSpanEntities(data: List<ArticleSectionFormattedTextSpan>): List<Long>

    /**
     * Used for HtmlContent, through insertWebViewLinkSection.
     */
    abstract fun insertWebViewLinkEntity(entity: ArticleWebViewContentHtml): Long

    /**
     * Used for UrlContent, through insertWebViewTextSection.
     */
    abstract fun insertWebViewTextEntity(entity: ArticleWebViewContentUrl): Long

    /**
     * Looked up by the webview section's layout id, the same id passed when the content row was
     * inserted.
     */
    abstract fun findWebViewTextById(id: Long): ArticleWebViewContentUrl?

    abstract fun findWebViewLinkById(id: Long): ArticleWebViewContentHtml?

    private fun findSectionEntitiesWebViewWithContent(ids: List<Long>): List<SectionItem.WebView> =
        this.findWebViewEntities(ids).map { itemEntity ->
            val newContent = when (val sectionContent = itemEntity.section.content) {
                is UrlContent -> this.findWebViewTextById(itemEntity.sectionLayoutId)?.content
                is HtmlContent -> this.findWebViewLinkById(itemEntity.sectionLayoutId)?.content
            }

            // The stored item's content type picks which content table is read by layout id. When
            // no row is found, the item is returned as loaded, keeping its original content.
            if (newContent != null) {
                itemEntity.copy(section = itemEntity.section.copy(content = newContent))
            } else {
                itemEntity
            }
        }

    /**
     * Writes HtmlContent under the webview's layout id so findWebViewLinkById can find it on load.
     */
    private fun insertWebViewLinkSection(id: Long, content: HtmlContent) {
        content.toWebViewContentHtml(id).let { insertWebViewLinkEntity(it) }
    }

    /**
     * Writes UrlContent under the webview's layout id so findWebViewTextById can find it on load.
     */
    private fun insertWebViewTextSection(id: Long, content: UrlContent) {
        content.toWebViewContentUrl(id).let { insertWebViewTextEntity(it) }
    }

    /**
     * Writes three rows: the layout, the webview entity keyed by its id, and a content row in the
     * table matching the content type.
     */
    open fun insertWebViewSection(
        articleId: String,
        index: Int,
        parentSectionId: Long?,
        articleSection: WebViewSection
    ) {
        // The layout must be inserted first because its id keys both the entity and the content
        // row below.
        val sectionId = ArticleSectionType.WEBVIEW.run {
            insertLayoutAndGetId(articleId, index, this, parentSectionId).also { insertWebViewEntity(articleSection.toWebViewSectionItem(it)) }
        }
        // Exhaustive over the two content kinds, so each webview section stores exactly one
        // content row.
        when (val content = articleSection.content) {
            is UrlContent -> insertWebViewTextSection(sectionId, content)
            is HtmlContent -> insertWebViewLinkSection(sectionId, content)
        }
    }

    /**
     * Attaches data stored outside the section tables to a loaded section, matched by layout id.
     * Styled types get spans only when the map has an entry for them; otherwise the pair is
     * returned unchanged. ImageSection always gets its crops replaced, with an empty set when none
     * match.
     */
    private fun mapSectionsExternalData(
        pair: Pair<ArticleSectionLayout, ArticleSection>,
        textSpanBySectionIdMap: Map<Long, List<CaptionSpan>>,
        imageCrops: List<ArticleCrop>
    ): Pair<ArticleSectionLayout, ArticleSection> {
        // The layout id is the key for both lookups below.
        val (layout, section) = pair
        // Types not listed here, including QuoteSection, pass through without spans or crops.
        return when (section) {
            is BylineSection -> textSpanBySectionIdMap[layout.id]?.let { layout to section.copy(styles = it) } ?: pair

            is BodySection -> textSpanBySectionIdMap[layout.id]?.let { layout to section.copy(styles = it) } ?: pair
            is SummarySection -> textSpanBySectionIdMap[layout.id]?.let { layout to section.copy(styles = it) } ?: pair

            is HeaderSection -> textSpanBySectionIdMap[layout.id]?.let { layout to section.copy(styles = it) } ?: pair

            is ImageSection -> {
                // Duplicate crops collapse into one because the result is a Set.
                val crops = imageCrops.filter { it.sectionLayoutId == layout.id }.map { it.crop }.toSet()

                // Replaces whatever crops the image entity carried with the ones loaded from the
                // crop rows.
                layout to section.copy(image = section.image.copy(crops = crops))
            }

            else -> pair
        }
    }

    /**
     * Crops come from the already loaded article record, not from a new query, so one crop list
     * serves both thumbnail and section images. Pairs are grouped by parent id, and the null group
     * is the top level.
     */
    private fun retrieveArticleSections(articleId: String, crops: List<ArticleCrop>): List<ArticleSection> =
        findLayoutsByArticleId(articleId).let { retrieveLayoutSectionPairs(it, crops) }
            .groupBy { it.first.parentSectionId }
            .let { sortedArticleSectionsByParentSectionId(it, null) }

    /**
     * Dispatches a section to its typed insert, passing the position and parent layout id. Body,
     * Summary, Header and Byline inserts return their layout id so their text spans can be stored
     * under it. A NodeSection's components are inserted recursively with the node's layout id as
     * parent, and their positions restart at zero.
     */
    @Suppress("ComplexMethod")
    private fun insertSection(articleSection: ArticleSection, articleId: String, index: Int, parentSectionId: Long?) {
        // Every branch inserts the layout before anything keyed by its id, which is why spans and
        // children are handled after the typed insert returns.
        when (articleSection) {
            is BodySection -> insertBodySection(articleId, index, parentSectionId, articleSection)
                .let { insertTextSpans(articleSection, it) }

            is QuoteSection -> insertQuoteSection(articleId, index, parentSectionId, articleSection)
            is SummarySection -> insertSummarySection(articleId, index, parentSectionId, articleSection)
                .let { insertTextSpans(articleSection, it) }

            is HeaderSection -> insertHeaderSection(articleId, index, parentSectionId, articleSection)
                .let { insertTextSpans(articleSection, it) }

            is MediaCreditSection -> insertMediaCreditSection(articleId, index, parentSectionId, articleSection)
            is CreditSection -> insertCreditSection(articleId, index, parentSectionId, articleSection)
            is SeparatorSection -> insertSeparatorSection(articleId, index, parentSectionId, articleSection)
            is WebViewSection -> insertWebViewSection(articleId, index, parentSectionId, articleSection)
            is BylineSection -> insertByLineSection(articleId, index, parentSectionId, articleSection)
                .let { insertTextSpans(articleSection, it) }

            is DateSection -> insertDateSection(articleId, index, parentSectionId, articleSection)
            is Photo -> insertPhotoSection(articleId, index, parentSectionId, articleSection)
            is GallerySection -> insertGallerySection(articleId, index, parentSectionId, articleSection)
            is ImageSection -> insertImageSection(articleId, index, parentSectionId, articleSection)
            is LeadPhoto -> insertLeadPhotoSection(articleId, index, parentSectionId, articleSection)
            is LeadVideoSection -> insertLeadVideoSection(articleId, index, parentSectionId, articleSection)
            is VideoSection -> insertVideoSection(articleId, index, parentSectionId, articleSection)
            is AudioSection -> insertAudioSection(articleId, index, parentSectionId, articleSection)
            is NodeSection -> insertNodeSection(articleId, index, parentSectionId, articleSection)
                .let { insertArticleSections(articleSection.components.asSequence(), articleId, it) }

            // The remaining section types are not persisted.
            else -> Unit
        }
    }

    /**
     * The index within this sequence becomes the stored position, and retrieval sorts siblings by
     * it. A null parent marks top-level sections.
     */
    private fun insertArticleSections(sections: Sequence<ArticleSection>, articleId: String, parentSectionId: Long? = null) {
        sections.forEachIndexed { index: Int, section: ArticleSection ->
            insertSection(section, articleId, index, parentSectionId)
        }
    }

    /**
     * Runs one batched query for all layouts of a type, then pairs each result with its layout by
     * id. The lookup scans the layout list for every result, so cost grows with the product of
     * both sizes; results whose layout id is not in the list are dropped.
     */
    private fun retrieveSectionPairsOfType(
        type: ArticleSectionType,
        layouts: List<ArticleSectionLayout>
    ): Sequence<Pair<ArticleSectionLayout, ArticleSection>> =
        findEntityFunction(type)
            .invoke(layouts.map { it.id })
            .asSequence()
            .map { sectionEntity ->
                layouts.firstOrNull { it.id == sectionEntity.sectionLayoutId }?.let { it to sectionEntity.section }
            }
            .filterNotNull()

    /**
     * Position and parent are stored here, and the id comes from insertLayout's return value, not
     * from this object.
     */
    private fun insertLayoutAndGetId(articleId: String, position: Int, type: ArticleSectionType, parentSectionId: Long?): Long =
        insertLayout(
            ArticleSectionLayout(
                articleId = articleId,
                position = position,
                sectionType = type,
                parentSectionId = parentSectionId
            )
        )

    /**
     * Builds all layout and section pairs for one article, with spans and image crops already
     * attached. Text spans for all styled types are fetched in one query, and only SECTION_IMAGE
     * crops are passed on to image sections.
     */
    private fun retrieveLayoutSectionPairs(
        layouts: List<ArticleSectionLayout>,
        crops: List<ArticleCrop>
    ): Sequence<Pair<ArticleSectionLayout, ArticleSection>> {
        // Buckets layouts by type so each type is queried once with all its ids.
        val groupBy = layouts.groupBy { it.sectionType }
        // Only BY_LINE, BODY, SUMMARY and HEADER layouts carry spans; with none present, the span
        // query still runs with an empty id list.
        val articleSectionTextSpanBySectionId = with(BY_LINE) { groupBy[this] ?: emptyList() }
            .plus(BODY.let { groupBy[it] ?: emptyList() })
            .plus(SUMMARY.let { groupBy[it] ?: emptyList() })
            .plus(ArticleSectionType.HEADER.let { groupBy[it] ?: emptyList() })
            .toTypedArray()
            .let { groupTextSpansBySection(it.asIterable()) }
        // Thumbnail crops are excluded here so they never attach to image sections.
        val articleSectionCropsBySectionId = crops.filter { it.type == SECTION_IMAGE }
        // The output follows enum declaration order rather than position; order is restored later
        // by sortedArticleSectionsByParentSectionId.
        return ArticleSectionType.values().fold(sequenceOf()) { sequence, type ->
            val sequencePairs = retrieveSectionPairs(groupBy, this, type)
                .map {
                    // Mapping is lazy and runs when the sequence is consumed by groupBy in
                    // retrieveArticleSections.
                    mapSectionsExternalData(it, articleSectionTextSpanBySectionId, articleSectionCropsBySectionId)
                }
            // Sequence concatenation keeps the types in the fold order.
            sequence + sequencePairs
        }
    }

    /**
     * Layouts without spans get no map entry, which tells mapSectionsExternalData to leave their
     * styles as loaded. Within a layout, spans keep the order the query returned them in.
     */
    private fun groupTextSpansBySection(sectionLayouts: Iterable<ArticleSectionLayout>): Map<Long, List<CaptionSpan>> =
        findTextSpansBySectionIds(sectionLayouts.map { it.id })
            .groupBy { it.sectionLayoutId }
            .mapValues { it.value.map { styles -> styles.span }.toMutableList() }

    /**
     * Starts from the stored metadata and replaces contributors, containers, taxonomy and content
     * packages with the lists from the relation rows, carrying the record along as the pair's
     * second value. Then only ARTICLE_THUMBNAIL crops are set on the thumbnail.
     */
    private fun toArticle(withRelations: ArticleWithRelationData): Article =
        withRelations
            .let { wrapper -> wrapper.article.metadata to wrapper }
            .let { pair -> pair.first.copy(contributors = pair.second.contributors.map { it.contributor }) to pair.second }
            .let { pair -> pair.first.copy(container = pair.second.containers.map { it.container }) to pair.second }
            .let { pair -> pair.first.copy(taxonomy = pair.second.taxonomies.map { it.taxonomy }) to pair.second }
            .let { pair -> pair.first.copy(contentPackages = pair.second.contentPackages.map { it.contentPackage }) }
            .let { metadata ->
                val articleCrops = withRelations.crops.filter { it.type == ARTICLE_THUMBNAIL }.map { it.crop }.toSet()
                // With no thumbnail the result stays null and the crops are discarded.
                val thumbnail = withRelations.article.thumbnail?.copy(crops = articleCrops)
                // Sections are not set here; findArticleWithSections fills them afterwards.
                withRelations.article.copy(metadata = metadata, thumbnail = thumbnail)
            }

    /**
     * Emits false for a zero or negative value and true otherwise.
     */
    fun contains(articleId: String): Single<Boolean> = findSectionIdsByArticleId(articleId).map { it > 0 }

    /**
     * Section loading runs synchronously inside map, on whichever scheduler emits the record, and
     * overwrites any sections toArticle produced.
     */
    fun findArticleWithSections(articleId: String): Maybe<Article> =
        findArticleRecord(articleId)
            .map { articleWithRelations ->
                with(this) { toArticle(articleWithRelations) }
                    .copy(sections = retrieveArticleSections(articleId, articleWithRelations.crops))
            }

    /**
     * Nothing is written until subscription, and each subscription runs the whole save again.
     */
    fun saveAsync(article: Article): Completable =
        Completable.create { emitter -> saveArticleOnEmitter(this, article, emitter) }

    /**
     * Returns the id from insertAndGetId, but the section and relation rows are keyed by
     * article.id, not by that returned value.
     */
    open fun insertArticle(article: Article): Long {
        // Runs before every insert below, so rows written afterwards are the only ones for this
        // save.
        delete(article)
        return insertAndGetId(article).also {
            // Writes the whole section tree, starting at the top level with positions from zero.
            insertArticleSections(article.sections.asSequence(), article.id)
            // Each relation list is mapped to rows keyed by article.id and inserted in one call,
            // even when empty.
            article.metadata.container.map { createLinkEntity(it, article.id) }.let { insertRelations(it) }
            article.metadata.contributors.map { createSectionLinkEntity(it, article.id) }
                .let { insertSectionLinks(it) }
            article.metadata.taxonomy.map { createRelationEntity(it, article.id) }.let { insertRelationEntities(it) }
            article.metadata.contentPackages.map { createMetadataEntity(it, article.id) }.let { insertMetadataEntities(it) }
            // Thumbnail crops are written last, after all section crops.
            insertThumbnailCrops(article)
        }
    }

    /**
     * Builds the contributor relation row passed to insertSectionLinks.
     */
    private fun createSectionLinkEntity(contributor: Contributor, articleId: String): ArticleContributor =
        ArticleContributor(articleId = articleId, contributor = contributor)

    /**
     * A missing thumbnail or crop set gives an empty list, which is still passed to insertCrops,
     * unlike image sections, which skip empty lists.
     */
    private fun insertThumbnailCrops(article: Article): List<Long> =
        article.thumbnail?.crops?.map { crop ->
            toArticleCrop(crop, article.id, ARTICLE_THUMBNAIL)
        }.orEmpty()
            .let { insertCrops(it) }

    /**
     * Thumbnail crops use the default null sectionId; image section crops pass their layout id,
     * which mapSectionsExternalData later matches.
     */
    @Suppress("LongParameterList")
    private fun toArticleCrop(
        crop: Crop,
        articleId: String,
        type: ArticleCropType,
        sectionId: Long? = null
    ): ArticleCrop = ArticleCrop(articleId = articleId, type = type, sectionLayoutId = sectionId, crop = crop)

    /**
     * Returns the layout id, since apply yields its receiver, so insertSection can store the
     * header's spans under it.
     */
    private fun insertHeaderSection(
        articleId: String,
        index: Int,
        parentSectionId: Long?,
        articleSection: HeaderSection
    ): Long =
        HEADER.let { insertLayoutAndGetId(articleId, index, it, parentSectionId) }
            .apply { insertHeaderEntity(articleSection.toHeaderSectionItem(this)) }

    /**
     * Returns nothing because photos have no spans or children to key by the layout id.
     */
    private fun insertPhotoSection(articleId: String, index: Int, parentSectionId: Long?, articleSection: Photo) {
        ArticleSectionType.PHOTO.run {
            insertLayoutAndGetId(articleId, index, this, parentSectionId)
                .let { insertPhotoEntity(articleSection.toPhotoSectionItem(it)) }
        }
    }

    /**
     * Returns the layout id, which becomes the parent id of the node's components.
     */
    private fun insertNodeSection(
        articleId: String,
        index: Int,
        parentSectionId: Long?,
        articleSection: NodeSection
    ): Long =
        NODE.run {
            // The node entity is written before the recursion in insertSection adds its children.
            insertLayoutAndGetId(articleId, index, this, parentSectionId)
                .apply { insertNodeEntity(articleSection.toNodeSectionItem(this)) }
        }

    /**
     * Same layout-then-entity order as the other section inserts; no id is returned.
     */
    private fun insertLeadPhotoSection(
        articleId: String,
        index: Int,
        parentSectionId: Long?,
        articleSection: LeadPhoto
    ) {
        // The id is discarded because lead photos store nothing further.
        LEAD_PHOTO.run {
            insertLayoutAndGetId(articleId, index, this, parentSectionId)
                .apply { insertLeadPhotoEntity(articleSection.toLeadPhotoSectionItem(this)) }
        }
    }

    /**
     * Writes a date layout, then its entity keyed by that layout id.
     */
    private fun insertDateSection(articleId: String, index: Int, parentSectionId: Long?, articleSection: DateSection) {
        // The id is discarded because date sections store nothing further.
        DATE.run {
            insertLayoutAndGetId(articleId, index, this, parentSectionId)
                .apply { insertDateEntity(articleSection.toDateSectionItem(this)) }
        }
    }

    /**
     * Returns the layout id so the summary's spans can be keyed by it.
     */
    private fun insertSummarySection(
        articleId: String,
        index: Int,
        parentSectionId: Long?,
        articleSection: SummarySection
    ): Long =
        SUMMARY.run {
            // apply keeps the layout id as the result while the entity insert runs.
            insertLayoutAndGetId(articleId, index, this, parentSectionId)
                .apply { insertSummaryEntity(articleSection.toSummarySectionItem(this)) }
        }

    /**
     * Writes a video layout, then its entity keyed by that layout id.
     */
    private fun insertVideoSection(articleId: String, index: Int, parentSectionId: Long?, articleSection: VideoSection) {
        // The id is discarded because video sections store nothing further.
        ArticleSectionType.VIDEO.run {
            insertLayoutAndGetId(articleId, index, this, parentSectionId)
                .apply { insertVideoEntity(articleSection.toVideoSectionItem(this)) }
        }
    }

    /**
     * Writes an audio layout, then its entity keyed by that layout id.
     */
    private fun insertAudioSection(articleId: String, index: Int, parentSectionId: Long?, articleSection: AudioSection) {
        // The id is discarded because audio sections store nothing further.
        ArticleSectionType.AUDIO.run {
            insertLayoutAndGetId(articleId, index, this, parentSectionId)
                .apply { insertAudioEntity(articleSection.toAudioSectionItem(this)) }
        }
    }

    /**
     * Writes a lead video layout, then its entity; no id is returned.
     */
    private fun insertLeadVideoSection(
        articleId: String,
        index: Int,
        parentSectionId: Long?,
        articleSection: LeadVideoSection
    ) {
        // The id is discarded because lead videos store nothing further.
        ArticleSectionType.LEAD_VIDEO.run {
            insertLayoutAndGetId(articleId, index, this, parentSectionId)
                .apply { insertLeadVideoEntity(articleSection.toLeadVideoSectionItem(this)) }
        }
    }

    /**
     * Returns the layout id, but insertSection has no further rows to key by it for this type.
     */
    private fun insertMediaCreditSection(
        articleId: String,
        index: Int,
        parentSectionId: Long?,
        articleSection: MediaCreditSection
    ): Long =
        ArticleSectionType.MEDIA_CREDIT.run {
            // apply keeps the layout id as the result while the entity insert runs.
            insertLayoutAndGetId(articleId, index, this, parentSectionId)
                .apply { insertMediaCreditEntity(articleSection.toMediaCreditSectionItem(this)) }
        }

    /**
     * Writes a gallery layout, then its entity keyed by that layout id.
     */
    private fun insertGallerySection(
        articleId: String,
        index: Int,
        parentSectionId: Long?,
        articleSection: GallerySection
    ) {
        // The id is discarded because galleries store nothing further here.
        ArticleSectionType.GALLERY.run {
            insertLayoutAndGetId(articleId, index, this, parentSectionId)
                .apply { insertGalleryEntity(articleSection.toGallerySectionItem(this)) }
        }
    }

    /**
     * Quotes get a layout and entity only; no spans are written for them.
     */
    private fun insertQuoteSection(articleId: String, index: Int, parentSectionId: Long?, articleSection: QuoteSection) {
        // The id is discarded because quotes store nothing further.
        ArticleSectionType.QUOTE.run {
            insertLayoutAndGetId(articleId, index, this, parentSectionId)
                .apply { insertQuoteEntity(articleSection.toQuoteSectionItem(this)) }
        }
    }

    /**
     * Writes a credit layout, then its entity keyed by that layout id.
     */
    private fun insertCreditSection(articleId: String, index: Int, parentSectionId: Long?, articleSection: CreditSection) {
        // The id is discarded because credit sections store nothing further.
        ArticleSectionType.CREDIT.run {
            insertLayoutAndGetId(articleId, index, this, parentSectionId)
                .apply { insertCreditEntity(articleSection.toCreditSectionItem(this)) }
        }
    }

    /**
     * Writes a separator layout, then its entity keyed by that layout id.
     */
    private fun insertSeparatorSection(
        articleId: String,
        index: Int,
        parentSectionId: Long?,
        articleSection: SeparatorSection
    ) {
        // The id is discarded because separators store nothing further.
        ArticleSectionType.SEPARATOR.run {
            insertLayoutAndGetId(articleId, index, this, parentSectionId)
                .apply { insertSeparatorEntity(articleSection.toSeparatorSectionItem(this)) }
        }
    }

    /**
     * Returns the layout id so the byline's spans can be keyed by it.
     */
    private fun insertByLineSection(
        articleId: String,
        index: Int,
        parentSectionId: Long?,
        articleSection: BylineSection
    ): Long =
        ArticleSectionType.BY_LINE.run {
            // apply keeps the layout id as the result while the entity insert runs.
            insertLayoutAndGetId(articleId, index, this, parentSectionId).apply {
                insertByLineEntity(articleSection.toBylineSectionItem(this))
            }
        }

    /**
     * Returns the layout id so the body's spans can be keyed by it.
     */
    private fun insertBodySection(
        articleId: String,
        index: Int,
        parentSectionId: Long?,
        articleSection: BodySection
    ): Long =
        ArticleSectionType.BODY.run {
            // apply keeps the layout id as the result while the entity insert runs.
            insertLayoutAndGetId(articleId, index, this, parentSectionId).apply {
                insertBodyEntity(articleSection.toBodySectionItem(this))
            }
        }

    /**
     * Writes the image layout and entity, then one SECTION_IMAGE crop row per crop, keyed by the
     * layout id so mapSectionsExternalData can reattach them on load.
     */
    private fun insertImageSection(
        articleId: String,
        index: Int,
        parentSectionId: Long?,
        articleSection: ImageSection
    ) {
        ArticleSectionType.IMAGE.run {
            // layoutId keys both the image entity and every crop row.
            insertLayoutAndGetId(articleId, index, this, parentSectionId).let { layoutId ->
                insertImageEntity(articleSection.toImageSectionItem(layoutId))
                // The crop type marks these rows as section crops, keeping them out of the
                // thumbnail crops read in toArticle.
                articleSection.image.crops.map {
                    toArticleCrop(it, articleId, SECTION_IMAGE, layoutId)
                }.let { list ->
                    if (list.isNotEmpty()) {
                        insertCrops(list)
                    }
                }
            }
        }
    }

    /**
     * Writes one span row per style, keyed by the section's layout id. An empty style list still
     * calls insertTextSpanEntities with an empty list.
     */
    private fun insertTextSpans(section: StyledSection, sectionId: Long) {
        section.styles.map { span ->
            createTextSpanLayoutEntity(span, sectionId)
        }.let { list ->
            insertTextSpanEntities(list)
        }
    }

    /**
     * Builds the span row read back by groupTextSpansBySection through its sectionLayoutId.
     */
    private fun createTextSpanLayoutEntity(span: CaptionSpan, sectionId: Long): ArticleSectionFormattedTextSpan =
        ArticleSectionFormattedTextSpan(sectionLayoutId = sectionId, span = span)

    /**
     * Builds the taxonomy relation row, keyed by article id, that toArticle reads back into
     * metadata.taxonomy.
     */
    private fun createRelationEntity(taxonomy: Taxonomy, articleId: String): ArticleTaxonomy =
        ArticleTaxonomy(articleId = articleId, taxonomy = taxonomy)

    /**
     * Builds the content package relation row that toArticle reads back into
     * metadata.contentPackages.
     */
    private fun createMetadataEntity(
        contentPackage: ContentPackage,
        articleId: String
    ): ArticleContentPackage = ArticleContentPackage(articleId = articleId, contentPackage = contentPackage)

    /**
     * Builds the container relation row that toArticle reads back into metadata.container.
     */
    private fun createLinkEntity(container: Container, articleId: String): ArticleContainer =
        ArticleContainer(articleId = articleId, container = container)
}
