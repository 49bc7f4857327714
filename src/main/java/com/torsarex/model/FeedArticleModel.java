/*
 * Feed entry whose item type is ArticleModel; the constructor sets source to Source.article.
 */
package com.torsarex.model;

public class FeedArticleModel extends FeedModel<ArticleModel> {

	public FeedArticleModel() {
		this.source = Source.article;
	}
}
