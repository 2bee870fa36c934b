// Stand-in for XRecyclerView (com.jcodecraeer:xrecyclerview): a RecyclerView with pull-down refresh and load-more at the end, no header/footer views.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The adapter is not wrapped, so item counts and positions are the adapter's own, where the
 * library adds header and footer rows to them.
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean noMore;
    private boolean loadingData;
    private boolean refreshing;
    private float downY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            loadingData = false;
        }
    }

    /** Progress styles and the arrow drawable belong to the header/footer views, which this stand-in does not draw. */
    public void setRefreshProgressStyle(int style) {
    }

    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setArrowImageView(int resId) {
    }

    /** true starts a refresh at once, as a pull-down does. */
    public void setRefreshing(boolean refresh) {
        if (refresh && pullRefreshEnabled && loadingListener != null) {
            refreshing = true;
            loadingListener.onRefresh();
        }
    }

    /** Ends a refresh; the reloaded list may have more pages again. */
    public void refreshComplete() {
        refreshing = false;
        setNoMore(false);
    }

    public void loadMoreComplete() {
        loadingData = false;
    }

    public void setNoMore(boolean noMore) {
        loadingData = false;
        this.noMore = noMore;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = canScrollVertically(-1) ? -1 : ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                float pulled = downY < 0 ? 0 : ev.getRawY() - downY;
                downY = -1;
                // A pull of 60dp or more while at the top counts as pull-to-refresh.
                if (pulled > 60 * getResources().getDisplayMetrics().density && !refreshing && !canScrollVertically(-1)) {
                    setRefreshing(true);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadingListener == null || !loadingMoreEnabled || noMore || loadingData || refreshing) {
            return;
        }
        LayoutManager lm = getLayoutManager();
        // Only LinearLayoutManager and its subclass GridLayoutManager can trigger load-more in
        // this stub; the library also handles StaggeredGridLayoutManager.
        if (!(lm instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        if (lm.getItemCount() > 0 && last >= lm.getItemCount() - 1 && lm.getItemCount() > lm.getChildCount()) {
            loadingData = true;
            loadingListener.onLoadMore();
        }
    }
}
