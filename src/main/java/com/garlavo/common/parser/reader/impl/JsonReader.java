/*
 * Wraps one node of an org.json tree (a JSONObject, a JSONArray or a leaf value) and answers
 * lookups by wrapping the matching child in a new JsonReader. getRootReader makes the root from a
 * raw string. It first strips a leading "name =" assignment and a trailing semicolon, then parses
 * the text as an array if it starts with '[' and as an object otherwise. Every navigation method
 * returns null instead of throwing when the node's type does not fit the request. A null key means
 * the current node itself.
 */
package com.garlavo.common.parser.reader.impl;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.common.parser.reader.BaseReader;
import com.garlavo.common.parser.reader.Reader;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Package name com.garlavo.common.parser.reader.impl
 */
@Instrumented
public class JsonReader extends BaseReader
{
    /**
     * Holds a JSONObject, a JSONArray or a leaf value taken from one of them. The methods below
     * branch on this runtime type.
     */
    private final Object content;

    public JsonReader(Object content)
    {
        this.content = content;
    }

    /**
     * This method tries to extract the usable data from the input string
     *
     * @param data the data for parsing
     * @return the string prepared for parsing in JSONObject or JSONArray. Input string if no changes are needed
     */
    private static String extractValue(String data)
    {
        if(data == null || data.isEmpty())
        {
            return data;
        }
        // The scan stops at the first '=' or at the first '{', single quote or double quote,
        // whichever comes first. For example, "var data = {"a":1};" hits '=' at index 9 and yields
        // {"a":1}. In {"k":"a=b"} the scan stops at '{', so an '=' inside a value is never treated
        // as a prefix.
        int firstDataIndex = -1;
        for(int i = 0; i < data.length(); i++)
        {
            final char c = data.charAt(i);
            if(c == '=')
            {
                firstDataIndex = i;
                break;
            }
            else if(c == '{' || c == '\'' || c == '"')
            {
                break;
            }
        }
        if(firstDataIndex >= 0)
        {
            String result = data.substring(firstDataIndex + 1).trim();
            // Only one trailing semicolon is removed, and the text is trimmed again afterwards.
            if(result.endsWith(";"))
            {
                result = result.substring(0, result.length() - 1).trim();
            }
            if(result.length() >= 0)
            {
                return result;
            }
        }
        return data;
    }

    /**
     * This method creates the JsonReader instance and provides the root element of the data content.
     * Method supports two types of data inputs : JSONArray and JSONObject
     *
     * @param content the data for parsing, data string should be prepared for parsing in JSONObject or JSONArray.
     * @return the root JsonReader instance
     * @throws ParserException
     */
    public static JsonReader getRootReader(String content) throws ParserException
    {
        // A null input gives a null reader rather than a ParserException.
        if(content == null)
        {
            return null;
        }
        content = extractValue(content);
        // Leading whitespace is ignored for this check. Any other text, including an empty string,
        // goes to the JSONObject branch, and text that is not an object is reported as a
        // ParserException.
        if(content.trim().startsWith("["))
        {
            try
            {
                JSONArray object = JSONArrayInstrumentation.init(content);
                return new JsonReader(object);
            }
            catch(JSONException e)
            {
                throw new ParserException("An error occurs during parsing the string data to a JSONArray", e);
            }
        }
        else
        {
            try
            {
                JSONObject object = JSONObjectInstrumentation.init(content);
                return new JsonReader(object);
            }
            catch(JSONException e)
            {
                throw new ParserException("An error occurs during parsing the string data to a JSONObject", e);
            }
        }
    }

    /**
     * Only object nodes can be navigated by key; array and leaf nodes give null. A missing key
     * gives null because opt returns null for absent names.
     */
    @Override
    public Reader getReader(String key)
    {
        if(content == null)
        {
            return null;
        }
        else if(key == null)
        {
            return this;
        }
        else if(content instanceof JSONObject)
        {
            Object element = ((JSONObject)content).opt(key);
            if(element == null)
            {
                return null;
            }
            else
            {
                return new JsonReader(element);
            }
        }
        else
        {
            return null;
        }
    }

    /**
     * With a null key, only array content is expanded; with a key, only object content is
     * searched, and optJSONArray gives null when the value is not an array. The list keeps array
     * order, and its elements may be leaves or nested containers.
     */
    @Override
    public List<Reader> getReaders(String key)
    {
        if(this.content == null)
        {
            return null;
        }
        JSONArray elements = null;
        if(key == null && this.content instanceof JSONArray)
        {
            elements = (JSONArray)this.content;
        }
        else if(key != null && this.content instanceof JSONObject)
        {
            elements = ((JSONObject)this.content).optJSONArray(key);
        }
        if(elements != null)
        {
            List<Reader> readers = new ArrayList<Reader>(elements.length());
            for(int i = 0; i < elements.length(); i++)
            {
                Object element = elements.opt(i);
                readers.add(new JsonReader(element));
            }
            return readers;
        }
        else
        {
            return null;
        }
    }

    /**
     * With a null key, only a leaf value is turned into text, while an object or array gives null.
     * With a key, the null fallback of optString makes a missing name return null rather than an
     * empty string.
     */
    @Override
    public String getString(String key)
    {
        if(content == null)
        {
            return null;
        }
        else if(key == null)
        {
            if(!(content instanceof JSONObject) && !(content instanceof JSONArray))
            {
                return String.valueOf(content);
            }
            else
            {
                return null;
            }
        }
        else if(content instanceof JSONObject)
        {
            return ((JSONObject)content).optString(key, null);
        }
        return null;
    }

    /**
     * Only object content can produce a map. A non-null key first steps into that child object and
     * gives null if the child is not an object.
     */
    @Override
    public Map<String, Reader> getReadersMap(String key)
    {
        if(content == null)
        {
            return null;
        }
        else if(!(content instanceof JSONObject))
        {
            return null;
        }
        JSONObject jsonObject = (JSONObject)content;

        if(key != null)
        {
            jsonObject = jsonObject.optJSONObject(key);
        }
        final Iterator<String> keys = jsonObject == null ? null : jsonObject.keys();
        if(keys == null)
        {
            return null;
        }
        // A LinkedHashMap keeps the entries in the order the object's keys iterator yields them.
        Map<String, Reader> carkelTypeMaps = new LinkedHashMap<String, Reader>();
        while(keys.hasNext())
        {
            // The key parameter is reused as the loop variable once its lookup is done.
            key = keys.next();
            carkelTypeMaps.put(key, new JsonReader(jsonObject.opt(key)));
        }
        return carkelTypeMaps;
    }

    @Override
    public String toString()
    {
        return "JsonReader{" +
               "content=" + content +
               "} " + super.toString();
    }
}
