/*
 * Feed entry whose item type is ClipModel; the constructor sets source to Source.clip.
 */
package com.torsarex.model;

public class FeedClipModel extends FeedModel<ClipModel> {

	public FeedClipModel() {
		this.source = Source.clip;
	}
}
