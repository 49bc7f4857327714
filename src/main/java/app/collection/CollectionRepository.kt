package app.collection

import app.search4.EntityListApi

/**
 * The entity list source for collections; adds no members of its own beyond EntityListApi.
 */
interface CollectionRepository : EntityListApi
