/*
 * Reads a view's tag text and splits tag strings of the form name=value;name=[a,^b] into entries
 * reported through Callback. getViewTag can require and strip a label wrapper such as label(...).
 * parse splits on semicolons, then on the equals sign, and reports each entry either as a plain
 * string or as a TagsValue holding on and off item lists. The first malformed entry triggers
 * onParseFailed and stops parsing, after earlier entries were already reported. All calls share
 * the same static scratch lists and one TagsValue.
 */
package com.garlavo.media.control.assist;

import android.view.View;

import java.util.ArrayList;

public final class TagsParser {

    /**
     * Offsets into the value where array items begin: 1 skips "[" and 2 skips "^[".
     */
    private static final int ARRAY_START = 1;
    private static final int ARRAY_START_REVERSED = 2;

    /**
     * The same instance is handed to every onDetected call with a TagsValue, so a callback that
     * keeps the data must copy its fields.
     */
    private static final TagsValue TEMP_TAGS_VALUE = new TagsValue();
    private static final ArrayList<String> TEMP_ON = new ArrayList<>();
    private static final ArrayList<String> TEMP_OFF = new ArrayList<>();

    private TagsParser() {
        // Prevent instance.
    }

    public static String getViewTag(View view) {
        return getViewTag(view, null);
    }

    /**
     * A non-text tag, or one that is blank after trimming, gives null before any label check.
     */
    public static String getViewTag(View view, String label) {
        Object value = view.getTag();
        if (!(value instanceof CharSequence)) {
            return null;
        } else {
            final String tag = value.toString().trim();
            if (tag.length() == 0) {
                return null;
            }
            return wipeLabel(tag, label);
        }
    }

    public static void parse(View view, String tags, Callback callback) {
        if (tags == null) {
            return;
        }
        tags = tags.trim();
        if (tags.length() == 0) {
            return;
        }

        final TagsValue value = TEMP_TAGS_VALUE;

        final ArrayList<String> on = TEMP_ON;
        final ArrayList<String> off = TEMP_OFF;

        String temp;

        String[] tagArray;
        String[] array;
        String[] itemArray;

        int start;
        boolean arrayStarted;
        boolean negated;

        // Empty segments are skipped, so a trailing semicolon is accepted.
        tagArray = tags.split(";");
        for (String tag : tagArray) {
            tag = tag.trim();
            if (tag.length() == 0) {
                continue;
            }
            // Exactly one equals sign is required. "a=b=c" splits into three parts and "a=" into
            // one, and both fail as a token.
            array = tag.split("=");
            if (array.length != 2) {
                callback.onParseFailed("token", tag, tags);
                return;
            }
            String name = array[0].trim();
            temp = array[1].trim();
            if (name.length() == 0 || temp.length() == 0) {
                callback.onParseFailed("token", tag, tags);
                return;
            }
            start = ARRAY_START;
            char prefix = temp.charAt(0);
            // A leading caret only changes the outcome when followed by a bracket. "^x" stays the
            // plain value "^x".
            if (prefix == '^') {
                start = ARRAY_START_REVERSED;
                if (temp.length() > 1) {
                    prefix = temp.charAt(1);
                }
            }
            arrayStarted = prefix == '[';
            if (arrayStarted) {
                // check is array.
                if (temp.charAt(temp.length() - 1) != ']') {
                    callback.onParseFailed("array", temp, tags);
                    return;
                }
                // parse array.
                itemArray = temp.substring(start, temp.length() - 1).split(",");
                on.clear();
                off.clear();
                for (int i = 0; i < itemArray.length; ++i) {
                    String item = itemArray[i].trim();
                    int length = item.length();
                    if (length == 0) {
                        callback.onParseFailed("array", temp, tags);
                        return;
                    }
                    prefix = item.charAt(0);
                    negated = prefix == '^';
                    if (negated) {
                        if (length == 1) {
                            callback.onParseFailed("array", temp, tags);
                            return;
                        }
                    }
                    (negated ? off : on).add(item);
                }
                // These fields are overwritten for each array entry in this call and in later
                // calls.
                value.reverse = start == ARRAY_START_REVERSED;
                value.on = toArray(on);
                value.off = toArray(off);
                callback.onDetected(view, name, value);
            } else {
                // is single value.
                callback.onDetected(view, name, temp);
            }
        }

    }

    /**
     * An empty list gives null rather than an empty array, so on or off may be null in a
     * TagsValue.
     */
    private static String[] toArray(ArrayList<String> arrayList) {
        int size = arrayList.size();
        String[] array;
        if (size == 0) {
            array = null;
        } else {
            array = new String[size];
            for (int i = 0; i < size; ++i) {
                array[i] = arrayList.get(i);
            }
        }
        return array;
    }

    /**
     * A null or blank label returns the tag unchanged. Otherwise the tag must start with the
     * label, end with ')', and hold a '(' after optional spaces. For label "ctl" and tag "ctl
     * (a=1)", end is 8, the space is skipped, and substring(5, 8) gives "a=1". "ctl()" fails the
     * length check, and blank content or any other character gives null.
     */
    private static String wipeLabel(String tag, String label) {
        if (label == null) {
            return tag;
        }
        label = label.trim();
        int length = label.length();
        if (length == 0) {
            return tag;
        }
        int end = tag.length() - 1;
        if (end - length < 2 || tag.charAt(end) != ')') {
            return null;
        }
        if (!tag.startsWith(label)) {
            return null;
        }
        char c;
        while (length < end) {
            c = tag.charAt(length);
            if (c == ' ') {
                ++length;
                continue;
            } else if (c == '(' && end > length) {
                ++length;
                tag = tag.substring(length, end).trim();
                if (tag.length() != 0) {
                    return tag;
                }
            }
            return null;
        }
        return null;
    }

    public static final class TagsValue {
        public String [] on;
        public String [] off;
        public boolean reverse;

        TagsValue() {
        }
    }

    public interface Callback {
        /**
         * The three placeholders follow the onParseFailed arguments in order. The type passed is
         * either "token" or "array".
         */
        String FAILED_FORMAT = "Failed to parse %s '%s' in tag '%s'";
        void onParseFailed(String type, String value, String tag);
        void onDetected(View view, String name, String value);
        void onDetected(View view, String name, TagsValue value);
    }

}
