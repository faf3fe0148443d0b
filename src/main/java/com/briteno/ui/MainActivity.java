/*
 * Home screen that pages through four fragments from HomeFragmentAdapter in a ViewPager, with four
 * radio buttons as a bottom bar kept in step with the pager. Tapping a button moves the pager to
 * the index stored in its tag. The pager's onPageSelected then updates the banner title and moves
 * the checked state through setCurPoint, with mCurSel recording the current index. onCreate must
 * run initHeadView and initFootBar before initPageScroll, because initPageScroll uses both mBanner
 * and the buttons. The back key asks for confirmation before exiting, and the options menu opens
 * settings or exits through AppStack.
 */
package com.briteno.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RadioButton;

import com.briteno.adapter.HomeFragmentAdapter;
import com.briteno.app.AppStack;
import com.briteno.ui.list.SearchActivity;
import com.briteno.utils.CommonUtils;
import com.briteno.widget.BannerView;

import java.util.ArrayList;

public class MainActivity extends BaseActivity implements OnClickListener {
	private BannerView mBanner; // 头部
	private ViewPager mPager; // Viewpage滚动类
	/**
	 * The capacity of 4 matches the four pages and buttons. The list is filled in initPageScroll.
	 */
	private ArrayList<Fragment> mFragmentList = new ArrayList<Fragment>(4);
	// 底部导航
	private RadioButton fbnorm, fbprog, fbfeiL, fbfav;
	// 当前选项
	private int mCurSel;
	private AlertDialog exitDialog;

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		CommonUtils.update(this);

		initHeadView();
		initFootBar();
		initPageScroll(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only index 0 is repaired here: if page 0 is current but its button lost its check, it is
		// rechecked and the other three are cleared.
		if (mCurSel == 0 && !fbnorm.isChecked()) {
			fbnorm.setChecked(true);
			fbprog.setChecked(false);
			fbfeiL.setChecked(false);
			fbfav.setChecked(false);
		}
	}

	/**
	 * 初始化ViewPage
	 * 
	 * @param savedInstanceState
	 */
	private void initPageScroll(Bundle savedInstanceState) {
		mPager = (ViewPager) findViewById(R.id.main_pager);
		mFragmentList.addAll(HomeFragmentAdapter.initFragmentList());
		mPager.setAdapter(new HomeFragmentAdapter(getSupportFragmentManager(),
				mFragmentList));
		mPager.setOnPageChangeListener(new ViewPagerListener());
		// 设置底部导航监听
		for (int i = 0; i < 4; i++) {
			RadioButton myrb = getViewByIndex(i);
			// The tag holds the page index, and the click listener reads it back as an Integer.
			myrb.setTag(i);
			myrb.setChecked(false);
			myrb.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					int pos = (Integer) v.getTag();
					mPager.setCurrentItem(pos);
				}
			});
		}
		// mCurSel is already 0, so setCurPoint(0) below returns without calling setTitleMes. The
		// first button is checked directly on the line before that call.
		mCurSel = 0;
		// 设置页面初始位置
		getViewByIndex(0).setChecked(true);
		setCurPoint(0);
	}

	/**
	 * 根据下标获取底部导航,按顺序
	 * 
	 * @param index
	 * @return
	 */
	private RadioButton getViewByIndex(int index) {
		// Any index outside 0..3 falls to default and returns null.
		RadioButton rb = null;
		switch (index) {
		case 0:
			rb = fbnorm;
			break;
		case 1:
			rb = fbprog;
			break;
		case 2:
			rb = fbfeiL;
			break;
		case 3:
			rb = fbfav;
			break;
		default:
			break;
		}
		return rb;
	}

	/*
	 * 设置banner页上标题文字
	 */
	private void setTitleMes(int index) {
		// Any index outside 0..3 gets the fallback title from the default branch.
		String title = null;
		switch (index) {
		case 0:
			title = "内科类专业";
			break;
		case 1:
			title = "外科类专业";
			break;
		case 2:
			title = "非临床类专业";
			break;
		case 3:
			title = "个人收藏";
			break;
		default:
			title = "错误页";
			break;
		}
		// 设置头部
		mBanner.setTitle(title, true);
	}

	/**
	 * 设置当前高亮的底部导航
	 * 
	 * @param index
	 */
	private void setCurPoint(int index) {
		System.out.println("setCurPoint:" + index);
		// The guard keeps getViewByIndex from returning null for rb.
		if (index < 0 || index > 3) {
			return;
		}
		// A repeated index does nothing. For example, going from mCurSel 0 to page 2 unchecks
		// fbnorm, checks fbfeiL, sets the title for page 2 and stores 2.
		if (mCurSel != index) {
			RadioButton rb = getViewByIndex(index);
			getViewByIndex(mCurSel).setChecked(false);
			rb.setChecked(true);
			setTitleMes(index);
			mCurSel = index;
		}
	}

	/**
	 * 导航监听
	 */
	private class ViewPagerListener implements OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			// 切换高亮底部导航
			MainActivity.this.setTitleMes(position);
			// setTitleMes has already run on the line above, so when the page changes, the title
			// is set twice to the same text.
			MainActivity.this.setCurPoint(position);
		}
	}

	/**
	 * 初始化底部导航
	 */
	private void initFootBar() {
		fbnorm = (RadioButton) findViewById(R.id.main_footbar_norm);
		fbprog = (RadioButton) findViewById(R.id.main_footbar_prog);
		fbfeiL = (RadioButton) findViewById(R.id.main_footbar_feil);
		fbfav = (RadioButton) findViewById(R.id.main_footbar_fav);
	}

	/**
	 * 初始化标题控件
	 */
	private void initHeadView() {
		mBanner = new BannerView(this);
		// The right button's clicks go to this activity's onClick, which opens the search screen.
		mBanner.setRightButton(null, this, true);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		if (v == mBanner.getRightView()) {
			// 跳转到查询
			startActivity(new Intent(this, SearchActivity.class));
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {

		case KeyEvent.KEYCODE_BACK:

			AlertDialog.Builder bui = new AlertDialog.Builder(MainActivity.this);
			bui.setTitle("退出");
			// Because the dialog is not cancelable, the back key and outside touches cannot
			// dismiss it; only its two buttons close it.
			bui.setCancelable(false);
			bui.setMessage("确定退出吗？");
			bui.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Exiting goes through AppStack, the same manager every BaseActivity registers
					// with.
					AppStack.getAppManager().AppExit(MainActivity.this);
				}
			});
			bui.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// exitDialog is the dialog created below; it is assigned before either button can
					// be pressed.
					exitDialog.cancel();
				}
			});
			// Every back press builds a new dialog and replaces exitDialog.
			exitDialog = bui.create();
			exitDialog.show();
			break;

		default:
			break;
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreateOptionsMenu(android.view.Menu)
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onOptionsItemSelected(android.view.MenuItem)
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_settings:// 设置
			// The settings item opens SettingActivity, and the exit item exits through AppStack
			// without asking for confirmation.
			startActivity(new Intent(this, SettingActivity.class));
			break;
		case R.id.menu_exit:// 退出
			AppStack.getAppManager().AppExit(this);
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}
}
