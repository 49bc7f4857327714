/*
 * Article body part that picks a writer name and a photographer name out of a contributor list and
 * reports which were found; it is tagged ContentType.author.
 */
package com.torsarex.model;

import java.util.List;

public class ArticleBodyContributorsModel extends ArticleBodyPartModel {

	private static final String WRITER = "writer";
	private static final String PHOTOGRAPHER = "photographer";

	public String writer;
	public String photographer;

	public ArticleBodyContributorsModel() {
		this.contentType = ContentType.author;
	}

	/**
	 * Call this before the has* checks; until then both names are null. contributors must be
	 * non-null, and each role checked must be non-null, because equals is called on it.
	 */
	public void setContributors(final List<ContributorModel> contributors) {
		this.writer = getWiterFromContributors(contributors);
		this.photographer = getPhotographerFromContributors(contributors);
	}

	/**
	 * Returns the name of the first contributor whose role is exactly "writer" (case-sensitive),
	 * or null; later writers are ignored.
	 */
	private String getWiterFromContributors(List<ContributorModel> contributors) {
		for (ContributorModel contributor : contributors) {
			if (contributor.role.equals(WRITER)) {
				return contributor.name;
			}
		}
		return null;
	}

	private String getPhotographerFromContributors(List<ContributorModel> contributors) {
		for (ContributorModel contributor : contributors) {
			if (contributor.role.equals(PHOTOGRAPHER)) {
				return contributor.name;
			}
		}
		return null;
	}

	/**
	 * True when setContributors found at least one of the two names.
	 */
	public boolean hasContributors() {
		return hasWriter() || hasPhotographer();
	}

	public boolean hasPhotographer() {
		return photographer != null;
	}

	public boolean hasWriter() {
		return writer != null;
	}
}
