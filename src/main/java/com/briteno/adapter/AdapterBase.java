package com.briteno.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters: holds the rows in mList and hands each row's view to getExView.
 */
public abstract class AdapterBase<T> extends BaseAdapter {

	protected final List<T> mList = new ArrayList<T>();

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getExView(position, convertView, parent);
	}

	public abstract View getExView(int position, View convertView, ViewGroup parent);

	public void clear() {
		mList.clear();
		notifyDataSetChanged();
	}

	public void appendToList(List<T> list) {
		mList.addAll(list);
		notifyDataSetChanged();
	}

	/**
	 * Replaces all rows with the given list.
	 */
	public void refresh(List<T> list) {
		mList.clear();
		appendToList(list);
	}
}
