/*
 * Shows categories as rows with a folder icon chosen once by the constructor flag, a shortened
 * title and either a count or a points label. Tapping a row whose flag is 0 opens TopicActivity
 * with the category as extra "sp". Any other flag goes to showDialog, which checks the
 * PointsManager balance and, on confirm, spends AppConfig.POINTS and calls spendPoint. spendPoint
 * marks the category through QuestionDao in doInBackground. refresh then sets its flag to 0 in the
 * shared AppManager list picked by mFlag and in this adapter's mList.
 */
package com.briteno.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.briteno.app.AppConfig;
import com.briteno.app.AppManager;
import com.briteno.dao.QuestionDao;
import com.briteno.entity.Category;
import com.briteno.ui.R;
import com.briteno.ui.list.TopicActivity;
import com.briteno.utils.AsyncUtils;
import com.briteno.utils.BDebug;
import com.briteno.utils.CommonUtils;

import net.youmi.android.offers.OffersManager;
import net.youmi.android.offers.PointsManager;

public class CategoryAdapter extends AdapterBase<Category> {
	private Context mContext = null;

	private LayoutInflater inflater;
	private final int source = R.layout.activity_normal_item;
	/**
	 * Selects both the icon and which AppManager list modifyDataList edits: 0 neiList, 1 waiList,
	 * 2 feiList.
	 */
	private int mFlag = 0;
	/**
	 * Decoded once and shared by every row; a flag outside 0, 1 and 2 leaves it null, so rows get
	 * no icon.
	 */
	private Bitmap folderIcon = null;

	public CategoryAdapter(Context context, int flag) {
		this.mContext = context;
		this.mFlag = flag;
		this.inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		switch (mFlag) {
		case 0:
			folderIcon = BitmapFactory.decodeResource(mContext.getResources(),
					R.drawable.folder);
			break;
		case 1:
			folderIcon = BitmapFactory.decodeResource(mContext.getResources(),
					R.drawable.folderfull);
			break;
		case 2:
			folderIcon = BitmapFactory.decodeResource(mContext.getResources(),
					R.drawable.folder_accept);
			break;
		}
	}

	@Override
	public View getExView(int position, View convertView, ViewGroup parent) {
		// Final so the click listener below can capture the category of this position.
		final Category specialty = mList.get(position);

		ViewHolder holder = null;

		// A recycled row already carries its ViewHolder in its tag, so inflation and lookups
		// happen only for new rows.
		if (convertView == null) {
			holder = new ViewHolder();

			convertView = inflater.inflate(source, null);

			holder.tv = (TextView) convertView
					.findViewById(R.id.activity_normal_item_tv);

			holder.iv = (ImageView) convertView
					.findViewById(R.id.activity_normal_item_iv);

			holder.tvCount = (TextView) convertView
					.findViewById(R.id.activity_normal_item_iv2);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.tv.setText(CommonUtils.doTheString(specialty.getStitle(), 14));
		holder.iv.setImageBitmap(folderIcon);
		// Flag 0 shows the category count in brackets; any other flag shows a coloured label built
		// as HTML by getColorText.
		if (specialty.getFlag() == 0) {
			holder.tvCount.setText("(" + specialty.getCount() + ")");
		} else {
			String message = CommonUtils.getColorText("(40\u79ef\u5206)", "FF4500");
			holder.tvCount.setText(Html.fromHtml(message));
		}

		// Set on every bind, because a recycled row would otherwise still open the category it
		// showed before.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (specialty.getFlag() == 0) {
					mContext.startActivity(new Intent(mContext,
							TopicActivity.class).putExtra("sp", specialty));
				} else {
					showDialog(specialty);
				}

			}
		});

		return convertView;
	}

	protected void showDialog(final Category specialty) {
		// The balance read here only decides which dialog appears.
		int points = PointsManager.getInstance(mContext).queryPoints();
		// spendPoints checks the balance again, so a balance that drops before the tap ends in the
		// failure branch.
		if (points >= AppConfig.POINTS) {
			String message = String.format("\u60a8\u5f53\u524d\u79ef\u5206\u4e3a%d,\u82e5\u4f7f\u7528\u60a8\u5c06\u6d88\u801740\u79ef\u5206,\u662f\u5426\u4f7f\u7528\uff1f",
					points);
			// The first button spends the points, and the second opens the offers wall so the user
			// can earn more.
			CommonUtils.showConfirmDialog(mContext, "\u79ef\u5206", message, "\u4f7f\u7528",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							boolean success = PointsManager.getInstance(
									mContext).spendPoints(AppConfig.POINTS);
							if (success) {
								BDebug.d("points", "\u6d88\u8d39\u79ef\u5206\u6210\u529f\uff01");
								spendPoint(specialty);
							} else {
								BDebug.d("points", "\u6d88\u8d39\u79ef\u5206\u5931\u8d25(\u79ef\u5206\u4f59\u989d\u4e0d\u8db3)");
							}
						}
					}, "\u8d5a\u79ef\u5206", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							OffersManager.getInstance(mContext)
									.showOffersWall();
						}
					});
		} else {
			CommonUtils
					.showAlertDialog(mContext, "\u79ef\u5206", "\u60a8\u7684\u79ef\u5206\u4e0d\u8db3\uff01", "\u8d5a\u79ef\u5206",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									OffersManager.getInstance(mContext)
											.showOffersWall();
								}
							});
		}
	}

	protected void spendPoint(final Category specialty) {
		AsyncUtils.execute(new AsyncTask<Void, Void, Category>() {

			@Override
			protected Category doInBackground(Void... params) {
				// Stays null when setUnFlag throws, which onPostExecute turns into a failure
				// message instead of a refresh.
				Category category = null;
				try {
					QuestionDao.getInstance(mContext).setUnFlag(specialty);
					category = specialty;
				} catch (Exception e) {
				}

				return category;
			}

			@Override
			protected void onPostExecute(Category result) {
				// onPostExecute runs on the main thread, so refresh may touch the list and call
				// notifyDataSetChanged here.
				if (result != null) {
					refresh(result);
				} else {
					CommonUtils.showMessage(mContext, "\u6d88\u8d39\u79ef\u5206\u5931\u8d25\uff01");
				}
			}

		}, null);
	}

	protected void refresh(Category result) {

		// The shared list is updated first, and modifyThisList ends with notifyDataSetChanged,
		// which redraws this row as flag 0 with its count.
		modifyDataList(mFlag, result);

		modifyThisList(result);
	}

	private void modifyThisList(Category result) {
		for (int i = 0; i < mList.size(); i++) {
			// Only the first entry with a matching id is changed.
			if (mList.get(i).get_id() == result.get_id()) {
				mList.get(i).setFlag(0);
				break;
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * For example, flag 1 and a category with id 7 search waiList and set the first entry with id
	 * 7 to flag 0; a flag outside 0 to 2 changes no list.
	 */
	private void modifyDataList(int flag, Category res) {
		if (2 == flag) {
			for (int i = 0; i < AppManager.feiList.size(); i++) {
				if (AppManager.feiList.get(i).get_id() == res.get_id()) {
					AppManager.feiList.get(i).setFlag(0);
					break;
				}
			}
		} else if (flag == 0) {
			for (int i = 0; i < AppManager.neiList.size(); i++) {
				if (AppManager.neiList.get(i).get_id() == res.get_id()) {
					AppManager.neiList.get(i).setFlag(0);
					break;
				}
			}
		} else if (1 == flag) {
			for (int i = 0; i < AppManager.waiList.size(); i++) {
				if (AppManager.waiList.get(i).get_id() == res.get_id()) {
					AppManager.waiList.get(i).setFlag(0);
					break;
				}
			}
		}
	}

	private static class ViewHolder {
		private TextView tv;
		private ImageView iv;
		private TextView tvCount;
	}
}
