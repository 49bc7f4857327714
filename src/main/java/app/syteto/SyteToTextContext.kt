/*
 * Value holder for an optional list of filter resource ids and an optional sort option id.
 */
package app.syteto

data class SyteToTextContext(
    val filterItemsResourceId: List<Int>?,
    val sortOption: Int?
)
