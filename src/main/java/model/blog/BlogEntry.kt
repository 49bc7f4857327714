/*
 * Identifiable blog entry holding an id, a title and metadata.
 */
package model.blog

import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.Metadata

data class BlogEntry(
        override var id: String,
        private var title: String,
        private var metadata: Metadata
) : Identifiable
