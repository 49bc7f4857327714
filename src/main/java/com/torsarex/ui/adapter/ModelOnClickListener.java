/*
 * A single-method callback that receives the model behind a clicked item.
 */
package com.torsarex.ui.adapter;

public interface ModelOnClickListener<T> {
    void onClicked(T model);
}
