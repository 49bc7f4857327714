/*
 * Builds the Moshi adapter factories used to decode feed JSON. One factory routes FeedResponse to
 * its custom adapter. Two polymorphic factories pick a Component or ComponentBehaviour subclass
 * from the value of each object's "type" field. A fold extension registers extra Component
 * subtypes from class-label pairs. Each factory takes effect only once it is added to a Moshi
 * builder.
 */
package app.feed

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.evtetec.api.unison.component.AdSlotComponent
import com.evtetec.api.unison.component.BadgeComponent
import com.evtetec.api.unison.component.BodyComponent
import com.evtetec.api.unison.component.BylineComponent
import com.evtetec.api.unison.component.CardComponent
import com.evtetec.api.unison.component.CardListComponent
import com.evtetec.api.unison.component.DateComponent
import com.evtetec.api.unison.component.DekComponent
import com.evtetec.api.unison.component.EmptyComponent
import com.evtetec.api.unison.component.ExpandableBodyBehaviour
import com.evtetec.api.unison.component.FlowComponent
import com.evtetec.api.unison.component.HeadingComponent
import com.evtetec.api.unison.component.ImageComponent
import com.evtetec.api.unison.component.InlineWebViewComponent
import com.evtetec.api.unison.component.ListNodeComponent
import com.evtetec.api.unison.component.NodeComponent
import com.evtetec.api.unison.component.NoteComponent
import com.evtetec.api.unison.component.PhotoComponent
import com.evtetec.api.unison.component.PullQuoteComponent
import com.evtetec.api.unison.component.StackCardComponent
import com.evtetec.api.unison.component.StackComponent
import com.evtetec.api.unison.component.TitleComponent
import com.evtetec.api.unison.component.VariantComponent
import com.squareup.moshi.JsonAdapter

/**
 * The requested type is matched exactly, so any other type gets null, which tells Moshi to try the
 * next factory.
 */
fun feedAdapterFactory() = JsonAdapter.Factory { type, _, moshi ->
    when(type){
        FeedResponse::class.java -> FeedResponseJsonAdapter(moshi)
        else -> null
    }
}

/**
 * Only the "expandable" label is registered and no default is set, so Moshi's polymorphic adapter
 * rejects any other behaviour type label.
 */
fun behaviourSubtypes() =
        PolymorphicJsonAdapterFactory.of(ComponentBehaviour::class.java, "type")
                .withSubtype(ExpandableBodyBehaviour::class.java, "expandable")

/**
 * An unlisted label such as "carousel" decodes to the UnsupportedComponentType object instead of
 * failing. Each label maps to one class, and Moshi rejects a label that is registered twice.
 */
fun componentSubtypes() =
        PolymorphicJsonAdapterFactory.of(Component::class.java, "type")
                .withDefaultValue(UnsupportedComponentType)
                .withSubtype(CardComponent::class.java, "card")
                .withSubtype(CardListComponent::class.java, "cards")
                .withSubtype(TitleComponent::class.java, "title")
                .withSubtype(BodyComponent::class.java, "body")
                .withSubtype(EmptyComponent::class.java, "empty")
                .withSubtype(NodeComponent::class.java, "node")
                .withSubtype(ListNodeComponent::class.java, "list")
                .withSubtype(InlineWebViewComponent::class.java, "html-inline")
                .withSubtype(ImageComponent::class.java, "image")
                .withSubtype(PhotoComponent::class.java, "photo")
                .withSubtype(DekComponent::class.java, "dek")
                .withSubtype(NoteComponent::class.java, "note")
                .withSubtype(PullQuoteComponent::class.java, "pullquote")
                .withSubtype(DateComponent::class.java, "date")
                .withSubtype(BylineComponent::class.java, "byline")
                .withSubtype(VariantComponent::class.java, "variants")
                .withSubtype(AdSlotComponent::class.java, "ad-slot")
                .withSubtype(HeadingComponent::class.java, "heading")
                .withSubtype(StackComponent::class.java, "stack")
                .withSubtype(StackCardComponent::class.java, "stack-card")
                .withSubtype(BadgeComponent::class.java, "badge-component")
                .withSubtype(FlowComponent::class.java, "flow")

/**
 * Folds the pairs into the factory, starting from the receiver. withSubtype returns a new factory
 * each time, so the caller must use the returned value, not the receiver. For example,
 * componentSubtypes().withSubtypes(setOf(X::class.java to "x")) adds the label "x".
 */
fun PolymorphicJsonAdapterFactory<Component<*>>.withSubtypes(
        subtypeSet: Set<Pair<Class<out Component<out Any>>, String>>) = subtypeSet.fold(this){ factory,
        (subtype, label) -> factory.withSubtype(subtype, label)}
