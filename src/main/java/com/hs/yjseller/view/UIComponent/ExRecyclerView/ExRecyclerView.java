/*
 * setAdapter keeps the caller's adapter as innerAdapter and hands RecyclerView a WrapAdapter
 * instead. The wrapper puts the header at position 0 and the footer after the last item, and
 * shifts the inner adapter's change notices by one when a header exists. Touches grow the header
 * while the list is at its top and start a refresh on release, and every scroll runs
 * checkLoadMore. Three flags steer the flow: refreshing blocks pulls and load-more, loadingMore
 * blocks repeat load-more calls until onLoadMoreComplete, and noMore blocks them until reset or a
 * new refresh. Set the header and footer before setAdapter, because the wrapper reads them on
 * every count and position and changing them later sends no change notice.
 */
package com.hs.yjseller.view.UIComponent.ExRecyclerView;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.BaseRecyclerViewHolder;

/**
 * A RecyclerView with a pull-down refresh header above the items and a load-more footer below them: pulling
 * the header down past its height and letting go calls OnRefreshListener.onHeaderRefresh; coming within
 * reciprocalCount items of the end calls the OnLastItemVisibleListener (or onFooterRefresh) once, until
 * onLoadMoreComplete.
 */
public class ExRecyclerView extends RecyclerView {

    public interface OnRefreshListener {
        void onHeaderRefresh();

        void onFooterRefresh();
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    public interface OnExScrollListener {
        void onScrollStateChanged(RecyclerView recyclerView, int newState);

        void onScrolled(RecyclerView recyclerView, int dx, int dy);
    }

    /**
     * The header and footer view types sit at the bottom of the int range, and the inner adapter's
     * own view types must not use these two values.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE, TYPE_FOOTER = Integer.MIN_VALUE + 1;

    private LinearLayout headerView;
    private TextView headerTextView;
    private View footerView;
    private Adapter innerAdapter;
    private OnRefreshListener onRefreshListener;
    private OnLastItemVisibleListener onLastItemVisibleListener;
    private OnExScrollListener onExScrollListener;
    private boolean pinnedEnable, refreshing, loadingMore, noMore;
    /**
     * reciprocalCount is how many items before the end a load-more may start. headerHeight is the
     * pull distance in px that triggers a refresh, and also the height the header holds while
     * refreshing.
     */
    private int reciprocalCount, headerHeight;
    /**
     * Finger y where the current pull began, or -1 when no pull is being measured.
     */
    private float downY = -1;
    private String[][] headerTexts;

    public ExRecyclerView(Context context) {
        this(context, null);
    }

    public ExRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is 60 dp in pixels: at density 3 the header needs 180 px of halved pull, which is
        // 360 px of finger travel.
        headerHeight = (int) (60 * getResources().getDisplayMetrics().density);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (onExScrollListener != null) {
                    onExScrollListener.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Every scroll step checks whether the end is near, and the flags in checkLoadMore
                // stop it from firing more than once per load.
                checkLoadMore();
                if (onExScrollListener != null) {
                    onExScrollListener.onScrolled(recyclerView, dx, dy);
                }
            }
        });
    }

    /** Lays the items out in spanCount columns. */
    public ExRecyclerView initialize(int spanCount) {
        setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
        return this;
    }

    /** Whether the adapter's pinned items take a whole row. */
    public ExRecyclerView pinnedEnable(boolean enable) {
        pinnedEnable = enable;
        return this;
    }

    public ExRecyclerView setHeaderView(int layoutResId) {
        headerView = new LinearLayout(getContext());
        headerView.setOrientation(LinearLayout.VERTICAL);
        headerView.setGravity(Gravity.CENTER);
        headerTextView = new TextView(getContext());
        headerTextView.setGravity(Gravity.CENTER);
        headerView.addView(headerTextView);
        // Layout params for the inflated view come from headerView, and addView places it below
        // the text line.
        headerView.addView(LayoutInflater.from(getContext()).inflate(layoutResId, headerView, false));
        // The header starts 1 px tall and spans all columns, so it is a full-width row that takes
        // no visible room until it is pulled.
        headerView.setLayoutParams(new StaggeredGridLayoutManager.LayoutParams(LayoutParams.MATCH_PARENT, 1));
        ((StaggeredGridLayoutManager.LayoutParams) headerView.getLayoutParams()).setFullSpan(true);
        // Collapses the header to its minimum height and hides it.
        setHeaderHeight(0);
        return this;
    }

    public ExRecyclerView setFooterView(int layoutResId) {
        // The view is inflated against this list for its params only, and WrapAdapter replaces
        // them with full-span params when it creates the footer row. The footer stays hidden until
        // a load-more starts.
        footerView = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
        footerView.setVisibility(GONE);
        return this;
    }

    public boolean hasHeaderView() {
        return headerView != null;
    }

    /** The lines the refresh header shows, one picked per refresh: each {text, size in sp, colour}. */
    public void setHeaderRefreshTextsAttr(String[][] texts) {
        headerTexts = texts;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        onLastItemVisibleListener = listener;
    }

    public void setOnExScrollListener(OnExScrollListener listener) {
        onExScrollListener = listener;
    }

    public void setReciprocalCount(int count) {
        reciprocalCount = count;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    /** Shows the header refreshing and calls onHeaderRefresh, as a pull-down would. */
    public void setOnTopRefresh() {
        // Ignored while a refresh is already running, because startRefresh returns early in that
        // case.
        startRefresh();
    }

    public void onRefreshComplete() {
        // noMore is left alone here, since it was already cleared when this refresh started.
        refreshing = false;
        setHeaderHeight(0);
    }

    public void onLoadMoreComplete() {
        loadingMore = false;
        showFooter(false);
    }

    /** The last page has come: no further load-more calls until reset or the next refresh. */
    public void onLoadNoMoreComplete() {
        loadingMore = false;
        noMore = true;
        showFooter(false);
    }

    public void reset() {
        // Clears all three flags so that pulls and load-more work again, and collapses both the
        // header and the footer.
        refreshing = false;
        loadingMore = false;
        noMore = false;
        setHeaderHeight(0);
        showFooter(false);
    }

    public int getFirstVisiblePosition() {
        LayoutManager manager = getLayoutManager();
        if (manager instanceof StaggeredGridLayoutManager) {
            // Returns one position per span, and a span with no visible item gives NO_POSITION, so
            // negatives are skipped: {4, -1} gives 4, and {-1, -1} gives NO_POSITION.
            int[] first = ((StaggeredGridLayoutManager) manager).findFirstVisibleItemPositions(null);
            int min = Integer.MAX_VALUE;
            for (int position : first) {
                min = position >= 0 ? Math.min(min, position) : min;
            }
            return min == Integer.MAX_VALUE ? NO_POSITION : min;
        }
        // Any other layout manager, or none at all, gives NO_POSITION. The touch code treats that
        // as being at the top, since it is <= 0.
        return manager instanceof LinearLayoutManager ? ((LinearLayoutManager) manager).findFirstVisibleItemPosition() : NO_POSITION;
    }

    public int getLastVisiblePosition() {
        LayoutManager manager = getLayoutManager();
        if (manager instanceof StaggeredGridLayoutManager) {
            int max = NO_POSITION;
            // Takes the largest position over all spans. Starting from NO_POSITION means an empty
            // result stays NO_POSITION.
            for (int position : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                max = Math.max(max, position);
            }
            return max;
        }
        return manager instanceof LinearLayoutManager ? ((LinearLayoutManager) manager).findLastVisibleItemPosition() : NO_POSITION;
    }

    private void startRefresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        // A new refresh reloads from the first page, so load-more is allowed again.
        noMore = false;
        if (headerTexts != null && headerTexts.length > 0 && headerTextView != null) {
            // Math.random() is below 1, so the index runs from 0 to length - 1: with 3 entries, a
            // draw of 0.7 gives entry 2.
            String[] text = headerTexts[(int) (Math.random() * headerTexts.length)];
            headerTextView.setText(text[0]);
            // Size and colour are applied only for entries with at least three elements, so a
            // one-element entry changes only the text. A size that is not a number, or a colour
            // that Color.parseColor rejects, throws.
            if (text.length > 2) {
                headerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(text[1]));
                headerTextView.setTextColor(Color.parseColor(text[2]));
            }
        }
        // Holds the header open at full height while the listener loads.
        setHeaderHeight(headerHeight);
        if (onRefreshListener != null) {
            onRefreshListener.onHeaderRefresh();
        }
    }

    private void checkLoadMore() {
        Adapter adapter = getAdapter();
        // getAdapter() here returns the wrapper. An inner adapter with no items never triggers a
        // load-more.
        if (loadingMore || noMore || refreshing || innerAdapter == null || innerAdapter.getItemCount() == 0) {
            return;
        }
        // Compares against the wrapper's count, with header and footer included: a header, 10
        // items and a footer make 12, so with reciprocalCount 2 the call fires once the last
        // visible position reaches 9.
        if (getLastVisiblePosition() >= adapter.getItemCount() - 1 - reciprocalCount) {
            loadingMore = true;
            showFooter(true);
            // Only one callback is made: onLastItemVisible when it is set, otherwise
            // onFooterRefresh.
            if (onLastItemVisibleListener != null) {
                onLastItemVisibleListener.onLastItemVisible();
            } else if (onRefreshListener != null) {
                onRefreshListener.onFooterRefresh();
            }
        }
    }

    private void setHeaderHeight(int height) {
        if (headerView != null) {
            // The layout height is kept at 1 px or more. A request for 0 leaves 1 px and makes the
            // header INVISIBLE, so it keeps its row without showing.
            headerView.getLayoutParams().height = Math.max(height, 1);
            headerView.requestLayout();
            headerView.setVisibility(height > 0 ? VISIBLE : INVISIBLE);
        }
    }

    private void showFooter(boolean show) {
        if (footerView != null) {
            footerView.setVisibility(show ? VISIBLE : GONE);
        }
    }

    /** Each pull is measured from its own start, also when a card takes its down. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            // Records a start only for a touch that begins with the list at its top, or with
            // nothing visible. Otherwise the value is -1, and onTouchEvent takes the start from
            // the first move once the top is reached.
            downY = getFirstVisiblePosition() <= 0 ? e.getY() : -1;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Pulls are ignored without a header, during a refresh, or when the list is scrolled away
        // from its top.
        if (headerView != null && !refreshing && getFirstVisiblePosition() <= 0) {
            switch (e.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (downY < 0) {
                        downY = e.getY();
                    }
                    // The header grows by half the finger travel, so a 200 px drag gives a 100 px
                    // header. Upward moves leave it unchanged.
                    int pulled = (int) ((e.getY() - downY) / 2);
                    if (pulled > 0) {
                        setHeaderHeight(pulled);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Only a pull that began here and reached headerHeight after halving starts a
                    // refresh. Anything shorter springs back to 0.
                    boolean release = downY >= 0 && (e.getY() - downY) / 2 >= headerHeight;
                    // Reset before branching so that the next gesture starts fresh.
                    downY = -1;
                    if (release) {
                        startRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                    break;
            }
        }
        // Always passes the event on, so the list still scrolls and flings during a pull.
        return super.onTouchEvent(e);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The inner adapter is kept for counts, types and binding, and RecyclerView itself only
        // ever sees the wrapper.
        innerAdapter = adapter;
        super.setAdapter(adapter == null ? null : new WrapAdapter());
    }

    /** The header, the adapter's items, then the footer. */
    private class WrapAdapter extends Adapter<ViewHolder> {

        WrapAdapter() {
            // Forwards the inner adapter's change notices, shifting positions past the header:
            // with a header, an insert at inner position 5 becomes wrapped position 6.
            innerAdapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + offset(), itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + offset(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + offset(), itemCount);
                }
            });
        }

        private int offset() {
            return headerView == null ? 0 : 1;
        }

        @Override
        public int getItemCount() {
            // The header and footer each add one row when set, so a header, 10 items and a footer
            // give 12.
            return offset() + innerAdapter.getItemCount() + (footerView == null ? 0 : 1);
        }

        @Override
        public int getItemViewType(int position) {
            if (headerView != null && position == 0) {
                return TYPE_HEADER;
            }
            int item = position - offset();
            // Continuing that example, positions 1 to 10 map to inner items 0 to 9, and position
            // 11 (item 10) is the footer.
            return item >= innerAdapter.getItemCount() ? TYPE_FOOTER : innerAdapter.getItemViewType(item);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
                // The same header or footer view instance serves as the only holder of its type.
                View view = viewType == TYPE_HEADER ? headerView : footerView;
                if (viewType == TYPE_FOOTER) {
                    StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(
                            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    // Full span puts the footer on a row of its own across every column.
                    lp.setFullSpan(true);
                    view.setLayoutParams(lp);
                }
                // ViewHolder is abstract, so an empty anonymous subclass wraps the view.
                return new ViewHolder(view) {
                };
            }
            return innerAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int viewType = getItemViewType(position);
            if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
                // The header and footer have no data to bind.
                return;
            }
            int item = position - offset();
            innerAdapter.onBindViewHolder(holder, item);
            // a component row spans the grid's columns as its holder says (a whole line, or one column for grid goods)
            if (holder instanceof BaseRecyclerViewHolder && holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(((BaseRecyclerViewHolder) holder).isFullSpan());
            }
            // Runs after the holder's own span rule, so a pinned item takes the whole row even
            // when its holder asks for one column.
            if (pinnedEnable && innerAdapter instanceof BaseRecyclerViewAdapter
                    && ((BaseRecyclerViewAdapter) innerAdapter).isPinnedItem(item)
                    && holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
            }
        }
    }
}
