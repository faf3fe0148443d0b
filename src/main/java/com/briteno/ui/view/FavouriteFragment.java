/*
 * Lists favourited questions with no category, no header and no back button, paging through a
 * favourites query. Bus events keep it current: command 100 reloads the whole list from page zero,
 * and command 101 removes the item from the adapter in place.
 */
package com.briteno.ui.view;

import android.os.Bundle;

import com.briteno.dao.QuestionDao;
import com.briteno.entity.Category;
import com.briteno.entity.PostEvent;
import com.briteno.entity.Question;
import com.briteno.utils.BDebug;
import com.briteno.widget.BannerView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class FavouriteFragment extends BaseListFragment {

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Category getCategory() {
        return null;
    }
    
	@Override
	public ArrayList<Question> getList(int sid, int pageSize, int index) {
		// The offset is index*pageSize, so index 2 with a page size of 20 starts at row 40.
		return QuestionDao.getInstance(getActivity()).getQuestionListByFavFenYe(index * pageSize, pageSize);
	}
    
    @Override
    public boolean showHeader(){
    	return false;
    }
    
    @Override
    protected void setLeftButton(BannerView bv) {
    }
    
    @Subscribe
    public void requestEvent(PostEvent event){
    	BDebug.e("busdebug", "fav_事件总线接收到了事件");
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
    
	@Override
	public boolean showSubText() {
		return false;
	}

	@Override
	public void delFavourite(int id) {
		// Removes the row from the adapter directly instead of reloading the list.
		removeFavourite(id);
	}

	@Override
	public void addFavourite(int id) {
		// Clears the adapter and refetches from page zero, so the newly added favourite appears in
		// query order.
		reLoadData();
	}

}
