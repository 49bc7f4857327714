/*
 * Article body part for an excerpt, tagged ContentType.excerpt; its nested Excerpt holds the text
 * and an optional contributor.
 */
package com.torsarex.model;

import android.support.annotation.Nullable;

public class ArticleBodyExcerptModel extends ArticleBodyPartModel {

	public ArticleBodyExcerptModel() {
		this.contentType = ContentType.excerpt;
	}

	private Excerpt excerpt;

	public Excerpt getExcerpt() {
		return excerpt;
	}

	/**
	 * Non-static inner class with getters only, so nothing in this code sets its fields.
	 */
	public class Excerpt {

		private String text;

		@Nullable
		private String contributor;

		public String getText() {
			return text;
		}

		@Nullable
		public String getContributor() {
			return contributor;
		}
	}
}
