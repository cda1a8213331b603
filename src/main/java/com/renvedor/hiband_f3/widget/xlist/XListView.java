/*
 * Extends ListView with a fixed header row and a "load more" footer, both added as unselectable
 * rows that start hidden. setPullLoadEnable shows the footer and arms loading. A footer tap, or
 * the list coming to rest with its last row in view, goes through one guarded method that sets
 * mPullLoading, switches the footer text and calls onLoadMore. The caller must call stopLoadMore
 * before another load can start.
 */
package com.renvedor.hiband_f3.widget.xlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvedor.hiband_f3.R;

/**
 * A list with a header row (so items start at position 1) and a "load more" footer. The next page
 * is asked for when the footer is tapped or the list is scrolled to its end; the caller ends the
 * load with stopLoadMore.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
    public View mHeaderView;
    public View mFooterView;
    public boolean mPullLoading;
    private boolean pullLoadEnable;
    private IXListViewListener listener;

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        mHeaderView = inflater.inflate(R.layout.xlistview_header, this, false);
        mFooterView = inflater.inflate(R.layout.xlistview_footer, this, false);
        // Passing false makes the header and footer unselectable. As real rows they still count in
        // getCount and in positions.
        addHeaderView(mHeaderView, null, false);
        addFooterView(mFooterView, null, false);
        mHeaderView.setVisibility(GONE);
        mFooterView.setVisibility(GONE);
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        // The view is its own scroll listener. A caller that sets another listener replaces it,
        // and scroll-to-end loading then stops.
        setOnScrollListener(this);
    }

    public void setPullRefreshEnable(boolean enable) {
        mHeaderView.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        mFooterView.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    private void startLoadMore() {
        // Prevents double loads: while mPullLoading is true, further taps and scroll stops are
        // ignored until stopLoadMore. A disabled or hidden footer never loads.
        if (!pullLoadEnable || mPullLoading || mFooterView.getVisibility() != VISIBLE) {
            return;
        }
        mPullLoading = true;
        ((TextView) mFooterView.findViewById(R.id.xlistview_footer_txt)).setText(R.string.loading);
        // With no listener, the footer still shows the loading text and the flag stays set until
        // stopLoadMore.
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    public void stopLoadMore() {
        mPullLoading = false;
        ((TextView) mFooterView.findViewById(R.id.xlistview_footer_txt)).setText(R.string.load_more);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the header and footer. With 10 items the count is 12, so position 11,
        // the footer, must be visible when scrolling stops.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
