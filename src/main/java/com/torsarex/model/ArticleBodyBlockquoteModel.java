/*
 * Article body part holding blockquote text, tagged ContentType.blockquote on construction.
 */
package com.torsarex.model;

public class ArticleBodyBlockquoteModel extends ArticleBodyPartModel {

	public String blockquote;

	public ArticleBodyBlockquoteModel() {
		this.contentType = ContentType.blockquote;
	}
}
