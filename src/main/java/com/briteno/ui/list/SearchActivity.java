/*
 * Hosts the search screen: on creation it sets the activity layout and places a new SearchFragment
 * into the commonfragment container with a single committed transaction.
 */
package com.briteno.ui.list;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.briteno.ui.BaseActivity;
import com.briteno.ui.R;
import com.briteno.ui.view.SearchFragment;

public class SearchActivity extends BaseActivity {

	private FragmentManager fm;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_ui);
        fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.commonfragment, new SearchFragment());
        ft.commit();
    }
}
