package a2z.Mobile.BaseMultiEvent.rewrite.ui.adapter;

import a2z.Mobile.Event3319.R;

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

    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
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
            view.findViewById(R.id.item_count).setVisibility(View.GONE);
        }
    }
}
