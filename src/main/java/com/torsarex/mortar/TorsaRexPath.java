/*
 * A Flow path base that carries an optional base key and category, and derives from them the key
 * its cached view state is stored under. Caching is switched on by putting CacheViewState on the
 * concrete path class.
 */
package com.torsarex.mortar;

import com.torsarex.model.application.CategoryModel;

import flow.path.Path;

public abstract class TorsaRexPath extends Path {
    private String baseKey;
    private CategoryModel category;

    public boolean cacheViewState() {
        return getClass().isAnnotationPresent(CacheViewState.class);
    }

    public String getBaseKey() {
        return baseKey;
    }

    /**
     * The key starts from the class name. With CacheViewState and its category flag set, it
     * appends "::" and the category title, or ":!NoCategory" when there is no category. Otherwise
     * it appends "::" and the baseKey when one is set. For example, a FeedPath with baseKey "top"
     * gives "FeedPath::top", and without the annotation the key is the class name alone.
     */
    public String getCacheViewStateKey() {
        String key = getClass().getName();
        CacheViewState cache = getClass().getAnnotation(CacheViewState.class);
        if (cache != null) {
            if (cache.category()) {
                if (getCategory() != null) {
                    key += "::" + getCategory().getTitle();
                } else {
                    key += ":!NoCategory";
                }
            } else if (baseKey != null) {
                key += "::" + baseKey;
            }
        }
        return key;
    }

    public CategoryModel getCategory() {
        return category;
    }

    public void setBaseKey(String baseKey) {
        this.baseKey = baseKey;
    }

    public void setCategory(CategoryModel category) {
        this.category = category;
    }
}
