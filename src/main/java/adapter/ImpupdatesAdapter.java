/*
 * Lists ResimpUpdates.News entries as raw_imp_updates rows, each with the subject and a thumbnail
 * loaded through Glide. The twiitingmode flag is set at construction and changed through
 * twittingmode. It chooses white or black heading text, and changing it rebinds every row. Tapping
 * a row's image sets the shared ApplicationConstants.HEADER and asks the hosting HomeActivity to
 * add the news detail fragment, passing the tapped position as a one-based page number. The
 * activity passed in must therefore be a HomeActivity, or the cast in the click listener fails.
 */
package adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvonor.news.HomeActivity;
import com.welvonor.news.R;
import com.welvonor.news.state.FragmentState;

import java.util.List;

import resp.ResimpUpdates;

import utils.ApplicationConstants;

public class ImpupdatesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private boolean twiitingmode=false;
    List<ResimpUpdates.News> news;

    public Activity mActivity;
    public ImpupdatesAdapter(Activity mActivity, List<ResimpUpdates.News> news,boolean twiitingmode) {
        this.news = news;
        this.mActivity = mActivity;
        this.twiitingmode=twiitingmode;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_imp_updates,  parent, false);
            return new ViewHolderSelling(v);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // onCreateViewHolder only ever builds ViewHolderSelling, so this cast always holds.
            configureViewHolderNews((ViewHolderSelling) holder, position);
    }
    private void configureViewHolderNews(ViewHolderSelling holder, final int position) {
        // Concatenating with an empty string turns a null subject into the text "null" instead of
        // throwing.
        holder.txtvwnews.setText(""+news.get(position).getSubject());
        // Both branches set the color explicitly, because a recycled holder may still carry the
        // other mode's color.
        if (twiitingmode){
            holder.txtvwnews.setTextColor(Color.WHITE);
        }else {
            holder.txtvwnews.setTextColor(Color.BLACK);
        }
        RequestOptions requestOptions = new RequestOptions();
        // A failed image load falls back to the checks_bg drawable.
        requestOptions.error(R.drawable.checks_bg);

        // thumbnail(0.5f) first shows a half-size version of the same image while the full one
        // loads.
        Glide.with(mActivity)
                .setDefaultRequestOptions(requestOptions)
                .load(news.get(position).getSmallIMGSRC())
                .thumbnail(0.5f)
                .into(holder.imgvwnews);

        // The listener is replaced on every bind and captures the position of this bind.
        holder.imgvwnews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ApplicationConstants.HEADER="Top Stories";
                // Every key except PAGE_POSTION gets a fixed value, the same for every row.
                Bundle b = new Bundle();
                b.putString(ApplicationConstants.NEWS_ID, "0");
                b.putBoolean(ApplicationConstants.ISFROM_REFRESH, false);
                b.putString(ApplicationConstants.PREFERENCE_ID, "");
                b.putString(ApplicationConstants.CAT_NAME, "");
                b.putString(ApplicationConstants.PREFERENCE_NEWS, "");
                b.putBoolean(ApplicationConstants.ISFROM_SIDEMENU, false);
                b.putString(ApplicationConstants.NEWS_HEADING, "");
                b.putBoolean(ApplicationConstants.ISALL_NEWS, true);
                // Pages are one-based here: position 0 is sent as 1, and position 4 as 5.
                b.putInt(ApplicationConstants.PAGE_POSTION, (position+1));
                ((HomeActivity) mActivity).getFragmentSwitcher().switchAddFragment(FragmentState.NEWSDETAIL_FRAGMENT, b);

            }
        });

    }

    @Override
    public int getItemCount() {
        return news.size();
    }
    public void twittingmode(boolean mode){
        this.twiitingmode=mode;
        // Rebinding all rows applies the new color to views already on screen.
        notifyDataSetChanged();

    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolderSelling extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @BindView(R.id.txtSubNewsHeading)
        TextView txtvwnews;
        @Nullable
        @BindView(R.id.imgSubNews)
        ImageView imgvwnews;

        public ViewHolderSelling(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
        }
    }

}
