/*
 * Describes one contributor and, at construction, derives a typed reference and its class and id
 * from the optional content ref.
 */
package com.evtetec.model.core

data class Contributor(
    val contribution: Contribution,
    val name: String,
    val affiliation: String?,
    val image:String?,
    val url: String?,
    val content: EntityRef<*>?
) {
    /**
     * When content is null or yields no EntityReference, reference, referenceClass and referenceId
     * are all null.
     */
    @Suppress("UNCHECKED_CAST")
    val reference: EntityRef.EntityReference<Identifiable>? =
        content?.asTypedReference() as? EntityRef.EntityReference<Identifiable>
    val referenceClass: Class<Identifiable>? = reference?.type
    val referenceId: String? = reference?.id

    /**
     * Takes url before image, and builds a reference only when both type and id are non-null.
     */
    @Deprecated("Use the constructor that passes reference as a single arg")
    constructor(contribution: Contribution, name: String, affiliation: String?,
                url: String?, image: String?,
                referenceType: Class<Identifiable>?,
                referenceId: String?
    ): this(
        contribution, name, affiliation, image, url,
        if (referenceType != null && referenceId != null) EntityRef.EntityReference(referenceType, referenceId) else null
    )

}
