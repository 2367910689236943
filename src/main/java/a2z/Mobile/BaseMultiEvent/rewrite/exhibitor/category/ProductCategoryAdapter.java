/*
 * Recycler adapter that renders exhibitor categories as one-line rows and reports taps by adapter
 * position to a listener, which the fragment implements. Each row is inflated from a count-row
 * layout whose count label is hidden. The left margin shows nesting: level 0 rows show the
 * category name with no margin, deeper rows show the subcategory name indented by the avatar-size
 * dimension. The fragment replaces the whole list through setCategories and reads items back by
 * position on click.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

import a2z.Mobile.BaseMultiEvent.rewrite.ui.adapter.BaseRecyclerAdapter;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ExhibitorCategory;
import a2z.Mobile.Event3319.R;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

class ProductCategoryAdapter extends BaseRecyclerAdapter<ExhibitorCategory, ProductCategoryAdapter.ViewHolder> {

  private ItemClickListener listener;

  int selectedIndex = 0;

  interface ItemClickListener {
    void onItemClick(int position);
  }

  ProductCategoryAdapter(ItemClickListener listener) {
    this.listener = listener;
  }

  @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return inflateViewHolder(parent, viewType);
  }

  /**
   * attachToRoot is false because the RecyclerView adds the row to itself.
   */
  public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_count_row, parent, false);
    return new ViewHolder(view, listener);
  }

  @Override public void onBindViewHolder(ViewHolder holder, int position) {
    bindCategory(holder, position);
  }

  public void bindCategory(ViewHolder holder, int position) {
    ExhibitorCategory category = items.get(position);
    // Top-level categories are flush left, nested ones are indented.
    if (category.level() == 0) {
      setItemIndent((ViewGroup) holder.itemView, 0);
      holder.itemText.setText(category.categoryName());
    } else {
      setItemIndent((ViewGroup) holder.itemView, holder.keyline2);
      holder.itemText.setText(category.subCategoryName());
    }
  }

  /**
   * The cast holds because RecyclerView row layout params extend MarginLayoutParams; the margin is
   * set on every bind, so a recycled indented row loses its indent when reused for a level 0
   * category.
   */
  private void setItemIndent(ViewGroup view, int indent) {
    ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(indent, 0, 0, 0);
  }

  /**
   * The given list itself becomes the backing list, and every row is redrawn.
   */
  void setCategories(List<ExhibitorCategory> categories) {
    items = categories;
    notifyDataSetChanged();
  }

  static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.item_text) TextView itemText;
    @BindView(R.id.item_count) TextView itemCount;
    @BindDimen(R.dimen.avatar_size) int keyline2;

    final ItemClickListener listener;

    public ViewHolder(View view, ItemClickListener listener) {
      super(view);
      ButterKnife.bind(this, view);
      this.listener = listener;
      itemCount.setVisibility(View.GONE);
      view.setOnClickListener(this);
    }

    @Override public void onClick(View v) {
      this.listener.onItemClick(getAdapterPosition());
    }
  }
}
