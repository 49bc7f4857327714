/*
 * Declares the query surface that type-checking code runs against. Every operation takes or
 * returns opaque marker types, so callers can inspect constructors, arguments, bounds, nullability
 * and capture without knowing the concrete type representation. Because the interface extends
 * TypeEqualityChecker, any implementation must also answer areEqualTypes. Variance, capture status
 * and supertype policy values come from the Kotlin reflection library's internal type model, which
 * VarianceMapper's conversion also targets.
 */
package typesystem

import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance

interface TypeSystemContext : TypeEqualityChecker {
    /**
     * Pairs with getParameters and parametersCount, which take the same constructor marker.
     */
    fun getParameter(constructor: TypeConstructorMarker, index: Int): TypeParameterMarker

    fun typeConstructor(type: KotlinTypeMarker): TypeConstructorMarker

    fun isMarkedNullable(type: TypeMarker): Boolean

    /**
     * The result is nullable, so callers must check for null before treating the type as
     * definitely-not-null; original maps such a marker back to a TypeMarker.
     */
    fun asDefinitelyNotNullType(type: TypeMarker): DefinitelyNotNullTypeMarker?

    fun asTypeArgument(type: KotlinTypeMarker): TypeArgumentMarker

    fun isStubType(type: TypeMarker): Boolean

    fun isError(type: KotlinTypeMarker): Boolean

    fun areEqualTypeConstructors(first: TypeConstructorMarker, second: TypeConstructorMarker): Boolean

    /**
     * Accepts only a FlexibleTypeMarker, so callers first obtain one through asFlexibleType, whose
     * result may be null.
     */
    fun asDynamicType(type: FlexibleTypeMarker): DynamicTypeMarker?

    fun capturedConstructor(type: CapturedTypeMarker): SimpleTypeMarker

    fun getTypeParameterClassifier(constructor: TypeConstructorMarker): TypeParameterMarker?

    fun makeDefinitelyNotNullOrNotNull(type: KotlinTypeMarker): KotlinTypeMarker

    /**
     * Counts the entries of a TypeArgumentListMarker, which asArgumentList produces; argumentAt
     * reads those entries by index.
     */
    fun argumentListSize(list: TypeArgumentListMarker): Int

    fun isStarProjection(arg: TypeArgumentMarker): Boolean

    fun getUpperBounds(parameter: TypeParameterMarker): List<KotlinTypeMarker>

    fun projection(constructor: SimpleTypeMarker): TypeArgumentMarker

    fun isUninferredParameter(type: KotlinTypeMarker): Boolean

    /**
     * Takes and returns KotlinTypeMarker, while withMarkedNullability works on TypeMarker; the two
     * are separate entry points for the two marker kinds.
     */
    fun withNullability(type: KotlinTypeMarker, nullable: Boolean): KotlinTypeMarker

    fun possibleIntegerTypes(type: TypeMarker): Collection<KotlinTypeMarker>

    fun isRawType(type: KotlinTypeMarker): Boolean

    fun getParameters(constructor: TypeConstructorMarker): List<TypeParameterMarker>

    fun isFlexible(type: KotlinTypeMarker): Boolean

    fun isStubTypeForVariableInSubtyping(type: TypeMarker): Boolean

    fun originalIfDefinitelyNotNullable(type: TypeMarker): TypeMarker

    /**
     * Both variance queries return TypeVariance, the enum that toTypeVariance maps Variance onto.
     */
    fun getParameterVariance(parameter: TypeParameterMarker): TypeVariance

    fun getArgumentVariance(arg: TypeArgumentMarker): TypeVariance

    fun isErrorConstructor(constructor: TypeConstructorMarker): Boolean

    fun argumentAt(list: TypeArgumentListMarker, index: Int): TypeArgumentMarker

    /**
     * lowerBound and upperBound need a FlexibleTypeMarker, while lowerBoundIfFlexible and
     * upperBoundIfFlexible accept any KotlinTypeMarker.
     */
    fun lowerBound(type: FlexibleTypeMarker): TypeMarker

    fun isIntersection(constructor: TypeConstructorMarker): Boolean

    fun isClassType(type: TypeMarker): Boolean

    fun intersectTypes(types: List<KotlinTypeMarker>): KotlinTypeMarker

    fun upperBound(type: FlexibleTypeMarker): TypeMarker

    fun isClassTypeConstructor(constructor: TypeConstructorMarker): Boolean

    fun asCapturedType(type: TypeMarker): CapturedTypeMarker?

    fun isIntegerLiteralType(type: TypeMarker): Boolean

    fun constructorOf(type: TypeMarker): TypeConstructorMarker

    fun fastCorrespondingSupertypes(type: TypeMarker, constructor: TypeConstructorMarker): List<TypeMarker>?

    fun asSimpleType(type: KotlinTypeMarker): TypeMarker?

    fun withMarkedNullability(type: TypeMarker, nullable: Boolean): TypeMarker

    fun asFlexibleType(type: KotlinTypeMarker): FlexibleTypeMarker?

    fun isOldCapturedType(type: CapturedTypeMarker): Boolean

    fun isNotNullTypeParameter(type: KotlinTypeMarker): Boolean

    fun isIntegerLiteralTypeConstructor(constructor: TypeConstructorMarker): Boolean

    fun isSingleClassifierType(type: TypeMarker): Boolean

    fun lowerType(type: CapturedTypeMarker): KotlinTypeMarker?

    fun parametersCount(constructor: TypeConstructorMarker): Int

    /**
     * The CaptureStatus returned here is the same type that captureFromArguments accepts.
     */
    fun captureStatus(type: CapturedTypeMarker): CaptureStatus

    fun getType(arg: TypeArgumentMarker): KotlinTypeMarker

    fun isMarkedNullableType(type: KotlinTypeMarker): Boolean

    /**
     * Accepts only the CapturedTypeConstructorMarker subtype, and its result may be null.
     */
    fun getTypeParameter(constructor: CapturedTypeConstructorMarker): TypeParameterMarker?

    fun isDynamic(type: KotlinTypeMarker): Boolean

    fun argumentsCount(type: KotlinTypeMarker): Int

    /**
     * Returns the supertype policy type nested in TypeCheckerState, taken from the reflection
     * library's internal package.
     */
    fun substitutionSupertypePolicy(type: TypeMarker): TypeCheckerState.SupertypesPolicy

    fun isAnyConstructor(constructor: TypeConstructorMarker): Boolean

    fun asArgumentList(type: TypeMarker): TypeArgumentListMarker

    fun captureFromArguments(type: TypeMarker, status: CaptureStatus): TypeMarker?

    fun isDefinitelyNotNullType(type: KotlinTypeMarker): Boolean

    fun getArguments(type: KotlinTypeMarker): List<TypeArgumentMarker>

    fun hasRecursiveBounds(parameter: TypeParameterMarker, selfConstructor: TypeConstructorMarker): Boolean

    fun supertypes(constructor: TypeConstructorMarker): Collection<KotlinTypeMarker>

    fun isNothingConstructor(constructor: TypeConstructorMarker): Boolean

    fun isCapturedType(type: KotlinTypeMarker): Boolean

    fun original(type: DefinitelyNotNullTypeMarker): TypeMarker

    fun lowerBoundIfFlexible(type: KotlinTypeMarker): TypeMarker

    fun upperBoundIfFlexible(type: KotlinTypeMarker): TypeMarker

    fun isPrimitiveType(type: TypeMarker): Boolean

    fun isFlexibleWithDifferentTypeConstructors(type: KotlinTypeMarker): Boolean

    fun isTypeVariableType(type: KotlinTypeMarker): Boolean

    /**
     * Nullable counterpart of getArgument; getArgument takes a KotlinTypeMarker, while this method
     * takes a TypeMarker.
     */
    fun getArgumentOrNull(type: TypeMarker, index: Int): TypeArgumentMarker?

    fun isProjectionNotNull(type: CapturedTypeMarker): Boolean

    fun getArgument(type: KotlinTypeMarker, index: Int): TypeArgumentMarker

    fun isDenotable(constructor: TypeConstructorMarker): Boolean
}
