package app.adapters

import app.pinwheel.PinwheelAdapter
import cards.CardPresenter

/**
 * Indexes the supported adapters by their class.
 */
class AdaptersByClass(supportedAdapters: List<CardPresenter<*>>) : PinwheelAdapter<Class<out CardPresenter<*>>>(supportedAdapters
        .associateBy { it::class.java }.toMutableMap())
