/*
 * Predicate on map entries that is true only when the parent key is non-null and its list holds at
 * least two items.
 */
package com.evtetec.library.torsarex.viewmodel

import download.DownloadItem
import download.ParentReference

internal object ParentWithMultipleItems : (Map.Entry<ParentReference?, List<DownloadItem>>) -> Boolean {
    override fun invoke(it: Map.Entry<ParentReference?, List<DownloadItem>>)
            = it.key != null && it.value.size > 1
}
