package app.scope

import kotlin.reflect.jvm.internal.impl.types.j0_2
import names.ClassIdentifier

interface TypeEnhancer {
    /**
     * Enhance [computedType]
     */
    fun enhance(classId: ClassIdentifier, computedType: j0_2): j0_2

    /**
     * Returns the computed type unchanged and ignores classId.
     */
    object IdentityTypeEnhancer : TypeEnhancer {
        override fun enhance(classId: ClassIdentifier, computedType: j0_2): j0_2 = computedType
    }
}
