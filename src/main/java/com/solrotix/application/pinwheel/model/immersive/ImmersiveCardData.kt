package com.solrotix.application.pinwheel.model.immersive

import app.card3.CardPresentation

/**
 * An immersive card's presentation, with the category its subscriber badge is read from.
 */
interface ImmersiveCardData : CardPresentation {
    val categoryName: String?
}
