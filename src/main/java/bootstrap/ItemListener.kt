/*
 * Callbacks that each receive a ViewBinding when an item is added, removed or updated.
 */
package bootstrap

import androidx.viewbinding.ViewBinding

interface ItemListener {

    fun onItemAdded(binding: ViewBinding)
    fun onItemRemoved(binding: ViewBinding)
    fun onItemUpdated(binding: ViewBinding)
}
