/*
 * Builds the default card catalog by pairing each card and component kind with a layout resource
 * and a factory that turns a view into the binder for that kind. The three condensed kinds get a
 * binder that never emits any actions. The stacked and group factories receive the optional
 * prismHelper, and group factories pass it on into a nested catalog for their child cards. That
 * nested catalog is built inside the factory lambda, so building the outer catalog does not
 * recurse.
 */
package com.evtetec.prism.cards.ui

import androidx.recyclerview.widget.RecyclerView
import com.evtetec.cards.R
import com.evtetec.helper.PrismHelper
import com.evtetec.prism.card.CardBinder
import com.evtetec.prism.card.CardCatalog
import com.evtetec.prism.card.CardData
import com.evtetec.prism.card.CardLayout
import app.card2.ComponentAction
import com.evtetec.prism.card.ComponentDetail
import io.reactivex.Observable

/**
 * Condensed layouts differ only in the layout resource; all three share the same non-reacting
 * binder from createCardLayoutPlaceHolder.
 */
@Suppress("FunctionName")
private fun createInlineCondensedLayout():
    CardLayout<ComponentDetail.CardDetail.CondensedCard> = createCardLayoutPlaceHolder(R.layout.card_inline_condensed)

@Suppress("FunctionName")
private fun createStackedCondensedLayout():
    CardLayout<ComponentDetail.CardDetail.CondensedCard> = createCardLayoutPlaceHolder(R.layout.card_stacked_condensed)

@Suppress("FunctionName")
private fun createImmersiveCondensedLayout():
    CardLayout<ComponentDetail.CardDetail.CondensedCard> = createCardLayoutPlaceHolder(R.layout.card_immersive_condensed)

@Suppress("FunctionName")
private fun createCardLayoutRegularInline():
    CardLayout<ComponentDetail.CardDetail.RegularCard> = CardLayout(R.layout.card_inline_regular) { view ->
        RegularInlineBinder(view, true)
    }

/**
 * prismHelper is handed to each stacked binder as given, including when it is null.
 */
@Suppress("FunctionName")
private fun createCardLayoutRegularStacked(prismHelper: PrismHelper?):
    CardLayout<ComponentDetail.CardDetail.RegularCard> = CardLayout(R.layout.card_stacked_regular) { view ->
    RegularStackedBinder(view, prismHelper)
}

@Suppress("FunctionName")
private fun createCardLayoutRegularImmersive():
    CardLayout<ComponentDetail.CardDetail.RegularCard> = CardLayout(R.layout.card_immersive_regular) { view ->
        RegularImmersiveBinder(view)
    }

@Suppress("FunctionName")
private fun createCardLayoutEnhancedInline():
    CardLayout<ComponentDetail.CardDetail.EnhancedCard> = CardLayout(R.layout.card_inline_enhanced) { view ->
        EnhancedInlineCardBinder(view, true)
    }

@Suppress("FunctionName")
private fun createCardLayoutEnhancedStacked(prismHelper: PrismHelper?):
    CardLayout<ComponentDetail.CardDetail.EnhancedCard> = CardLayout(R.layout.card_stacked_enhanced) { view ->
    EnhancedStackedCardBinder(view, prismHelper)
}

@Suppress("FunctionName")
private fun createCardLayoutEnhancedImmersive():
    CardLayout<ComponentDetail.CardDetail.EnhancedCard> = CardLayout(R.layout.card_immersive_enhanced) { view ->
    EnhancedImmersiveCardBinder(view)
}

@Suppress("FunctionName")
private fun createCardLayoutGroup(prismHelper: PrismHelper?):
    CardLayout<ComponentDetail.CardDetail.GroupCard> {
        // The pool is created once for each call of this function and captured by the lambda.
        // Every group binder made from this layout therefore shares one RecycledViewPool, while
        // each separate catalog gets its own.
        val pool = RecyclerView.RecycledViewPool()
        // Each time the factory runs, it builds a fresh nested catalog for the group's children
        // with the same prismHelper. Because that call sits inside the lambda, building the outer
        // catalog does not recurse.
        return CardLayout(R.layout.card_group) { view ->
            DefaultGroupCardBinder(pool, view, createCardCatalog(prismHelper), GroupLayoutConfig(1))
        }
}

@Suppress("FunctionName")
private fun createCardLayoutGroupPlaceholder(prismHelper: PrismHelper?):
    CardLayout<ComponentDetail.CardDetail.GroupPlaceholderCard> {
    // Unlike the group layout, there is no shared pool here, but a new nested catalog is still
    // built for each binder.
    return CardLayout(R.layout.card_group_placeholder) { view ->
        DefaultGroupPlaceholderComponentBinder(view, createCardCatalog(prismHelper), GroupLayoutConfig(1))
    }
}

/**
 * The constructor reference serves as the factory, so GroupPlaceholderErrorBinder must be
 * constructible from the view alone.
 */
@Suppress("FunctionName")
private fun createCardLayoutGroupPlaceholderError():
    CardLayout<ComponentDetail.CardDetail.GroupPlaceholderCard.GroupPlaceholderErrorCard> =
    CardLayout(R.layout.card_group_placeholder_error, ::GroupPlaceholderErrorBinder)


@Suppress("FunctionName")
private fun createLayoutTitle():
    CardLayout<ComponentDetail.ComponentPart.TitleComponent> =
    CardLayout(R.layout.component_title, ::TitleComponentBinder)

@Suppress("FunctionName")
private fun createLayoutBody():
    CardLayout<ComponentDetail.ComponentPart.BodyComponent> =
    CardLayout(R.layout.component_body, ::BodyComponentBinder)

@Suppress("FunctionName")
private fun createPlaceholder():
    CardLayout<ComponentDetail.CardDetail.PlaceholderCard> =
    CardLayout(R.layout.card_stacked_regular_placeholder) { view ->
    PlaceholderCardBinder(view)
}

/**
 * Builds a layout whose binder never updates the view with new data: the UI hierarchy is built
 * out in the initial layout of the card, but never reacts to any new data.
 */
private fun <T : ComponentDetail> createCardLayoutPlaceHolder(layoutId: Int):
    CardLayout<T> = CardLayout(layoutId, {
        object : CardBinder<T> {
            override fun bind(cardData: CardData<T>): Observable<ComponentAction> {
                // never() emits nothing and never completes, so any subscriber to these cards
                // receives no actions and no completion.
                return Observable.never<ComponentAction>()
            }
        }
    })

fun createCardCatalog(prismHelper: PrismHelper? = null): CardCatalog {
    // Arguments are positional and must follow CardCatalog's parameter order. Layouts of the same
    // generic type, such as the three condensed ones, would still compile if swapped, but would
    // render the wrong resource.
    return CardCatalog(
        createInlineCondensedLayout(),
        createStackedCondensedLayout(),
        createImmersiveCondensedLayout(),
        createCardLayoutRegularInline(),
        createCardLayoutRegularStacked(prismHelper),
        createCardLayoutRegularImmersive(),
        createCardLayoutEnhancedInline(),
        createCardLayoutEnhancedStacked(prismHelper),
        createCardLayoutEnhancedImmersive(),
        createCardLayoutGroup(prismHelper),
        createCardLayoutGroupPlaceholder(prismHelper),
        createCardLayoutGroupPlaceholderError(),
        createPlaceholder(),
        createLayoutTitle(),
        createLayoutBody()
    )
}
