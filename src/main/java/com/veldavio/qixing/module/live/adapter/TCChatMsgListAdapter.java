/*
 * Feeds a ListView of chat lines, each drawn as the sender name, a full-width colon and the
 * content. The constructor makes the adapter the list's scroll listener, which tracks whether the
 * user is touch-scrolling. Each notifyDataSetChanged resizes the list to fit up to seven of the
 * newest rows within 450 px, then posts a scroll to the last row. Fade-out helpers keep every
 * running AnimatorSet in a list and on its view's tag, and keep per-item start times so a fade
 * resumed after rebinding continues with the time left.
 */
package com.veldavio.qixing.module.live.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.veldavio.qixing.R;
import com.veldavio.qixing.module.live.bean.TCChatEntity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class TCChatMsgListAdapter extends BaseAdapter implements AbsListView.OnScrollListener {


    private final static String TAG = TCChatMsgListAdapter.class.getSimpleName();

    /**
     * Only items at most this many places from the end of mList get their fade resumed in
     * continueAnimator.
     */
    private final static int MAXANIMATORCOUNT = 8;

    /**
     * clearFinishItem trims mList to this many items and mArray to twice as many.
     */
    private final static int MAXITEMCOUNT = 50;

    /**
     * Pixel cap used both as the width limit when measuring rows and as the upper bound of the
     * list height.
     */
    private final static int MAXLISTVIEWHEIGHT = 450;

    /**
     * Most rows measured, counting back from the newest, when sizing the list.
     */
    private final static int ITEM_COUNT = 7;

    /**
     * Full fade length in milliseconds.
     */
    private static final int ANIMATORDURING = 8000;

    private Context mContext;

    private ListView mListView;

    /**
     * Held by reference, so clearFinishItem removes the oldest entries from the caller's own list.
     */
    private List<TCChatEntity> mList;

    /**
     * Entities already seen, so each one gets exactly one AnimatorInfo however often its row is
     * rebound.
     */
    private ArrayList<TCChatEntity> mArray = new ArrayList<>();

    /**
     * Every started set is kept here so stopAnimator can cancel them all at once.
     */
    private LinkedList<AnimatorSet> mAnimatorSetList;

    /**
     * Last height applied; once it reaches the cap, redrawListViewHeight stops measuring.
     */
    private int mTotalHeight;

    /**
     * Set true on touch scroll and false on idle; a fling leaves it unchanged, so rows stay opaque
     * until scrolling stops.
     */
    private boolean mScrolling = false;

    // 记录每一项的创建时间戳
    private LinkedList<AnimatorInfo> mAnimatorInfoList;

    /**
     * Start time of one item's fade, stored by position in parallel with mList.
     */
    class AnimatorInfo {
        protected long mCreateTime;

        public AnimatorInfo(long currentTime) {
            this.mCreateTime = currentTime;
        }

        public long getCreateTime() {
            return mCreateTime;
        }

        public void setCreateTime(long createTime) {
            mCreateTime = createTime;
        }
    }

    static class ViewHolder {
        public TextView sendContext;
    }

    public TCChatMsgListAdapter(Context context, ListView listView, List<TCChatEntity> list) {
        mContext = context;
        mListView = listView;
        mList = list;

        mAnimatorSetList = new LinkedList<AnimatorSet>();
        mAnimatorInfoList = new LinkedList<AnimatorInfo>();

        mListView.setOnScrollListener(this);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // 计算名字颜色，取名字中每个字节异或的结果，对结果求模
    private int calcNameColor(String name) {
        // A null name yields colour int 0, which Android reads as fully transparent.
        if (name == null) {
            return 0;
        }
        // XOR of all bytes in the platform charset, then the low 3 bits pick one of eight colours;
        // "ab" gives 0x61 ^ 0x62 = 0x03, so colour 3. The default case cannot be reached.
        byte[] b = name.getBytes();
        byte result = 0;
        for (int i = 0; i < b.length; ++i) {
            result ^= b[i];
        }
        switch (result & 7) {
            case 0:
                return mContext.getResources().getColor(R.color.trtcliveroom_color_send_name0);
            case 1:
                return mContext.getResources().getColor(R.color.trtcliveroom_color_send_name1);
            case 2:
                return mContext.getResources().getColor(R.color.trtcliveroom_color_send_name2);
            case 3:
                return mContext.getResources().getColor(R.color.trtcliveroom_color_send_name3);
            case 4:
                return mContext.getResources().getColor(R.color.trtcliveroom_color_send_name4);
            case 5:
                return mContext.getResources().getColor(R.color.trtcliveroom_color_send_name5);
            case 6:
                return mContext.getResources().getColor(R.color.trtcliveroom_color_send_name6);
            case 7:
                return mContext.getResources().getColor(R.color.trtcliveroom_color_send_name7);
            default:
                return mContext.getResources().getColor(R.color.trtcliveroom_color_send_name0);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are inflated with no parent, and the holder goes under tag_first so tag_second
        // stays free for the row's AnimatorSet.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.recycle_item_live_message, null);
            holder.sendContext = (TextView) convertView.findViewById(R.id.sendcontext);
            convertView.setTag(R.id.trtcliveroom_tag_first, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.trtcliveroom_tag_first);
        }
        TCChatEntity entity = mList.get(position);
        // Sender "Tom" with content "hi" shows as "Tom：hi".
        SpannableString chatContext = new SpannableString(entity.getSenderName() + "：" + entity.getContent());
        holder.sendContext.setText(chatContext);
        return convertView;
    }

    private void stopViewAnimator(View view) {
        // Looks up the set that playViewAnimator stored on the view, cancels it and drops it from
        // the running list; the tag itself is left in place.
        AnimatorSet animatorSet = (AnimatorSet) view.getTag(R.id.trtcliveroom_tag_second);
        if (animatorSet != null) {
            animatorSet.cancel();
            mAnimatorSetList.remove(animatorSet);
        }
    }

    private void playViewAnimator(View view, float startAlpha, long duration) {
        // Fades alpha from startAlpha down to 0, so a resumed fade starts part-way instead of
        // jumping back to opaque.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", startAlpha, 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(duration);
        animatorSet.play(objectAnimator);
        animatorSet.start();
        mAnimatorSetList.add(animatorSet);
        view.setTag(R.id.trtcliveroom_tag_second, animatorSet);
    }

    // 播放消失动画
    public void playDisappearAnimator(int index, View view) {
        int position = mListView.getFirstVisiblePosition();
        // 数据位置不早于首个可见位置时才播放动画
        if (position <= index) {
            playViewAnimator(view, 1f, ANIMATORDURING);
        } else {
            Log.d(TAG, "playDisappearAnimator->unexpect pos: " + index + "/" + position);
        }
    }

    private void continueAllAnimator() {
    }

    private void continueAnimator(View view, int index, TCChatEntity entity) {
        // Only items near the end are resumed; with 20 items, index 12 gives 20-1-12 = 7 and
        // plays, while index 11 gives 8 and is skipped.
        if (mList.size() - 1 - index < MAXANIMATORCOUNT) {
            stopViewAnimator(view);
            long duration = ANIMATORDURING;
            float alpha = 1f;
            // An index with no recorded start time plays the full fade from alpha 1.
            if (index < mAnimatorInfoList.size()) {
                long createTime = mAnimatorInfoList.get(index).getCreateTime();
                // The time left sets both the duration and the starting alpha; an item started
                // 3000 ms ago plays for 5000 ms from alpha 0.625.
                duration = ANIMATORDURING - (System.currentTimeMillis() - createTime);
                alpha = duration * 1.0f / ANIMATORDURING;
                // A fade that should already be over hides the row at once instead of starting a
                // negative-length animation.
                if (duration < 0) {
                    view.setAlpha(0.0f);
                    Log.v(TAG, "continueAnimator->already end animator:" + index + "/" + entity.getContent() + "-" + duration);
                    return;
                }
            }
            Log.v(TAG, "continueAnimator->pos: " + index + "/" + mList.size() + ", alpha:" + alpha + ", dur:" + duration);
            playViewAnimator(view, alpha, duration);
        } else {
            Log.v(TAG, "continueAnimator->ignore pos: " + index + "/" + mList.size());
        }
    }

    private void playDisappearAnimator() {
        // Restarts the fade on every visible row and resets each row's start time to now.
        for (int i  = 0; i < mListView.getChildCount(); ++i) {
            View view = mListView.getChildAt(i);
            if (view == null) {
                Log.w(TAG, "playDisappearAnimator->view not found: " + i + "/" + mListView.getCount());
                // Stops at the first missing child instead of skipping it.
                break;
            }
            int index = mListView.getFirstVisiblePosition() + i;
            if (index < mAnimatorInfoList.size()) {
                mAnimatorInfoList.get(index).setCreateTime(System.currentTimeMillis());
            } else {
                Log.e(TAG, "playDisappearAnimator->error: " + index + "/" + mAnimatorInfoList.size());
            }
            playViewAnimator(view, 1.0f, ANIMATORDURING);
        }
    }

    private void playViewAnimator(View view, int pos, TCChatEntity entity) {
        // contains relies on the entity's equals, so equal entities share a single start time.
        if (mArray.contains(entity) == false) { // 去重
            mArray.add(entity);
            mAnimatorInfoList.add(new AnimatorInfo(System.currentTimeMillis()));
        }

        // While the user drags, rows are shown fully opaque rather than animating.
        if (mScrolling) {
            view.setAlpha(1.0f);
        } else {
            continueAnimator(view, pos, entity);
        }
    }

    private void clearFinishItem() {
        // Drops the oldest messages and their start times together so the two lists stay aligned
        // by index.
        while (mList.size() > MAXITEMCOUNT) {
            mList.remove(0);
            if (mAnimatorInfoList.size() > 0) {
                mAnimatorInfoList.remove(0);
            }
        }

        while (mArray.size() > MAXITEMCOUNT * 2) {
            mArray.remove(0);
        }

        // Keeps strictly fewer start times than messages; with 50 messages and 50 times, one time
        // is removed. With both empty, the loop breaks instead of spinning.
        while (mAnimatorInfoList.size() >= mList.size()) {
            Log.e(TAG, "clearFinishItem->error size: " + mAnimatorInfoList.size() + "/" + mList.size());
            if (mAnimatorInfoList.size() > 0) {
                mAnimatorInfoList.remove(0);
            } else {
                break;
            }
        }
    }

    // 重绘列表高度，超出上限时取上限
    private void redrawListViewHeight() {
        // Nothing to size for an empty list, and a list already at the cap is left alone.
        if (mList.size() <= 0) {
            return;
        }

        if (mTotalHeight >= MAXLISTVIEWHEIGHT) {
            return;
        }

        int count = 0;
        int pos = mList.size() - 1;
        int tempHeight = 0;
        int totalHeight = MAXLISTVIEWHEIGHT;
        while (true) {
            // Reaching the oldest row or seven rows uses the measured sum; overflowing the cap
            // breaks out with totalHeight still 450.
            if (pos < 0 || count >= ITEM_COUNT) {
                totalHeight = tempHeight;
                break;
            }
            // A null convertView makes getView inflate a fresh row, so measuring leaves the list's
            // visible rows untouched.
            View view = getView(pos, null, mListView);
            view.measure(View.MeasureSpec.makeMeasureSpec(MAXLISTVIEWHEIGHT, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            tempHeight += view.getMeasuredHeight();
            if (tempHeight > MAXLISTVIEWHEIGHT) {
                break;
            }
            pos--;
            count++;
        }
        // With 100 px rows the fifth row brings the sum to 500, so height becomes 450 with count
        // 4, which adds three divider heights below.
        mTotalHeight = totalHeight;
        // 重绘高度
        android.view.ViewGroup.LayoutParams param = mListView.getLayoutParams();
        param.height = totalHeight + (count  - 1) * mListView.getDividerHeight();
        mListView.setLayoutParams(param);
    }

    private void stopAnimator() {
        // Cancels every set that is still tracked and forgets them all.
        for (AnimatorSet set : mAnimatorSetList) {
            set.cancel();
        }
        mAnimatorSetList.clear();
    }

    private void resetAlpha()
    {
        // Makes every visible row fully opaque again.
        for (int i = 0; i < mListView.getChildCount(); ++i) {
            View view =  mListView.getChildAt(i);
            view.setAlpha(1.0f);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        Log.v(TAG, "notifyDataSetChanged->scroll: " + mScrolling);
        // Height is measured after the base notify, and the selection is posted so it runs after
        // the list has laid out the new count.
        super.notifyDataSetChanged();
        redrawListViewHeight();

        mListView.post(new Runnable() {
            public void run() {
                mListView.setSelection(mListView.getCount() - 1);
            }
        });
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_FLING: //  触屏的滚动动作，抬起手指后列表项依然移动并减速,直到停止
                break;
            case SCROLL_STATE_IDLE: // 滚动已经停止
                mScrolling = false;
                break;
            case SCROLL_STATE_TOUCH_SCROLL: // 触屏的滚动动作
                mScrolling = true;
                break;
        }
    }
}
