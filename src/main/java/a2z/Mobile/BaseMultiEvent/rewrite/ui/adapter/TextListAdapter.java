/*
 * Shows plain strings in a RecyclerView and can set up an activity's whole list screen around
 * itself. showIn inflates the shared list layout, attaches this adapter and returns the refresh
 * layout for the caller's loading spinner. setItems then swaps in a new list and redraws. Each row
 * reuses the count-row layout with its count view hidden.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.ui.adapter;

import a2z.Mobile.Event3319.R;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of one line of text in the generic row layout, its count column hidden.
 */
public class TextListAdapter extends BaseRecyclerAdapter<String, TextListAdapter.ViewHolder> {

    /**
     * Makes the generic list layout the screen's content, with these rows and pull-to-refresh off;
     * returns its refresh layout, whose spinner shows loading.
     */
    public SwipeRefreshLayout showIn(Activity activity) {
        // This replaces the activity's content, so it belongs in onCreate before any view lookups.
        activity.setContentView(R.layout.fragment_list);
        RecyclerView list = activity.findViewById(R.id.generic_list);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(this);
        SwipeRefreshLayout swipeRefreshLayout = activity.findViewById(R.id.generic_swipe_refresh);
        // Disabling turns off only the pull gesture.
        swipeRefreshLayout.setEnabled(false);
        return swipeRefreshLayout;
    }

    public void setItems(List<String> items) {
        // The list is kept, not copied, so changes the caller makes later appear at the next bind;
        // notifyDataSetChanged redraws every row.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_count_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemText.setText(items.get(position));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView itemText;

        ViewHolder(View view) {
            super(view);
            itemText = view.findViewById(R.id.item_text);
            // GONE keeps the count view from taking any space in the row.
            view.findViewById(R.id.item_count).setVisibility(View.GONE);
        }
    }
}
