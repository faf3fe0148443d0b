/*
 * Runs a keyword search over questions, reusing the paging of the base list. It supplies its own
 * layout and title and hides the right button. initView wires the clear button, the search button
 * and the text box to the base onClick, which routes them to onOtherClick. Pressing search calls
 * searchClick, and getList then reads the text box at fetch time to query by keyword at offset
 * index*pageSize.
 */
package com.briteno.ui.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.briteno.dao.QuestionDao;
import com.briteno.entity.Category;
import com.briteno.entity.PostEvent;
import com.briteno.entity.Question;
import com.briteno.ui.R;
import com.briteno.utils.BDebug;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class SearchFragment extends BaseListFragment {
	private Button btnClean;
	private Button btnSearch;
	private EditText etSearch;

    @Override
    public int getRootLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Category getCategory() {
        return null;
    }
    
	@Override
	public String setBannerTitle(Category dt) {
		return "搜索";
	}

	@Override
	public void initView(View root) {
		btnClean = (Button) root.findViewById(R.id.search_clear_bt);
		btnClean.setOnClickListener(this);

		btnSearch = (Button) root.findViewById(R.id.search_bt);
		btnSearch.setOnClickListener(this);

		etSearch = (EditText) root.findViewById(R.id.search_et);
		etSearch.setOnClickListener(this);

		etSearch.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				// The clear button shows only while the trimmed text is non-empty, so
				// whitespace-only input keeps it hidden.
				if (!"".equals(etSearch.getText().toString().trim())) {
					btnClean.setVisibility(View.VISIBLE);
				} else
					btnClean.setVisibility(View.INVISIBLE);
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			public void afterTextChanged(Editable s) {
			}
		});
	}

	@Override
	public void onOtherClick(View v) {
		if (v == btnClean) {
			etSearch.setText("");
		} else if (v == btnSearch) {
			searchClick(etSearch);
		} else if (v == etSearch) {
			// Tapping the text box empties it, the same as the clear button does.
			etSearch.setText("");
		}
	}

	@Subscribe
	public void requestEvent(PostEvent event) {
		BDebug.e("busdebug", "search_事件总线接收到了事件");
		if (event != null) {
			int cmd = event.getCmd();
			int id = event.getId();
			// Commands 100 and 101 go to the base add and remove methods, which forward to the
			// adapter.
			if (100 == cmd) {
				addFavourite(id);
			} else if (101 == cmd) {
				delFavourite(id);
			}
		}
	}
	
	@Override
	public ArrayList<Question> getList(int sid, int pageSize, int index) {
		// The box is read at fetch time, so text edited after pressing search is used for later
		// pages. Empty text yields an empty list, which the base treats as a short last page; this
		// also covers the initial load.
		return TextUtils.isEmpty(etSearch.getText().toString()) ? new ArrayList<Question>(0) :
				QuestionDao.getInstance(getActivity()).getQuestionListByKeyWordFenYe(index * pageSize, pageSize, etSearch.getText().toString());
	}

	@Override
	public boolean showRightButton() {
		return false;
	}
}
