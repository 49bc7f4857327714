/*
 * Blog model that, as an EntityResultProvider, turns its title and canonical URL into a Share.
 */
package model.blog

import app.search4.EntityResultProvider
import share.Share
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.Metadata

data class Blog(
    override var id: String,
    private var title: String,
    private var metadata: Metadata
) : Identifiable, EntityResultProvider {

    override fun getEntity(): Share {
        return Share(
                title = title,
                url = metadata.canonicalUrl ?: ""
        )
    }
}
