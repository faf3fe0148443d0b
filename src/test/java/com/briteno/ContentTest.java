/*
 * Robolectric tests of the question page. Each test starts the app through AppRun and opens a
 * question from a topic list or a search list. It then checks the texts, the footbar buttons and
 * the favourite state. tearDown closes every opened activity and resets the shared settings.
 */
package com.briteno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.briteno.dao.QuestionDao;
import com.briteno.ui.ContentActivity;
import com.briteno.ui.MainActivity;
import com.briteno.ui.R;
import com.briteno.ui.list.SearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    /**
     * The first question of the first specialty on the 内科 page, database _id 1, as the page should
     * show it.
     */
    private static final String TOPIC = "高血压的诊断标准是什么？";
    private static final String ANSWER = "未用降压药时，非同日3次测量诊室血压，收缩压≥140mmHg和（或）舒张压≥90mmHg。";

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    /**
     * Lays the list out first so its row views exist, then taps the row and opens the activity
     * that the tap started.
     */
    private static ContentActivity openRow(android.app.Activity from, int row) {
        ListView list = ListsTest.list(from);
        AppRun.rows(list);
        list.getChildAt(row).performClick();
        return AppRun.follow(from);
    }

    private static int image(ContentActivity page, int id) {
        // The resource id the ImageView's current drawable was loaded from, so an assertion can
        // name the icon that is showing.
        return shadowOf(((ImageView) page.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static CharSequence text(ContentActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText();
    }

    /** The part of the text that is coloured red. */
    static String red(CharSequence text) {
        Spanned s = (Spanned) text;
        // Takes the first foreground-colour span; a text without one makes the array index throw.
        ForegroundColorSpan span = s.getSpans(0, s.length(), ForegroundColorSpan.class)[0];
        return s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)).toString();
    }

    @Test
    public void pageShowsCopiesSharesAndTogglesAnswer() {
        MainActivity main = AppRun.start();
        ContentActivity page = openRow(ListsTest.openSpecialty(main, 0, 0), 0);
        assertEquals(TOPIC, text(page, R.id.main_head_title).toString());
        assertEquals(TOPIC, text(page, R.id.content_tv_title).toString());
        Spanned answer = (Spanned) text(page, R.id.content_tv_content);
        assertEquals("答案：" + ANSWER, answer.toString());
        // Bold and underline cover only the two characters of 答案 and end before the colon.
        assertEquals(2, answer.getSpanEnd(answer.getSpans(0, 1, StyleSpan.class)[0]));
        assertEquals(2, answer.getSpanEnd(answer.getSpans(0, 1, UnderlineSpan.class)[0]));

        View content = page.findViewById(R.id.content_tv_content);
        // The show button starts on the news icon while the answer is visible; each tap hides or
        // shows the answer and swaps the icon.
        assertEquals(R.drawable.widget_bar_news_nor, image(page, R.id.content_footbar_show));
        page.findViewById(R.id.content_footbar_show).performClick();
        assertEquals(View.INVISIBLE, content.getVisibility());
        assertEquals(R.drawable.widget_bar_question_nor, image(page, R.id.content_footbar_show));
        page.findViewById(R.id.content_footbar_show).performClick();
        assertEquals(View.VISIBLE, content.getVisibility());

        page.findViewById(R.id.content_footbar_copy).performClick();
        ClipboardManager cm = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy and share use the same text: the topic between # signs, a newline, then the answer
        // without its 答案 prefix.
        assertEquals("#" + TOPIC + "#\n" + ANSWER, cm.getText().toString());
        assertEquals("复制成功！", ShadowToast.getTextOfLatestToast());

        page.findViewById(R.id.content_footbar_share).performClick();
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("#" + TOPIC + "#\n" + ANSWER, send.getStringExtra(Intent.EXTRA_TEXT));

        page.findViewById(R.id.main_head_search).performClick();
        assertEquals(SearchActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.main_head_logo).performClick();
        // The logo acts as back and finishes the page.
        assertTrue(page.isFinishing());
    }

    /** Taps the search button on the given screen and searches 洋地黄 there. */
    private static SearchActivity search(android.app.Activity from) {
        from.findViewById(R.id.main_head_search).performClick();
        SearchActivity search = AppRun.follow(from);
        ((EditText) search.findViewById(R.id.search_et)).setText("洋地黄");
        // Search results appear only after the main looper is idled.
        search.findViewById(R.id.search_bt).performClick();
        AppRun.idle();
        return search;
    }

    @Test
    public void keywordFromSearchIsRedInTitleAndAnswer() {
        SearchActivity search = search(AppRun.start());
        // Row 0 has the keyword in its topic and row 1 in its answer, so each shows it red in a
        // different view.
        assertEquals("洋地黄", red(text(openRow(search, 0), R.id.content_tv_title)));
        assertEquals("洋地黄", red(text(openRow(search, 1), R.id.content_tv_content)));
    }

    @Test
    public void favouriteRoundTripChangesDatabaseIconAndListBehind() {
        MainActivity main = AppRun.start();
        android.app.Activity topic = ListsTest.openSpecialty(main, 0, 0);
        ContentActivity page = openRow(topic, 0);
        // Question 1 starts out not favourite.
        assertEquals(R.drawable.widget_bar_favorite_n, image(page, R.id.content_footbar_favorite));

        page.findViewById(R.id.content_footbar_favorite).performClick();
        AppRun.idle();
        // Each tap flips the database flag and the page icon, checked after the main looper is
        // idled.
        assertEquals(1, QuestionDao.getInstance(page).getQuestionByID(1).getFavorite());
        assertEquals(R.drawable.widget_bar_favorite_y, image(page, R.id.content_footbar_favorite));
        // The topic list behind the page shows the change once it is laid out again.
        ListView list = ListsTest.list(topic);
        AppRun.rows(list);
        assertEquals(R.drawable.fav_ok, ListsTest.icon(list.getChildAt(0)));

        page.findViewById(R.id.content_footbar_favorite).performClick();
        AppRun.idle();
        assertEquals(0, QuestionDao.getInstance(page).getQuestionByID(1).getFavorite());
        assertEquals(R.drawable.widget_bar_favorite_n, image(page, R.id.content_footbar_favorite));

        // another question made a favourite from the search opened here leaves this page as it is
        ListView found = ListsTest.list(search(page));
        AppRun.rows(found);
        // Tapping the icon on the first search row makes that row's question a favourite.
        found.getChildAt(0).findViewById(R.id.activity_topic_item_iv).performClick();
        AppRun.idle();
        assertEquals(R.drawable.widget_bar_favorite_n, image(page, R.id.content_footbar_favorite));
    }
}
