/*
 * Binds promoted promo tiles through the shared button binder, using this view's commerce button.
 */
package com.evtetec.commerce.prism.components.binder

import android.view.View
import app.prism.data.PromoTile
import databinding.CommerceButtonBinding

class SecondaryButtonComponentBinder(view: View) :
    PrismButtonComponentBinder<PromoTile.Promoted>(CommerceButtonBinding.bind(view).commerceButton)
