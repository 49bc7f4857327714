/*
 * Names the annotation that ExcludePlatformDependentFilter uses to drop functions.
 */
package app.scope

import names.QualifiedName

val PLATFORM_DEPENDENT_FQ_NAME = QualifiedName("kotlin.internal.PlatformDependent")
