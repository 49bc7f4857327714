/*
 * Loads an XML resource that maps view ids to tag strings, together with an optional view-tags
 * label. Each tag string is built from the tag's item children as name=value; pairs. The
 * constructor runs a small state machine (idle, ready, inside a tag) over pull-parser events. It
 * follows include elements recursively into other XML resources, sharing the same state and maps.
 * load caches each result per resource id in a static map under one of three modes: no caching, a
 * soft reference the collector may clear, or a strong reference held by the cache entry. A parse
 * error makes load return null.
 */
package com.garlavo.media.control.assist;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.SparseArray;
import android.view.View;

import java.io.IOException;
import java.lang.ref.SoftReference;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TagsConfiguration {

    public static final int CACHE_MODE_NONE = 0;
    public static final int CACHE_MODE_SOFT = 1;
    public static final int CACHE_MODE_HARD = 2;

    /**
     * Keyed by the id attribute of each tag element. A later tag with the same id, including one
     * from an included file, replaces the earlier string.
     */
    private final SparseArray<String> mTags = new SparseArray<>();
    private String mViewTagsLabel;

    /**
     * Shared by every load call and keyed by XML resource id, so two modes requested for one
     * resource share one entry.
     */
    private static final SparseArray<ConfigurationCache> REFERENCES = new SparseArray<>();

    private static final int STATE_IDLE = 0;
    private static final int STATE_READY = 1;
    private static final int STATE_TAG = 2;
    /**
     * Combines a soft reference with an optional strong field. getConfiguration prefers the strong
     * one, so a hard-cached entry survives collection.
     */
    private static class ConfigurationCache extends SoftReference<TagsConfiguration> {

        TagsConfiguration mConfiguration;

        public ConfigurationCache(TagsConfiguration referent) {
            super(referent);
        }

        TagsConfiguration getConfiguration() {
            return mConfiguration != null ? mConfiguration : get();
        }

        void setHardCache(TagsConfiguration configuration) {
            this.mConfiguration = configuration;
        }

    }

    /**
     * Field initializers run before this body despite their later textual position, so the builder
     * exists during parse. It is dropped afterwards even when parse throws.
     */
    private TagsConfiguration(Context context, int res) throws IllegalStateException {
        try {
            parse(context, res);
        } finally {
            mTempBuilder = null;
        }
    }

    /**
     * Parse state shared by the outer document and every included document.
     */
    private int mTempId = View.NO_ID;
    private int mTempState = STATE_IDLE;
    private StringBuilder mTempBuilder = new StringBuilder();
    /**
     * Returns to READY rather than IDLE so the next tag element in the same document is accepted.
     */
    private void cleanup() {
        mTempId = View.NO_ID;
        mTempState = STATE_READY;
        mTempBuilder.setLength(0);
    }

    /**
     * A cached instance is returned whatever the mode, even CACHE_MODE_NONE. A cleared soft entry
     * is removed and the resource is parsed again. A HARD request on an existing soft entry
     * upgrades it to strong.
     */
    public static TagsConfiguration load(Context context, int resource, int mode) {
        ConfigurationCache cache = REFERENCES.get(resource);
        if (cache != null) {
            TagsConfiguration c = cache.getConfiguration();
            if (c == null) {
                // reference outdated, remove.
                REFERENCES.remove(resource);
            } else {
                if (mode == CACHE_MODE_HARD) {
                    cache.setHardCache(c);
                }
                return c;
            }
        }
        TagsConfiguration configuration;
        try {
            configuration = new TagsConfiguration(context, resource);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return null;
        }
        // CACHE_MODE_NONE, or any other value, falls through the switch, so nothing is stored.
        switch (mode) {
            case CACHE_MODE_SOFT:
            case CACHE_MODE_HARD:
                cache = new ConfigurationCache(configuration);
                if (mode == CACHE_MODE_HARD) {
                    cache.setHardCache(configuration);
                }
                REFERENCES.put(resource, cache);
                break;
        }
        return configuration;
    }

    /**
     * Called once by the constructor and again for each include. A null parser leaves the maps
     * unchanged. Parser errors become IllegalStateException, which load turns into a null result.
     */
    private void parse(Context context, int res) throws IllegalStateException {
        XmlResourceParser parser = context.getResources().getXml(res);
        if (parser == null) {
            return;
        }
        try {
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                parse(context, parser, event);
                event = parser.next();
            }
        } catch (XmlPullParserException e) {
            throw new IllegalStateException(e);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } finally {
            // Closed in finally so a failing include does not leave its parser open.
            parser.close();
        }
    }

    private void parse(Context context, XmlResourceParser parser, int event) {
        switch (event) {
            case XmlPullParser.START_DOCUMENT:
                // Only the first START_DOCUMENT moves IDLE to READY. Included documents arrive
                // while state is already READY and leave it as is.
                if (mTempState == STATE_IDLE) {
                    mTempState = STATE_READY;
                }
                break;
            case XmlPullParser.START_TAG:
                switch (mTempState) {
                    case STATE_READY: {
                        String name = parser.getName();
                        if ("tag".equals(name)) {
                            // A tag element without a resolvable id attribute leaves the state at
                            // READY, so its item children are ignored.
                            int id = parser.getIdAttributeResourceValue(View.NO_ID);
                            if (id != View.NO_ID) {
                                mTempId = id;
                                mTempState = STATE_TAG;
                                mTempBuilder.setLength(0);
                            }
                        } else if ("view-tags-label".equals(name)) {
                            // Only the first attribute named value is read, and the loop stops
                            // there even if that value is blank. A non-blank label from a later
                            // element, or from an included file, replaces the earlier one.
                            int count = parser.getAttributeCount();
                            for (int i = 0; i < count; ++i) {
                                if (!"value".equals(parser.getAttributeName(i))) {
                                    continue;
                                }
                                String label = parser.getAttributeValue(i);
                                if (label != null) {
                                    label = label.trim();
                                    if (label.length() != 0) {
                                        mViewTagsLabel = label;
                                    }
                                }
                                break;
                            }
                        } else if ("include".equals(name)) {
                            // The id attribute names the XML resource to parse in place. It shares
                            // this object's state and maps, and it is not cached separately.
                            int id = parser.getIdAttributeResourceValue(View.NO_ID);
                            if (id != View.NO_ID) {
                                parse(context, id);
                            }
                        }
                    } break;
                    case STATE_TAG: {
                        // Inside a tag only item elements count. Nested tag or include elements
                        // are skipped.
                        if ("item".equals(parser.getName())) {
                            parseItem(parser);
                        }
                    } break;
                }
                break;
            case XmlPullParser.END_TAG: {
                if (mTempState == STATE_TAG) {
                    if ("tag".equals(parser.getName())) {
                        StringBuilder builder = mTempBuilder;
                        // A tag whose items were all rejected stores nothing, but cleanup still
                        // resets the state. For example, items a=1 and b=2 store "a=1;b=2;".
                        if (builder.length() > 0) {
                            mTags.put(mTempId, builder.toString());
                        }
                        cleanup();
                    }
                }
            } break;
        }
    }

    /**
     * When an attribute appears twice the last one wins. The item is dropped unless both name and
     * value are non-blank after trimming.
     */
    private void parseItem(XmlResourceParser parser) {
        String name = null;
        String value = null;
        String temp;
        for (int i = 0, count = parser.getAttributeCount(); i < count; ++i) {
            temp = parser.getAttributeName(i);
            if ("name".equals(temp)) {
                temp = parser.getAttributeValue(i);
                name = temp;
            } else if ("value".equals(temp)) {
                temp = parser.getAttributeValue(i);
                value = temp;
            }
        }
        if (name != null) {
            name = name.trim();
            if (name.length() == 0) {
                return;
            }
        } else {
            return;
        }
        if (value != null) {
            value = value.trim();
            if (value.length() == 0) {
                return;
            }
        } else {
            return;
        }
        mTempBuilder
                .append(name)
                .append('=')
                .append(value)
                .append(';');
    }

    /**
     * Returns the internal array itself. Callers that change it also change the cached instance
     * other load calls receive.
     */
    public SparseArray<String> getTags() {
        return mTags;
    }

    public String getViewTagsLabel() {
        return mViewTagsLabel;
    }

}
