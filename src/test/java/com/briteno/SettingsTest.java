/*
 * Drives the main screen, the settings screen and the exit paths through Robolectric to check the
 * points-gated unlock of a specialty and the stored show-answer setting. Each test starts the app
 * with AppRun.start, moves the shared PointsManager balance with awardPoints or spendPoints, taps
 * views, and reads state back from the dialog, the balance, QuestionDao, AppManager.neiList and
 * the list rows. The helpers at the top open the unlock dialog, press one of its buttons and read
 * its message.
 */
package com.briteno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.briteno.app.AppManager;
import com.briteno.app.AppShare;
import com.briteno.dao.QuestionDao;
import com.briteno.ui.ContentActivity;
import com.briteno.ui.MainActivity;
import com.briteno.ui.R;
import com.briteno.ui.SettingActivity;
import com.briteno.ui.list.TopicActivity;

import net.youmi.android.offers.PointsManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * JUnit runs this after every test, whether it passed or failed.
     */
    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    /**
     * Clicks the third row (index 2) of the first page, the specialty the tests expect to cost 40
     * points, and returns whichever dialog was shown last.
     */
    private static AlertDialog tapLockedSpecialty(MainActivity main) {
        ListView categories = ListsTest.page(main, 0);
        AppRun.rows(categories);
        categories.getChildAt(2).performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * The idle step after the click lets work posted by the button's handler run before the caller
     * asserts.
     */
    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        AppRun.idle();
    }

    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    /**
     * With 39 points, one short of the price of 40, the dialog only leads to the offers wall:
     * pressing it changes no balance, flag or screen.
     */
    @Test
    public void lockedSpecialtyWithoutEnoughPointsOnlyOffersTheWall() {
        MainActivity main = AppRun.start();
        PointsManager.getInstance(main).awardPoints(39);
        AlertDialog dialog = tapLockedSpecialty(main);
        Spanned price = (Spanned) ((TextView) ListsTest.page(main, 0).getChildAt(2)
                .findViewById(R.id.activity_normal_item_iv2)).getText();
        assertEquals("(40积分)", price.toString());
        // The first character of the price text carries a ForegroundColorSpan, and its color is
        // checked as a full ARGB int.
        assertEquals(0xFFFF4500, price.getSpans(0, 1, ForegroundColorSpan.class)[0].getForegroundColor());
        assertEquals("您的积分不足！", message(dialog));
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(39, PointsManager.getInstance(main).queryPoints());
        // A flag of 1 marks the specialty as still locked; the unlock test below expects 0 after
        // spending.
        assertEquals(1, QuestionDao.getInstance(main).getSpecialtyByDidsList(3).get(2).getFlag());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    /**
     * With 45 points the positive button spends 40, leaving 45 - 40 = 5. The unlock is written to
     * the database and to AppManager.neiList, and the row then shows a question count of 3 in
     * place of the price.
     */
    @Test
    public void spendingFortyPointsUnlocksTheSpecialty() {
        MainActivity main = AppRun.start();
        PointsManager.getInstance(main).awardPoints(45);
        AlertDialog dialog = tapLockedSpecialty(main);
        assertTrue(message(dialog).startsWith("您当前积分为45,"));
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(5, PointsManager.getInstance(main).queryPoints());
        assertEquals(0, QuestionDao.getInstance(main).getSpecialtyByDidsList(3).get(2).getFlag());
        assertEquals(0, AppManager.neiList.get(2).getFlag());
        ListView categories = ListsTest.page(main, 0);
        assertTrue(AppRun.rows(categories).contains("消化内科(3)"));
        categories.getChildAt(2).performClick();
        TopicActivity topic = AppRun.follow(main);
        // The opened topic list has 3 entries, the same count the row shows.
        assertEquals(3, ListsTest.list(topic).getCount());
    }

    /**
     * The dialog is built while the balance is exactly 40, then 1 point is spent, leaving 39.
     * spendPoints refuses 40 > 39 and leaves the balance as it was, so the flag stays 1 and the
     * row still shows the price.
     */
    @Test
    public void spendRefusedWhenPointsWentBelowForty() {
        MainActivity main = AppRun.start();
        PointsManager points = PointsManager.getInstance(main);
        points.awardPoints(40);
        AlertDialog dialog = tapLockedSpecialty(main);
        points.spendPoints(1);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(39, points.queryPoints());
        assertEquals(1, QuestionDao.getInstance(main).getSpecialtyByDidsList(3).get(2).getFlag());
        assertTrue(AppRun.rows(ListsTest.page(main, 0)).contains("消化内科(40积分)"));
    }

    @Test
    public void settingsShowVersionPointsAndStoreTheShowAnswerSetting() {
        MainActivity main = AppRun.start();
        RoboMenu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        assertEquals("设置", menu.findItem(R.id.menu_settings).getTitle().toString());
        shadowOf(main).clickMenuItem(R.id.menu_settings);
        SettingActivity settings = AppRun.follow(main);
        assertEquals("版本：医学考试题库1.0", ((TextView) settings.findViewById(R.id.tv_version)).getText().toString());
        TextView points = (TextView) settings.findViewById(R.id.setting_jifen);
        assertEquals("0积分", points.getText().toString());
        PointsManager.getInstance(settings).awardPoints(40);
        // No idle step comes between award and read, so the label follows the balance-change
        // notification that awardPoints sends to registered listeners.
        assertEquals("40积分", points.getText().toString());
        // Only checks that the click goes through; nothing about it is asserted.
        settings.findViewById(R.id.btn_get_points).performClick();

        CheckBox show = (CheckBox) settings.findViewById(R.id.setting_show_cb);
        assertTrue(show.isChecked());
        // The box starts checked, so one click turns showAnswer off in AppShare.
        show.performClick();
        assertFalse(AppShare.get(settings).showAnswer());
        // Tapping the header logo finishes the settings screen.
        settings.findViewById(R.id.main_head_logo).performClick();
        assertTrue(settings.isFinishing());

        // lists and the question page obey the stored setting
        TopicActivity topic = ListsTest.openSpecialty(main, 0, 0);
        ListView list = ListsTest.list(topic);
        // The first row holds the question followed straight by a line break, with no answer
        // preview.
        assertTrue(AppRun.rows(list).startsWith("高血压的诊断标准是什么？\n"));
        list.getChildAt(0).performClick();
        ContentActivity page = AppRun.follow(topic);
        assertEquals(View.INVISIBLE, page.findViewById(R.id.content_tv_content).getVisibility());

        // answers switched back on while that list is open: its rows rebind, still without preview
        shadowOf(main).clickMenuItem(R.id.menu_settings);
        // The type argument is given explicitly because the result is used in a call chain, not
        // assigned, so Java cannot infer it.
        AppRun.<SettingActivity>follow(main).findViewById(R.id.setting_show_cb).performClick();
        list.getChildAt(0).findViewById(R.id.activity_topic_item_iv).performClick();
        AppRun.idle();
        assertTrue(AppRun.rows(list).startsWith("高血压的诊断标准是什么？\n"));
    }

    /**
     * Exiting from the main screen's menu also finishes the settings screen opened from it.
     */
    @Test
    public void menuExitAndConfirmedBackFinishEveryActivity() {
        MainActivity main = AppRun.start();
        shadowOf(main).clickMenuItem(R.id.menu_settings);
        SettingActivity settings = AppRun.follow(main);
        shadowOf(main).clickMenuItem(R.id.menu_exit);
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
    }

    /**
     * Only ACTION_DOWN of the back key is dispatched. The negative button closes the dialog and
     * leaves the app running; on a second back press, the positive button finishes both
     * activities.
     */
    @Test
    public void backAsksBeforeExit() {
        MainActivity main = AppRun.start();
        shadowOf(main).clickMenuItem(R.id.menu_settings);
        SettingActivity settings = AppRun.follow(main);
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定退出吗？", message(dialog));
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        press((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
    }
}
