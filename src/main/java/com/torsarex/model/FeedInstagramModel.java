/*
 * Feed entry whose item type is SocialCompositionModel; the constructor sets source to
 * Source.instagram.
 */
package com.torsarex.model;

public class FeedInstagramModel extends FeedModel<SocialCompositionModel> {

	public FeedInstagramModel() {
		this.source = Source.instagram;
	}
}
