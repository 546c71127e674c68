/*
 * Shows a list of channel playlists in a RecyclerView using the raw_channel row. Binding fills the
 * title, an optional description, the video count with a singular or plural label and a
 * Glide-loaded thumbnail. It then makes the row open the channel fragment for that playlist
 * through HomeActivity's fragment switcher. The playlist fragment passed in is stored as a
 * Playvideo, so it must implement that interface.
 */
package adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvonor.news.HomeActivity;
import com.welvonor.news.R;
import com.welvonor.news.fragments.PlayListFragment;
import com.welvonor.news.state.FragmentState;

import java.util.List;
import java.util.Random;

import pojo.Playvideo;

import resp.RespChannelList;

public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.PlanetViewHolder> {

    List<RespChannelList.Item> playlists;
    Activity mActivity;
    Random rnd = new Random();
    Playvideo playvideo;
    int type;


    /**
     * mActivity must be a HomeActivity, because the row click casts it to one.
     */
    public PlaylistAdapter(Activity mActivity, List<RespChannelList.Item> playlists, PlayListFragment playvideo) {
        this.playlists = playlists;
        this.mActivity = mActivity;
        this.playvideo = playvideo;

    }


    @Override
    public PlanetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_channel, parent, false);
        return new PlanetViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PlanetViewHolder holder, int position) {
        applyData(holder, playlists.get(position));
    }


    private void applyData(PlanetViewHolder holder, final RespChannelList.Item playlist) {


        holder.txtvwtitle.setText(playlist.getSnippet().getTitle());


        // An empty description hides the view. The visible branch restores visibility because
        // holders are reused, and a null description would throw here.
        if (!playlist.getSnippet().getDescription().isEmpty()) {
            holder.txtvwdesc.setVisibility(View.VISIBLE);
            holder.txtvwdesc.setText(playlist.getSnippet().getDescription());
        } else {
            holder.txtvwdesc.setVisibility(View.GONE);
        }


        // The playlist's video count arrives as text; it is shown unchanged in this label and
        // reused below for the labelled total.
        holder.txtvwcount.setText(playlist.getContentDetails().getItemCount());

        // Integer.parseInt chooses between singular and plural: "3" becomes "3 videos", while "1"
        // and "0" both end in " video". When the count is null, the total label is left unchanged.
        // Text that is not a number throws NumberFormatException.
        if (playlist.getContentDetails().getItemCount() != null)
            if (Integer.parseInt(playlist.getContentDetails().getItemCount()) > 1) {
                holder.txtvwtotalcount.setText(playlist.getContentDetails().getItemCount() + " videos");
            } else {
                holder.txtvwtotalcount.setText(playlist.getContentDetails().getItemCount() + " video");
            }


        // No NullPointerException is caught here, so every link of the thumbnail chain must be
        // non-null. A failed load shows checks_bg.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.error(R.drawable.checks_bg);
        Glide.with(mActivity).setDefaultRequestOptions(requestOptions).load(playlist.getSnippet().getThumbnails().getHigh().getUrl()).
                thumbnail(0.5f)
                .into(holder.imgvwvideo);


        holder.rawitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The channel fragment receives the playlist's id and title under the keys
                // playlistId and playlistName.
                Bundle bundle = new Bundle();
                bundle.putString("playlistId", playlist.getId());
                bundle.putString("playlistName", playlist.getSnippet().getTitle());
                ((HomeActivity) mActivity).getFragmentSwitcher().switchAddFragment(FragmentState.YOUTUBE_CHANNEL_FRAGMENT, bundle);

            }
        });

    }


    @Override
    public int getItemCount() {
        return playlists.size();
    }


    /**
     * Ids equal positions, so they shift whenever the list changes.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Each position gets its own view type, so a holder is only recycled for the same position.
     * onCreateViewHolder inflates raw_channel whatever the type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * applyData dereferences every field, so raw_channel must contain all six ids even though the
     * lookups are optional.
     */
    public class PlanetViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.video_image)
        ImageView imgvwvideo;
        @Nullable
        @BindView(R.id.rawitem)
        LinearLayout rawitem;
        @Nullable
        @BindView(R.id.video_title)
        TextView txtvwtitle;
        @Nullable
        @BindView(R.id.video_desc)
        TextView txtvwdesc;
        @Nullable
        @BindView(R.id.video_count)
        TextView txtvwcount;
        @Nullable
        @BindView(R.id.video_totalcount)
        TextView txtvwtotalcount;


        public PlanetViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }


}
