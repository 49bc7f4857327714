/*
 * Gives each section kind a typed identifier whose id is the section id passed in. Every variant
 * except EmptyType is a data class, so two values are equal only when both the variant and the
 * typeId match: Photo(a) equals Photo(a) but not LeadPhoto(a).
 */
package app.article

import app.content5.Identifiable

sealed class SectionType(override val id: String) : Identifiable {
    object EmptyType : SectionType("")
    data class Node(private val typeId: String) : SectionType(typeId) { override fun toString(): String = "Node(typeId=$typeId)" }
    /**
     * Header keeps the generated toString, which prints the same Header(typeId=x) form that the
     * overrides produce.
     */
    data class Header(private val typeId: String) : SectionType(typeId)
    data class Photo(private val typeId: String) : SectionType(typeId) { override fun toString(): String = "Photo(typeId=$typeId)" }
    data class Video(private val typeId: String) : SectionType(typeId) { override fun toString(): String = "Video(typeId=$typeId)" }
    data class LeadPhoto(private val typeId: String) : SectionType(typeId) { override fun toString(): String = "LeadPhoto(typeId=$typeId)" }
    data class PaywallMessage(private val typeId: String) : SectionType(typeId) { override fun toString(): String = "PaywallMessage(typeId=$typeId)" }
    /**
     * The printed label drops the Type suffix, so GenericType(x) prints as Generic(typeId=x);
     * GroupItemType, GalleryType, SummaryType, BodyType and MediaCreditType print the same way.
     */
    data class GenericType(private val typeId: String) : SectionType(typeId) { override fun toString(): String = "Generic(typeId=$typeId)" }
    data class GroupItemType(private val typeId: String) : SectionType(typeId) { override fun toString(): String = "GroupItem(typeId=$typeId)" }
    data class GalleryType(private val typeId: String) : SectionType(typeId) { override fun toString(): String = "Gallery(typeId=$typeId)" }
    data class SummaryType(private val typeId: String) : SectionType(typeId) { override fun toString(): String = "Summary(typeId=$typeId)" }
    data class BodyType(private val typeId: String) : SectionType(typeId) { override fun toString(): String = "Body(typeId=$typeId)" }
    data class MediaCreditType(private val typeId: String) : SectionType(typeId) { override fun toString(): String = "MediaCredit(typeId=$typeId)" }
}
