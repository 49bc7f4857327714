/*
 * Shows autocomplete suggestions kept in a SortedList. The list orders them with the model's
 * compareTo and reports each insert, removal, move and change to the RecyclerView through the
 * callback. Rows are built by the parent adapter, and each is bound only to the suggestion's word.
 */
package com.torsarex.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.SortedList;

import com.torsarex.model.search.AutocompleteModel;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.factory.ModelViewType;

import java.util.List;

public class AutocompleteAdapter extends CommonAdapter<AutocompleteModel> {

    private final SortedList<AutocompleteModel> sortedList;

    public AutocompleteAdapter(@NonNull ModelViewFactory viewFactory, @NonNull ModelOnClickListener onClickListener, ModelViewType type) {
        super(viewFactory, onClickListener, type, false);
        sortedList = new SortedList<AutocompleteModel>(AutocompleteModel.class,
            new SortedList.Callback<AutocompleteModel>() {
                @Override
                public boolean areItemsTheSame(AutocompleteModel item1, AutocompleteModel item2) {
                    // Identity is by word, so two models with the same word count as one row whose
                    // content may change.
                    return item1.getWord().equals(item2.getWord());
                }

                @Override
                public boolean areContentsTheSame(AutocompleteModel oldItem, AutocompleteModel newItem) {
                    return oldItem.equals(newItem);
                }

                @Override
                public int compare(AutocompleteModel o1, AutocompleteModel o2) {
                    return o1.compareTo(o2);
                }

                @Override
                public void onChanged(int position, int count) {
                    notifyItemRangeChanged(position, count);
                }

                @Override
                public void onInserted(int position, int count) {
                    notifyItemRangeInserted(position, count);
                }

                @Override
                public void onMoved(int fromPosition, int toPosition) {
                    notifyItemMoved(fromPosition, toPosition);
                }

                @Override
                public void onRemoved(int position, int count) {
                    notifyItemRangeRemoved(position, count);
                }
            }
        );
    }

    @Override
    public AutocompleteModel getItem(int position) {
        // Reads from the sorted list, not the parent's item list, so positions follow the sort
        // order.
        return sortedList.get(position);
    }

    @Override public int getItemCount() {
        return sortedList.size();
    }

    @Override public void onBindViewHolder(ModelViewHolder holder, int position) {
        holder.setModel(getItem(position).getWord());
    }

    /**
     * Brings the list to the given models in one batch. Entries absent from models (by equals) are
     * removed, then all models are merged in. Example: list [a, b, c] with models [b, d] removes
     * c, then a, then adds d and keeps b.
     */
    public void replaceAll(List<AutocompleteModel> models) {
        sortedList.beginBatchedUpdates();
        // Walking from the end keeps the indices of unvisited entries valid as items are removed.
        for (int i = sortedList.size() - 1; i >= 0; i--) {
            if (!models.contains(sortedList.get(i))) {
                sortedList.remove(sortedList.get(i));
            }
        }
        sortedList.addAll(models);
        // Notifications gathered during the batch are sent here, merged where possible.
        sortedList.endBatchedUpdates();
    }
}
