/*
 * A cover month and year, either of which may be null.
 */
package app.issue

data class CoverDate2(
    val month: Int?,
    val year: Int?
)
