/*
 * Builds a side menu from ResimpCat.Category entries in a RecyclerView. Entries whose type is 1
 * become a header row with menu, settings and back icons; all other entries become category rows
 * with a name, an icon and an optional edit icon. getItemViewType picks the row kind,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the holder to fill
 * it. Taps are reported to the MenuClickListner: header icons send negative codes and category
 * rows send their position. Every category tap also writes the shared ApplicationConstants.HEADER
 * before asking the hosting HomeActivity to switch fragments.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvonor.news.HomeActivity;
import com.welvonor.news.R;
import com.welvonor.news.state.FragmentState;

import java.util.List;

import listners.MenuClickListner;

import resp.ResimpCat;

import utils.ApplicationConstants;
import utils.SessionManager;

public class MarketwatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are the view-type codes returned by getItemViewType; a category with type 1 maps to
     * HEADER_TYPE.
     */
    private final static int MENU_TYPE = 0;
    private final static int HEADER_TYPE = 1;
    List<ResimpCat.Category> categories;
    /**
     * The session manager is created from the activity and read only to decide whether the MyFeed
     * entry opens the preference screen.
     */
    private SessionManager sessionManager;
    public Activity mActivity;
    /**
     * The listener receives the clicked position, or -1, -2 and -3 from the header's menu,
     * settings and back icons.
     */
    MenuClickListner menuClickListner;

    public MarketwatchAdapter(Activity mActivity, List<ResimpCat.Category> categories, MenuClickListner menuClickListner) {
        this.categories = categories;
        this.mActivity = mActivity;
        this.menuClickListner = menuClickListner;
        sessionManager = new SessionManager(mActivity);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewHolder stays null only for a view type other than the two codes, and getItemViewType
        // never returns one.
        RecyclerView.ViewHolder viewHolder = null;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case MENU_TYPE:
                View v = inflater.inflate(R.layout.menu_cat_layout, parent, false);
                viewHolder = new ViewHolderSelling(v);
                break;

            case HEADER_TYPE:
                View headerView = inflater.inflate(R.layout.menu_header_file, parent, false);
                viewHolder = new ViewHolderHeader(headerView);
                break;

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The switch uses the holder's own type, which matches the type reported for this
        // position, so each cast fits the holder that onCreateViewHolder built.
        switch (holder.getItemViewType()) {

            case MENU_TYPE:
                configureViewHolderCategory((ViewHolderSelling) holder, position);
                break;
            case HEADER_TYPE:
                configureViewHolderHeader((ViewHolderHeader) holder, position);
                break;

        }
    }

    private void configureViewHolderHeader(ViewHolderHeader holder, int position) {

        holder.imgvwmenu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Negative codes keep header taps apart from category positions, which are never
                // negative.
                menuClickListner.clickpostion(-1);

            }
        });
        holder.imgvwsettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The settings panel replaces the menu panel here, and the back icon below
                // reverses the swap.
                menuClickListner.clickpostion(-2);
                holder.linlmenu.setVisibility(View.GONE);
                holder.linlsettings.setVisibility(View.VISIBLE);
            }
        });

        holder.imgvwback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuClickListner.clickpostion(-3);

                holder.linlmenu.setVisibility(View.VISIBLE);
                holder.linlsettings.setVisibility(View.GONE);

            }
        });
    }

    private void configureViewHolderCategory(final ViewHolderSelling holder, final int position) {
        holder.txtvwcat.setText("" + categories.get(position).getCategoryName());
        // Only the category with id 100000 shows the edit icon. The else branch resets visibility
        // because holders are recycled between rows.
        if (categories.get(position).getCategoryId().equals("100000")) {
            holder.imgvwedit.setVisibility(View.VISIBLE);

        } else {
            holder.imgvwedit.setVisibility(View.GONE);
        }
        // The listener is attached on every row but can only be tapped where the icon is visible.
        // It reports the position, sets HEADER and CAT_ID, then opens the preference fragment with
        // an empty bundle.
        holder.imgvwedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuClickListner.clickpostion(position);
                ApplicationConstants.HEADER = categories.get(position).getCategoryName();
                ApplicationConstants.CAT_ID = categories.get(position).getCategoryId();
                Bundle b = new Bundle();
                ((HomeActivity) mActivity).getFragmentSwitcher().switchFragment(FragmentState.PREFERENCE_FRAGMENT, b);
            }
        });
        // checks_bg is shown both while the icon loads and when loading fails.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.checks_bg);
        requestOptions.error(R.drawable.checks_bg);

        Glide.with(mActivity)
                .setDefaultRequestOptions(requestOptions)
                .load(categories.get(position).getIconImg())
                .thumbnail(0.5f)
                .into(holder.imgvwcat);
        holder.relraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The id checks run before the MyFeed check. For example, a category named like
                // the myfeed string but with id 100002 still opens the playlist screen. MyFeed
                // opens preferences only when showprefrencelogin is true; otherwise it falls
                // through to the news detail branch like any other category.
                if (categories.get(position).getCategoryId().equals("100001")) {
                    ApplicationConstants.HEADER = categories.get(position).getCategoryName();
                    menuClickListner.clickpostion(position);
                    Bundle b = new Bundle();
                    ((HomeActivity) mActivity).getFragmentSwitcher().switchFragment(FragmentState.SUBCAT_FRAGMENT, b);

                } else if (categories.get(position).getCategoryId().equals("100002")) {
                    ApplicationConstants.HEADER = categories.get(position).getCategoryName();
                    menuClickListner.clickpostion(position);

                    Bundle b = new Bundle();
                    ((HomeActivity) mActivity).getFragmentSwitcher().switchFragment(FragmentState.PLAYLIST_FRAGMENT, b);

                } else if (categories.get(position).getCategoryId().equals("100003")) {
                    ApplicationConstants.HEADER = categories.get(position).getCategoryName();
                    menuClickListner.clickpostion(position);

                    Bundle b = new Bundle();
                    ((HomeActivity) mActivity).getFragmentSwitcher().switchFragment(FragmentState.MAGAZINE_FRAGMENT, b);
                } else if (sessionManager.showprefrencelogin() && categories.get(position).getCategoryName().equals(mActivity.getResources().getString(R.string.myfeed))) {
                    /*MyFeed*/
                    ApplicationConstants.CAT_ID = categories.get(position).getCategoryId();
                    ApplicationConstants.HEADER = categories.get(position).getCategoryName();
                    menuClickListner.clickpostion(position);
                    Bundle b = new Bundle();
                    ((HomeActivity) mActivity).getFragmentSwitcher().switchFragment(FragmentState.PREFERENCE_FRAGMENT, b);


                } else {
                    // For general categories, CAT_ID is set and the category name travels in the
                    // bundle under CAT_NAME, with NEWS_ID "0" and the other string keys empty.
                    ApplicationConstants.CAT_ID = categories.get(position).getCategoryId();
                    Bundle b = new Bundle();
                    b.putString(ApplicationConstants.NEWS_ID, "0");
                    b.putBoolean(ApplicationConstants.ISFROM_REFRESH, false);
                    b.putString(ApplicationConstants.PREFERENCE_ID, "");
                    b.putString(ApplicationConstants.CAT_NAME, categories.get(position).getCategoryName());
                    b.putString(ApplicationConstants.PREFERENCE_NEWS, "");
                    b.putBoolean(ApplicationConstants.ISFROM_SIDEMENU, false);
                    b.putString(ApplicationConstants.NEWS_HEADING, "");
                    // HEADER still holds the previously chosen name at this point, because it is
                    // overwritten only after this check. ISALL_NEWS is put as true whenever HEADER
                    // is non-null, and left out of the bundle when HEADER is null.
                    if (ApplicationConstants.HEADER != null) {
                        if (ApplicationConstants.HEADER.equals(mActivity.getResources().getString(R.string.allnews))) {
                            b.putBoolean(ApplicationConstants.ISALL_NEWS, true);
                        } else {
                            b.putBoolean(ApplicationConstants.ISALL_NEWS, true);
                        }
                    }

                    ApplicationConstants.HEADER = categories.get(position).getCategoryName();

                    ((HomeActivity) mActivity).getFragmentSwitcher().switchFragment(FragmentState.NEWSDETAIL_FRAGMENT, b);
                    // In this branch the listener is told after the fragment switch, whereas the
                    // other branches tell it before.
                    menuClickListner.clickpostion(position);
                }
            }
        });
    }


    @Override
    public int getItemViewType(int position) {


        // Rows are split by the category's type field alone: 1 means header, and any other value
        // means a category row.
        if (categories.get(position).type == 1) {
            return HEADER_TYPE;
        } else {
            return MENU_TYPE;
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they change when entries move.
        return position;
    }

    /**
     * The row's own onClick does nothing; category taps are handled by the listener set on relraw
     * during binding.
     */
    class ViewHolderSelling extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @BindView(R.id.txtvwcat)
        TextView txtvwcat;
        @Nullable
        @BindView(R.id.imgvwcat)
        ImageView imgvwcat;
        @Nullable
        @BindView(R.id.imgvwedit)
        ImageView imgvwedit;

        @Nullable
        @BindView(R.id.rel)
        RelativeLayout relraw;

        public ViewHolderSelling(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Holds the header's icons and the menu and settings panels that the settings and back icons
     * swap.
     */
    class ViewHolderHeader extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @BindView(R.id.imgvwmenu)
        ImageView imgvwmenu;
        @Nullable
        @BindView(R.id.linlmenu)
        LinearLayout linlmenu;
        @Nullable
        @BindView(R.id.linlsettings)
        LinearLayout linlsettings;
        @Nullable
        @BindView(R.id.imgvwsettings)
        ImageView imgvwsettings;
        @Nullable
        @BindView(R.id.imgvwback)
        ImageView imgvwback;


        public ViewHolderHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }

}
