/*
 * Shows the categories a user can pick as preferences and stores the picked ones in the session.
 * onCreate binds the views and asks the server for categories when the network is up, and the
 * answer comes back through onResponse. onResponse keeps the categories flagged as preferences and
 * hands them to PrefrenceAdapter. The adapter ticks rows whose id was saved before and keeps the
 * shared Utils id and name lists in step with every tick. savePrefrence joins those shared lists
 * into comma-separated strings, saves them and opens HomeActivity, while skipPrefrence opens it
 * without saving anything.
 */
package com.welvonor.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import common.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import resp.ResPrefrence;

import utils.ErrorAlertUtils;
import utils.NetworkManager;
import utils.NetworkUtils;
import utils.RetrofitCallback;
import utils.SessionManager;

public class PrefrenceActivity extends AbsActivity implements RetrofitCallback {
    @Nullable
    @BindView(R.id.listViewPrefrences)
    RecyclerView recyclerView;
    /**
     * The adapter is given this same list instance, so it shows exactly the categories copied in
     * here from allCategories.
     */
    List<ResPrefrence.Category> preferenceCategories = new ArrayList<>();
    List<ResPrefrence.Category> allCategories = new ArrayList<>();
    private PrefrenceAdapter prefrenceAdapter;
    private SessionManager sessionManager;
    /**
     * Holds the ids as joined by the last savePrefrence call, for example "3,7".
     */
    private String categoryIDString = "";
    /**
     * The saved ids split on commas, then kept in step with the ticks, so that a row shown again
     * keeps its tick.
     */
    private List<String> listOfSelectedCategory;
    private String categoryNameString = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be created before getData, which reads the token from it, and before onResponse
        // reads the saved ids.
        sessionManager = new SessionManager(this);
        setContentView(R.layout.preference);
        // Binding before getData makes sure recyclerView is assigned before a response can arrive
        // and use it.
        ButterKnife.bind(this);
        getData();

    }

    @Nullable
    @OnClick(R.id.txtDone)
    public void savePrefrence() {
        // Puts a comma only between entries, never at the start or end, so ids 3 and 7 give "3,7"
        // and a single id gives just that id.
        StringBuffer stringBuffer = new StringBuffer();
        for (String ids : Utils.categoryIDList) {
            if (stringBuffer.length() > 0)
                stringBuffer.append(',');
            stringBuffer.append(ids);

        }
        categoryIDString = stringBuffer.toString();

        StringBuffer nameStringBuffer = new StringBuffer();

        for (String names : Utils.categoryListName) {
            if (nameStringBuffer.length() > 0) {
                nameStringBuffer.append(',');
            }
            nameStringBuffer.append(names);
        }

        categoryNameString = nameStringBuffer.toString();

        // When nothing is ticked, nothing is written, so any ids and names saved earlier stay in
        // the session.
        if (Utils.categoryIDList.size() > 0) {
            sessionManager.saveprefrenceId(categoryIDString);
            sessionManager.saveprefrencename(categoryNameString);
        }

        if (sessionManager.showprefrencelogin()) {
            Intent i = new Intent(PrefrenceActivity.this,HomeActivity.class);
             i.putExtra("from", "skip");
             startActivity(i);
        } else {
            Intent i = new Intent(PrefrenceActivity.this, HomeActivity.class);
            i.putExtra("from", "skip");
            startActivity(i);
        }

        // The transition is overridden right after finish so the fade applies to leaving this
        // screen.
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        // The same flag is set to false on the skip path, so either way out of this screen clears
        // it.
        sessionManager.saveprefrencelogin(false);
    }

    @Nullable
    @OnClick(R.id.txtSkip)
    public void skipPrefrence() {
        // Unlike savePrefrence, this writes no ids or names and only clears the flag before
        // leaving.
        sessionManager.saveprefrencelogin(false);
        startActivity(new Intent(PrefrenceActivity.this, HomeActivity.class).putExtra("from", "skip"));

        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    private void getData() {

        // Without a network only an error dialog appears: no request is made and the list stays
        // empty.
        if (!NetworkUtils.isNetworkAvailable(PrefrenceActivity.this)) {
            ErrorAlertUtils.showErrorDialog(PrefrenceActivity.this, getResources().getString(R.string.network_error));
        } else {
            // Passing this activity as the callback routes the result to onResponse or onFailure.
            NetworkManager.getServiceListModule().getPrefrenceData(sessionManager.getToken(), this);
        }
    }

    @Override
    public void onResponse(final Object response) {
        super.onResponse(response);
        if (response instanceof ResPrefrence) {
            final ResPrefrence prefrence = (ResPrefrence) response;

            // The list is built only when the header status code equals "100"; any other code
            // leaves the screen empty.
            boolean httpstatus = prefrence.getResponse().getHeader().getStatusCode().equals("100");

            if (httpstatus) {
                listOfSelectedCategory = new ArrayList<>();
                // A saved value of "3,7" becomes ["3","7"]. Copying it into an ArrayList lets the
                // tick listener add and remove ids, which the fixed-size list from Arrays.asList
                // would not allow.
                listOfSelectedCategory = new ArrayList<>(Arrays.asList(sessionManager.getprefrenceids().split(",")));

                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setHasFixedSize(false);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                // Categories are appended to whatever allCategories already holds, in the order
                // the server sent them.
                allCategories.addAll(prefrence.getResponse().getData().getCategories().getCategory());

                // Only categories whose isPreference is true are shown, in the same order as in
                // allCategories.
                for (int i = 0; i < allCategories.size(); i++) {
                    if (allCategories.get(i).isPreference()) {
                        preferenceCategories.add(allCategories.get(i));
                    }
                }

                prefrenceAdapter = new PrefrenceAdapter(PrefrenceActivity.this, preferenceCategories);
                recyclerView.setAdapter(prefrenceAdapter);
            }
        }
    }

    @Override
    public void onFailure(Throwable error) {
        super.onFailure(error);
    }

    /**
     * Shows one row type, each bound through configureViewHolderCategory to the category at its
     * position.
     */
    public class PrefrenceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public PrefrenceActivity mActivity;
        List<ResPrefrence.Category> categories;

        public PrefrenceAdapter(PrefrenceActivity activity, List<ResPrefrence.Category> categories) {
            this.categories = categories;
            mActivity = activity;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.custom_preferences, parent, false);
            // Return a new holder instance
            return new ViewHolderSelling(itemView);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {


            configureViewHolderCategory((ViewHolderSelling) holder, position);

        }

        private void configureViewHolderCategory(ViewHolderSelling holder, final int position) {


            holder.txtPrefre.setText(categories.get(position).getCategoryName());
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.checks_bg);
            requestOptions.error(R.drawable.checks_bg);

            // Loads the category icon from the black variant by rewriting its path: icon/x.png
            // becomes icon/black/x.png. A half-size thumbnail is shown first, and checks_bg is
            // shown while loading and on error.
            Glide.with(mActivity)
                    .setDefaultRequestOptions(requestOptions)
                    .load(categories.get(position).getIconImg().replace("icon/","icon/black/"))
                    .thumbnail(0.5f)
                    .into(holder.productImage);

            // Detach the listener of a recycled row so that restoring the state doesn't fire it
            holder.checkBox.setOnCheckedChangeListener(null);
            // A row's tick comes from the ids saved when the screen loaded and the ticks made since.
            if (listOfSelectedCategory.contains(categories.get(position).getCategoryId())) {
                // Setting the state with no listener attached keeps the shared lists from getting
                // a duplicate add or a stray remove when a row is rebound.
                holder.checkBox.setChecked(true);
            }else {
                holder.checkBox.setChecked(false);
            }
            // The listener captures the position from this bind, so each tick acts on the category
            // the row showed at that time.
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                 if (isChecked) {
                     // A tick adds the id and name to the shared lists that savePrefrence joins,
                     // and adds the id to listOfSelectedCategory so the row stays ticked when it
                     // scrolls back into view.
                     Utils.categoryIDList.add(categories.get(position).getCategoryId());
                     Utils.categoryListName.add(categories.get(position).getCategoryName());
                     listOfSelectedCategory.add(categories.get(position).getCategoryId());
                 } else {
                     // List.remove(Object) drops only the first equal entry and changes nothing
                     // when there isn't one.
                     Utils.categoryIDList.remove(categories.get(position).getCategoryId());
                     Utils.categoryListName.remove(categories.get(position).getCategoryName());
                     listOfSelectedCategory.remove(categories.get(position).getCategoryId());
                 }
                }
            });
        }


        @Override
        public int getItemCount() {
            return categories.size();
        }

        @Override
        public long getItemId(int position) {
            // The id is the position itself, so an id stays with a position rather than with a
            // category.
            return position;
        }

        /**
         * Its four fields are filled by the generated binding class, and each may be null because
         * all are marked optional.
         */
        class ViewHolderSelling extends RecyclerView.ViewHolder implements View.OnClickListener {
            @Nullable
            @BindView(R.id.checkBox)
            CheckBox checkBox;
            @Nullable
            @BindView(R.id.txtPrefre)
            TextView txtPrefre;
            @Nullable
            @BindView(R.id.linearLayoutmain)
            LinearLayout linlmain;
            @Nullable
            @BindView(R.id.productImage)
            ImageView productImage;


            public ViewHolderSelling(View itemView) {
                super(itemView);
                // ButterKnife finds the generated ViewHolderSelling binding for this class and
                // fills the fields from itemView.
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {

            }
        }
    }
}
