package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

/**
 * Unlike the other two objects, a is not overridden here, so it is inherited.
 */
object ProtectedStaticVisibility : Visibility("protected_static", true) {
    override fun d(): Visibility = Visibilities.g_2.c

    override fun b(): String = "protected/*protected static*/"
}
