/*
 * Read-only holder for two boolean feature switches; with no setters here, both stay false unless
 * populated from outside.
 */
package com.torsarex.model;

public class AppSettingsResponseModel {

	private boolean isWatchPromotionEnabled;

	private boolean isInAppSubscriptionEnabled;

	public boolean isWatchPromotionEnabled() {
		return isWatchPromotionEnabled;
	}

	public boolean isInAppSubscriptionEnabled() {
		return isInAppSubscriptionEnabled;
	}
}
