/*
 * Builds a loading panel with a progress spinner and a message, from a layout inflated without a
 * parent. Nothing shows until the caller adds the root from getFooterView to its own view tree.
 * show resets the panel to the default message with the spinner. setMessage calls show, then puts
 * in the given text and hides the spinner, and hide removes the whole panel from the layout.
 */
package com.briteno.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.briteno.ui.R;

/**
 * LoadingView是一个等待提示的动画窗口
 */
public class LoadingView {

    private Context mContext;

    private LayoutInflater mInflate;

    private LinearLayout llRoot;

    private ProgressBar pbShow;

    private TextView tvMessage;

    public LoadingView(Context context) {
        mContext = context;
        mInflate = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initView();
    }

    private void initView() {
        View view = mInflate.inflate(R.layout.loading_toast, null);

        llRoot = (LinearLayout) view.findViewById(R.id.root);

        tvMessage = (TextView) view.findViewById(R.id.splash_text);

        pbShow = (ProgressBar) view.findViewById(R.id.splash_loading);
        // The spinner's default drawing is replaced by a LoadingDrawable built from the white and
        // notification-background colours.
        pbShow.setIndeterminateDrawable(new LoadingDrawable(mContext, 0, R.color.white, R.color.splash_notification_bg, 200));
    }

    public LinearLayout getFooterView() {
        return llRoot;
    }

    /**
     * 显示状态
     */
    public void show() {
        llRoot.setVisibility(View.VISIBLE);
        tvMessage.setVisibility(View.VISIBLE);
        tvMessage.setText("正在加载数据");
        pbShow.setVisibility(View.VISIBLE);

    }

    /**
     * 隐藏
     */
    public void hide() {
        // Only the root is hidden; the next show or setMessage sets the children's visibility
        // again.
        llRoot.setVisibility(View.GONE);
    }

    /**
     * 设置文字显示
     *
     * @param str 显示文字
     */
    public void setMessage(String str) {
        this.show();
        tvMessage.setVisibility(View.VISIBLE);
        tvMessage.setText(str);
        // This hides the spinner that show just made visible, so the panel ends up showing only
        // the text.
        pbShow.setVisibility(View.GONE);
    }
}
