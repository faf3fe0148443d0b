/*
 * Hosts the topic list: on creation it sets the activity layout and places a new TopicFragment
 * into the commonfragment container, tagged "topic" so it can later be looked up by that tag.
 */
package com.briteno.ui.list;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.briteno.ui.BaseActivity;
import com.briteno.ui.R;
import com.briteno.ui.view.TopicFragment;

public class TopicActivity extends BaseActivity {

	private FragmentManager fm;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_ui);
        fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.commonfragment, new TopicFragment(), "topic");
        ft.commit();
    }
}
