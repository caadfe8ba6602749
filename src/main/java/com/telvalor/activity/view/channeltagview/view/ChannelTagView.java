/*
 * Keeps two lists, the added channels and per-category copies of the channels not yet added, and
 * rebuild redraws every view from them after each change. Tapping an unadded item moves its
 * channel to the end of the added list. Added items use a touch listener that tells a long-press
 * drag, a sideways swipe and a tap apart; a swipe, or a tap on the "×", hands the channel back
 * through giveBack. Listener callbacks run after the rebuild, so they see the updated lists. The
 * style setters only store values, which take effect at the next rebuild, whether from
 * initChannels or a user action.
 */
package com.telvalor.activity.view.channeltagview.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telvalor.activity.view.channeltagview.bean.ChannelItem;
import com.telvalor.activity.view.channeltagview.bean.GroupItem;
import com.telvalor.activity.view.channeltagview.listener.OnChannelItemClicklistener;
import com.telvalor.activity.view.channeltagview.listener.UserActionListener;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

/**
 * Edits a channel list: the added channels in a grid on top, the channels not yet added grouped
 * by category below.
 * <ul>
 * <li>tapping a channel below adds it (onUnAddedChannelItemClick gets its index in the flat list
 * of all channels not yet added);</li>
 * <li>tapping the "×" of an added channel gives it back to its category
 * (onItemDrawableClickListener gets its index in the added list);</li>
 * <li>swiping an added channel sideways does the same and reports both lists (onSwiped);</li>
 * <li>long-pressing an added channel and dragging it onto another place reorders the added list
 * (onMoved).</li>
 * </ul>
 */
public class ChannelTagView extends ScrollView {

    /**
     * Decides which items carry a red dot and how it looks.
     */
    public interface RedDotRemainderListener {
        /**
         * Called only for added items where showAddedChannelBadge returned true; position is the
         * index in the added list.
         */
        void handleAddedChannelReddot(BGABadgeTextView badgeTextView, int position);

        /**
         * The same for unadded items; position is the flat index across all categories.
         */
        void handleUnAddedChannelReddot(BGABadgeTextView badgeTextView, int position);

        /**
         * Called when an unadded item is tapped, and when an added item is tapped outside its "×"
         * while an item click listener is set.
         */
        void OnDragDismiss(BGABadgeTextView badgeTextView, int position);

        /**
         * Asked once per added item on every rebuild, to decide whether handleAddedChannelReddot
         * runs for it.
         */
        boolean showAddedChannelBadge(BGABadgeTextView badgeTextView, int position);

        boolean showUnAddedChannelBadge(BGABadgeTextView badgeTextView, int position);
    }

    /**
     * The ScrollView's only child: a column of section titles and grids, refilled by rebuild.
     */
    private final LinearLayout content;
    /**
     * The order shown in the top grid. getAddedChannels returns this same list, so changes made
     * through it show up only at the next rebuild.
     */
    private final ArrayList<ChannelItem> addedChannels = new ArrayList<>();
    /**
     * The group objects are this view's own copies, but the channel items inside them are the
     * caller's objects.
     */
    private final ArrayList<GroupItem> unAddedGroups = new ArrayList<>();
    private boolean showGroupTitle = true;
    /**
     * When true, a channel just added from below fades and slides into the top grid.
     */
    private boolean showPathAnim;
    private int itemTextColor = Color.DKGRAY;
    /**
     * Zero means the items keep their default background.
     */
    private int itemBgRes;
    private int columns = 4;
    private int verticalSpace;
    private int horizontalSpace;
    private RedDotRemainderListener redDotListener;
    private OnChannelItemClicklistener itemClickListener;
    private UserActionListener userActionListener;
    private final int touchSlop;

    /**
     * Replaced on every rebuild; the long-press dimming and addedIndexAt look up children in the
     * current grid.
     */
    private GridLayout addedGrid;
    /**
     * -1 means no drag is under way. A long press sets both to the pressed index, moves update
     * dragTo, and finishDrag resets them.
     */
    private int dragFrom = -1;
    private int dragTo = -1;
    /**
     * Set by an unadded item's click just before rebuild so that rebuild plays the add animation
     * once.
     */
    private View lastAddedView;

    public ChannelTagView(Context context) {
        this(context, null);
    }

    public ChannelTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChannelTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void showPahtAnim(boolean show) {
        this.showPathAnim = show;
    }

    public void setChannelItemTxColor(int color) {
        this.itemTextColor = color;
    }

    public void setChannelItemBg(int resId) {
        this.itemBgRes = resId;
    }

    public void setColums(int columns) {
        // Zero or negative values are ignored, which keeps the item width division in item()
        // valid.
        if (columns > 0) {
            this.columns = columns;
        }
    }

    public void setColumnVerticalSpace(int space) {
        this.verticalSpace = space;
    }

    public void setColumnHorizontalSpace(int space) {
        this.horizontalSpace = space;
    }

    public void setOnChannelItemClicklistener(OnChannelItemClicklistener listener) {
        this.itemClickListener = listener;
    }

    public void setUserActionListener(UserActionListener listener) {
        this.userActionListener = listener;
    }

    /**
     * @param added          channels already added, may be null
     * @param unAddedGroups  categories of channels still to add
     * @param showGroupTitle whether each category shows its title
     * @param listener       red dot handling, may be null
     */
    public void initChannels(List<ChannelItem> added, List<GroupItem> unAddedGroups, boolean showGroupTitle,
                             RedDotRemainderListener listener) {
        // The added channels are copied into this view's list, so the caller's list is not changed
        // by later edits here.
        this.addedChannels.clear();
        if (added != null) {
            this.addedChannels.addAll(added);
        }
        this.unAddedGroups.clear();
        if (unAddedGroups != null) {
            for (GroupItem g : unAddedGroups) {
                // Each group is copied, so moving channels out of a category does not remove them
                // from the caller's groups.
                GroupItem copy = new GroupItem();
                copy.category = g.category;
                if (g.channelItems != null) {
                    copy.channelItems.addAll(g.channelItems);
                }
                this.unAddedGroups.add(copy);
            }
        }
        this.showGroupTitle = showGroupTitle;
        this.redDotListener = listener;
        rebuild();
    }

    public ArrayList<GroupItem> getUnAddedGroups() {
        return unAddedGroups;
    }

    public ArrayList<ChannelItem> getAddedChannels() {
        return addedChannels;
    }

    /**
     * Concatenates the categories in display order, so an index here matches the flat position
     * that rebuild gives each unadded item.
     */
    private ArrayList<ChannelItem> flatUnAdded() {
        ArrayList<ChannelItem> list = new ArrayList<>();
        for (GroupItem g : unAddedGroups) {
            list.addAll(g.channelItems);
        }
        return list;
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private TextView title(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(Color.BLACK);
        tv.setPadding(dp(12), dp(10), dp(12), dp(6));
        return tv;
    }

    private GridLayout grid() {
        GridLayout grid = new GridLayout(getContext());
        grid.setColumnCount(columns);
        grid.setPadding(dp(8), 0, dp(8), 0);
        return grid;
    }

    private BGABadgeTextView item(String text) {
        BGABadgeTextView tv = new BGABadgeTextView(getContext(), null);
        tv.setText(text);
        tv.setTextColor(itemTextColor);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setPadding(dp(4), dp(6), dp(4), dp(6));
        if (itemBgRes != 0) {
            tv.setBackgroundResource(itemBgRes);
        }
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
        int screenW = getResources().getDisplayMetrics().widthPixels - dp(16);
        // Splits the screen width, minus 16dp of grid padding, evenly over the columns, never
        // below 40dp. A 1080px screen at density 3 with 4 columns and 12px spacing gives (1032 -
        // 48) / 4 = 246px per item.
        lp.width = Math.max(dp(40), (screenW - columns * horizontalSpace) / columns);
        // Half the spacing on each side, so neighbouring items end up a full spacing apart.
        lp.setMargins(horizontalSpace / 2, verticalSpace / 2, horizontalSpace / 2, verticalSpace / 2);
        tv.setLayoutParams(lp);
        return tv;
    }

    private void rebuild() {
        content.removeAllViews();
        content.addView(title("我的频道"));
        addedGrid = grid();
        for (int i = 0; i < addedChannels.size(); i++) {
            addedGrid.addView(addedItem(i));
        }
        content.addView(addedGrid);
        // A running count across all categories. With categories of 3 and 2 channels, the first
        // channel of the second category gets flat position 3.
        int flat = 0;
        for (GroupItem group : unAddedGroups) {
            if (showGroupTitle) {
                content.addView(title(group.category));
            }
            GridLayout g = grid();
            for (int i = 0; i < group.channelItems.size(); i++) {
                g.addView(unAddedItem(group, i, flat));
                flat++;
            }
            content.addView(g);
        }
        if (showPathAnim && lastAddedView != null) {
            AnimationSet set = new AnimationSet(true);
            set.addAnimation(new AlphaAnimation(0f, 1f));
            set.addAnimation(new TranslateAnimation(0, 0, dp(60), 0));
            set.setDuration(300);
            // The tapped channel was appended to the added list, so the last child of the top grid
            // is the one to animate.
            addedGrid.getChildAt(addedGrid.getChildCount() - 1).startAnimation(set);
        }
        // Cleared so later rebuilds, from swipes or drags, do not replay the animation.
        lastAddedView = null;
    }

    private View addedItem(final int position) {
        // The "×" is part of the text; click() treats the right third of the item as that "×".
        final BGABadgeTextView tv = item(addedChannels.get(position).title + "  ×");
        if (redDotListener != null && redDotListener.showAddedChannelBadge(tv, position)) {
            redDotListener.handleAddedChannelReddot(tv, position);
        }
        // A touch listener, not a click listener, so one handler can tell a drag, a swipe and a
        // tap apart.
        tv.setOnTouchListener(new AddedItemTouch(position));
        return tv;
    }

    private View unAddedItem(final GroupItem group, final int index, final int flatPosition) {
        final BGABadgeTextView tv = item(group.channelItems.get(index).title);
        if (redDotListener != null && redDotListener.showUnAddedChannelBadge(tv, flatPosition)) {
            redDotListener.handleUnAddedChannelReddot(tv, flatPosition);
        }
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (redDotListener != null) {
                    redDotListener.OnDragDismiss(tv, flatPosition);
                }
                // Removes by the index captured when this item was built. That index is still
                // valid because every change rebuilds all items with fresh indices. The reported
                // flatPosition is the position before the removal.
                ChannelItem item = group.channelItems.remove(index);
                addedChannels.add(item);
                lastAddedView = v;
                rebuild();
                // Runs after rebuild, so the listener already sees the channel in the added list.
                if (itemClickListener != null) {
                    itemClickListener.onUnAddedChannelItemClick(v, flatPosition);
                }
            }
        });
        return tv;
    }

    /**
     * Gives an added channel back to the category it came from (a new category if none matches).
     */
    private void giveBack(ChannelItem item) {
        // The first pass looks for a category with the same name. The second pass looks for a
        // category that already holds a channel with the same category, which covers a group whose
        // own name differs. Only when neither matches is a new category appended at the end.
        for (GroupItem g : unAddedGroups) {
            if (g.category != null && g.category.equals(item.category)) {
                g.channelItems.add(item);
                return;
            }
        }
        for (GroupItem g : unAddedGroups) {
            for (ChannelItem c : g.channelItems) {
                if (c.category != null && c.category.equals(item.category)) {
                    g.channelItems.add(item);
                    return;
                }
            }
        }
        GroupItem g = new GroupItem();
        g.category = item.category;
        g.addChanelItem(item);
        unAddedGroups.add(g);
    }

    /**
     * Both the raw event coordinates and getLocationOnScreen are in screen coordinates, so they
     * can be compared directly. Returns -1 when the point lies over no added item.
     */
    private int addedIndexAt(float rawX, float rawY) {
        int[] loc = new int[2];
        for (int i = 0; i < addedGrid.getChildCount(); i++) {
            View c = addedGrid.getChildAt(i);
            c.getLocationOnScreen(loc);
            if (rawX >= loc[0] && rawX < loc[0] + c.getWidth() && rawY >= loc[1] && rawY < loc[1] + c.getHeight()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * One instance per added item, bound to that item's index at build time.
     */
    private class AddedItemTouch implements OnTouchListener {
        private final int position;
        private float downX, downY;
        private boolean longPressed;
        private final Runnable longPress = new Runnable() {
            @Override
            public void run() {
                // Starts a drag at this item's own index, stops the ScrollView from taking the
                // moves as a scroll, and dims the item.
                longPressed = true;
                dragFrom = position;
                dragTo = position;
                requestDisallowInterceptTouchEvent(true);
                addedGrid.getChildAt(position).setAlpha(0.5f);
            }
        };

        AddedItemTouch(int position) {
            this.position = position;
        }

        @Override
        public boolean onTouch(View v, MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getRawX();
                    downY = ev.getRawY();
                    longPressed = false;
                    // The long press fires only if the finger stays within the slop and is not
                    // lifted before the long-press timeout; a larger move, an up or a cancel
                    // removes the pending runnable.
                    v.postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (!longPressed && (Math.abs(ev.getRawX() - downX) > touchSlop || Math.abs(ev.getRawY() - downY) > touchSlop)) {
                        v.removeCallbacks(longPress);
                    }
                    if (longPressed) {
                        int over = addedIndexAt(ev.getRawX(), ev.getRawY());
                        // If the finger is over no item, dragTo keeps the last item hovered.
                        if (over >= 0) {
                            dragTo = over;
                        }
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    v.removeCallbacks(longPress);
                    float dx = ev.getRawX() - downX;
                    // Checked in order: a drag wins, then a swipe (horizontal distance over half
                    // the item's width and more horizontal than vertical), then a tap (within the
                    // slop on both axes). A release that fits none of these does nothing; on a
                    // 200px-wide item, a move of 60px sideways is neither swipe nor tap.
                    if (longPressed) {
                        finishDrag();
                    } else if (Math.abs(dx) > v.getWidth() / 2f && Math.abs(dx) > Math.abs(ev.getRawY() - downY)) {
                        swipe(v, position);
                    } else if (Math.abs(dx) <= touchSlop && Math.abs(ev.getRawY() - downY) <= touchSlop) {
                        // ev.getX() is relative to the item itself, which is what the "×" test
                        // needs.
                        click(v, ev.getX());
                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    v.removeCallbacks(longPress);
                    if (longPressed) {
                        finishDrag();
                    }
                    return true;
            }
            return false;
        }

        private void click(View v, float x) {
            // The right third of an added item is its "×".
            if (x > v.getWidth() * 2f / 3f) {
                ChannelItem item = addedChannels.remove(position);
                giveBack(item);
                rebuild();
                if (itemClickListener != null) {
                    itemClickListener.onItemDrawableClickListener(v, position);
                }
            } else if (itemClickListener != null) {
                if (redDotListener != null) {
                    redDotListener.OnDragDismiss((BGABadgeTextView) v, position);
                }
                itemClickListener.onAddedChannelItemClick(v, position);
            }
        }
    }

    private void swipe(View v, int position) {
        ChannelItem item = addedChannels.remove(position);
        giveBack(item);
        rebuild();
        if (userActionListener != null) {
            // Passes copies of both lists, so the listener can keep them without seeing later
            // changes; position is the index the channel was removed from.
            userActionListener.onSwiped(position, v, new ArrayList<>(addedChannels), flatUnAdded());
        }
    }

    private void finishDrag() {
        int from = dragFrom;
        int to = dragTo;
        // Reset before any rebuild, so a later long press starts from a clean state.
        dragFrom = dragTo = -1;
        // Lets the ScrollView intercept touches again, undoing the long press.
        requestDisallowInterceptTouchEvent(false);
        if (from >= 0 && to >= 0 && from != to) {
            ChannelItem item = addedChannels.remove(from);
            // Remove, then insert at the target. Moving index 0 to 2 in [A, B, C, D] gives [B, C,
            // A, D].
            addedChannels.add(to, item);
            rebuild();
            if (userActionListener != null) {
                userActionListener.onMoved(from, to, new ArrayList<>(addedChannels));
            }
        } else {
            // Rebuilds even when nothing moved, so the item dimmed by the long press gets its full
            // opacity back.
            rebuild();
        }
    }
}
