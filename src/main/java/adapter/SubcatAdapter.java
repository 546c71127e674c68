package adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import resp.Respsubcat;

/**
 * Shows one row per sub-category with its name.
 */
public class SubcatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<Respsubcat.SubCategory> items;

    public SubcatAdapter(List<Respsubcat.SubCategory> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false);
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position).getSubCategoryName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
