/*
 * Configures a pop-up-to so the target destination is popped as well, and the popped back stack's
 * state is saved for a later restore.
 */
package com.evtetec.cuento.entity.layout.view

import androidx.navigation.PopUpToBuilder

internal object PopUpToConfigurer : Function1<PopUpToBuilder, Unit> {
    override fun invoke(builder: PopUpToBuilder) {
        configurePopUpTo(builder)
    }

    fun configurePopUpTo(builder: PopUpToBuilder) {
        builder.inclusive = true
        builder.saveState = true
    }
}
