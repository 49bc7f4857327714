package com.torsarex.model.article

import com.torsarex.api.model.article.ArticleBodyPartResponse.ContentType
import com.torsarex.api.model.article.ArticleBodyTextResponse
import org.junit.Assert.assertEquals
import org.junit.Test

class ArticleBodyPartModelTest {
    @Test
    fun aTitlePartKeepsItsType() {
        val title = ArticleBodyTextResponse("Where the glaciers sing").apply { contentType = ContentType.title }
        assertEquals(ArticleBodyPartModel.ArticleContentType.title, ArticleBodyPartModel.map(title).contentType)
    }
}
