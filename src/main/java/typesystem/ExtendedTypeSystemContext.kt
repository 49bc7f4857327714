/*
 * Extends TypeSystemContext without adding any members of its own.
 */
package typesystem

interface ExtendedTypeSystemContext : TypeSystemContext
