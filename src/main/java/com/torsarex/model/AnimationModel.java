/*
 * Holds an animation's title and its list of AnimationVideoModel variants.
 */
package com.torsarex.model;

import java.util.List;

public class AnimationModel {

	public String title;
	public List<AnimationVideoModel> variants;
}
