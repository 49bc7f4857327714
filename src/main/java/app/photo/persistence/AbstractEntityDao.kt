/*
 * Base for DAOs that accept entities of any type through EntityDao's methods.
 */
package app.photo.persistence

abstract class AbstractEntityDao : EntityDao<Any>
