/*
 * Article body part wrapping a CompositionModel, tagged ContentType.composition on construction.
 */
package com.torsarex.model;

public class ArticleBodyCompositionModel extends ArticleBodyPartModel {

	public CompositionModel composition;

	public ArticleBodyCompositionModel() {
		this.contentType = ContentType.composition;
	}
}
