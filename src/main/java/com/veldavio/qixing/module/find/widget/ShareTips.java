/*
 * Shows a bottom share sheet that either shares a web link or builds a long share picture and
 * shares that. On creation it loads the signed-in user from Hawk and prepares an off-screen footer
 * holding that user's avatar, name and a QR code, which Glide fills asynchronously. Tapping the
 * generate button shows a loading dialog and starts a main-thread poll that waits for both Glide
 * loads to finish. A worker thread then renders the footer and joins it under the screenshot. A
 * handler shows the result and saves it to the gallery. From then on the platform buttons share
 * that picture instead of the link.
 */
package com.veldavio.qixing.module.find.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lxj.xpopup.core.BottomPopupView;
import com.orhanobut.hawk.Hawk;
import com.veldavio.qixing.R;
import com.veldavio.qixing.constant.FileConstant;
import com.veldavio.qixing.module.course.bean.ShareResBean;
import com.veldavio.qixing.module.login.bean.UserInfoBean;
import com.veldavio.qixing.util.ImageUtil;
import com.veldavio.qixing.util.JointBitmapView;
import com.veldavio.qixing.util.ShareUtils;
import com.veldavio.qixing.widget.LodingDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareTips extends BottomPopupView {

    private static final String TAG = "ShareTips";
    private UserInfoBean mUserInfoBean;
    private ShareResBean mShareResBean;
    Context mContext;
    private boolean mIsDelete;
    ImageView ivPopDismiss;
    ImageView ivShareImage;
    View viewBg;
    LinearLayout llGenerateSharingGraph;
    private View childView;
    NestedScrollView nScrollView;
    private LinearLayout mLlShareImage;
    LinearLayout llMicroBlog;
    ImageView ivLine;
    LinearLayout llWechatFriend;
    LinearLayout llWechatMoments;
    LinearLayout llQqFriend;
    LinearLayout llQqZone;
    LinearLayout llSharePart2;
    LinearLayout llCopyLink;
    LinearLayout llDynamicDelete;
    private LodingDialog mDialog;
    /**
     * Screenshot supplied by the caller; it is passed as the first bitmap when the share picture
     * is joined.
     */
    private Bitmap mScreenshotBitmap;
    /**
     * Joined picture delivered by the handler; it stays null until composition finishes.
     */
    private Bitmap ivShareImageBitmap;
    /**
     * Switch shared by every platform button: false means share the h5Url link, true means share
     * ivShareImageBitmap.
     */
    private boolean ivShareImageShow = false;
    private DeleteClickListener mDeleteClickListener;
    /**
     * Each of these flags is set by a Glide listener on success or on failure, so a broken avatar
     * or QR URL still lets the poll go ahead using the error image.
     */
    boolean isAvatarLoadComplete = false;
    boolean isQrCodeLoadComplete = false;

    /**
     * Keeps the arguments only; the views are looked up later in onCreate, after the popup has
     * inflated its layout.
     */
    public ShareTips(@NonNull Context context, Bitmap bitmap, ShareResBean shareResBean, boolean isDelete) {
        super(context);
        this.mContext = context;
        this.mScreenshotBitmap = bitmap;
        this.mShareResBean = shareResBean;
        this.mIsDelete = isDelete;
    }

    public void setOnDeleteClickListener(DeleteClickListener listener) {
        this.mDeleteClickListener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        //获取用户信息
        mUserInfoBean = Hawk.get("userInfo");

        ivPopDismiss = findViewById(R.id.iv_pop_dismiss);
        ivShareImage = findViewById(R.id.iv_share_img);
        viewBg = findViewById(R.id.view_bg);
        nScrollView = findViewById(R.id.ncv_share);
        llWechatFriend = findViewById(R.id.ll_wechat_friend);
        llWechatMoments = findViewById(R.id.ll_wechat_moments);
        llQqFriend = findViewById(R.id.ll_qq_friend);
        llQqZone = findViewById(R.id.ll_qq_zone);
        llMicroBlog = findViewById(R.id.ll_micro_blog);

        ivLine = findViewById(R.id.iv_line);
        llSharePart2 = findViewById(R.id.ll_share_part_2);
        llGenerateSharingGraph = findViewById(R.id.ll_generate_sharing_graph);
        llCopyLink = findViewById(R.id.ll_copy_link);
        llDynamicDelete = findViewById(R.id.ll_dynamic_delete);

        // The delete row appears only when the caller passed isDelete as true.
        llDynamicDelete.setVisibility(mIsDelete ? View.VISIBLE : View.GONE);
        setListener();

        // The dialog is created before the footer loads begin, so it exists when the generate
        // button is tapped.
        mDialog = new LodingDialog(getContext());
        loadLongBitmapBottom();
    }

    private void setListener() {
        viewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once the share picture is on screen, taps on the background no longer close the
                // sheet.
                if (!ivShareImageShow)
                    dismiss();
            }
        });
        ivPopDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        //微信好友
        llWechatFriend.setOnClickListener(new View.OnClickListener() {
            // Every platform button follows this pattern. With a picture ready, it shares the
            // bitmap and hides the second row. Otherwise it shares the h5Url page with the thume
            // thumbnail, falling back to the launcher icon, and shows the second row. The sheet is
            // dismissed either way.
            @Override
            public void onClick(View v) {
                if (ivShareImageShow) {
                    ShareUtils.shareImg(((Activity) mContext), ivShareImageBitmap, mShareResBean.title, mShareResBean.dec, SHARE_MEDIA.WEIXIN);
                    showSharePart2Visibility(View.GONE);
                } else {
                    ShareUtils.shareWeb(((Activity) mContext), mShareResBean.h5Url, mShareResBean.title, mShareResBean.dec, mShareResBean.thume, R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN);
                    showSharePart2Visibility(View.VISIBLE);
                }
                dismiss();
            }
        });
        //微信朋友圈
        llWechatMoments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ivShareImageShow) {
                    ShareUtils.shareImg(((Activity) mContext), ivShareImageBitmap, mShareResBean.title, mShareResBean.dec, SHARE_MEDIA.WEIXIN_CIRCLE);
                    showSharePart2Visibility(View.GONE);
                } else {
                    ShareUtils.shareWeb(((Activity) mContext), mShareResBean.h5Url, mShareResBean.title, mShareResBean.dec, mShareResBean.thume, R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN_CIRCLE);
                    showSharePart2Visibility(View.VISIBLE);
                }
                dismiss();
            }
        });
        //QQ好友
        llQqFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ivShareImageShow) {
                    ShareUtils.shareImg(((Activity) mContext), ivShareImageBitmap, mShareResBean.title, mShareResBean.dec, SHARE_MEDIA.QQ);
                    showSharePart2Visibility(View.GONE);
                } else {
                    ShareUtils.shareWeb(((Activity) mContext), mShareResBean.h5Url, mShareResBean.title, mShareResBean.dec, mShareResBean.thume, R.mipmap.ic_launcher, SHARE_MEDIA.QQ);
                    showSharePart2Visibility(View.VISIBLE);
                }
                dismiss();
            }
        });

        //QQ空间
        llQqZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ivShareImageShow) {
                    ShareUtils.shareImg(((Activity) mContext), ivShareImageBitmap, mShareResBean.title, mShareResBean.dec, SHARE_MEDIA.QZONE);
                    showSharePart2Visibility(View.GONE);
                } else {
                    ShareUtils.shareWeb(((Activity) mContext), mShareResBean.h5Url, mShareResBean.title, mShareResBean.dec, mShareResBean.thume, R.mipmap.ic_launcher, SHARE_MEDIA.QZONE);
                    showSharePart2Visibility(View.VISIBLE);
                }
                dismiss();
            }
        });

        //微博
        llMicroBlog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ivShareImageShow) {
                    ShareUtils.shareImg(((Activity) mContext), ivShareImageBitmap, mShareResBean.title, mShareResBean.dec, SHARE_MEDIA.SINA);
                    showSharePart2Visibility(View.GONE);
                } else {
                    ShareUtils.shareWeb(((Activity) mContext), mShareResBean.h5Url, mShareResBean.title, mShareResBean.dec, mShareResBean.thume, R.mipmap.ic_launcher, SHARE_MEDIA.SINA);
                    showSharePart2Visibility(View.VISIBLE);
                }
                dismiss();
            }
        });
        //生成分享图片
        llGenerateSharingGraph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the dimmed background for the scroll view holding the preview, so the
                // joined picture has room to display.
                viewBg.setVisibility(View.GONE);
                nScrollView.setVisibility(View.VISIBLE);
                ivShareImage.setVisibility(View.VISIBLE);

                if (!mDialog.isShowing()) {
                    mDialog.show();
                }
                // The first readiness check runs after 100 ms; after that mSplicingRunnable
                // repeats itself every second.
                mSplicingHandler.postDelayed(mSplicingRunnable, 100);
            }
        });
        //复制链接
        llCopyLink.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Puts only the h5Url on the clipboard, under the label "Label", then closes the
                // sheet.
                ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", mShareResBean.h5Url));
                ToastUtils.showShort("复制成功");
                dismiss();
            }
        });
        //删除
        llDynamicDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the tap to the registered listener and, unlike the share buttons, leaves
                // the sheet open.
                mDeleteClickListener.setOnDeleteClickListener();
            }
        });
    }

    /**
     * Inflates the footer with no parent, so it is never shown on screen and is only measured and
     * drawn later by createAdvertisementBitmap. Both Glide loads start here, in onCreate, so they
     * are usually done before the user asks for a picture.
     */
    private void loadLongBitmapBottom() {
        Log.e(TAG, "do loadLongBitmapBottom");
        childView = LayoutInflater.from(mContext).inflate(R.layout.item_share_add_advertisement, null);
        ImageView ivModelViewIcon = childView.findViewById(R.id.iv_share_model_view_icon);
        ImageView ivQrCode = childView.findViewById(R.id.iv_qr_code);
        TextView tvName = childView.findViewById(R.id.tv_name);
        //设置用户名字
        tvName.setText(mUserInfoBean.nickname + "邀请你加入示例学堂");
        //设置头像
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        Glide.with(mContext).
                load(mUserInfoBean.avatar)
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                Target<Drawable> target, boolean isFirstResource) {
                        Log.e(TAG, "glide into avatar is onLoadFailed");
                        isAvatarLoadComplete = true;
                        // Returning false lets Glide go on to show the error image set below.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object model,
                                                   Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        isAvatarLoadComplete = true;
                        return false;
                    }
                })
                .error(R.mipmap.ic_launcher_round)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivModelViewIcon);
        //设置二维码
        Glide.with(mContext).load(mShareResBean.qrCode)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                Target<Drawable> target, boolean isFirstResource) {
                        Log.e(TAG, "glide into ivQrCode is onLoadFailed");
                        isQrCodeLoadComplete = true;
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object model,
                                                   Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        isQrCodeLoadComplete = true;
                        return false;
                    }
                })
                .error(R.mipmap.ic_launcher_round)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivQrCode);
    }

    /**
     * The divider and the second button row always change visibility together.
     */
    private void showSharePart2Visibility(int visibility) {
        ivLine.setVisibility(visibility);
        llSharePart2.setVisibility(visibility);
    }

    /**
     * Created once with the popup, and its isAlive check is what the poll tests. The run stops the
     * poll, renders the footer off the main thread and joins it under the screenshot. The result
     * is then posted to the handler as message 1.
     */
    private Thread thread = new Thread(new Runnable() {
        @Override
        public void run() {
            //停止轮询
            mSplicingHandler.removeCallbacksAndMessages(null);
            // The footer is rendered at full screen width and a fixed 300 px height; with a 1080
            // px screen that gives a 1080 × 300 bitmap.
            Bitmap childBitmap = createAdvertisementBitmap(childView, ScreenUtils.getScreenWidth(), 300);
            Bitmap pBitmap = new JointBitmapView(mContext).newBitmap(mScreenshotBitmap, childBitmap);

            Message message = new Message();
            message.what = 1;
            message.obj = pBitmap;
            // UI work is passed back through the handler because image views may only be updated
            // on the thread that owns them.
            handler.sendMessage(message);
        }
    });

    /**
     * Uses the looper of the thread that builds the popup. It receives the joined picture, shows
     * it and flips the share buttons to image mode. It also closes the loading dialog and saves
     * the picture.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                //更新UI
                ivShareImageBitmap = (Bitmap) msg.obj;
                ivShareImage.setImageBitmap(ivShareImageBitmap);

                ivShareImageShow = true;
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                // The file name is the current time in milliseconds plus .jpeg, so each save gets
                // a new name.
                long currentTimeMillis = System.currentTimeMillis();
                //存入图库
                ImageUtil.saveBitMap(ivShareImageBitmap, FileConstant.SAVE, currentTimeMillis + ".jpeg");
                ToastUtils.showShort("保存成功");
                // The poll is cleared again here because the runnable re-posts itself right after
                // starting the thread, and that post can land after the thread's own removal.
                mSplicingHandler.removeCallbacksAndMessages(null);
                showSharePart2Visibility(View.GONE);
            }

        }
    };

    /**
     * Runs the poll on the main looper, so the flags and thread state are read on the same thread
     * that Glide's listeners use.
     */
    private Handler mSplicingHandler = new Handler(Looper.getMainLooper());
    /**
     * Checks readiness once per run and always re-posts itself a second later. For example, with
     * the avatar ready at 0.3 s and the QR code at 1.5 s, the checks at 0.1 s and 1.1 s fail and
     * the one at 2.1 s starts the thread.
     */
    Runnable mSplicingRunnable = new Runnable() {
        public void run() {
            //头像和二维码都加载完成后再合并
            if (isAvatarLoadComplete && isQrCodeLoadComplete && !thread.isAlive()) {
                //开始合并自定义view
                thread.start();
            }
            Log.e(TAG, "mSplicingRunnable is running");
            mSplicingHandler.postDelayed(this, 1000);
        }
    };

    /**
     * @param width  生成bitmap的宽度
     * @param height 生成bitmap的高度
     * @return 传入的View设置固定宽高，返回一个bitmap对象。
     */
    public Bitmap createAdvertisementBitmap(View view, int width, int height) {
        // Two EXACTLY measure specs force the view to the given size whatever its own layout asks
        // for. The layout call is needed before drawing so that getWidth and getHeight return
        // those sizes and not zero.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // ARGB_8888 uses 4 bytes per pixel, so 1080 × 300 takes 1,296,000 bytes.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filling with white first means transparent parts of the footer come out white, not
        // black, when saved as JPEG.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    private void loadShare() {
    }

    /**
     * Supplies the layout that the popup inflates as its body; every findViewById in onCreate
     * depends on the ids in it.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_tips_share;
    }

    /**
     * Callback fired by the delete row; the popup itself does not close or remove anything.
     */
    public interface DeleteClickListener {
        void setOnDeleteClickListener();
    }
}
