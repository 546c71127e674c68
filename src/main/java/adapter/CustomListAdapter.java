/*
 * Shows a list of RespYoutube.Item entries in a RecyclerView, one videolist row per item.
 * RecyclerView calls onCreateViewHolder to inflate a row and build a holder, whose view fields
 * ButterKnife fills. It then calls onBindViewHolder, which writes the item's snippet title into
 * that row. The constructor keeps the list reference it is given, so the current size of that list
 * drives getItemCount.
 */
package adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvonor.news.R;

import java.util.List;

import resp.RespYoutube;

public class CustomListAdapter extends RecyclerView.Adapter<CustomListAdapter.ViewHolderSelling> {
    Activity activity;
    List<RespYoutube.Item> items;

    @Override
    public int getItemCount() {
        return items.size();
    }

    public CustomListAdapter(Activity activity, List<RespYoutube.Item> items) {
        this.activity = activity;
        this.items = items;
    }
    @Override
    public ViewHolderSelling onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the row gets the parent's layout params, while RecyclerView
        // adds the view itself later.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.videolist,   parent, false);
        return new ViewHolderSelling(v);
    }

    @Override
    public void onBindViewHolder(ViewHolderSelling viewHolder, final int position) {
        configureViewHolderVideo(viewHolder, position);
    }

    private void configureViewHolderVideo(ViewHolderSelling viewHolder, final int position) {
        // Only the title view is filled from the item at this position.
        final RespYoutube.Item item = items.get(position);
        viewHolder.imgtitle.setText(item.getSnippet().getTitle());

    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable across inserts or removals.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, so a holder is only recycled for the same
        // position.
        return position;
    }

    // Provide a reference to the views for each items
    // Complex items may need more than one view per item, and
    // you provide access to all the views your items in your cell
    class ViewHolderSelling extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @BindView(R.id.video_title)
        TextView imgtitle;
        @Nullable
        @BindView(R.id.video_image)
        ImageView imgvwvideo;



        public ViewHolderSelling(View itemView) {
            super(itemView);
            // Binding runs once per holder, at creation, and the bound views are reused on every
            // later bind.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }
    }

}
