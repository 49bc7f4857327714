/*
 * Marker subtype of TypeConstructorMarker for captured type constructors; it declares no members.
 */
package typesystem

interface CapturedTypeConstructorMarker : TypeConstructorMarker
