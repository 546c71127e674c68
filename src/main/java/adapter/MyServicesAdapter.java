/*
 * Shows a list of video items in a RecyclerView, one videolist row per item. onBindViewHolder
 * hands each item to applyData. applyData hides the row of the item that is playing, sets the
 * title and loads the high-resolution thumbnail with Glide. It also wires a click that reports the
 * item and its position to the Playvideo callback.
 */
package adapter;

import android.app.Activity;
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
import com.welvonor.news.R;

import java.util.List;
import java.util.Random;

import pojo.Playvideo;

import resp.RespVideos;

public class MyServicesAdapter extends RecyclerView.Adapter<MyServicesAdapter.PlanetViewHolder> {


    List<RespVideos.Item> videos;
    Activity mActivity;
    Random rnd = new Random();
    Playvideo playvideo;
    int type;


    public MyServicesAdapter(Activity mActivity, List<RespVideos.Item> videos, Playvideo playvideo) {
        this.videos = videos;
        this.mActivity = mActivity;
        this.playvideo = playvideo;

    }


    @Override
    public PlanetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.videolist, parent, false);
        return new PlanetViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PlanetViewHolder holder, int position) {

        applyData(holder, videos.get(position), position);
    }


    private void applyData(PlanetViewHolder holder, final RespVideos.Item video, final int position) {


        // Holders are recycled, so both branches must set visibility and size; otherwise a row
        // hidden for a playing item would stay hidden when it is reused for another item.
        if (video.isPlaying()) {
            holder.rawitem.setVisibility(View.GONE);
            holder.rawitem.setLayoutParams(new RecyclerView.LayoutParams(0, 0));//just hide layout
        } else {
            holder.rawitem.setVisibility(View.VISIBLE);
            holder.rawitem.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        }


        holder.txtvwtitle.setText(video.getSnippet().getTitle());


        // A null anywhere along the snippet, thumbnails, high and url chain throws
        // NullPointerException. It is caught so that the row still binds with its title.
        try {

            RequestOptions requestOptions = new RequestOptions();
            // checks_bg is shown when the load fails, and thumbnail(0.5f) first displays a
            // half-resolution version of the same image.
            requestOptions.error(R.drawable.checks_bg);

            Glide.with(mActivity).setDefaultRequestOptions(requestOptions).load(video.getSnippet().getThumbnails().getHigh().getUrl()).
                    thumbnail(0.5f)
                    .into(holder.imgvwvideo);

        } catch (NullPointerException e) {
            // no thumbnail available: leave the image as it is
        }


        holder.rawitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // video and position are the values captured when this row was bound.
                playvideo.playVideo(video, position);
            }
        });

    }


    @Override
    public int getItemCount() {
        return videos.size();
    }


    /**
     * Ids equal positions, so an item's id changes whenever it moves in the list.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Every position gets its own view type, so RecyclerView only recycles a holder into the
     * position it was created for. onCreateViewHolder ignores the type and always inflates the
     * same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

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


        public PlanetViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }


}
