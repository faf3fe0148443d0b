/*
 * Checks the app's start-up: the main screen's first page of specialties, the exit dialog shown
 * when external storage is missing, and the message shown when loading fails. Each test sets the
 * storage state through ShadowEnvironment before the splash screen is built. It then reads the
 * dialog, toast or rows, and also checks whether a next activity was started.
 */
package com.briteno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.briteno.ui.MainActivity;
import com.briteno.ui.R;
import com.briteno.ui.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * JUnit runs this after every test, whether it passed or failed.
     */
    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    @Test
    public void startOpensMainScreenWithInternalMedicine() {
        MainActivity main = AppRun.start();
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_pager);
        ListView list = (ListView) pager.getChildAt(0).findViewById(R.id.normal_listview);
        String title = ((TextView) main.findViewById(R.id.main_head_title)).getText().toString();
        String rows = AppRun.rows(list);
        // Prints the title and rows so a failing run shows what the list held.
        System.out.println("Title: " + title + "\n" + rows);
        assertEquals(0, pager.getCurrentItem());
        // The rows show question counts for unlocked specialties and a points price for the locked
        // one.
        assertTrue(rows, rows.contains("心血管内科(25)"));
        assertTrue(rows, rows.contains("呼吸内科(4)"));
        assertTrue(rows, rows.contains("消化内科(40积分)"));
    }

    @Test
    public void noSdCardShowsExitDialog() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // setup() takes the activity through create, start and resume, so the storage check has
        // run by the next line.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("SDCard"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        assertTrue(splash.isFinishing());
        // Confirming the dialog finishes the splash screen without moving on to the main screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void failedLoadShowsMessageAndStays() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Makes AsyncTask background work run inline on the calling thread, so the load finishes
        // while the activity is being set up.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File medical = new File(Environment.getExternalStorageDirectory(), "medical");
        medical.mkdirs();
        // a plain file where the database folder belongs: the copy and the queries fail
        assertTrue(new File(medical, "v1").createNewFile());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppRun.idle();
        assertEquals("数据加载失败!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
