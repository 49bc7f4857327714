// Stand-in for com.braze.ui.actions.IAction (the action of a Braze card; the card type it goes with,
// com.appboy.models.cards.Card, is in no served Braze release, so Braze is left out): named only as
// a type.
package com.braze.ui.actions;

public interface IAction {
}
