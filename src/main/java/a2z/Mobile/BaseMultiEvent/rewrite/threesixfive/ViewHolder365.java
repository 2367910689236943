/*
 * RecyclerView holder for one navigation row, whose layout is either an event row or a plain
 * navigation row. bind chooses the event form when the entry's event has a non-empty id and fills
 * in name, location and date. Otherwise it fills in the title only, and both forms load an icon. A
 * tap on either row layout reports the adapter position to the click listener.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.threesixfive;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Navigation;
import a2z.Mobile.BaseMultiEvent.rewrite.data.store.NavigationIconStore;
import a2z.Mobile.Event3319.R;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ViewHolder365 extends RecyclerView.ViewHolder {

    /**
     * Every view field is nullable because each row layout holds only one of the two sets of
     * views.
     */
    @BindView(R.id.list_365_event_icon)
    @Nullable
    ImageView list365EventIcon;
    @BindView(R.id.event_365_name)
    @Nullable
    TextView event365Name;
    @BindView(R.id.event_365_location)
    @Nullable
    TextView event365Location;
    @BindView(R.id.event_365_date)
    @Nullable
    TextView event365Date;
    @BindView(R.id.list_365_icon)
    @Nullable
    ImageView list365Icon;
    @BindView(R.id.list_365_text)
    @Nullable
    TextView list365Text;

    private final String eventId;
    private final NavListAdapter.ItemClickListener clickListener;

    ViewHolder365(View itemView, String eventId, NavListAdapter.ItemClickListener clickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        this.eventId = eventId;
        this.clickListener = clickListener;
    }

    public void bind(Navigation.Entry item, int position, Context context) {
        // Binding assumes the row was inflated with the layout that matches this test, since the
        // other branch's views are null.
        if (!TextUtils.isEmpty(item.getEvent().getEventId()))
            bindEvent(item, position, context);
        else
            bindNavigation(item.getNavigation(), position, context);
    }

    private void bindNavigation(Navigation item, int position, Context context) {
        list365Text.setText(item.getTitle());
        loadIcon(context, item, list365Icon);
    }

    private void bindEvent(Navigation.Entry item, int position, Context context) {
        event365Name.setText(item.getNavigation().getTitle());
        event365Location.setText(item.getEvent().getLocation());
        event365Date.setText(item.getEvent().getDateText(context));
        loadIcon(context, item.getNavigation(), list365EventIcon);
    }

    private void loadIcon(Context context, Navigation item, ImageView view) {
        // Replaces only the first "fa-" with "faw-"; for example, "fa-star" becomes "faw-star".
        String iconName = item.getIconName().replaceFirst("fa-", "faw-");

        // The 24 dp gray font icon is built every time, for use as a placeholder or as the final
        // image.
        com.mikepenz.iconics.IconicsDrawable icon = new com.mikepenz.iconics.IconicsDrawable(context, iconName)
                .colorRes(R.color.dove_gray)
                .sizeDp(24);

        RequestCreator image = null;
        if (!TextUtils.isEmpty(item.getImageName())) {
            // The image name is lower-cased and its hyphens become underscores to form a drawable
            // name; for example, "Map-Icon" becomes "map_icon".
            int imgId = context.getResources().getIdentifier(item.getImageName().toLowerCase().replace("-", "_"),
                    "drawable", context.getPackageName());

            if (imgId != 0)
                image = Picasso.with(context).load(imgId);

            // With no bundled drawable, getIdentifier gives 0, and the image comes from the icon
            // URL for this holder's event.
            if (image == null) {
                String imgPath = NavigationIconStore.getInstance().getIconUrl(eventId, item);

                image = Picasso.with(context).load(imgPath);
            }
            // The font icon shows while Picasso loads the image.
            image.placeholder(icon).into(view);
        } else {
            // Without an image the font icon is shown directly
            view.setImageDrawable(icon);
        }
    }

    @Optional
    @OnClick({R.id.list_365_event_layout, R.id.list_365_item_layout})
    void onNavItemClick(View view) {
        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the item is being removed
        // or laid out again.
        clickListener.onItemClick(getAdapterPosition());
    }
}
