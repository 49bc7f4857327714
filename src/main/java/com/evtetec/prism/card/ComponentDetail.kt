package com.evtetec.prism.card

import android.net.Uri
import app.card2.CardBadge
import app.card2.CardStateSource
import app.card3.MediaBadge
import app.card2.DeviceAspectRatio
import app.ui.style.DimensionMode
import com.evtetec.mvi.view.helper.app.DatePattern
import com.evtetec.model.core.Actions2
import com.evtetec.model.core.AspectRatio2
import com.evtetec.model.core.AvailabilityBadge2
import com.evtetec.model.core.Contribution
import com.evtetec.model.core.DateSemantic
import com.evtetec.model.core.DateType
import com.evtetec.model.core.EntityRef
import com.evtetec.model.core.GroupCardSection2
import com.evtetec.model.core.HeadlineLevel
import com.evtetec.model.core.Icon2
import com.evtetec.model.core.Image2
import com.evtetec.model.core.LinkSpan
import com.evtetec.model.core.MetadataTag2
import com.evtetec.model.core.Photo2
import com.evtetec.practical.Alignment
import com.evtetec.practical.Axis
import com.evtetec.practical.ContentPosition
import com.evtetec.widget.styleabletext.StylingInfo
import condition.DecisionCondition
import prism.PrismContentConfiguration

/** Contains the details necessary to render this component. */
sealed class ComponentDetail {
    /** The id of the component. */
    abstract val id: String

    /** A list of tags for the component. */
    abstract val tags: List<String>

    /** The concrete card class for card details, otherwise the runtime class. */
    val detailClass: Class<out ComponentDetail>
        get() = when (this) {
            is CardDetail.CondensedCard -> CardDetail.CondensedCard::class.java
            is CardDetail.RegularCard -> CardDetail.RegularCard::class.java
            is CardDetail.EnhancedCard -> CardDetail.EnhancedCard::class.java
            is CardDetail.GroupCard -> CardDetail.GroupCard::class.java
            is CardDetail.GroupPlaceholderCard -> CardDetail.GroupPlaceholderCard::class.java
            is CardDetail.GroupPlaceholderCard.ErrorCard -> CardDetail.GroupPlaceholderCard.ErrorCard::class.java
            is CardDetail.PlaceholderCard -> CardDetail.PlaceholderCard::class.java
            else -> javaClass
        }

    /** Detail shared by all Card objects. */
    sealed class CardDetail : ComponentDetail() {

        /** A regular content card. */
        data class RegularCard(
            override val id: String,
            val primaryText: String,
            val availabilityIndicator: String,
            val type: CardContentType,
            val detailTags: List<String>,
            val tapAction: Uri,
            val mediaBadge: MediaBadge,
            val cardStyle: CardStyle,
            val thumbnail: Image2?,
            val metadataTags: List<MetadataTag2>,
            val displayProgress: Boolean,
            val purchaseBadge: Boolean,
            val titleLogoUrl: String,
            val availabilityBadge: AvailabilityBadge2?,
            val action: Actions2?,
            val exclusive: Boolean,
            val deviceAspectRatio: DeviceAspectRatio,
            val premium: Boolean,
            val inlineInteractive: Boolean,
            val overflowMenu: Boolean,
            val continueReading: Boolean,
            val followButton: Boolean,
            val inlinePlayable: Boolean,
            val autoplay: Boolean,
            val tapToPlayInline: Boolean,
            val durationBadge: com.evtetec.model.core.Placeholder? = null,
            val stateBadge: StateBadge = StateBadge.NONE,
            override val tags: List<String> = emptyList(),
        ) : CardDetail()

        /** An enhanced content card with secondary text. */
        data class EnhancedCard(
            override val id: String,
            val primaryText: String,
            val availabilityIndicator: String,
            val type: CardContentType,
            val detailTags: List<String>,
            val tapAction: Uri,
            val mediaBadge: MediaBadge,
            val cardStyle: CardStyle,
            val thumbnail: Image2?,
            val metadataTags: List<MetadataTag2>,
            val displayProgress: Boolean,
            val purchaseBadge: Boolean,
            val titleLogoUrl: String,
            val availabilityBadge: AvailabilityBadge2?,
            val action: Actions2?,
            val exclusive: Boolean,
            val deviceAspectRatio: DeviceAspectRatio,
            val premium: Boolean,
            val inlineInteractive: Boolean,
            val inlinePlayable: Boolean,
            val tapToPlayInline: Boolean,
            val autoplay: Boolean,
            val overflowMenu: Boolean,
            val continueReading: Boolean,
            val followButton: Boolean,
            val secondaryText: String,
            val contentId: String? = null,
            val durationBadge: com.evtetec.model.core.Placeholder? = null,
            val stateBadge: StateBadge = StateBadge.NONE,
            override val tags: List<String> = emptyList(),
        ) : CardDetail()

        /** A condensed content card. */
        data class CondensedCard(
            override val id: String,
            val primaryText: String,
            val availabilityIndicator: String,
            val type: CardContentType,
            val detailTags: List<String>,
            val tapAction: Uri,
            val mediaBadge: MediaBadge,
            val cardStyle: CardStyle,
            override val tags: List<String> = emptyList(),
        ) : CardDetail()

        /** Card Content that has a list of Card items. */
        data class GroupCard(
            override val id: String,
            val cards: List<ComponentData.CardData<out CardDetail>?>,
            val header: GroupCardSection2?,
            val footer: GroupCardSection2?,
            val prismContentConfiguration: PrismContentConfiguration,
            override val tags: List<String> = emptyList(),
        ) : CardDetail()

        /** Card placeholder. */
        data class PlaceholderCard(
            override val id: String,
            override val tags: List<String> = emptyList(),
        ) : CardDetail()

        /**
         * Group Placeholder contains the url of the group as well as its header and footer.
         */
        data class GroupPlaceholderCard(
            override val id: String,
            val prismContentConfiguration: PrismContentConfiguration,
            val header: GroupCardSection2?,
            val footer: GroupCardSection2?,
            val url: String,
            override val tags: List<String>,
        ) : CardDetail() {
            /** Error state of a group placeholder. */
            data class ErrorCard(
                override val id: String,
                val prismContentConfiguration: PrismContentConfiguration,
                val header: GroupCardSection2?,
                val footer: GroupCardSection2?,
                override val tags: List<String>,
            ) : CardDetail()
        }
    }

    /** Details of the standard (non-card) components. */
    sealed class Standard : ComponentDetail() {

        /** Contains details for a Date Component. */
        data class Date(
            override val id: String,
            val content: EntityRef<*>,
            val type: DateType,
            val semantics: DateSemantic,
            val format: DatePattern?,
            override val tags: List<String>,
        ) : Standard(), CardStateSource {
            /**
             * The state is the same reference as content. It is declared in the class body, so
             * equals, hashCode, toString and copy leave it out. Those members still cover it
             * through content, and copy runs this initializer again with the new content.
             */
            override val state = content

        }

        /** Contains details for a Byline Component. */
        data class Byline(
            override val id: String,
            val content: EntityRef<*>,
            val contributions: List<Contribution>,
            val `override`: String,
            override val tags: List<String>,
        ) : Standard(), CardStateSource {

            /**
             * As with Date, state mirrors content and is set from it on construction and on every
             * copy. It takes no part in the generated equality.
             */
            override val state = content
        }

        /**
         * Base class for plain standard components.
         */
        abstract class PlainComponent : Standard()

        /**
         * A title component.
         */
        data class Title(
            override val id: String,
            val text: String,
            override val tags: List<String> = emptyList(),
        ) : Standard()

        /**
         * A dek component.
         */
        data class Dek(
            override val id: String,
            val text: String,
            override val tags: List<String>,
        ) : Standard()

        /**
         * A segmented control component built from a list of actions, kept in the order given.
         */
        data class SegmentedControl(
            override val id: String,
            override val tags: List<String>,
            val actions: List<Actions2>,
        ) : Standard()

        /**
         * A standalone badge component. accessibilityTitle is null when no accessible title is
         * supplied.
         */
        data class BadgeComponent(
            override val id: String,
            override val tags: List<String>,
            val badge: CardBadge,
            val accessibilityTitle: String?,
        ) : Standard()

        /**
         * A body text component.
         */
        data class Body(
            override val id: String,
            val text: String?,
            val behaviors: List<BodyBehavior>,
            val links: List<LinkSpan>,
            val styles: List<StylingInfo>,
            override val tags: List<String>,
        ) : Standard() {
            /**
             * Any type that implements it can be listed in Body.behaviors: the body is shown
             * expandable, cut to maxLines while collapsed.
             */
            interface BodyBehavior {
                val maxLines: Int
                val isCollapsed: Boolean
            }
        }

        /**
         * Represents a photo.
         */
        data class Photo(
            override val id: String,
            val content: EntityRef<Photo2>,
            val aspectRatio: AspectRatio2,
            override val tags: List<String>,
        ) : Standard(), CardStateSource {
            /**
             * Because content is typed EntityRef<Photo2>, the inferred state type is
             * EntityRef<Photo2>. That is narrower than the star-projected reference Date and
             * Byline expose, so narrowing content's type narrows state as well.
             */
            override val state = content
        }

        /** Represents an ad slot. */
        data class AdSlot(
            override val id: String,
            val adSystem: String,
            val pathSuffix: String?,
            val parameters: Map<String, String>,
            val adStyle: String,
            override val tags: List<String>,
        ) : Standard()

        /**
         * A component holding a list of children of any detail type, so other Flow, Stack or Node
         * details can nest inside it. The list keeps the children in the order given.
         */
        data class Flow(
            override val id: String,
            val components: List<ComponentData<out ComponentDetail>>,
            override val tags: List<String>,
        ) : Standard()

        /**
         * Represents the details associated with a stack of components.
         * @property axis: The axis along which the content is stacked.
         * @property alignment: The alignment of the content.
         * @property content: The stacked components with their position and distribution.
         */
        data class Stack(
            override val id: String,
            override val tags: List<String>,
            val axis: com.evtetec.practical.Axis,
            val alignment: com.evtetec.practical.Alignment,
            val content: List<Content>,
        ) : Standard() {
            /**
             * Pairs one child component with its position and its distribution along the parent's
             * axis. The order of entries in Stack.content is the order of the stacked children.
             */
            data class Content(
                val position: com.evtetec.practical.ContentPosition,
                val distribution: DimensionMode,
                val component: ComponentData<out ComponentDetail>,
            )
        }

        /**
         * Represents the details associated with a component designed to display freeform text
         * @property text: The main text content to display
         * @property level: The level of headline optimization (i.e. H1, H2, etc.)
         * @property links: The links attached to the text.
         */
        data class Heading(
            override val id: String,
            val text: String,
            val level: HeadlineLevel,
            val links: List<LinkSpan>,
            override val tags: List<String>,
        ) : Standard()

        /**
         * Represents the details associated with a callout component.
         * @property text: The main text content to display
         * @property title: The title of the note
         * @property links: The links attached to the text.
         */
        data class Note(
            override val id: String,
            val text: String,
            val title: String,
            val links: List<LinkSpan>,
            val styles: List<StylingInfo>,
            override val tags: List<String>,
        ) : Standard()

        /**
         * Represents the details associated with a list component.
         * @property style: The list styling (ie. none, bullet, etc.)
         * @property components: The components to be inserted into the list.
         */
        data class ListNode(
            override val id: String,
            val style: Style,
            val components: List<ComponentData<out ComponentDetail>>,
            val title: String?,
            val icons: List<Icon2>,
            override val tags: List<String>,
        ) : Standard() {
            /** Enumerated styles for list view. */
            enum class Style {
                /**
                 * The declaration order fixes each entry's ordinal. Reordering entries changes
                 * ordinal and compareTo results for existing values.
                 */
                NONE,
                BULLET,
                NUMBER,
                ICON,
            }
        }

        /**
         * Represents the details associated with a PullQuote component.
         * @property text: The main text content to display
         * @property title: The title of the pull quote
         * @property attribution: The attribution of the pull quote
         * @property attributionImageUrl: The image url of the attribution
         */
        data class PullQuote(
            override val id: String,
            val text: String,
            val attribution: String,
            val title: String,
            override val tags: List<String>,
            val attributionImageUrl: String,
        ) : Standard()

        /**
         * Represents a web view showing either a url or html content.
         */
        data class WebView(
            override val id: String,
            val content: WebContent,
            override val tags: List<String>,
        ) : Standard() {
            /**
             * WebContent is sealed, so a when over Html and Url can be exhaustive without an else
             * branch. Adding a subtype breaks such when expressions until they handle it.
             * sizeConfiguration is typed Any, so any value is accepted here.
             */
            sealed class WebContent {
                data class Html(
                    val html: String,
                    val baseUrl: String,
                    val sizeConfiguration: Any,
                ) : WebContent()

                data class Url(
                    val url: String,
                    val sizeConfiguration: Any,
                ) : WebContent()
            }
        }

        /**
         * Represents the details associated with a node component.
         * @property components: The child components of the node.
         */
        data class Node(
            override val id: String,
            val components: List<ComponentData<out ComponentDetail>>,
            val header: GroupCardSection2?,
            val footer: GroupCardSection2?,
            val prismContentConfiguration: PrismContentConfiguration,
            val backgroundColorId: String? = null,
            override val tags: List<String> = emptyList(),
        ) : Standard()

        /**
         * Represents a component with conditional variants.
         */
        data class Variant(
            override val id: String,
            val defaultVariantId: String,
            val components: List<Conditional<out ComponentDetail>>,
            override val tags: List<String>,
        ) : Standard() {
            /**
             * DetailType ties data to one detail type per conditional. Variant.components uses an
             * out projection, so conditionals with different detail types can share one list.
             */
            data class Conditional<DetailType : ComponentDetail>(
                val id: String,
                val data: ComponentData<DetailType>,
                val condition: DecisionCondition,
            )
        }

        /**
         * Represents an empty component with a title.
         */
        data class Empty(
            override val id: String,
            val title: String,
            override val tags: List<String> = emptyList(),
        ) : Standard()

        /**
         * Represents the details associated with any Image
         * @property image: The image to display
         * @property tapAction: The action associated with the image (optional)
         * @property caption: The caption of the image (optional)
         */
        data class Image(
            override val id: String,
            val image: Image2,
            override val tags: List<String> = emptyList(),
            val tapAction: Uri? = null,
            val caption: String? = null,
        ) : Standard()
    }
}
