/*
 * Defines how members are read from a class descriptor: constructors, supertypes, nested class
 * names and functions with a given name. EmptyClassMembersProvider answers every one of these four
 * queries with an empty list, so any class it is asked about appears to have no members at all.
 */
package app.scope

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import names.SimpleName

/**
 * Strategy for getting class members from a class descriptor.
 */
interface ClassMembersProvider {
    /**
     * Get constructors for a class
     */
    fun getConstructors(classDescriptor: ClassDescriptor): Collection<ClassConstructorDescriptor>

    /**
     * Get supertypes for a class
     */
    fun getSupertypes(classDescriptor: ClassDescriptor): Collection<KotlinType>

    /**
     * Get the names of classes nested in a class, as simple names rather than descriptors.
     */
    fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<SimpleName>

    /**
     * Get functions named [name] for a class
     */
    fun getFunctions(name: SimpleName, classDescriptor: ClassDescriptor): Collection<SimpleFunctionDescriptor>

    /**
     * Ignores every argument, the function name included, and returns emptyList() from each
     * method.
     */
    object EmptyClassMembersProvider : ClassMembersProvider {
        override fun getConstructors(classDescriptor: ClassDescriptor): Collection<ClassConstructorDescriptor> = emptyList()

        override fun getSupertypes(classDescriptor: ClassDescriptor): Collection<KotlinType> = emptyList()

        override fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<SimpleName> = emptyList()

        override fun getFunctions(name: SimpleName, classDescriptor: ClassDescriptor): Collection<SimpleFunctionDescriptor> = emptyList()
    }
}
