/*
 * Pairs each date mode with the lowercase string kept in format.
 */
package com.solrotix.model.prinotia

public enum class DetailTagDateFormat(public val format: String){
  RELATIVE("relative"),

  FORMATTED("formatted")
}
