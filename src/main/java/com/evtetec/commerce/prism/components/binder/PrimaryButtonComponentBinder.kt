/*
 * Binds premium promo tiles through the shared button binder, using this view's commerce button.
 */
package com.evtetec.commerce.prism.components.binder

import android.view.View
import app.prism.data.PromoTile
import databinding.CommerceButtonBinding

class PrimaryButtonComponentBinder(view: View) :
    PrismButtonComponentBinder<PromoTile.Premium>(CommerceButtonBinding.bind(view).commerceButton)
