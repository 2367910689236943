/*
 * Stand-in for a list-decoration library that no registry serves: a divider, inset from the start,
 * under each row (beside it when not vertical) that the predicate accepts.
 */
package io.a.a.a;

import a2z.Mobile.BaseMultiEvent.widget.DividerItemDecoration;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

public class PredicateDividerDecoration extends DividerItemDecoration {
    private final DividerPredicate predicate;

    public PredicateDividerDecoration(Context context, boolean vertical, DividerPredicate predicate, float inset) {
        super(context, vertical ? VERTICAL : HORIZONTAL, inset);
        this.predicate = predicate;
    }

    @Override
    protected boolean hasDivider(RecyclerView parent, int position) {
        return predicate.hasDivider(position);
    }
}
