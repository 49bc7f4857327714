/*
 * Turns any state object into a Parcelable and back for flow's StateParceler. wrap writes the
 * object as JSON tagged with its runtime class name and boxes that string in Wrapper, which puts
 * only the string into a parcel. unwrap casts back to Wrapper and rebuilds the object from the tag
 * using the same Gson. Checked I/O and class-lookup failures come out as RuntimeException.
 */
package com.torsarex.flow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import flow.StateParceler;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

/**
 * Parceler that serializes state objects to json, keyed by their class name.
 */
public class GsonParceler implements StateParceler {

    private final Gson gson;

    public GsonParceler(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Parcelable wrap(Object o) {
        try {
            String json = encode(o);
            return new Wrapper(json);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public Object unwrap(Parcelable p) {
        // p must be a Wrapper made by wrap or rebuilt through CREATOR; any other Parcelable fails
        // this cast with ClassCastException.
        Wrapper wrapper = (Wrapper) p;
        try {
            return decode(wrapper.json);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Writes o as a one-key JSON object whose key is its runtime class name, e.g.
     * {"com.torsarex.model.ArticleModel":{...}}. o must not be null, because getClass() is called on
     * it.
     */
    private String encode(Object o) throws IOException {
        StringWriter sw = new StringWriter();
        JsonWriter writer = new JsonWriter(sw);
        try {
            Class<?> type = o.getClass();
            writer.beginObject();
            writer.name(type.getName());
            gson.toJson(o, type, writer);
            writer.endObject();
            return sw.toString();
        } finally {
            writer.close();
        }
    }

    private Object decode(String json) throws IOException {
        JsonReader reader = new JsonReader(new StringReader(json));
        try {
            reader.beginObject();
            //Get Java class from JSON string, then use it to fromJson
            Class<?> type = Class.forName(reader.nextName());
            // The reader now sits on the value of that key, so fromJson reads just the nested
            // object as an instance of the named class.
            return gson.fromJson(reader, type);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        } finally {
            reader.close();
        }
    }

    /**
     * Holder for the encoded JSON. writeToParcel and CREATOR each handle only the one string, so
     * json comes back unchanged after a trip through a Parcel.
     */
    private static class Wrapper implements Parcelable {
        /**
         * Android finds this static CREATOR field by name when it rebuilds Wrapper instances from
         * a Parcel.
         */
        public static final Parcelable.Creator<Wrapper> CREATOR = new Parcelable.Creator<Wrapper>() {
            @Override
            public Wrapper createFromParcel(Parcel in) {
                String s = in.readString();
                //Create Wrapper with string
                return new Wrapper(s);
            }

            @Override
            public Wrapper[] newArray(int size) {
                return new Wrapper[size];
            }
        };

        final String json;

        Wrapper(String json) {
            this.json = json;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(json);
        }
    }
}
