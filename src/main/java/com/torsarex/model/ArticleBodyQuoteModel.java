/*
 * Article body part wrapping a QuoteModel, tagged ContentType.quote on construction.
 */
package com.torsarex.model;

public class ArticleBodyQuoteModel extends ArticleBodyPartModel {

	public QuoteModel quote;

	public ArticleBodyQuoteModel() {
		this.contentType = ContentType.quote;
	}
}
