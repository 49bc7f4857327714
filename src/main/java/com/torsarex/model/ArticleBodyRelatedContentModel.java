/*
 * Article body part listing related feed items plus a next value, tagged ContentType.related on
 * construction.
 */
package com.torsarex.model;

import java.util.ArrayList;
import java.util.List;

public class ArticleBodyRelatedContentModel extends ArticleBodyPartModel {

	private String next;
	/**
	 * Starts as an empty list, so getRelatedContent returns non-null unless setRelatedContent is
	 * passed null.
	 */
	public List<FeedModel> relatedContent = new ArrayList<FeedModel>();

	public ArticleBodyRelatedContentModel() {
		this.contentType = ContentType.related;
	}

	public String getNext() {
		return next;
	}

	public void setNext(String next) {
		this.next = next;
	}

	public List<FeedModel> getRelatedContent() {
		return relatedContent;
	}

	public void setRelatedContent(List<FeedModel> relatedContent) {
		this.relatedContent = relatedContent;
	}
}
