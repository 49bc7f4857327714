/*
 * Predicate passing only strictly positive ints; zero and negatives fail.
 */
package com.evtetec.prinotia.view

private object PrinoTiaViewBindingViewInitPageProgressScrollEvents2 : (Int) -> Boolean {
    override fun invoke(it: Int): Boolean = it > 0
}
