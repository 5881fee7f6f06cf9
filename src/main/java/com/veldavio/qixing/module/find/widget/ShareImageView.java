/*
 * Wraps a bitmap and a title in a relative layout built from share_view, sized so the picture
 * spans the full screen width.
 */
package com.veldavio.qixing.module.find.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.veldavio.qixing.R;

public class ShareImageView extends RelativeLayout {

    private Bitmap mBitmap;
    private String mTitle;

    /**
     * Both values are stored before init runs, because init reads them straight away to fill the
     * inflated views.
     */
    public ShareImageView(@NonNull Context context, Bitmap bitmap, String title) {
        super(context);
        this.mBitmap = bitmap;
        this.mTitle = title;
        init(context);
    }


    /**
     * Because the view is inflated with attachToRoot true, the returned view is this layout
     * itself, so the lookups below search the new children.
     */
    public void init(Context context) {
        //inflate一个view并且将此view作为ShareImageView的子view
        View view = LayoutInflater.from(context).inflate(R.layout.share_view, this, true);

        ImageView ivVideo = view.findViewById(R.id.video);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        //设置图片view的宽高
        ivVideo.setLayoutParams(new LayoutParams(ScreenUtils.getScreenWidth(), -1));
        // The -1 height above equals MATCH_PARENT, so the picture is as wide as the screen and as
        // tall as this layout allows.
        ivVideo.setImageBitmap(mBitmap);
        tvTitle.setText(mTitle);
    }
}
