package com.briteno.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.briteno.app.AppManager;
import com.briteno.ui.view.FavouriteFragment;
import com.briteno.ui.view.HomePageFragment;

import java.util.ArrayList;

/**
 * Pages of the main screen, in the order of the footer tabs.
 */
public class HomeFragmentAdapter extends FragmentPagerAdapter {

	private ArrayList<Fragment> mFragmentList;

	public HomeFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList) {
		super(fm);
		mFragmentList = fragmentList;
	}

	/**
	 * 内科, 外科, 非临床 and 个人收藏, the order of the four footer tabs.
	 */
	public static ArrayList<Fragment> initFragmentList() {
		ArrayList<Fragment> list = new ArrayList<Fragment>(4);
		list.add(HomePageFragment.getInstance(AppManager.neiList, HomePageFragment.FLAG_NEI));
		list.add(HomePageFragment.getInstance(AppManager.waiList, HomePageFragment.FLAG_WAI));
		list.add(HomePageFragment.getInstance(AppManager.feiList, HomePageFragment.FLAG_FEI));
		list.add(new FavouriteFragment());
		return list;
	}

	@Override
	public Fragment getItem(int position) {
		return mFragmentList.get(position);
	}

	@Override
	public int getCount() {
		return mFragmentList.size();
	}
}
