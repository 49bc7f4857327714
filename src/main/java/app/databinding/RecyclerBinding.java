/*
 * Wraps a layout whose root is itself a RecyclerView. bind casts the given view and stores it as
 * both root and recyclerView, so both fields refer to one object. A null view throws
 * NullPointerException with the message rootView.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private RecyclerBinding(@NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2) {
        this.rootView = recyclerView;
        this.recyclerView = recyclerView2;
    }

    @NonNull
    public static RecyclerBinding bind(@NonNull View view) {
        if (view != null) {
            // A root that is not a RecyclerView fails here with ClassCastException.
            RecyclerView recyclerView = (RecyclerView) view;
            return new RecyclerBinding(recyclerView, recyclerView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public RecyclerView getRoot() {
        return this.rootView;
    }
}
