package app.scope

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import names.ClassIdentifier
import names.QualifiedName
import names.SimpleName

/**
 * resolveClass may return null, so callers must handle a class identifier that does not resolve.
 */
interface ClassMemberLookup {
    /**
     * Find out whether [fqName] contains [name] or not
     */
    fun hasName(fqName: QualifiedName, name: SimpleName): Boolean

    /**
     * Resolve class
     */
    fun resolveClass(classId: ClassIdentifier): ClassDescriptor?

    /**
     * Get classes in package [fqName]
     */
    fun getClassesInPackage(fqName: QualifiedName): Collection<ClassDescriptor>
}
