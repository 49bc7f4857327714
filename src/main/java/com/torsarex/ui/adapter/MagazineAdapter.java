/*
 * Adapter for the magazine screen: the first row is a header view, the second a past-issues title,
 * and the rest are cards built by the parent adapter. Row kind is chosen purely by position.
 * setItems inserts a placeholder at index 1 so the title row does not displace content; the header
 * binds the model at index 0 and cards bind the list from index 2. Orientation comes from
 * setConfiguration, and the header's size comes from the attached RecyclerView.
 */
package com.torsarex.ui.adapter;

import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsarex.R;
import com.torsarex.model.CommonContentModel;
import com.torsarex.model.issue.IssueModel;
import com.torsarex.ui.screen.magazine.MagazineHeaderDelegate;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.factory.ModelViewType;
import com.torsarex.ui.view.magazine.MagazineHeader;
import com.torsarex.ui.view.magazine.MagazineHeaderHolder;
import com.torsarex.ui.view.magazine.PastIssuesTitleHolder;

import java.util.List;

public class MagazineAdapter extends CommonAdapter<CommonContentModel> {

    /**
     * These constants serve both as view type ids and as the fixed positions of the first two
     * rows.
     */
    private static final int HEADER = 0;
    private static final int CONTENT_TITLE = 1;
    private static final int CONTENT = 2;

    private RecyclerView recyclerView;
    private MagazineHeaderDelegate headerDelegate;
    private Configuration configuration;

    public MagazineAdapter(@NonNull ModelViewFactory viewFactory,
                           @NonNull ModelOnClickListener onClickListener,
                           ModelViewType type,
                           boolean showCallout,
                           MagazineHeaderDelegate headerDelegate) {
        super(viewFactory, onClickListener, type, showCallout);
        this.headerDelegate = headerDelegate;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: position 0 gives HEADER, 1 gives CONTENT_TITLE, and 5 gives CONTENT.
        switch (position) {
            case HEADER: return HEADER;
            case CONTENT_TITLE: return CONTENT_TITLE;
            default: return CONTENT;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    public void setHeaderDelegate(MagazineHeaderDelegate headerDelegate) {
        this.headerDelegate = headerDelegate;
    }

    public void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public ModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEADER: {
                // On tablets the header hides its see-past-issues link.
                boolean isTablet = parent.getContext().getResources().getBoolean(R.bool.isTablet);
                MagazineHeader header = new MagazineHeader(parent, headerDelegate, isTablet, itemOnClickListener);
                header.setSeePastIssuesHidden(isTablet);
                return new MagazineHeaderHolder(header);
            }
            case CONTENT_TITLE: {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_past_issues_title, parent, false);
                return new PastIssuesTitleHolder(v);
            }
            case CONTENT: return super.onCreateViewHolder(parent, viewType);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ModelViewHolder holder, int position) {
        // Switching on position matches getItemViewType, so the cast to MagazineHeader at position
        // 0 holds.
        switch (position) {
            case HEADER: {
                // setConfiguration must have been called before the header binds. The header is
                // hidden in landscape and shown otherwise.
                boolean isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
                MagazineHeader header = (MagazineHeader) holder.itemView;
                holder.setModel(items.get(position));
                // Sizing uses the RecyclerView stored in onAttachedToRecyclerView.
                header.sizeToParent(recyclerView);
                if (isLandscape) {
                    header.setHidden();
                } else {
                    header.setVisible();
                }
                break;
            }
            // The title row needs no model.
            case CONTENT_TITLE: break;
            default: super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public CommonContentModel getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public void setItems(List<CommonContentModel> items) {
        // The list passed in is itself modified. Example: [issue, a, b] becomes [issue,
        // placeholder, a, b], which is four rows. A null or empty list is passed on unchanged.
        if (items != null && !items.isEmpty()) {
            items.add(1, new IssueModel());
        }
        super.setItems(items);
    }
}
