/*
 * Lists questions as rows with a topic, an optional answer line and a favourite icon, using a
 * layout the constructor picks once. A non-empty keyword paints its first match in the topic red;
 * otherwise the topic is shortened. Clicking the icon or long-pressing the row runs FavouriteTask
 * with 100 or 101, depending on the question's current favourite state. A row click opens
 * ContentActivity with the question and keyword. addFavourite, delFavourite and removeFavourite
 * change the in-memory list and redraw.
 */
package com.briteno.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.briteno.app.AppShare;
import com.briteno.dao.FavouriteTask;
import com.briteno.entity.Question;
import com.briteno.ui.ContentActivity;
import com.briteno.ui.R;
import com.briteno.utils.AsyncUtils;
import com.briteno.utils.CommonUtils;

public class ContentAdapter extends AdapterBase<Question> {
	private Context mContext = null;

	private LayoutInflater inflater;

	private int source;
	private final int resWithAnswer = R.layout.activity_topic_item;
	private final int resTopicOnly = R.layout.activity_topic_item_s;

	private final int IMG_ADD = R.drawable.fav_add;
	private final int IMG_DEL = R.drawable.fav_ok;

	/**
	 * An empty keyword turns highlighting off; the value is also passed to ContentActivity.
	 */
	private String keyword = "";

	private int mFlag = 0;

	public ContentAdapter(Context context) {
		this(context, "", 0);
	}

	public ContentAdapter(Context context, int flag) {
		this(context, "", flag);
	}

	public ContentAdapter(Context context, String keyword, int flag) {
		this.mContext = context;
		this.inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.keyword = keyword;
		this.mFlag = flag;
		// The answer layout is used only when answers are enabled and the flag is 0. getExView
		// fills tv2 only for that layout, so a later change of the setting keeps the rows as built.
		if (AppShare.get(mContext).showAnswer() && mFlag == 0) {
			source = resWithAnswer;
		} else {
			source = resTopicOnly;
		}
	}

	/**
	 * Does not redraw, so the new keyword shows on rows bound after the next notify or scroll.
	 */
	public void setKeyWords(String key) {
		this.keyword = key;
	}

	@Override
	public View getExView(int position, View convertView, ViewGroup parent) {
		Question question = mList.get(position);

		ViewHolder holder = null;

		if (convertView == null) {
			holder = new ViewHolder();

			convertView = inflater.inflate(source, null);

			holder.tv1 = (TextView) convertView
					.findViewById(R.id.activity_topic_item_tv);
			// tv2 is looked up only in the answer layout and stays null otherwise, so every use of
			// it checks source first.
			if (source == resWithAnswer) {
				holder.tv2 = (TextView) convertView
						.findViewById(R.id.activity_topic_item_tv2);
			}

			holder.iv = (ImageView) convertView
					.findViewById(R.id.activity_topic_item_iv);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if (!CommonUtils.isEmpty(keyword)) {
			String topic = question.getTopic();
			// Only the first match is coloured; for topic "abcab" and keyword "ab" the span covers
			// indexes 0 to 2.
			int mindex = topic.indexOf(keyword);
			SpannableString ss = new SpannableString(topic);
			if (mindex > -1) {
				ss.setSpan(new ForegroundColorSpan(Color.RED), mindex,
						(mindex + keyword.length()),
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			}

			// The highlighted topic is set in full, not passed through doTheString.
			holder.tv1.setText(ss);
		} else {
			holder.tv1
					.setText(CommonUtils.doTheString(question.getTopic(), 17));
		}

		if (source == resWithAnswer) {
			holder.tv2.setText(CommonUtils.doTheString(question.getAnswer(), 20));
		}

		holder.iv
				.setImageResource(question.getFavorite() == 0 ? IMG_ADD : IMG_DEL);

		// New listeners on each bind tie a recycled row to the question it now shows.
		holder.iv.setOnClickListener(new LogoListener(question));

		convertView.setOnClickListener(new ConvertListener(question));

		convertView.setOnLongClickListener(new ConvertLongListener(question));

		return convertView;
	}

	/**
	 * Every question with this id is marked, not only the first.
	 */
	public void addFavourite(int id) {
		for (Question q : mList) {
			if (q.get_id() == id) {
				q.setFavorite(1);
			}
		}
		notifyDataSetChanged();
	}

	public void delFavourite(int id) {
		for (Question q : mList) {
			if (q.get_id() == id) {
				q.setFavorite(0);
			}
		}
		notifyDataSetChanged();
	}

	public void removeFavourite(int id) {
		for (Question q : mList) {
			if (q.get_id() == id) {
				mList.remove(q);
				// The break right after remove is needed, since the for-each iterator would throw
				// ConcurrentModificationException on its next step.
				break;
			}
		}
		notifyDataSetChanged();
	}

	private class ViewHolder {
		public TextView tv1;
		public TextView tv2;
		public ImageView iv;
	}

	public class LogoListener implements View.OnClickListener {
		Question question;

		public LogoListener(Question question) {
			this.question = question;
		}

		@Override
		public void onClick(View v) {
			// 100 adds the question to the favourites, 101 removes it
			if (question.getFavorite() == 0) {
				AsyncUtils.execute(
						new FavouriteTask(mContext, 100,
								question), null);
			} else {
				AsyncUtils.execute(
						new FavouriteTask(mContext, 101,
								question), null);
			}
		}
	}

	private class ConvertListener implements View.OnClickListener {
		Question question;

		public ConvertListener(Question question) {
			this.question = question;
		}

		@Override
		public void onClick(View v) {
			mContext.startActivity(new Intent(mContext, ContentActivity.class)
					.putExtra("que", question).putExtra("key", keyword));
		}
	}

	private class ConvertLongListener implements View.OnLongClickListener {
		Question question;

		public ConvertLongListener(Question question) {
			this.question = question;
		}

		@Override
		public boolean onLongClick(View v) {
			if (question.getFavorite() == 0) {
				AsyncUtils.execute(
						new FavouriteTask(mContext, 100, question),
						null);
			} else {
				AsyncUtils.execute(
						new FavouriteTask(mContext, 101, question),
						null);
			}

			// Returning false leaves the long press unconsumed, so releasing it can also fire the
			// row's click listener and open ContentActivity.
			return false;
		}

	}
}
