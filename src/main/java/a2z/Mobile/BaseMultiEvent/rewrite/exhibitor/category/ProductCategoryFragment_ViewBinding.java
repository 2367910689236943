/*
 * Binds the category fragment to its layout: it finds the swipe-refresh layout and the list,
 * failing if either is missing, and reads the keyline_1 dimension.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

import a2z.Mobile.Event3319.R;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProductCategoryFragment_ViewBinding implements Unbinder {
  private ProductCategoryFragment target;

  public ProductCategoryFragment_ViewBinding(ProductCategoryFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.generic_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.generic_list, "field 'recyclerView'", RecyclerView.class);
    Context context = source.getContext();
    // getDimension keeps the fractional pixel value as a float, unlike the whole-pixel row indent.
    target.keyline1 = context.getResources().getDimension(R.dimen.keyline_1);
  }

  @Override
  public void unbind() {
    ProductCategoryFragment target = this.target;
    // Unbinding twice throws; the float stays set, while the two view fields are nulled so the
    // fragment's null checks see that the view is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
