/*
 * Shows one question taken from the "que" intent extra, with its topic as the title and its answer
 * after a fixed prefix, and with the optional "key" extra highlighted in red in both. Footer
 * buttons copy or share the topic and answer, show or hide the answer, and start a FavouriteTask
 * with command 100 or 101. The result returns over the event bus to requestEvent, which updates
 * que's favourite flag and the icon. The answer's visibility when the screen opens comes from
 * AppShare's showAnswer setting.
 */
package com.briteno.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.briteno.app.AppShare;
import com.briteno.dao.FavouriteTask;
import com.briteno.entity.PostEvent;
import com.briteno.entity.Question;
import com.briteno.ui.list.SearchActivity;
import com.briteno.utils.AsyncUtils;
import com.briteno.utils.BDebug;
import com.briteno.utils.BusUtils;
import com.briteno.utils.CommonUtils;
import com.briteno.widget.BannerView;
import com.squareup.otto.Subscribe;

public class ContentActivity extends BaseActivity implements OnClickListener {
	private BannerView mBanner;
	private TextView tv_title, tv_content;
	private ImageView ivcopy, ivfav, ivshare, ivshow;

	private Question que;

	private String keyword;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_content);
		// requestEvent receives the favourite events until onDestroy.
		BusUtils.getInstance().register(this);
		if (getIntent() != null) {
			// The caller must put a Question under "que" as a Serializable extra.
			que = (Question) getIntent().getSerializableExtra("que");
			// The key is kept only when it is present and not empty. Otherwise keyword stays null
			// and nothing is highlighted.
			if (getIntent().getStringExtra("key") != null
					&& !CommonUtils
							.isEmpty(getIntent().getStringExtra("key"))) {
				keyword = getIntent().getStringExtra("key");
			}
			// initHeadView must run before the title and content are filled in, because it creates
			// mBanner and finds tv_title and tv_content. It also reads que to pick the favourite
			// icon.
			initHeadView();
			mBanner.setTitle(que.getTopic(), true);
			// 设置标题
			if (CommonUtils.isEmpty(keyword)) {
				tv_title.setText(que.getTopic());
			} else {
				String topic = que.getTopic();
				// indexOf finds only the first match, so only that match turns red. For example,
				// topic "abcab" with keyword "ab" gives index 0 and a red span over [0,2); the end
				// of the span is exclusive.
				int mindex = topic.indexOf(keyword);
				SpannableString sss = new SpannableString(topic);
				if (mindex > -1) {
					sss.setSpan(
							new ForegroundColorSpan(Color.RED),
							mindex,
							keyword.length() + mindex,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				tv_title.setText(sss);
			}
			// 设置内容
			String answ = "答案：" + que.getAnswer();
			// The range 0..2 covers the first two characters of the prefix, so bold and underline
			// leave the colon after them and the answer itself plain.
			SpannableString ss = new SpannableString(answ);
			// 加粗
			ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, 2,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			// 下划线
			ss.setSpan(new UnderlineSpan(), 0, 2,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			if (!CommonUtils.isEmpty(keyword)) {
				// The search runs over answ, so the index includes the three prefix characters.
				// For example, answer "xyz" with keyword "y" gives index 4 and a span of [4,5).
				int nindex = answ.indexOf(keyword);
				if (nindex > -1) {
					ss.setSpan(
							new ForegroundColorSpan(Color.RED),
							nindex,
							keyword.length() + nindex,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
			tv_content.setText(ss);
		} else {
			// With no intent, only the header and footer are set up and a failure message is
			// shown.
			initHeadView();
			mBanner.setTitle("内容页", true);
			CommonUtils.showMessage(this, "数据加载失败！");
		}
		
		// This replaces the field's initial true with the stored setting. INVISIBLE hides the
		// answer but keeps its space in the layout.
		isshow = AppShare.get(this).showAnswer();
		if(isshow){
			tv_content.setVisibility(View.VISIBLE); // 显示答案
			ivshow.setImageResource(R.drawable.widget_bar_news_nor);
		}else{
			tv_content.setVisibility(View.INVISIBLE); // 隐藏答案
			ivshow.setImageResource(R.drawable.widget_bar_question_nor);
		}
	}

	/**
	 * The field is declared after onCreate but is initialised at construction, before onCreate
	 * overwrites it.
	 */
	private boolean isshow = true;

	@Override
	protected void onDestroy() {
		// This pairs with register in onCreate. Without it the bus would keep delivering to, and
		// holding, this activity after it is destroyed.
		BusUtils.getInstance().unregister(this);
		super.onDestroy();
	}

	private void initHeadView() {
		mBanner = new BannerView(this);
		mBanner.setRightButton(null, this, true);
		mBanner.setLeftButton(R.drawable.back, this, true);
		tv_content = (TextView) findViewById(R.id.content_tv_content);
		tv_title = (TextView) findViewById(R.id.content_tv_title);
		ivcopy = (ImageView) findViewById(R.id.content_footbar_copy);
		ivfav = (ImageView) findViewById(R.id.content_footbar_favorite);
		ivshare = (ImageView) findViewById(R.id.content_footbar_share);
		ivshow = (ImageView) findViewById(R.id.content_footbar_show);

		ivshow.setOnClickListener(this);
		ivcopy.setOnClickListener(this);
		ivfav.setOnClickListener(this);
		ivshare.setOnClickListener(this);
		// 设置收藏
		if (que.getFavorite() == 1) {
			ivfav.setImageResource(R.drawable.widget_bar_favorite_y);
		} else {
			ivfav.setImageResource(R.drawable.widget_bar_favorite_n);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == mBanner.getLeftView()) {
			finish();
		} else if (v == mBanner.getRightView()) {
			startActivity(new Intent(this, SearchActivity.class));
		} else if (v == ivcopy) {
			// 复制到粘贴板
			ClipboardManager cm = (ClipboardManager) this
					.getSystemService(Context.CLIPBOARD_SERVICE);
			// The copied text is the topic between two # marks, then a newline, then the answer;
			// the share intent builds the same text.
			cm.setText("#" + que.getTopic() + "#" + "\n" + que.getAnswer());
			CommonUtils.showMessage(this, "复制成功！");
		} else if (v == ivfav) {
			// The icon does not change here. It flips only when requestEvent receives the matching
			// PostEvent, so que's flag decides the command: 101 when it is currently a favourite,
			// 100 otherwise.
			if (que.getFavorite() == 1) {
				// 收藏变取消
				AsyncUtils.execute(new FavouriteTask(this,
						101, que), null);
			} else {
				// 取消变收藏
				AsyncUtils.execute(new FavouriteTask(this,
						100, que), null);
			}
		} else if (v == ivshare) {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
			intent.putExtra(Intent.EXTRA_TEXT, "#" + que.getTopic() + "#" + "\n"
					+ que.getAnswer());
			// The chooser is titled with this activity's title.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			this.startActivity(Intent.createChooser(intent, getTitle()));
		} else if (v == ivshow) {
			// The toggle sets the same visibility and icon pairs as onCreate, but it does not
			// write the choice back to AppShare, so the stored setting stays unchanged.
			if(isshow){
				tv_content.setVisibility(View.INVISIBLE); // 隐藏答案
				isshow = false;
				ivshow.setImageResource(R.drawable.widget_bar_question_nor);
			}else{
				tv_content.setVisibility(View.VISIBLE); // 显示答案
				isshow = true;
				ivshow.setImageResource(R.drawable.widget_bar_news_nor);
			}
		}
	}

	/**
	 * 本页面的所有通信全部为收藏，不要想其他用法
	 * 
	 * @param event
	 */
	@Subscribe
	public void requestEvent(PostEvent event) {
		BDebug.e("zhangsan", "fav_事件总线接收到了事件");
		if (event != null && event.getId() == que.get_id()) {
			// Command 100 sets favourite to 1 and command 101 sets it to 0; any other command, or
			// an event for another question, leaves que and the icon unchanged.
			int cmd = event.getCmd();
			if (100 == cmd) {
				que.setFavorite(1);
				ivfav.setImageResource(R.drawable.widget_bar_favorite_y);
			} else if (101 == cmd) {
				que.setFavorite(0);
				ivfav.setImageResource(R.drawable.widget_bar_favorite_n);
			}
		}
	}
}
