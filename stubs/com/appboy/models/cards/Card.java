// Stand-in for com.appboy.models.cards.Card (the Appboy SDK is not in the registry; Braze 25+ has no
// com.appboy package): a Braze content card, named only as a type.
package com.appboy.models.cards;

public abstract class Card {
}
