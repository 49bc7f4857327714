/*
 * Data holder pairing an article id with one Container; equality compares both fields.
 */
package com.evtetec.model.article.persistence

import com.evtetec.model.core.Container

data class ArticleContainer(val articleId: String, val container: Container)
