/*
 * Reuses PrismButtonComponentBinder for PromoTile.Demoted data, handing it the commerceButton view
 * bound from the given view.
 */
package com.evtetec.commerce.prism.components.binder

import android.view.View
import databinding.CommerceButtonBinding as ButtonBinding
import app.prism.data.PromoTile

class CommerceButtonComponentBinder(view: View) : PrismButtonComponentBinder<PromoTile.Demoted>(
    button = ButtonBinding.bind(view).commerceButton
)
