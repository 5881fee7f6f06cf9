/*
 * Composes and publishes a post of images or a video, optionally linked to a topic and to an
 * activity id. Launch extras set the media type, a preselected topic and the activity id. The
 * topic appears as a highlighted "#name#" tag in the text; it can be picked again through
 * TopicListActivity and is dropped when the user edits the tag away. On send, the text and the
 * selection are checked, the tag is cut out to form the title, the media files are uploaded, and
 * the returned URLs are added to the params given to TrendPresenter.postTrend. showSuccess posts a
 * SignEvent and closes the screen.
 */
package com.veldavio.qixing.module.trend.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseActivity;
import com.veldavio.qixing.module.find.bean.FindHomeBean;
import com.veldavio.qixing.module.find.bean.TopicSquareDetailBean;
import com.veldavio.qixing.module.main.bean.UploadFile;
import com.veldavio.qixing.module.main.imp.UploadFileCallback;
import com.veldavio.qixing.module.movable.bean.SignEvent;
import com.veldavio.qixing.module.trend.contract.TrendContract;
import com.veldavio.qixing.module.trend.presenter.TrendPresenter;
import com.veldavio.qixing.widget.image.SelectImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 发动态
 */
public class TrendActivity extends IBaseActivity<TrendPresenter> implements TrendContract.View {

    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.select_image)
    SelectImageView mSelectImage;
    @BindView(R.id.tv_topic)
    TextView mTvTopic;

    /**
     * Topic passed in at launch; null when the caller gave none.
     */
    private TopicSquareDetailBean mDetailBean;
    /**
     * -1 means no topic, and then no topicId is sent.
     */
    private int mTopicId = -1;
    /**
     * Name written inside the "#name#" tag; null when no topic is set.
     */
    private String mTopicName;
    /**
     * "IMAGE" selects image mode; any other value, null included, selects video mode.
     */
    private String mType;
    private FindHomeBean.TopicListBean mTopicListBean;
    /**
     * False only while onActivityResult rewrites the text, so the watcher ignores that rewrite.
     */
    private boolean isChanged = true;

    /**
     * Extra keys shared by start and initView.
     */
    private static final String EXTRA_ACTIVITY_ID = "extra_activity_id";
    private static final String EXTRA_POST_TYPE = "extra_post_type";
    private static final String EXTRA_DETAILS_BEAN = "extra_details_bean";
    /**
     * Matched in onActivityResult to recognise the topic picker's result.
     */
    private static final int TOPIC_REQUEST_CODE = 0x2bd;

    /**
     * Puts all three extras in the intent; callers pass -1 as activityId for a post with no
     * activity, and bean may be null.
     */
    public static void start(Context context, String postType, TopicSquareDetailBean bean, int activityId) {
        Intent intent = new Intent(context, TrendActivity.class);
        intent.putExtra(EXTRA_POST_TYPE, postType);
        intent.putExtra(EXTRA_DETAILS_BEAN, bean);
        intent.putExtra(EXTRA_ACTIVITY_ID, activityId);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_trend;
    }

    @Override
    public TrendPresenter createPresenter() {
        return new TrendPresenter();
    }

    @Override
    public void initView() {
        mType = getIntent().getStringExtra(EXTRA_POST_TYPE);
        mDetailBean = (TopicSquareDetailBean) getIntent().getSerializableExtra(EXTRA_DETAILS_BEAN);
        // Any id other than -1 hides the topic button. -1 is also the default when the extra is
        // absent.
        if (getIntent().getIntExtra(EXTRA_ACTIVITY_ID, -1) != -1) {
            mTvTopic.setVisibility(View.GONE);
        } else {
            mTvTopic.setVisibility(View.VISIBLE);
        }
        // mTopicName is set before getContent runs, so a copy of the tag already in the box is
        // stripped rather than doubled.
        if (mDetailBean != null) {
            mTopicId = mDetailBean.topicId;
            mTopicName = mDetailBean.topicName;
            SpanUtils.with(mEtContent)
                    .append("#" + mTopicName + "#")
                    .setForegroundColor(getResources().getColor(R.color.colorF8))
                    .append(getContent())
                    .create();
            // Moves the cursor to the end, so typing continues after the tag.
            mEtContent.setSelection(mEtContent.getText().toString().length());
            mTvTopic.setText("#" + mDetailBean.topicName + "#");
        }
        immersionBar.statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        mSelectImage.setActivity(this);
        // "IMAGE" opens the picker for images and allows up to 9; any other type allows a single
        // video.
        mSelectImage.setOpenType(TextUtils.equals("IMAGE", mType) ? PictureMimeType.ofImage() : PictureMimeType.ofVideo());
        mSelectImage.setMaxSelectNum(TextUtils.equals("IMAGE", mType) ? 9 : 1);
    }

    @Override
    public void initListener() {
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips text set by onActivityResult; see isChanged.
                if (isChanged) {
                    if (mTopicName != null && !mTopicName.isEmpty()) {
                        // The "#topic#" tag was edited away: drop the topic and reset the highlight
                        if (!s.toString().contains("#" + mTopicName + "#")) {
                            mTopicId = -1;
                            mTopicName = null;
                            mTvTopic.setText("#话题");
                            // Replacing the text moves the cursor, so it is saved here and
                            // restored afterwards. mTopicName is cleared before the rewrite, so
                            // the nested afterTextChanged call it triggers stops at the name check
                            // instead of looping.
                            int start = mEtContent.getSelectionStart();
                            SpanUtils.with(mEtContent)
                                    .append(s)
                                    .setForegroundColor(getResources().getColor(R.color.color33))
                                    .create();
                            mEtContent.setSelection(start);
                        }
                    }
                }
            }
        });
    }


    @OnClick({R.id.tv_cancel, R.id.tv_send, R.id.tv_topic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_send:
                // The title text is required before anything is uploaded.
                if (mEtContent.getText().toString().isEmpty()) {
                    showToast("请输入动态标题");
                    return;
                }
                List<LocalMedia> imgList = mSelectImage.getSelList();
                // At least one image or one video must be selected; the toast names the kind that
                // matches mType.
                if (imgList == null || imgList.size() <= 0) {
                    showToast("请选择" + (TextUtils.equals("IMAGE", mType) ? "图片" : "视频"));
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                // Read again from the intent; activityId is sent only when it is not -1.
                int activityId = getIntent().getIntExtra(EXTRA_ACTIVITY_ID, -1);
                if (activityId != -1) {
                    params.put("activityId", activityId);
                }
                // The tag is the name plus two "#" and is cut out wherever it stands. With
                // topic "ride", "#ride#Sunday trip" gives the title "Sunday trip".
                if (mTopicId != -1 && mTopicName != null && !mTopicName.isEmpty()) {
                    String content = mEtContent.getText().toString();
                    int tag = content.indexOf("#" + mTopicName + "#");
                    String title = content.substring(0, tag) + content.substring(tag + mTopicName.length() + 2, content.length());
                    params.put("title", title);
                } else {
                    params.put("title", mEtContent.getText().toString());
                }
                params.put("postType", mType);
                if (mTopicId != -1) {
                    params.put("topicId", mTopicId);
                }
                List<UploadFile> fileList = new ArrayList<>();
                for (LocalMedia media : imgList) {
                    String path;
                    String filename;
                    UploadFile uploadFile;
                    // On Android 10 and above the path comes from getAndroidQToPath; below that,
                    // the real path is used, falling back to getPath. With no file name, the text
                    // after the last "/" is used, so "/dcim/a.jpg" gives "a.jpg".
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        path = media.getAndroidQToPath();
                        filename = media.getFileName() == null ? media.getAndroidQToPath().substring(
                                media.getAndroidQToPath().lastIndexOf("/") + 1, media.getAndroidQToPath().length()) : media.getFileName();
                        uploadFile = new UploadFile(filename, path);
                    } else {
                        path = media.getRealPath() == null ? media.getPath() : media.getRealPath();
                        filename = media.getFileName() == null ? path.substring(path.lastIndexOf("/") + 1, path.length()) : media.getFileName();
                        uploadFile = new UploadFile(filename, path);
                    }
                    // Each pass overwrites these two keys, so the params end up with the size of
                    // the last selected item.
                    params.put("imageW", media.getWidth());
                    params.put("imageH", media.getHeight());
                    fileList.add(uploadFile);
                }
                // postTrend is called only from the success callback, so a post is sent only after
                // its files have been uploaded and their URLs added.
                presenter.uploadFile(this, fileList, new UploadFileCallback() {
                    @Override
                    public void uploadSuccess(List<String> urlList) {
                        LogUtils.e(urlList.toString());
                        if (TextUtils.equals("IMAGE", mType)) {
                            StringBuilder builder = new StringBuilder();
                            for (String url : urlList) {
                                builder.append(url + ";");
                            }
                            // The URLs are joined with ";" and the trailing one is cut:
                            // ["u1","u2"] becomes "u1;u2;" and then "u1;u2". A single empty URL
                            // gives ";" and then "", and the post is refused.
                            String imgUrl = builder.toString().substring(0, builder.toString().length() - 1);
                            if (imgUrl.isEmpty()) {
                                showToast("发布失败");
                                return;
                            }
                            params.put("imageUrl", imgUrl);
                        } else {
                            // Video mode selects at most one file, so only the first URL is used.
                            if (urlList.get(0).isEmpty()) {
                                showToast("发布失败");
                                return;
                            }
                            params.put("videoUrl", urlList.get(0));
                        }
                        LogUtils.e(params);
                        presenter.postTrend(params);
                    }

                    @Override
                    public void uploadFail(String s) {
                        LogUtils.d(s);
                        showToast("发布失败");
                    }
                });
                break;
            case R.id.tv_topic:
                // The chosen topic comes back in onActivityResult under TOPIC_REQUEST_CODE.
                ActivityUtils.startActivityForResult(this, TopicListActivity.class,TOPIC_REQUEST_CODE);
                break;
        }
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one from another request, leaves the current topic unchanged.
        if (requestCode == TOPIC_REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                // The key matches TopicListActivity's putExtra; it holds the whole TopicListBean,
                // not just a name.
                mTopicListBean = (FindHomeBean.TopicListBean) data.getSerializableExtra("extra_topic_name");
                mTopicId = mTopicListBean.topicId;
                // mTopicName still holds the old name until after the rewrite, so without this
                // guard the watcher would find the old tag gone and clear the new mTopicId.
                // getContent therefore strips the old tag: "#ride#hi" with the new topic "run"
                // becomes "#run#hi".
                isChanged = false;
                SpanUtils.with(mEtContent)
                        .append("#" + mTopicListBean.topicName + "#")
                        .setForegroundColor(getResources().getColor(R.color.colorF8))
                        .append(getContent())
                        .create();
                // Set only after the rewrite, so that getContent above removed the previous tag.
                mTopicName = mTopicListBean.topicName;
                mEtContent.setSelection(mEtContent.getText().toString().length());
                mTvTopic.setText("#" + mTopicListBean.topicName + "#");
                // Re-enabled so that later user edits are checked again.
                isChanged = true;
                LogUtils.d(mTopicListBean);
            }
        }
    }

    /**
     * Returns the text without its tag: with name "ride", "#ride#hi" and "hi#ride#" give "hi". A
     * text shorter than the tag gives "", and with no topic the whole text comes back.
     */
    private String getContent() {
        String content = mEtContent.getText().toString();
        if (mTopicName == null || mTopicName.length() + 2 <= content.length()) {
            if (mTopicName != null && content.contains(mTopicName)) {
                int tag = content.indexOf("#" + mTopicName + "#");
                content = content.substring(0, tag) + content.substring(tag + mTopicName.length() + 2, content.length());
            }
        } else {
            content = "";
        }
        return content;
    }

    @Override
    public void showSuccess() {
        // Posted on the default EventBus so that any registered subscriber can react to the new
        // post.
        EventBus.getDefault().post(new SignEvent());
        showToast("发布成功");
        finish();
    }
}
