/*
 * CardPresenter whose clear delegates to CardActions.clear, and whose loadCard returns the
 * Observable that createLayout builds from the given ComponentData.
 */
package com.evtetec.prism.cards.ui;

import app.card2.CardActions;
import app.card2.CardPresenter;
import com.evtetec.prism.card.ComponentData;
import io.reactivex.Observable;

public final class CardsUiComponentCatalog implements CardPresenter {
    @Override
    public void clear() {
        CardActions.clear(this);
    }

    @Override
    public final Observable loadCard(ComponentData data) {
        return DefaultComponentCatalogKt$createLayoutDate$1.createLayout(data);
    }
}
