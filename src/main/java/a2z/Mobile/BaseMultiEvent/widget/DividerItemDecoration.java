/*
 * Adds spacing after RecyclerView rows and paints one list-divider drawable into it.
 * getItemOffsets reserves the room and onDraw fills that same room, so both ask hasDivider about
 * each position and must agree on which rows qualify. Subclasses change the choice by overriding
 * hasDivider. Without a themed divider, no space is added and nothing is drawn.
 */
package a2z.Mobile.BaseMultiEvent.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the theme's list divider after each row that hasDivider accepts, inset from the start by
 * the given amount. Orientation 1 lays dividers under rows, 0 beside them.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Any orientation value other than VERTICAL is treated like this one, since both callbacks
     * test only for VERTICAL.
     */
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /**
     * Null when the theme defines no listDivider; both callbacks then reserve and draw nothing.
     */
    private final Drawable divider;
    private final int orientation;
    private final int inset;

    public DividerItemDecoration(Context context, int orientation, float inset) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
        this.orientation = orientation;
        // The fraction is dropped, so an inset of 12.8 becomes 12 pixels. It applies only at the
        // start edge (left, or top beside rows); the far end runs to the parent's padding.
        this.inset = (int) inset;
    }

    /**
     * Every row but the last has a divider.
     */
    protected boolean hasDivider(RecyclerView parent, int position) {
        // With 4 items, positions 0 to 2 give true and position 3 gives false.
        return position + 1 < parent.getAdapter().getItemCount();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION is returned for a view with no known adapter position, such as one being
        // removed; it gets no extra space.
        if (divider == null || position == RecyclerView.NO_POSITION || !hasDivider(parent, position)) {
            outRect.setEmpty();
        } else if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !hasDivider(parent, position)) {
                continue;
            }
            if (orientation == VERTICAL) {
                // The divider begins at the row's bottom edge, inside the space getItemOffsets
                // added below the row.
                int top = child.getBottom();
                divider.setBounds(parent.getPaddingLeft() + inset, top, parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
            } else {
                int left = child.getRight();
                divider.setBounds(left, parent.getPaddingTop() + inset, left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
