/*
 * Adds no members to EntityListApi.
 */
package app.entity

import app.search4.EntityListApi

interface SortableEntity: EntityListApi
