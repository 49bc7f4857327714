/*
 * Feed entry whose item type is CompositionModel; the constructor sets source to
 * Source.composition.
 */
package com.torsarex.model;

public class FeedCompositionModel extends FeedModel<CompositionModel> {

	public FeedCompositionModel() {
		this.source = Source.composition;
	}
}
