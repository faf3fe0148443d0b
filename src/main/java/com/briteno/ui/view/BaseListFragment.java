/*
 * Shared base for paged question lists. Subclasses supply a layout, an optional category and a
 * getList page fetch, while this class builds the banner, header, footer and ListView and loads
 * pages on a background AsyncTask. currentPage, hasMoreData and the single asyncTask field hold
 * the paging state: each full page advances currentPage, a short page clears hasMoreData, and the
 * scroll listener asks for the next page near the end of the list. onCreate registers the fragment
 * on the bus so that subclass handlers receive favourite events, which are then routed to the
 * adapter.
 */
package com.briteno.ui.view;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.briteno.adapter.ContentAdapter;
import com.briteno.app.AppConfig;
import com.briteno.entity.Category;
import com.briteno.entity.Question;
import com.briteno.ui.R;
import com.briteno.ui.list.SearchActivity;
import com.briteno.utils.BusUtils;
import com.briteno.utils.CommonUtils;
import com.briteno.widget.BannerView;
import com.briteno.widget.LoadingView;

import java.util.ArrayList;

public abstract class BaseListFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = "pagerList";
    protected ContentAdapter adapter = null;

    private BannerView mBanner;
    private ListView lvNormal;
    
    private RelativeLayout mHeader;
    private LoadingView footer;
    /**
     * Gates scroll-triggered loads; onPostExecute sets it from the size of the last page received.
     */
    private boolean hasMoreData = true;
    /**
     * Index of the next page to fetch, passed to getList as index; it advances only after a full
     * page arrives.
     */
    private int currentPage = 0;
    /**
     * Category id taken from getCategory, left at 0 when there is no category.
     */
    private int sid = 0;
    
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getRootLayout(), null);
        initRootView(root);
        return root;
    }
    
    public int getRootLayout(){
    	return R.layout.activity_topic;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets the @Subscribe methods of subclasses receive posted PostEvent objects.
        BusUtils.getInstance().register(this);
    }
    
    public abstract Category getCategory();
    
    public abstract ArrayList<Question> getList(int sid, int pageSize, int index);
    
    /**
     * initView runs first so that subclasses can find their own views before loadData triggers
     * getList.
     */
    public void initRootView(View root) {
    	initView(root);
        Category dt = getCategory();
		if(dt != null){
			sid = dt.get_id();
		}

        mBanner = new BannerView(getActivity());
        mBanner.setRightButton(null, this, showRightButton());
        setLeftButton(mBanner);
        mBanner.setTitle(setBannerTitle(dt), true);
        footer = new LoadingView(getActivity());
        mHeader = (RelativeLayout) root.findViewById(R.id.topic_include_header);
        mHeader.setVisibility(showHeader() ? View.VISIBLE : View.GONE);

        lvNormal = (ListView) root.findViewById(R.id.normal_listview);
        lvNormal.setOnScrollListener(new ScrollListener());
        CommonUtils.setEmptyViewToListView(getActivity(), lvNormal);
        lvNormal.addFooterView(footer.getFooterView());
        // The adapter mode is 0 when sub text is shown and 1 otherwise.
        adapter = new ContentAdapter(getActivity(), showSubText() ? 0 : 1);
        lvNormal.setAdapter(adapter);
        loadData();
    }
    
    public boolean showSubText(){
    	return true;
    }
    
	public void initView(View root) {
		
	}

	public void reLoadData() {
		currentPage = 0;
		// Kept false until the first page returns, so scrolling cannot start another load during
		// the reset.
		hasMoreData = false;
		adapter.clear();
		loadData();
	}
	
    /**
     * Non-null while a load is pending, and loadData ignores calls during that time, so repeated
     * scroll callbacks start at most one fetch. It is cleared on completion or cancellation.
     */
    private AsyncTask<Object, Void, ArrayList<Question>> asyncTask = null;
    private void loadData() {
		if (asyncTask == null) {
			asyncTask = new AsyncTask<Object, Void, ArrayList<Question>>() {

				@Override
				protected ArrayList<Question> doInBackground(Object... params) {
					// onPostExecute treats any page shorter than PAGE_SIZE as the last one.
					return getList(sid, AppConfig.PAGE_SIZE, currentPage);
				}

				@Override
				protected void onCancelled() {
					asyncTask = null;
				}

				@Override
				protected void onPostExecute(ArrayList<Question> result) {
					
					if(!isCancelled()){
						if (result == null) {
							CommonUtils.showMessage(getActivity(), "数据加载失败");
						} else {
							
							// Example with a PAGE_SIZE of 20: a result of 20 items advances
							// currentPage and keeps the footer, while a result of 7 items ends
							// paging.
							if (result.size() < AppConfig.PAGE_SIZE) {// 没有更多数据了
								hasMoreData = false;
								if (lvNormal.getFooterViewsCount() > 0) {
									// On the first page, a short result means the whole list fits,
									// so the footer is dropped; on later pages the footer stays
									// and shows an end message.
									if(currentPage == 0){
										lvNormal.removeFooterView(footer.getFooterView());
									} else {
										footer.setMessage("无更多数据");
									}
									
								}
							} else {
								hasMoreData = true;
								currentPage++;
								// Re-adds a footer that an earlier short first page removed, for
								// example after reLoadData or a new search.
								if(lvNormal.getFooterViewsCount() == 0){
									lvNormal.addFooterView(footer.getFooterView());
								}
								footer.show();
							}
							adapter.appendToList(result);
						}
						// Reset after both success and failure so the next loadData can run. A
						// null result does not advance currentPage, so a later scroll asks for the
						// same page again.
						asyncTask = null;
					}
				}
			};
			asyncTask.execute();
		}
    }
    
	private class ScrollListener implements AbsListView.OnScrollListener {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			// load the next page once the list is scrolled close to its end
			if (firstVisibleItem + visibleItemCount == totalItemCount - 1 && hasMoreData && adapter != null && adapter.getCount() > 0) {
				loadData();
			}
		}
	}


    @Override
    public void onClick(View v) {
    	if(v == mBanner.getLeftView()) {
            getActivity().finish();
        } else if (v == mBanner.getRightView()){
        	startActivity(new Intent(getActivity(), SearchActivity.class));
        } else {
        	onOtherClick(v);
        }
    }
    
    public void onOtherClick(View v){
    	
    }
    
    public void searchClick(EditText etSearch) {
    	// Paging is reset before the empty-key check, so an empty key also stops scroll loads
    	// until the next search.
    	hasMoreData = false;
		currentPage = 0;
		String key = etSearch.getText().toString();

		if (!CommonUtils.isEmpty(key)) {
			adapter.setKeyWords(key);
			adapter.clear();
			loadData();
		} else {
			CommonUtils.showMessage(getActivity(), "请输入关键词");
		}
    }
    
    public void addFavourite(int id){
		adapter.addFavourite(id);
    }
    
    public void delFavourite(int id){
		adapter.delFavourite(id);
    }

	protected void setLeftButton(BannerView bv) {
		bv.setLeftButton(R.drawable.back, this, true);
	}
	
	public void removeFavourite(int id){
		adapter.removeFavourite(id);
	}
	
	/**
	 * Uses the category title when a category exists and a fixed fallback title otherwise;
	 * subclasses can override this.
	 */
	public String setBannerTitle(Category dt) {
		String title;
		if(dt != null){
			title = dt.getStitle();
		} else {
			title = "我的收藏";
		}
		return title;
	}
	
	public boolean showRightButton(){
		return true;
	}
	
	public boolean showHeader(){
		return true;
	}
}
