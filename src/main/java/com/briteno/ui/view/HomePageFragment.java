/*
 * Shows a fixed list of categories handed in at construction. getInstance packs the list and a
 * display flag into the argument bundle. onCreate copies them into mList and mFlag, and
 * onCreateView inflates the list view. Each onResume builds the adapter once, refreshes it from
 * mList and reattaches it. No data is fetched here.
 */
package com.briteno.ui.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.briteno.adapter.CategoryAdapter;
import com.briteno.entity.Category;
import com.briteno.ui.R;
import com.briteno.utils.CommonUtils;

import java.util.ArrayList;

public class HomePageFragment extends Fragment {
    public static final int FLAG_NEI = 0;
    public static final int FLAG_WAI = 1;
    public static final int FLAG_FEI = 2;

    private static final String PARAMS_DATA_LIST = "datalist";

    private static final String PARAMS_FLAG = "flag";

    protected ListView lvNormal;
    private ArrayList<Category> mList = new ArrayList<Category>(0);
    /**
     * This default is overwritten in onCreate; a missing flag key reads as 0, which is FLAG_NEI.
     */
    private int mFlag = FLAG_WAI;
    protected CategoryAdapter adapter = null;

    /**
     * Use this factory instead of the constructor, because onCreate reads both arguments and would
     * fail on a null bundle.
     */
    public static HomePageFragment getInstance(ArrayList<Category> list, int flag) {
        HomePageFragment instance = new HomePageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(HomePageFragment.PARAMS_DATA_LIST, list);
        bundle.putInt(PARAMS_FLAG, flag);
        instance.setArguments(bundle);
        return instance;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFlag = getArguments().getInt(PARAMS_FLAG);
        // A missing or empty list leaves mList empty.
        ArrayList<Category> tempList = (ArrayList<Category>) getArguments().get(HomePageFragment.PARAMS_DATA_LIST);
        if (tempList != null) {
            int size = tempList.size();
            if (size > 0) {
                mList.ensureCapacity(size);
                mList.addAll(tempList);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_normal_listview, null);
        lvNormal = (ListView) rootView.findViewById(R.id.normal_listview);
        CommonUtils.setEmptyViewToListView(getActivity(), lvNormal);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        setData();
    }

    /**
     * The adapter is created only once across resumes and refreshed from the same mList each time;
     * setAdapter follows refresh so that the view reads the current contents.
     */
    public void setData() {
        if (adapter == null) {
            adapter = new CategoryAdapter(getActivity(), mFlag);
        }
        adapter.refresh(mList);
        lvNormal.setAdapter(adapter);
    }
}
