/*
 * Lists the questions of one category, taken from the hosting activity's intent extra "sp". The
 * base class stores its id as sid, and getList pages by that id at offset index*pagesize. Bus
 * commands 100 and 101 go to the base add and remove favourite methods.
 */
package com.briteno.ui.view;

import android.os.Bundle;

import com.briteno.dao.QuestionDao;
import com.briteno.entity.Category;
import com.briteno.entity.PostEvent;
import com.briteno.entity.Question;
import com.briteno.utils.BDebug;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class TopicFragment extends BaseListFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Category getCategory() {
        // Needs a host started with a Category under this key; otherwise this returns null and sid
        // stays 0.
        return (Category) getActivity().getIntent().getSerializableExtra("sp");
    }
    
	@Override
	public ArrayList<Question> getList(int sid, int pagesize, int index) {
		return QuestionDao.getInstance(getActivity()).getQuestionListBySIDFenYe(sid, index * pagesize, pagesize);
	}
	
	@Subscribe
	public void requestEvent(PostEvent event){
		BDebug.e("busdebug", "topic_事件总线接收到了事件");
		if(event != null){
			int cmd = event.getCmd();
			int id = event.getId();
			if(100 == cmd){
				addFavourite(id);
			} else if(101 == cmd){
				delFavourite(id);
			}
		}
	}
}
