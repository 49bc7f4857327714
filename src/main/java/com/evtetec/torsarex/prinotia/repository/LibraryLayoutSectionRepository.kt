/*
 * Loads one layout through LayoutLoader and returns its section whose id matches the request, or
 * null when none matches.
 */
package com.evtetec.torsarex.prinotia.repository

import com.evtetec.cuento.entity.layout.viewmodel.LayoutLoader
import app.feed3.SectionFetcher
import io.reactivex.Single
import ui.layout.LayoutIdentifier
import app.query.LayoutSection

/**
 * Specific [SectionFetcher] usage for Library section
 */
class LibraryLayoutSectionRepository(private val entityLayoutRepository: LayoutLoader) : SectionFetcher {
    /**
     * The layout is always requested with the same fixed identifier. The given id only selects a
     * section, and find returns the first match.
     */
    override fun fetchSection(id: String): Single<out LayoutSection?> {
        return entityLayoutRepository
            .loadLayout(LayoutIdentifier.IdIdentifier(""))
            .map { it.sections.find { section -> section.id == id } }
    }
}
