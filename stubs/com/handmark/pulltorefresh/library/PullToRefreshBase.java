// Stand-in for Android-PullToRefresh's PullToRefreshBase (library not served): wraps a view that is pulled from the top or bottom to refresh; pulling is done by the SmartRefreshLayout stand-in.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

public abstract class PullToRefreshBase<T extends View> extends FrameLayout {

    public enum Mode {
        /** Pull down from the top only. */
        PULL_DOWN_TO_REFRESH,
        /** Pull down from the top or up from the bottom. */
        BOTH
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /** The texts of the header (start) and/or footer (end). */
    public class LoadingLayoutProxy {
        private final boolean start, end;

        LoadingLayoutProxy(boolean start, boolean end) {
            this.start = start;
            this.end = end;
        }

        public void setPullLabel(CharSequence label) {
            set(0, label);
        }

        public void setReleaseLabel(CharSequence label) {
            set(1, label);
        }

        public void setRefreshingLabel(CharSequence label) {
            set(2, label);
        }

        public void setLastUpdatedLabel(CharSequence label) {
            set(3, label);
        }

        private void set(int index, CharSequence label) {
            if (start) {
                pull.headerLabels[index] = label;
            }
            if (end) {
                pull.footerLabels[index] = label;
            }
            pull.applyLabels();
        }
    }

    private static class Pull extends SmartRefreshLayout {
        final CharSequence[] headerLabels = {"下拉刷新", "释放立即刷新", "正在刷新...", null};
        final CharSequence[] footerLabels = {"上拉加载更多", "释放立即加载", "正在加载...", null};

        Pull(Context context) {
            super(context);
        }

        void applyLabels() {
            headerPull = label(headerLabels, 0);
            headerRelease = label(headerLabels, 1);
            headerRefreshing = label(headerLabels, 2);
            footerPull = label(footerLabels, 0);
            footerRelease = label(footerLabels, 1);
            footerLoading = label(footerLabels, 2);
        }

        private static CharSequence label(CharSequence[] labels, int index) {
            return labels[3] == null ? labels[index] : labels[index] + "\n" + labels[3];
        }
    }

    private final Pull pull;
    private final T refreshableView;
    private boolean headerShown;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        pull = new Pull(context);
        refreshableView = createRefreshableView(context, attrs);
        pull.addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(pull, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The mode always starts as pull-down only here, while the library reads the starting mode
        // from the view's XML attributes.
        setMode(Mode.PULL_DOWN_TO_REFRESH);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        pull.setEnableRefresh(true);
        pull.setEnableLoadMore(mode == Mode.BOTH);
    }

    public final void setOnRefreshListener(final OnRefreshListener<T> listener) {
        pull.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                headerShown = true;
                listener.onRefresh(PullToRefreshBase.this);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                headerShown = false;
                listener.onRefresh(PullToRefreshBase.this);
            }
        });
    }

    /** True while the refresh came from pulling the header (top), false for the footer. */
    public final boolean isHeaderShown() {
        return headerShown;
    }

    public final void onRefreshComplete() {
        pull.finishRefresh(0);
        pull.finishLoadMore(0);
    }

    public final LoadingLayoutProxy getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        return new LoadingLayoutProxy(includeStart, includeEnd);
    }
}
