/*
 * A base RecyclerView adapter that keeps its items in a list and answers count and lookup from it;
 * subclasses bind the views.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.ui.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of items that subclasses replace as a whole.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Starts empty, so the count is 0 before any items are set.
     */
    protected List<T> items = new ArrayList<>();

    public T getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
