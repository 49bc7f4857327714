/*
 * Decade filters, each pairing a label string resource with a start and end year, declared newest
 * first.
 */
package com.evtetec.libissuearchive.filter

import androidx.annotation.StringRes
import resourceids.R

/**
 * The years read as an inclusive range: DECADE_1990 has 1990 and 1999, so neighbouring decades
 * never overlap.
 */
enum class FilterOption(@StringRes val resourceId: Int, val startYear: Int, val endYear: Int) {
    /**
     * Declaration order sets ordinal and the order of values(), so the newest decade comes first
     * in any list built from it.
     */
    DECADE_2020(R.string.filter_decade_2020, 2020, 2029),
    DECADE_2010(R.string.filter_decade_2010, 2010, 2019),
    DECADE_2000(R.string.filter_decade_2000, 2000, 2009),
    DECADE_1990(R.string.filter_decade_1990, 1990, 1999),
    DECADE_1980(R.string.filter_decade_1980, 1980, 1989),
    DECADE_1970(R.string.filter_decade_1970, 1970, 1979),
    DECADE_1960(R.string.filter_decade_1960, 1960, 1969),
    DECADE_1950(R.string.filter_decade_1950, 1950, 1959),
    DECADE_1940(R.string.filter_decade_1940, 1940, 1949),
    DECADE_1930(R.string.filter_decade_1930, 1930, 1939),
    DECADE_1920(R.string.filter_decade_1920, 1920, 1929),
    DECADE_1910(R.string.filter_decade_1910, 1910, 1919),
    DECADE_1900(R.string.filter_decade_1900, 1900, 1909),
    DECADE_1890(R.string.filter_decade_1890, 1890, 1899),
    DECADE_1880(R.string.filter_decade_1880, 1888, 1889)
}
