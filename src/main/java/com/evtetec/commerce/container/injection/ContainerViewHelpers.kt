/*
 * Groups the drawable, color and string resolvers that provideView unpacks for
 * CommerceContainerView.
 */
package com.evtetec.commerce.container.injection

import app.android.ColorResolver
import app.android.DrawableResolver
import app.android.StringResources

data class ContainerViewHelpers(
    val drawableHelper: DrawableResolver,
    val colorHelper: ColorResolver,
    val stringHelper: StringResources
)
