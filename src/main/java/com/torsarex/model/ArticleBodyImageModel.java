/*
 * Article body part wrapping a single ImageModel, tagged ContentType.image on construction.
 */
package com.torsarex.model;

public class ArticleBodyImageModel extends ArticleBodyPartModel {

	public ImageModel image;

	public ArticleBodyImageModel() {
		this.contentType = ContentType.image;
	}

	public ImageModel getImage() {
		return image;
	}
}
