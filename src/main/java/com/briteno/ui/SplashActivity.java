/*
 * Shows a loading spinner at startup and initialises the ad and offers libraries. If an SD card is
 * present, it runs LoadingTask off the main thread. The task creates the database and fills three
 * static lists on AppManager before MainActivity is opened. On success the splash starts
 * MainActivity with a zoom transition and finishes. On failure it shows a message and stays on
 * screen. With no SD card, a dialog whose only button closes the activity is shown instead.
 */
package com.briteno.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ProgressBar;

import com.briteno.app.AppManager;
import com.briteno.dao.QuestionDao;
import com.briteno.utils.AsyncUtils;
import com.briteno.utils.BDebug;
import com.briteno.utils.CommonUtils;
import com.briteno.utils.DbUtils;
import com.briteno.widget.LoadingDrawable;

import net.youmi.android.AdManager;
import net.youmi.android.offers.OffersManager;

public class SplashActivity extends BaseActivity {
    private static final int EXIT = 404;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        ProgressBar mLoading = (ProgressBar) findViewById(R.id.splash_loading);
        mLoading.setIndeterminateDrawable(new LoadingDrawable(getApplicationContext(), 0, R.color.white, R.color.splash_notification_bg, 200));
        AdManager.getInstance(this).init("YOUR_APP_ID", "YOUR_APP_SECRET", false);
        OffersManager.getInstance(this).onAppLaunch();
        if (CommonUtils.hasSDCard()) {
            AsyncUtils.execute(new LoadingTask(), null);
        } else {
            // showDialog passes this id to onCreateDialog, which builds the exit dialog below.
            showDialog(EXIT);
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        if (id == EXIT) {
            AlertDialog.Builder bui = new AlertDialog.Builder(this);
            bui.setTitle("温馨提示");
            // Because the dialog is not cancelable, the back key cannot dismiss it, and the exit
            // button is the only way out.
            bui.setCancelable(false);
            bui.setMessage("由于系统检测出您尚未安装SDCard,请安装后重新启动，谢谢！");
            bui.setPositiveButton("退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SplashActivity.this.finish();
                }
            });
            return bui.create();
        }
        // Any other id falls back to the default handling.
        return super.onCreateDialog(id);
    }

    private class LoadingTask extends AsyncTask<Void, Void, String> {

        // An empty result means the data loaded successfully
        @Override
        protected String doInBackground(Void... params) {
            try {
                // The database is created before the queries, since all three read from it.
                DbUtils db = new DbUtils(SplashActivity.this);
                db.createDataBase();
                // The arguments are 1, 3 and 2 for the fei, nei and wai lists respectively, so the
                // lists follow the argument value, not the order of the calls.
                AppManager.feiList = QuestionDao.getInstance(SplashActivity.this).getSpecialtyWithCountByDidsList(1);
                AppManager.neiList = QuestionDao.getInstance(SplashActivity.this).getSpecialtyWithCountByDidsList(3);
                AppManager.waiList = QuestionDao.getInstance(SplashActivity.this).getSpecialtyWithCountByDidsList(2);
                return "";
            } catch (Exception e) {
                BDebug.e("devlog", e.toString());
                return "ERROR";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            // TextUtils.isEmpty treats null as empty as well.
            if (TextUtils.isEmpty(result)) {
                SplashActivity.this.startActivity(new Intent(SplashActivity.this, MainActivity.class));
                SplashActivity.this.finish();
                // Called right after startActivity and finish, so zoomin animates the incoming
                // screen and zoomout the outgoing one.
                SplashActivity.this.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
                return;
            }
            // There is no retry, so after a failure the splash stays up with the spinner running.
            CommonUtils.showMessage(SplashActivity.this, "数据加载失败!");
        }
    }
}
