/*
 * Feed entry whose item type is IssueModel; the constructor sets source to Source.issue.
 */
package com.torsarex.model;

public class FeedIssueModel extends FeedModel<IssueModel> {

	public FeedIssueModel() {
		this.source = Source.issue;
	}
}
