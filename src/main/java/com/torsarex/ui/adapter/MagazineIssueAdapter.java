/*
 * Adapter for a single issue's screen: a header for that issue, an in-this-issue title, then
 * article cards of fixed height. Unlike MagazineAdapter, the header binds the separately held
 * issueModel rather than a list item. So setItems prepends two placeholders, one per leading row,
 * and articles start at index 2. setIssue swaps the header's issue, and setConfiguration supplies
 * the orientation the header reads on bind.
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
import com.torsarex.ui.view.commoncard.CommonCardHolder;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.magazine.MagazineHeader;
import com.torsarex.ui.view.magazine.MagazineHeaderHolder;
import com.torsarex.ui.view.magazine.PastIssuesTitleHolder;

import java.util.List;

public class MagazineIssueAdapter extends ModelAdapter<CommonContentModel> {

    /**
     * Public view type for article rows, distinct from the positional ids 0 and 1.
     */
    public static final int MAGAZINE_ARTICLE = 10;

    private static final int HEADER = 0;
    private static final int CONTENT_TITLE = 1;

    private IssueModel issueModel;
    private RecyclerView recyclerView;
    private MagazineHeaderDelegate headerDelegate;
    private Configuration configuration;

    public MagazineIssueAdapter(@NonNull ModelViewFactory viewFactory,
                                @NonNull ModelOnClickListener onClickListener,
                                boolean showCallout,
                                IssueModel issueModel,
                                MagazineHeaderDelegate headerDelegate) {
        super(viewFactory, onClickListener, showCallout);
        this.issueModel = issueModel;
        this.headerDelegate = headerDelegate;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    public void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
    }


    public void setIssue(IssueModel issue) {
        // Comparing ids skips a redraw when the same issue arrives again. issueModel must already
        // be non-null for getId to be called.
        if (issue == null || issueModel.getId().equals(issue.getId())) return; // don't update if the incoming issue is null or the same
        issueModel = issue;
        // Only the header row depends on issueModel, so only it is rebound.
        notifyItemChanged(HEADER);
    }

    @Override public int getItemViewType(int position) {
        switch (position) {
            case HEADER: return HEADER;
            case CONTENT_TITLE: return CONTENT_TITLE;
            default: return MAGAZINE_ARTICLE;
        }
    }

    @Override public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override public void onBindViewHolder(ModelViewHolder holder, int position) {
        switch (position) {
            case HEADER:
                // Requires setConfiguration before the header binds; landscape hides the header.
                boolean isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
                MagazineHeader header = (MagazineHeader) holder.itemView;
                // The placeholder at position 0 is never bound; the header shows issueModel
                // instead.
                holder.setModel(issueModel);
                header.sizeToParent(recyclerView);
                if (isLandscape) {
                    header.setHidden();
                } else {
                    header.setVisible();
                }
                break;
            case CONTENT_TITLE:
                break;
            default: {
                holder.setModel(getItem(position));
                // The cast below holds because onCreateViewHolder builds a CommonCardHolder for
                // every type other than 0 and 1. Every card gets the same height from a dimension
                // resource.
                int height = holder.itemView.getResources().getDimensionPixelOffset(R.dimen.card_magazine_issue_height);
                ((CommonCardHolder)holder).setHeight(height);
            }
        }
    }

    @Override public ModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEADER: {
                // Passes true where MagazineAdapter passes its isTablet flag, and passes no click
                // listener. The header then hides both issue links and shows the back button and
                // top gradient.
                MagazineHeader header = new MagazineHeader(parent, headerDelegate, true, null);
                header.setSeeIssueHidden(true);
                header.setSeePastIssuesHidden(true);
                header.setBackButtonHidden(false);
                header.setTopGradientHidden(false);
                return new MagazineHeaderHolder(header);
            }
            case CONTENT_TITLE: {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_in_this_issue_title, parent, false);
                return new PastIssuesTitleHolder(v);
            }
            default:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_magazine_article_card, parent, false);
                return new CommonCardHolder(v, itemOnClickListener);
        }
    }

    @Override public CommonContentModel getItem(int position) {
        return super.getItem(position);
    }

    @Override public void setItems(List<CommonContentModel> items) {
        if (items != null && !items.isEmpty()) {
            // Adding at 0 twice leaves two placeholders ahead of the articles. Example: [a, b]
            // becomes [p, p, a, b], so position 2 binds a. The caller's list is modified, and a
            // null or empty list is left alone.
            items.add(0, new IssueModel()); // for issue header
            items.add(0, new IssueModel()); // for "this issue"
        }

        super.setItems(items);
    }
}
