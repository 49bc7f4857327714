/*
 * Turns a list of article sections into card data items and passes them to the card adapter base
 * for display. The constructor builds the base's class-keyed adapter set from every non-null
 * presenter in supportedAdapters. It also shares an event publisher, which is a new PublishSubject
 * unless one is passed in. updateSections maps each section through toDataItems, pairing it with a
 * SectionType chosen by its subtype and with the presenter registered for its runtime class, then
 * submits the whole list at once.
 */
package app.article

import app.adapters.AdaptersByClass
import cards.BindablePresenter
import com.evtetec.model.article.ArticleSection
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent
import pinwheel.PinwheelDataItem
import ui.cards.CardAdapter

/**
 * The same supportedAdapters map serves twice: its non-null values are registered with the base
 * here, and toDataItems later looks presenters up in it by section class.
 */
class ArticleAdapter(
        private val supportedAdapters: ArticleSectionAdapters,
        publisher: PublishSubject<CardEvent> = PublishSubject.create()
) : CardAdapter(
        AdaptersByClass(supportedAdapters.adapters.entries.mapNotNull { it.value }),
        publisher
)
{

    // Wraps each section with its content type and the presenter registered for the section's class.
    private fun toDataItems(list: List<ArticleSection>): List<PinwheelDataItem<out ArticleSectionItem<out ArticleSection>>> = list.map {
        // Branches are tried in order and only the content type differs between them; for example
        // a BodySection with id b1 becomes ArticleSectionItem(section, contentType =
        // BodyType(b1)), whose own id is also b1.
        when (it) {
            is ArticleSection.Photo -> {
                // The key is the exact runtime class, so each concrete section class needs its own
                // non-null entry; a missing or null entry makes this cast to a non-null type fail.
                val presenter = supportedAdapters.adapters[it::class] as BindablePresenter<ArticleSectionItem<ArticleSection>>
                PinwheelDataItem(ArticleSectionItem(it, contentType = SectionType.Photo(it.id)), presenter)
            }
            is ArticleSection.LeadPhoto -> {
                val presenter = supportedAdapters.adapters[it::class] as BindablePresenter<ArticleSectionItem<ArticleSection>>
                PinwheelDataItem(ArticleSectionItem(it, contentType = SectionType.LeadPhoto(it.id)), presenter)
            }
            is ArticleSection.GallerySection -> {
                val presenter = supportedAdapters.adapters[it::class] as BindablePresenter<ArticleSectionItem<ArticleSection>>
                PinwheelDataItem(ArticleSectionItem(it, contentType = SectionType.GalleryType(it.id)), presenter)
            }
            is ArticleSection.BodySection -> {
                val presenter = supportedAdapters.adapters[it::class] as BindablePresenter<ArticleSectionItem<ArticleSection>>
                PinwheelDataItem(ArticleSectionItem(it, contentType = SectionType.BodyType(it.id)), presenter)
            }
            is ArticleSection.PaywallSection -> {
                val presenter = supportedAdapters.adapters[it::class] as BindablePresenter<ArticleSectionItem<ArticleSection>>
                PinwheelDataItem(ArticleSectionItem(it, contentType = SectionType.PaywallMessage(it.id)), presenter)
            }
            is ArticleSection.GroupSection -> {
                val presenter = supportedAdapters.adapters[it::class] as BindablePresenter<ArticleSectionItem<ArticleSection>>
                PinwheelDataItem(ArticleSectionItem(it, contentType = SectionType.GroupItemType(it.id)), presenter)
            }
            is ArticleSection.NodeSection -> {
                val presenter = supportedAdapters.adapters[it::class] as BindablePresenter<ArticleSectionItem<ArticleSection>>
                PinwheelDataItem(ArticleSectionItem(it, contentType = SectionType.Node(it.id)), presenter)
            }
            is ArticleSection.SummarySection -> {
                val presenter = supportedAdapters.adapters[it::class] as BindablePresenter<ArticleSectionItem<ArticleSection>>
                PinwheelDataItem(ArticleSectionItem(it, contentType = SectionType.SummaryType(it.id)), presenter)
            }
            is ArticleSection.HeaderSection -> {
                val presenter = supportedAdapters.adapters[it::class] as BindablePresenter<ArticleSectionItem<ArticleSection>>
                PinwheelDataItem(ArticleSectionItem(it, contentType = SectionType.Header(it.id)), presenter)
            }
            is ArticleSection.MediaCreditSection -> {
                val presenter = supportedAdapters.adapters[it::class] as BindablePresenter<ArticleSectionItem<ArticleSection>>
                PinwheelDataItem(ArticleSectionItem(it, contentType = SectionType.MediaCreditType(it.id)), presenter)
            }
            else -> {
                val presenter = supportedAdapters.adapters[it::class] as BindablePresenter<ArticleSectionItem<ArticleSection>>
                PinwheelDataItem(ArticleSectionItem(it, contentType = SectionType.GenericType(it.id)), presenter)
            }
        }
    }

    // Each call replaces the displayed list with one freshly built from the given sections, so an
    // empty input submits an empty list.
    fun updateSections(sections: List<ArticleSection>) = submitList(toDataItems(sections))

}
