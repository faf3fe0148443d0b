/*
 * Wraps three header views of an activity's current layout: a left image, a right image button and
 * a title, each found once by id at construction. Each setter changes its view only if that view
 * was found, so a layout without that item ignores the call. Null arguments leave the existing
 * image, listener or text in place.
 */
package com.briteno.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.briteno.ui.R;

/**
 * @ClassName: com.briteno.widget.BannerView
 * @Description: 头部
 */
public class BannerView {

    private Activity mContext;

    private ImageView ivLogo;

    private TextView tvTitle;

    private ImageButton ivSearch;

    public BannerView(Activity context) {
        mContext = context;
        initView();
    }

    /**
     * Runs from the constructor, so the activity must already have set its content view; otherwise
     * every lookup returns null.
     */
    private void initView() {
        ivLogo = (ImageView) mContext.findViewById(R.id.main_head_logo);

        ivSearch = (ImageButton) mContext.findViewById(R.id.main_head_search);

        tvTitle = (TextView) mContext.findViewById(R.id.main_head_title);
    }

    public void setLeftButton(Integer id, View.OnClickListener onClickListener, boolean isVisible) {
        if (ivLogo != null) {
            if (id != null) {
                ivLogo.setImageResource(id);
            }
            if (onClickListener != null) {
                ivLogo.setOnClickListener(onClickListener);
            }
            // A hidden button uses INVISIBLE rather than GONE, so it keeps its space and the title
            // does not shift.
            ivLogo.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void setRightButton(Integer id, View.OnClickListener onClickListener, boolean isVisible) {
        if (ivSearch != null) {
            if (id != null) {
                ivSearch.setImageResource(id);
            }
            if (onClickListener != null) {
                ivSearch.setOnClickListener(onClickListener);
            }
            ivSearch.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void setTitle(String title, boolean isVisible) {
        if (tvTitle != null) {
            tvTitle.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
            // Visibility is applied even when the title is null or empty, and in that case the
            // current text stays.
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
            }
        }
    }

    /**
     * Returns null when the layout has no such view, and the same holds for getRightView.
     */
    public View getLeftView() {
        return ivLogo;
    }

    public View getRightView() {
        return ivSearch;
    }

}
