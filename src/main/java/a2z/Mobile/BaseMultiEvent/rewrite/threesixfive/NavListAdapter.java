/*
 * Turns navigation entries into RecyclerView rows and keys each row by its navigation id. The
 * layout choice made in getItemViewType comes back as the viewType in onCreateViewHolder. setItems
 * swaps the backing list and redraws every row.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.threesixfive;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Navigation;
import a2z.Mobile.BaseMultiEvent.rewrite.ui.adapter.BaseRecyclerAdapter;
import a2z.Mobile.Event3319.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Adapter for the navigation list. Each row's layout depends on its navigation type, and every
 * holder gets the same event id and click listener.
 */
class NavListAdapter extends BaseRecyclerAdapter<Navigation.Entry, ViewHolder365> {
    private final String eventId;
    private ItemClickListener itemClickListener;

    NavListAdapter(String eventId, ItemClickListener itemClickListener) {
        this.eventId = eventId;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public long getItemId(int position) {
        // The row id is the navigation record's id, not the position, so it stays with the entry
        // when the list order changes.
        return items.get(position).getNavigation().getId();
    }

    // The view type is the layout resource to inflate.
    @Override
    public ViewHolder365 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new ViewHolder365(view, eventId, itemClickListener);
    }

    @Override
    public int getItemViewType(int position) {
        // A type of "Event" picks list365_event, and any other type, for example "Navigation",
        // picks list365_item.
        return items.get(position).getNavigation().getType().equals("Event") ? R.layout.list365_event : R.layout.list365_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder365 holder, int position) {
        holder.bind(items.get(position), position, holder.itemView.getContext());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<Navigation.Entry> items) {
        this.items = items;
        // Keeps the given list itself and refreshes every row, since nothing tracks which entries
        // changed.
        notifyDataSetChanged();
    }

    /**
     * Holders report clicks by adapter position.
     */
    interface ItemClickListener {
        void onItemClick(int position);
    }
}
