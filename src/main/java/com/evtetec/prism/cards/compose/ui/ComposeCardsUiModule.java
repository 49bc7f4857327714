/*
 * Empty implementation of CardsUiModule that adds no members of its own.
 */
package com.evtetec.prism.cards.compose.ui;

import cardsui.CardsUiModule;

public final class ComposeCardsUiModule implements CardsUiModule {}
