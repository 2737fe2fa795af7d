// Stand-in for PullRefreshLayout (com.baoyz.widget.PullRefreshLayout, com.baoyz.pullrefreshlayout:library 1.2.0),
// which no registry serves: a pull-to-refresh container. It hands the gesture to AndroidX's SwipeRefreshLayout;
// a pull calls the app's OnRefreshListener.
package com.baoyz.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class PullRefreshLayout extends SwipeRefreshLayout {
    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(listener == null ? null : listener::onRefresh);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
