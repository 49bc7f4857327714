/*
 * Five feed categories; unlike FeedModel.Action, this enum includes SHOWS.
 */
package com.torsarex.model;

public enum FeedType {
    ALL, WATCH, LOOK, READ, SHOWS
}
