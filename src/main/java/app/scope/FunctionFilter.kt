/*
 * Decides, one function of a class at a time, whether that function is kept. AcceptAllFilter keeps
 * every function, while ExcludePlatformDependentFilter drops any function annotated with
 * PLATFORM_DEPENDENT_FQ_NAME.
 */
package app.scope

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor

interface FunctionFilter {
    /**
     * Hook to make possible filter out some functions.
     */
    fun accept(classDescriptor: ClassDescriptor, functionDescriptor: SimpleFunctionDescriptor): Boolean

    object AcceptAllFilter : FunctionFilter {
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: SimpleFunctionDescriptor): Boolean = true
    }

    object ExcludePlatformDependentFilter : FunctionFilter {
        /**
         * Only the function's own annotations are checked; classDescriptor is not used.
         */
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: SimpleFunctionDescriptor): Boolean =
                !functionDescriptor.annotations.hasAnnotation(PLATFORM_DEPENDENT_FQ_NAME)
    }
}
