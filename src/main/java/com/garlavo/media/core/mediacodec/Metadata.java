/*
 * Holds an ordered, fixed-size array of Parcelable entries and moves it across Android Parcels.
 * writeToParcel writes the entry count followed by each entry, and the package-private Parcel
 * constructor, reached through CREATOR, reads them back in the same order, so the two must stay in
 * step. Equality and hash code compare entries element by element, in order.
 */
package com.garlavo.media.core.mediacodec;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

/**
 * A collection of metadata entries.
 */
public final class Metadata implements Parcelable {

    /**
     * A metadata entry.
     */
    public interface Entry extends Parcelable {
        // Intentionally empty.
    }

    /**
     * Never null: each constructor puts an empty array in place of a null argument.
     */
    private final Entry[] entries;

    public Metadata(Entry... entries) {
        // The caller's array is kept as is, so later changes to it show through this object.
        this.entries = (entries == null) ? new Entry[0] : entries;
    }

    Metadata(Parcel in) {
        entries = new Entry[in.readInt()];
        for (int i = 0; i < entries.length; i++) {
            // Entry classes are resolved with the class loader that loaded Entry.
            entries[i] = in.readParcelable(Entry.class.getClassLoader());
        }
    }

    /**
     * @param entries The metadata entries.
     */
    public Metadata(List<? extends Entry> entries) {
        if (entries != null) {
            this.entries = new Entry[entries.size()];
            entries.toArray(this.entries);
        } else {
            this.entries = new Entry[0];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(entries.length);
        for (Entry entry : entries) {
            dest.writeParcelable(entry, 0);
        }
    }

    /**
     * Returns the number of entries in the metadata.
     */
    public int length() {
        return entries.length;
    }

    /**
     * Returns the entry at the specified index.
     */
    public Entry get(int index) {
        // An index outside 0 to length() - 1 throws ArrayIndexOutOfBoundsException.
        return entries[index];
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        Metadata that = (Metadata) obj;
        return Arrays.equals(entries, that.entries);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(entries);
    }

    @SuppressWarnings("hiding")
    public static final Creator<Metadata> CREATOR =
            new Creator<Metadata>() {

                @Override
                public Metadata createFromParcel(Parcel in) {
                    return new Metadata(in);
                }

                @Override
                public Metadata[] newArray(int size) {
                    return new Metadata[size];
                }

            };

}
