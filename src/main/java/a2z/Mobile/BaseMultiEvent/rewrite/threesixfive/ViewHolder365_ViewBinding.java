/*
 * ButterKnife binding for ViewHolder365. Every view lookup is optional, so a field stays null
 * wherever the row layout lacks that id. Click listeners go only on whichever of the two row
 * layouts is present, and both call onNavItemClick. unbind nulls the fields, detaches the
 * listeners that were set and throws if it is called twice.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.threesixfive;

import a2z.Mobile.Event3319.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ViewHolder365_ViewBinding implements Unbinder {
    private ViewHolder365 target;

    private View eventLayoutView;
    private View itemLayoutView;

    public ViewHolder365_ViewBinding(final ViewHolder365 target, View source) {
        this.target = target;

        // findOptionalViewAsType returns null for a missing id but still fails on a view of the
        // wrong type.
        target.list365EventIcon = Utils.findOptionalViewAsType(source, R.id.list_365_event_icon, "field 'list365EventIcon'", ImageView.class);
        target.event365Name = Utils.findOptionalViewAsType(source, R.id.event_365_name, "field 'event365Name'", TextView.class);
        target.event365Location = Utils.findOptionalViewAsType(source, R.id.event_365_location, "field 'event365Location'", TextView.class);
        target.event365Date = Utils.findOptionalViewAsType(source, R.id.event_365_date, "field 'event365Date'", TextView.class);
        target.list365Icon = Utils.findOptionalViewAsType(source, R.id.list_365_icon, "field 'list365Icon'", ImageView.class);
        target.list365Text = Utils.findOptionalViewAsType(source, R.id.list_365_text, "field 'list365Text'", TextView.class);
        View view;
        // Plain findViewById here, because the click binding is marked @Optional and the view may
        // be absent.
        view = source.findViewById(R.id.list_365_event_layout);
        if (view != null) {
            eventLayoutView = view;
            // Both layouts call the same handler and pass the view that was clicked.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onNavItemClick(clicked);
                }
            });
        }
        view = source.findViewById(R.id.list_365_item_layout);
        if (view != null) {
            itemLayoutView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onNavItemClick(clicked);
                }
            });
        }
    }

    @Override
    public void unbind() {
        ViewHolder365 target = this.target;
        // A second unbind throws, because the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.list365EventIcon = null;
        target.event365Name = null;
        target.event365Location = null;
        target.event365Date = null;
        target.list365Icon = null;
        target.list365Text = null;

        // Only listeners that were set are cleared; a null field means that layout was absent.
        if (eventLayoutView != null) {
            eventLayoutView.setOnClickListener(null);
            eventLayoutView = null;
        }
        if (itemLayoutView != null) {
            itemLayoutView.setOnClickListener(null);
            itemLayoutView = null;
        }
    }
}
