/*
 * Describes the page and content a feature sits on and exposes parts of that data through three
 * provider interfaces: contentId as a content identity value, mediaPlacement as a named placement,
 * and pageName as label text. A nested builder gathers fields through chained setters, then build
 * creates the immutable instance.
 */
package com.evtetec.model.core

data class FeatureContext(
    val pageName: String,

    val contentType: String,

    val contentId: String,

    val contentName: String,

    val mediaPlacement: String = "not applicable"
) : LabelProvider, ContentIdProvider, PlacementSource {

    /**
     * A new ContentIdentityValue wraps contentId on every read; nothing is cached.
     */
    override val contentIdValue: ContentIdValue get() {
        return ContentIdValue.ContentIdentityValue(contentId)
    }

    override fun getPlacement(): Placement {
        return Placement.NamedPlacement(mediaPlacement)
    }

    /**
     * The label comes from pageName, not from contentName.
     */
    override val label: LabelSource get() {
        return LabelSource.LabelText(pageName)
    }

    override fun toString(): String =
        "DefaultFeatureContext(pageName=$pageName, contentType=$contentType, contentId=$contentId, " +
            "contentName=$contentName, mediaPlacement=$mediaPlacement)"

    /**
     * Each setter returns the builder so calls chain; unset fields keep the defaults below, so
     * build works even with no setter called.
     */
    class FeatureContextBuilder() {
        private var pageName: String = ""
        private var contentType: String = ""
        private var contentId: String = "not applicable"
        private var contentName: String = ""
        /**
         * No setter changes this, so build always passes "not applicable" as the placement.
         */
        private var mediaPlacement: String = "not applicable"

        fun setPageName(pageName: String): FeatureContextBuilder {
            this.pageName = pageName
            return this
        }

        fun setContentType(contentType: String): FeatureContextBuilder {
            this.contentType = contentType
            return this
        }

        fun setContentId(contentId: String): FeatureContextBuilder {
            this.contentId = contentId
            return this
        }

        fun setContentName(contentName: String): FeatureContextBuilder {
            this.contentName = contentName
            return this
        }

        fun build(): FeatureContext {
            return FeatureContext(pageName, contentType, contentId, contentName, mediaPlacement)
        }
    }
}
