/*
 * Member-less marker that is itself a TypeConstructorMarker subtype.
 */
package typesystem

interface SimpleTypeMarker : TypeConstructorMarker
