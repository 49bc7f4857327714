/*
 * Maps Kotlin reflection objects to their JVM counterparts through kotlin-reflect's internal
 * implementation classes. Each property yields null when the implementation lookup or the cast
 * fails. Getter and setter reuse javaMethod on the accessor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalStdlibApi::class)

package app.reflect.util

import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Type
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.KType
import kotlin.reflect.javaType as computedJavaType
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.asKCallableImpl
import kotlin.reflect.jvm.internal.asKPropertyImpl

internal val <T> KFunction<T>.javaConstructor: Constructor<T>?
    @Suppress("UNCHECKED_CAST")
    get() = asKCallableImpl()?.caller?.member as? Constructor<T>

internal val KProperty<*>.javaField: Field?
    get() = asKPropertyImpl()?.javaField

internal val KProperty<*>.javaGetter: Method?
    get() = getter.javaMethod

internal val KFunction<*>.javaMethod: Method?
    get() = asKCallableImpl()?.caller?.member as? Method

internal val KMutableProperty<*>.javaSetter: Method?
    get() = setter.javaMethod

/**
 * Throws ClassCastException if the type is not a KTypeImpl; when the implementation has no Java
 * type, the stdlib's computed javaType is used.
 */
internal val KType.javaType: Type
    get() = (this as KTypeImpl).javaType ?: computedJavaType
