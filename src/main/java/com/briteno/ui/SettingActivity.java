/*
 * Runs the settings screen. A checkbox is bound to the show-answer preference in AppShare, and
 * labels show the app version and the offers-library points balance. A button opens the offers
 * wall. onCreate registers the activity for balance-change callbacks and onDestroy unregisters it.
 * onResume re-queries the balance, so the label is refreshed when the user comes back from the
 * wall.
 */
package com.briteno.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.briteno.app.AppShare;
import com.briteno.widget.BannerView;

import net.youmi.android.offers.OffersManager;
import net.youmi.android.offers.PointsChangeNotify;
import net.youmi.android.offers.PointsManager;

public class SettingActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, PointsChangeNotify {
    private Button btnPoint;
    private CheckBox cb;
    private BannerView mBanner;
    private TextView tvPoints;
    private TextView tvversion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // This is paired with unRegisterNotify in onDestroy, so balance callbacks stop once the
        // activity is gone.
        PointsManager.getInstance(this).registerNotify(this);
        initHeadView();
        // The stored value is applied before the listener is attached below, so restoring it does
        // not write the same value back through onCheckedChanged.
        if (AppShare.get(this).showAnswer()) {
            this.cb.setChecked(true);
        } else {
            this.cb.setChecked(false);
        }
        this.cb.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        PointsManager.getInstance(this).unRegisterNotify(this);
        super.onDestroy();
    }

    private void initHeadView() {
        // Must run after setContentView, because every findViewById lookup here needs the inflated
        // activity_setting layout.
        this.cb = (CheckBox) findViewById(R.id.setting_show_cb);
        this.mBanner = new BannerView(this);
        this.mBanner.setRightButton(null, this, false);
        this.mBanner.setTitle("设置", true);
        this.mBanner.setLeftButton(R.drawable.back, this, true);
        this.tvversion = (TextView) findViewById(R.id.tv_version);
        this.tvPoints = (TextView) findViewById(R.id.setting_jifen);
        this.btnPoint = (Button) findViewById(R.id.btn_get_points);
        this.btnPoint.setOnClickListener(this);
        setClientVersion();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is queried on every resume, including the first, which also picks up points
        // earned while the offers wall was in front.
        setClientPoints();
    }

    private void setClientPoints() {
        int points = PointsManager.getInstance(this).queryPoints();
        // For example, a balance of 25 is shown as "25积分".
        this.tvPoints.setText(String.format("%d积分", points));
    }

    private void setClientVersion() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // The app name and versionName are joined with no separator between them.
            this.tvversion.setText("版本：" + getResources().getString(R.string.app_name) + info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, the version label keeps whatever text the layout gave it.
            e.printStackTrace(System.err);
        }
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity. The banner's left button and btnPoint both got this
        // activity as their click listener in initHeadView.
        if (v == this.mBanner.getLeftView()) {
            finish();
        } else if (v == this.btnPoint) {
            OffersManager.getInstance(this).showOffersWall();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Each branch stores the new checked state, which is the same as passing isChecked
            // straight through.
            AppShare.get(this).setShowAnswer(true);
        } else {
            AppShare.get(this).setShowAnswer(false);
        }
    }

    @Override
    public void onPointBalanceChange(int points) {
        // Called while this activity is registered, and uses the same format as setClientPoints.
        this.tvPoints.setText(String.format("%d积分", points));
    }
}
