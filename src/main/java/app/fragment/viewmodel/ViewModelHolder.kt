/*
 * ViewModelProvider over the given store whose factory rejects all creation.
 */
package app.fragment.viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

class ViewModelHolder(store: ViewModelStore) :
    ViewModelProvider(store, ReadOnlyViewModelFactory())
