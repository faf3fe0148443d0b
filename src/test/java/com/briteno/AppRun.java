package com.briteno;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.briteno.app.AppShare;
import com.briteno.ui.MainActivity;
import com.briteno.ui.SplashActivity;

import net.youmi.android.offers.PointsManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app as the launcher does: SD card mounted, splash, then the screen it opens.
 */
public final class AppRun {

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private AppRun() {
    }

    public static MainActivity start() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SplashActivity splash = open(Robolectric.buildActivity(SplashActivity.class));
        idle();
        return follow(splash);
    }

    /** Opens the activity that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
            T activity = open(Robolectric.buildActivity(type, next));
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static <T extends Activity> T open(ActivityController<T> controller) {
        OPENED.add(controller);
        return controller.setup().get();
    }

    /**
     * Closes every activity that the test opened, as Back would, and puts the show-answer setting
     * and the points back to their start, so that the next test starts from a fresh app.
     */
    public static void closeAll() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            OPENED.get(i).close();
        }
        OPENED.clear();
        AppShare.get(RuntimeEnvironment.getApplication()).setShowAnswer(true);
        PointsManager points = PointsManager.getInstance(null);
        points.spendPoints(points.queryPoints());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list's rows as the screen shows them, each row's data texts (those with an id) joined. */
    public static String rows(ListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            sb.append(texts(list.getChildAt(i))).append('\n');
        }
        return sb.toString();
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            boolean shown = view.getVisibility() == View.VISIBLE && view.getId() != View.NO_ID;
            return shown ? ((TextView) view).getText().toString() : "";
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
