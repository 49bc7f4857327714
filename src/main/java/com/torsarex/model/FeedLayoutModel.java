/*
 * Feed entry whose item type is LayoutModel; the constructor sets source to Source.layout.
 */
package com.torsarex.model;

public class FeedLayoutModel extends FeedModel<LayoutModel> {

	public FeedLayoutModel() {
		this.source = Source.layout;
	}
}
