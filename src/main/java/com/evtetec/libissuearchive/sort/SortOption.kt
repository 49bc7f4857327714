/*
 * Sort orders by publication date, each carrying the resource id given for it.
 */
package com.evtetec.libissuearchive.sort

import resourceids.ResourceIdBlockH

enum class SortOption(val resourceId: Int) {
    DATE_PUBLISHED_ASCENDING(ResourceIdBlockH.sortDatePublishedAscending),
    DATE_PUBLISHED_DESCENDING(ResourceIdBlockH.sortDatePublishedDescending),
}
