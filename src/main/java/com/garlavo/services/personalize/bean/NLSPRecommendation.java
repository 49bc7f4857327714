/*
 * Serializable holder for one recommendation entry: a key, a value and two strings that AutoFill
 * reads from under the "detail" path. It has only getters and toString, so its fields are filled
 * by the reflective parser, not by callers.
 */
package com.garlavo.services.personalize.bean;

import com.garlavo.common.parser.reflect.AutoFill;

import java.io.Serializable;

public class NLSPRecommendation implements Serializable
{
    private static final long serialVersionUID = -4342469617784504665L;

    private String key;
    private String value;

    /**
     * Read from the "detail" path given to AutoFill, not from the top level of the entry;
     * viewhistory below is filled the same way.
     */
    @AutoFill(path = "detail")
    private String mahoutUser;

    @AutoFill(path = "detail")
    private String viewhistory;

    /**
     * @return the key
     */
    public String getKey()
    {
        return this.key;
    }

    /**
     * @return the mahoutUser
     */
    public String getMahoutUser()
    {
        return this.mahoutUser;
    }

    /**
     * @return the value
     */
    public String getValue()
    {
        return this.value;
    }

    /**
     * @return the viewhistory
     */
    public String getViewhistory()
    {
        return this.viewhistory;
    }

    /**
     * Lists all four fields, including unfilled ones, which print as null.
     */
    @Override
    public String toString()
    {
        return "NLSPRecommendation{"
                + "key='" + key + '\''
                + ", value='" + value + '\''
                + ", mahoutUser='" + mahoutUser + '\''
                + ", viewhistory='" + viewhistory + '\''
                + '}';
    }
}
