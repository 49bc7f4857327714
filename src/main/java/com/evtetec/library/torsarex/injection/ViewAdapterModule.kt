/*
 * Turns one AdaptersByClass registry into six item factories and sources, each provider building
 * one implementation from library.items or app.librarysort and returning it under an app-level
 * interface type. Method names do not follow the types: provideHeaderAdapter returns a
 * ContentItemFactory as a BookmarkedItemFactory, and provideEmptyAdapter returns a
 * ViewIssueFactory as a ParentItemFactory.
 */
package com.evtetec.library.torsarex.injection

import app.adapters.AdaptersByClass
import app.collection.items.BookmarkedItemFactory
import app.collection.items.ParentItemFactory
import app.collection.items.PublicationItemFactory
import app.collection.items.SelectableItemFactory
import app.librarysort.LibrarySortItemFactory
import app.sorting.FilteredItemSource
import app.sorting.SortedItemSource
import library.items.ApplyFiltersFactory
import library.items.ContentItemFactory
import library.items.FilterItemFactory
import library.items.ParentItemFactory as LibraryPublicationItemFactory
import library.items.ViewIssueFactory

class ViewAdapterModule {
    fun provideContentAdapter(adapterDelegate: AdaptersByClass): FilteredItemSource = ApplyFiltersFactory(adapterDelegate)

    fun provideHeaderAdapter(adapterDelegate: AdaptersByClass): BookmarkedItemFactory = ContentItemFactory(adapterDelegate)

    fun provideFooterAdapter(adapterDelegate: AdaptersByClass): SelectableItemFactory = FilterItemFactory(adapterDelegate)

    /**
     * LibraryPublicationItemFactory is the import alias of library.items.ParentItemFactory, kept
     * apart from the app.collection.items.ParentItemFactory that provideEmptyAdapter returns.
     */
    fun provideSpacerAdapter(adapterDelegate: AdaptersByClass): PublicationItemFactory = LibraryPublicationItemFactory(adapterDelegate)

    fun provideSearchAdapter(adapterDelegate: AdaptersByClass): SortedItemSource = LibrarySortItemFactory(adapterDelegate)

    fun provideEmptyAdapter(adapterDelegate: AdaptersByClass): ParentItemFactory =
            ViewIssueFactory(
                    adapterDelegate
            )

}
