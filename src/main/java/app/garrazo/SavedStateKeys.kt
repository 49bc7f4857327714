package app.garrazo

import com.evtetec.garrazo.view.GarrazoView

/**
 * Built from GarrazoView's simple name, so renaming that class changes the key.
 */
val SAVED_STATE_KEY = GarrazoView::class.simpleName + ".savedState"
