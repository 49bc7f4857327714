/*
 * Article body part holding plain text, tagged ContentType.text on construction.
 */
package com.torsarex.model;

public class ArticleBodyTextModel extends ArticleBodyPartModel {

	public String text;

	public ArticleBodyTextModel() {
		this.contentType = ContentType.text;
	}
}
