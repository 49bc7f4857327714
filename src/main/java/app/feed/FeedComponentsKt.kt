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
 * Returns an adapter only when the requested type is exactly FeedResponse; for any other type it
 * returns null, so Moshi tries its other factories.
 */
fun feedAdapterFactory() = JsonAdapter.Factory { type, _, moshi ->
    when(type){
        FeedResponse::class.java -> FeedResponseJsonAdapter(moshi)
        else -> null
    }
}

/**
 * Only one behaviour subtype is listed: "expandable" is paired with ExpandableBodyBehaviour.
 */
fun behaviourSubtypes() =
        PolymorphicJsonAdapterFactory.of(ComponentBehaviour::class.java, "type")
                .f(ExpandableBodyBehaviour::class.java, "expandable")

/**
 * Each label is a plain string paired with one class; "card" and "cards" name different classes,
 * so keep every label distinct.
 */
fun componentSubtypes() =
        PolymorphicJsonAdapterFactory.of(Component::class.java, "type")
                .d(UnsupportedComponentType)
                .f(CardComponent::class.java, "card")
                .f(CardListComponent::class.java, "cards")
                .f(TitleComponent::class.java, "title")
                .f(BodyComponent::class.java, "body")
                .f(EmptyComponent::class.java, "empty")
                .f(NodeComponent::class.java, "node")
                .f(ListNodeComponent::class.java, "list")
                .f(InlineWebViewComponent::class.java, "html-inline")
                .f(ImageComponent::class.java, "image")
                .f(PhotoComponent::class.java, "photo")
                .f(DekComponent::class.java, "dek")
                .f(NoteComponent::class.java, "note")
                .f(PullQuoteComponent::class.java, "pullquote")
                .f(DateComponent::class.java, "date")
                .f(BylineComponent::class.java, "byline")
                .f(VariantComponent::class.java, "variants")
                .f(AdSlotComponent::class.java, "ad-slot")
                .f(HeadingComponent::class.java, "heading")
                .f(StackComponent::class.java, "stack")
                .f(StackCardComponent::class.java, "stack-card")
                .f(BadgeComponent::class.java, "badge-component")
                .f(FlowComponent::class.java, "flow")

/**
 * Applies each (class, label) pair to the receiver in the set's iteration order, feeding each
 * result into the next; an empty set returns the receiver itself.
 */
fun PolymorphicJsonAdapterFactory<Component<*>>.withSubtypes(
        subtypeSet: Set<Pair<Class<out Component<out Any>>, String>>) = subtypeSet.fold(this){ factory,
        (subtype, label) -> factory.f(subtype, label)}
