/*
 * Feeds a RecyclerView from a list of magazine features. Each row is inflated from raw_feature,
 * and its holder gets its two TextViews from ButterKnife. onBindViewHolder then copies the feature
 * at that position into those TextViews.
 */
package adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvonor.news.R;

import java.util.List;

import resp.RespMagazine;

/**
 * The magazine issue's feature list: one row a feature, its title over its description.
 */
public class FeatureListAdapter extends RecyclerView.Adapter<FeatureListAdapter.FeatureViewHolder> {

    /**
     * Held by reference as given; the row count and the row contents are read from it on each
     * call.
     */
    List<RespMagazine.Feature> features;
    Activity mActivity;

    public FeatureListAdapter(Activity mActivity, List<RespMagazine.Feature> features) {
        this.mActivity = mActivity;
        this.features = features;
    }

    @Override
    public FeatureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_feature, parent, false);
        return new FeatureViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FeatureViewHolder holder, int position) {
        RespMagazine.Feature feature = features.get(position);
        holder.txtvwtitle.setText(feature.getTitle());
        holder.txtvwdesc.setText(feature.getDescription());
    }

    @Override
    public int getItemCount() {
        return features.size();
    }

    public class FeatureViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.feature_title)
        TextView txtvwtitle;
        @Nullable
        @BindView(R.id.feature_desc)
        TextView txtvwdesc;

        public FeatureViewHolder(View itemView) {
            super(itemView);
            // Fills txtvwtitle and txtvwdesc through the generated ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
