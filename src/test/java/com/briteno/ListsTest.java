/*
 * Robolectric tests of the list screens. They cover the main pager's specialty pages, a
 * specialty's topic list with its paging footer, the favourites page and search. The helpers find
 * the lists and their row icons, and each test starts through AppRun.
 */
package com.briteno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.briteno.dao.QuestionDao;
import com.briteno.ui.MainActivity;
import com.briteno.ui.R;
import com.briteno.ui.list.SearchActivity;
import com.briteno.ui.list.TopicActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    static ListView page(MainActivity main, int page) {
        // FragmentPagerAdapter tags each page fragment as android:switcher:<pager id>:<position>,
        // so position 3 finds the favourites fragment.
        Fragment fragment = main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.main_pager + ":" + page);
        return (ListView) fragment.getView().findViewById(R.id.normal_listview);
    }

    /** Taps the row'th specialty of the main screen's page and opens its topic list. */
    static TopicActivity openSpecialty(MainActivity main, int page, int row) {
        ListView categories = page(main, page);
        // Rows are created only by layout, so the list is laid out before the row is tapped.
        AppRun.rows(categories);
        categories.getChildAt(row).performClick();
        return AppRun.follow(main);
    }

    static ListView list(Activity activity) {
        return (ListView) activity.findViewById(R.id.normal_listview);
    }

    static int icon(View row) {
        ImageView iv = (ImageView) row.findViewById(R.id.activity_topic_item_iv);
        // The resource id behind the row's favourite icon, such as fav_ok or fav_add.
        return shadowOf(iv.getDrawable()).getCreatedFromResId();
    }

    static String footerText(ListView list) {
        // The footer row holds its loading text in the splash_text view.
        return ((TextView) list.findViewById(R.id.splash_text)).getText().toString();
    }

    @Test
    public void topicListPagesTwentyAtATimeWithAnswerPreview() {
        MainActivity main = AppRun.start();
        TopicActivity topic = openSpecialty(main, 0, 0);
        ListView list = list(topic);
        assertEquals("心血管内科", ((TextView) topic.findViewById(R.id.main_head_title)).getText().toString());
        // 20 question rows plus the footer: the first page loads 20 of the specialty's 25
        // questions.
        assertEquals(21, list.getCount());
        assertEquals(1, list.getFooterViewsCount());
        assertEquals("正在加载数据", footerText(list));
        // Each row joins the topic and the answer, cut to 20 characters plus "...".
        assertTrue(AppRun.rows(list).startsWith("高血压的诊断标准是什么？未用降压药时，非同日3次测量诊室血压，收...\n"));

        // scrolled so that the last question row is the last one in sight
        shadowOf(list).getOnScrollListener().onScroll(list, 11, 9, 21);
        AppRun.idle();
        // 11 + 9 = 20 reaches the last loaded row, so the remaining 5 questions load. That makes
        // 25 rows plus the footer, which now reports no more data.
        assertEquals(26, list.getCount());
        assertEquals("无更多数据", footerText(list));
        // the end of the data: scrolling further loads nothing
        shadowOf(list).getOnScrollListener().onScroll(list, 16, 9, 26);
        AppRun.idle();
        // 16 + 9 = 25 reaches the end again, but with all 25 questions loaded nothing more is
        // fetched.
        assertEquals(26, list.getCount());

        topic.findViewById(R.id.main_head_search).performClick();
        assertEquals(SearchActivity.class.getName(),
                shadowOf(topic).getNextStartedActivity().getComponent().getClassName());
        topic.findViewById(R.id.main_head_logo).performClick();
        // The logo finishes the topic list as back would.
        assertTrue(topic.isFinishing());
    }

    @Test
    public void shortFirstPageHasNoFooter() {
        ListView list = list(openSpecialty(AppRun.start(), 0, 1));
        // Specialty 1 has 4 questions, fewer than one page of 20, so no footer is added and the
        // count holds only the rows.
        assertEquals(0, list.getFooterViewsCount());
        assertEquals(4, list.getCount());
    }

    @Test
    public void favouriteToggleReachesDatabaseListsAndFavouritesPage() {
        MainActivity main = AppRun.start();
        // on the non-clinical page the favourites page beside it is alive
        main.findViewById(R.id.main_footbar_feil).performClick();
        AppRun.idle();
        ListView favList = page(main, 3);
        // Nothing is a favourite yet, so the favourites list has no rows.
        assertEquals("", AppRun.rows(favList));

        ListView list = list(openSpecialty(main, 2, 0));
        AppRun.rows(list);
        // Tapping a row's icon makes its question a favourite, here _id 40.
        list.getChildAt(0).findViewById(R.id.activity_topic_item_iv).performClick();
        AppRun.idle();
        assertEquals(1, QuestionDao.getInstance(main).getQuestionByID(40).getFavorite());
        AppRun.rows(list);
        assertEquals(R.drawable.fav_ok, icon(list.getChildAt(0)));
        // the favourites page reloaded: its one row, without answer preview
        assertEquals("维持细胞静息电位的主要离子基础是什...\n", AppRun.rows(favList));

        // a long press on the favourites page's row removes it again
        favList.getChildAt(0).performLongClick();
        AppRun.idle();
        // The long press clears the database flag, empties the favourites page and turns the topic
        // row's icon back to fav_add.
        assertEquals(0, QuestionDao.getInstance(main).getQuestionByID(40).getFavorite());
        assertEquals("", AppRun.rows(favList));
        AppRun.rows(list);
        assertEquals(R.drawable.fav_add, icon(list.getChildAt(0)));
    }

    @Test
    public void searchListsMatchesWithKeywordInRed() {
        MainActivity main = AppRun.start();
        main.findViewById(R.id.main_head_search).performClick();
        SearchActivity search = AppRun.follow(main);
        EditText box = (EditText) search.findViewById(R.id.search_et);
        View clear = search.findViewById(R.id.search_clear_bt);
        View button = search.findViewById(R.id.search_bt);
        ListView list = list(search);

        // An empty box gives a toast instead of a search.
        button.performClick();
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());

        box.setText("洋地黄");
        assertEquals(View.VISIBLE, clear.getVisibility());
        button.performClick();
        AppRun.idle();
        // The two matches give two rows and no footer row.
        assertEquals(2, list.getCount());
        AppRun.rows(list);
        TextView topic = (TextView) list.getChildAt(0).findViewById(R.id.activity_topic_item_tv);
        assertEquals("洋地黄", ContentTest.red(topic.getText()));

        box.setText("无此关键词");
        button.performClick();
        AppRun.idle();
        assertEquals(0, list.getCount());
        // With no match the list is hidden rather than shown empty.
        assertEquals(View.GONE, list.getVisibility());

        clear.performClick();
        assertEquals("", box.getText().toString());
        assertEquals(View.INVISIBLE, clear.getVisibility());
        box.setText("高血压");
        // A tap on the box also clears it, and the search screen stays open.
        box.performClick();
        assertEquals("", box.getText().toString());
        assertFalse(search.isFinishing());
    }
}
