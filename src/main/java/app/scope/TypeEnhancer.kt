/*
 * Lets a computed type be adjusted per class; IdentityTypeEnhancer returns the given type
 * unchanged and ignores classId.
 */
package app.scope

import kotlin.reflect.jvm.internal.impl.types.SimpleType
import names.ClassIdentifier

interface TypeEnhancer {
    /**
     * Enhance [computedType]
     */
    fun enhance(classId: ClassIdentifier, computedType: SimpleType): SimpleType

    object IdentityTypeEnhancer : TypeEnhancer {
        override fun enhance(classId: ClassIdentifier, computedType: SimpleType): SimpleType = computedType
    }
}
