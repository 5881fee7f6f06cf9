/*
 * Keeps the user's picked media in a three-column grid. getItemCount adds a trailing add cell
 * while the count is below maxSelectNum. Tapping that cell runs pick, which asks the picture
 * selector for only the remaining count and appends the results. Each picked cell's delete view
 * removes its entry. setActivity must be called before the add cell is tapped, because pick passes
 * the activity to the selector.
 */
package com.veldavio.qixing.widget.image;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.veldavio.qixing.R;
import com.veldavio.qixing.util.PictureSelectorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of picked images or videos with an add cell at the end while fewer than the maximum are
 * picked. The add cell opens the picture selector (open type PictureMimeType.ofImage() or
 * ofVideo()) for the remaining count; the picks are appended, and each cell's × removes it.
 */
public class SelectImageView extends RecyclerView {
    /**
     * The grid order is the pick order, and getSelList hands out this same list.
     */
    private final List<LocalMedia> selList = new ArrayList<>();
    private Activity activity;
    private int maxSelectNum = 9;
    /**
     * Passed as is to PictureSelectorUtils.showPhone. It stays 0 until setOpenType is called.
     */
    private int openType;

    public SelectImageView(@NonNull Context context) {
        this(context, null);
    }

    public SelectImageView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 3));
        setAdapter(new MediaAdapter());
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        // The item count depends on the maximum, so the add cell has to be re-evaluated.
        getAdapter().notifyDataSetChanged();
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public List<LocalMedia> getSelList() {
        return selList;
    }

    private void pick() {
        // With a maximum of 9 and 4 picked, the selector may return at most 5 more.
        PictureSelectorUtils.showPhone(activity, openType, maxSelectNum - selList.size(), new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                selList.addAll(result);
                getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private class MediaAdapter extends Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_select_image, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ImageView image = holder.itemView.findViewById(R.id.iv_image);
            View delete = holder.itemView.findViewById(R.id.tv_delete);
            // The index equal to the list size is the add cell. It exists only while fewer than
            // the maximum are picked.
            if (position == selList.size()) {
                // A recycled holder may still have a picture load pending. It is cleared first so
                // it can't overwrite the add icon.
                Glide.with(image).clear(image);
                image.setImageResource(R.drawable.select_image_add);
                delete.setVisibility(GONE);
                holder.itemView.setOnClickListener(v -> pick());
            } else {
                Glide.with(image).load(selList.get(position).getPath()).centerCrop().into(image);
                delete.setVisibility(VISIBLE);
                delete.setOnClickListener(v -> {
                    // The holder's current position is read at tap time, so the tap removes the
                    // entry the cell shows now rather than one captured at bind.
                    selList.remove(holder.getAdapterPosition());
                    notifyDataSetChanged();
                });
                // A recycled add cell would otherwise keep opening the picker from a picked cell.
                holder.itemView.setOnClickListener(null);
            }
        }

        @Override
        public int getItemCount() {
            // With a maximum of 9, 3 picks give 4 cells and 9 picks give 9 cells, with no add
            // cell.
            return selList.size() < maxSelectNum ? selList.size() + 1 : selList.size();
        }
    }
}
