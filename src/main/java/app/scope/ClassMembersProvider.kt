package app.scope

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.c_2
import kotlin.reflect.jvm.internal.impl.descriptors.r0_2
import kotlin.reflect.jvm.internal.impl.types.d0_2
import names.SimpleName

/**
 * Strategy for getting class members from a class descriptor.
 */
interface ClassMembersProvider {
    /**
     * Get constructors for a class
     */
    fun getConstructors(classDescriptor: ClassDescriptor): Collection<c_2>

    /**
     * Get supertypes for a class
     */
    fun getSupertypes(classDescriptor: ClassDescriptor): Collection<d0_2>

    /**
     * Get names of classes nested in a class
     */
    fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<SimpleName>

    /**
     * Get functions named [name] for a class
     */
    fun getFunctions(name: SimpleName, classDescriptor: ClassDescriptor): Collection<r0_2>

    /**
     * Null-object provider: every lookup returns an empty list, whatever class or name is passed.
     */
    object EmptyClassMembersProvider : ClassMembersProvider {
        override fun getConstructors(classDescriptor: ClassDescriptor): Collection<c_2> = emptyList()

        override fun getSupertypes(classDescriptor: ClassDescriptor): Collection<d0_2> = emptyList()

        override fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<SimpleName> = emptyList()

        override fun getFunctions(name: SimpleName, classDescriptor: ClassDescriptor): Collection<r0_2> = emptyList()
    }
}
