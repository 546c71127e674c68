/*
 * Shows a query field above a list of past searches and turns the chosen query into a results
 * screen. recentNames backs the list adapter. showRecent refills it from DatabaseUtility: first
 * with getlatest(), then on each edit with either getlatest() or getSearches(typed). The search
 * button and a tapped row both go through search(). search() trims the query and drops it if
 * blank, stores it, sets ApplicationConstants.SEARCHNAME, dismisses the dialog and has
 * HomeActivity's fragment switcher add the search-detail fragment with the query under "search".
 */
package common;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.welvonor.news.HomeActivity;
import com.welvonor.news.R;
import com.welvonor.news.state.FragmentState;

import database.DatabaseUtility;

import java.util.ArrayList;
import java.util.List;

import pojo.Search;

import utils.ApplicationConstants;

/**
 * The search box: a query field over the recent searches (the latest ones, or those starting with
 * what is typed). A search stores its query and opens the results under "search"; Close leaves.
 */
public class SearchDialog extends DialogFragment {

    private EditText edtQuery;
    private DatabaseUtility databaseUtility;
    /**
     * The ArrayAdapter is given this very list, so the rows mirror it; it is refilled in place and
     * never reassigned, which keeps the adapter and the row-click lookup on the same data.
     */
    private List<String> recentNames = new ArrayList<>();
    private ArrayAdapter<String> recentAdapter;

    public static SearchDialog newInstance() {
        return new SearchDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_search, container, false);
        databaseUtility = new DatabaseUtility(getActivity());
        edtQuery = (EditText) view.findViewById(R.id.dialog_search_edt_query);
        ListView listRecent = (ListView) view.findViewById(R.id.dialog_search_list_recent);

        // The adapter must exist before showRecent on the next line, because showRecent calls
        // notifyDataSetChanged on it.
        recentAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, recentNames);
        listRecent.setAdapter(recentAdapter);
        showRecent(databaseUtility.getlatest());

        edtQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes a field of only spaces count as empty, so it shows the latest
                // searches; typing "ab" instead lists getSearches("ab").
                String typed = s.toString().trim();
                showRecent(typed.isEmpty() ? databaseUtility.getlatest() : databaseUtility.getSearches(typed));
            }
        });
        view.findViewById(R.id.dialog_search_btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(edtQuery.getText().toString());
            }
        });
        listRecent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Row positions match recentNames indexes, since the adapter shows that list as it
                // is.
                search(recentNames.get(position));
            }
        });
        view.findViewById(R.id.dialog_search_btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    private void showRecent(List<Search> searches) {
        recentNames.clear();
        for (Search search : searches) {
            recentNames.add(search.getName());
        }
        recentAdapter.notifyDataSetChanged();
    }

    private void search(String query) {
        query = query.trim();
        // A blank query returns here with nothing stored and the dialog still open.
        if (query.isEmpty()) {
            return;
        }
        // the query is its own id, so searching it again makes it the latest
        databaseUtility.insertSearch(new Search(query, query));
        // The query is handed on twice: in this static field and in the bundle below.
        ApplicationConstants.SEARCHNAME = query;
        Bundle bundle = new Bundle();
        bundle.putString("search", query);
        // Throws ClassCastException unless the host activity is a HomeActivity; the reference is
        // taken before dismiss(), and only this local is used afterwards.
        HomeActivity activity = (HomeActivity) getActivity();
        // dismissing pops the dialog's back-stack entry; it must go before the results are pushed
        dismiss();
        activity.getFragmentSwitcher().switchAddFragment(FragmentState.SEARCHDETAIL_FRAGMENT, bundle);
    }
}
