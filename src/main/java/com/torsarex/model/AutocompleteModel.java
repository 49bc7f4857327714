/*
 * Autocomplete suggestion stored under the short JSON keys w and f, with value equality and
 * ordering by frequency.
 */
package com.torsarex.model;

import com.google.gson.annotations.SerializedName;

public class AutocompleteModel implements Comparable<AutocompleteModel> {

	@SerializedName("w") public String word;
	@SerializedName("f") public int frequency;

	public AutocompleteModel(String word, int frequency) {
		this.word = word;
		this.frequency = frequency;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		AutocompleteModel that = (AutocompleteModel) o;

		if (frequency != that.frequency) return false;
		// word must be non-null, since both equals and hashCode call methods on it.
		return word.equals(that.word);

	}

	@Override
	public int hashCode() {
		int result = word.hashCode();
		result = 31 * result + frequency;
		return result;
	}

	/**
	 * Sorts by descending frequency: with a at 5 and b at 9, a.compareTo(b) is 9 - 5 = 4, so b
	 * comes first.
	 */
	@Override
	public int compareTo(AutocompleteModel another) {
		return another.frequency - frequency;
	}
}
