/*
 * Binds a category row holder to its views: it finds the label and count TextViews, failing if
 * either is missing, and reads the row indent size from resources.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

import a2z.Mobile.Event3319.R;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProductCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductCategoryAdapter.ViewHolder target;

  public ProductCategoryAdapter$ViewHolder_ViewBinding(ProductCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemText = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'itemText'", TextView.class);
    target.itemCount = Utils.findRequiredViewAsType(source, R.id.item_count, "field 'itemCount'", TextView.class);
    Context context = source.getContext();
    // getDimensionPixelSize gives a whole-pixel int, which the adapter uses directly as a left
    // margin.
    target.keyline2 = context.getResources().getDimensionPixelSize(R.dimen.avatar_size);
  }

  @Override
  public void unbind() {
    ProductCategoryAdapter.ViewHolder target = this.target;
    // A second unbind throws; only the view fields are nulled, since the int dimension holds no
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemText = null;
    target.itemCount = null;
  }
}
