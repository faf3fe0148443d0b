/*
 * Robolectric tests of the main screen. The footer radio buttons and the pager must move together,
 * and the head title must follow the page. A specialty row and the search button must each start
 * the right activity.
 */
package com.briteno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.briteno.entity.Category;
import com.briteno.ui.MainActivity;
import com.briteno.ui.R;
import com.briteno.ui.list.SearchActivity;
import com.briteno.ui.list.TopicActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    private static String title(MainActivity main) {
        return ((TextView) main.findViewById(R.id.main_head_title)).getText().toString();
    }

    @Test
    public void footerMovesPagerAndPageChangeMovesHighlightAndTitle() {
        MainActivity main = AppRun.start();
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_pager);
        RadioButton norm = (RadioButton) main.findViewById(R.id.main_footbar_norm);
        RadioButton prog = (RadioButton) main.findViewById(R.id.main_footbar_prog);
        RadioButton feil = (RadioButton) main.findViewById(R.id.main_footbar_feil);
        RadioButton fav = (RadioButton) main.findViewById(R.id.main_footbar_fav);

        // Each footer tap moves the pager to its page and sets the head title; checking one radio
        // button unchecks the others.
        prog.performClick();
        AppRun.idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("外科类专业", title(main));
        assertTrue(prog.isChecked());
        assertFalse(norm.isChecked());

        feil.performClick();
        AppRun.idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals("非临床类专业", title(main));

        fav.performClick();
        AppRun.idle();
        assertEquals(3, pager.getCurrentItem());
        assertEquals("个人收藏", title(main));

        // a swipe back to the first page
        pager.setCurrentItem(0);
        AppRun.idle();
        // Setting the page directly, as a swipe would, also moves the title and the checked footer
        // button back.
        assertEquals("内科类专业", title(main));
        assertTrue(norm.isChecked());
        assertFalse(fav.isChecked());
    }

    @Test
    public void openSpecialtyOpensItsQuestionsAndSearchButtonOpensSearch() {
        MainActivity main = AppRun.start();
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_pager);
        // Rows exist only after layout, so rows() runs before getChildAt.
        ListView list = (ListView) pager.getChildAt(0).findViewById(R.id.normal_listview);
        AppRun.rows(list);
        // Tapping the first specialty starts the topic list with its Category in the "sp" extra.
        list.getChildAt(0).performClick();
        Intent topic = shadowOf(main).getNextStartedActivity();
        assertEquals(TopicActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("心血管内科", ((Category) topic.getSerializableExtra("sp")).getStitle());

        // Only the start intent is checked; the search screen itself is not opened here.
        main.findViewById(R.id.main_head_search).performClick();
        assertEquals(SearchActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
