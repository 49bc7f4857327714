/*
 * Collects the content, feed, behaviour-subtype and section adapter factories into one set for
 * Moshi. Set addition drops any factory that is equal to one already present.
 */
package app.injection

import app.feed.behaviourSubtypes
import app.feed.feedAdapterFactory
import com.evtetec.api.unison.entity.layout.SectionAdapters
import com.evtetec.api.unison.raw.allContentFactories
import com.squareup.moshi.JsonAdapter

class JsonAdapterSetProvider {

    fun provideJsonAdapterFactories(): Set<JsonAdapter.Factory> =
        allContentFactories() + feedAdapterFactory() + behaviourSubtypes() + SectionAdapters.dataSourceFactory() + SectionAdapters.actionBarItemFactory() + SectionAdapters.updatesFactory()
}
