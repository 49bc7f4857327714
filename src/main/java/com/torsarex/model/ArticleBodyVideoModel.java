/*
 * Article body part wrapping a VideoModel, tagged ContentType.video on construction.
 */
package com.torsarex.model;

public class ArticleBodyVideoModel extends ArticleBodyPartModel {

	public VideoModel video;

	public ArticleBodyVideoModel() {
		this.contentType = ContentType.video;
	}

	public VideoModel getVideo() {
		return video;
	}
}
