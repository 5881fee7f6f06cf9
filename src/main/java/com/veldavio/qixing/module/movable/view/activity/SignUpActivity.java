/*
 * Sign-up runs in three steps. initView reads the extras, initData asks the presenter for the form
 * for activityWay(), and showEntryFor receives the form. showEntryFor sorts the fields into
 * picture fields and input rows and fills in the rows. On submit, onViewClicked copies each row's
 * trimmed text back into the form's own field objects, checks required rows and pictures, and maps
 * chosen group and area names to ids. It then passes the whole form and the selected pictures to
 * the presenter. mForm stays null until the form arrives, and submit does nothing before then.
 */
package com.veldavio.qixing.module.movable.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.config.PictureMimeType;
import com.veldavio.qixing.R;
import com.veldavio.qixing.base.mvp.IBaseActivity;
import com.veldavio.qixing.module.movable.bean.EntryFormBean;
import com.veldavio.qixing.module.movable.bean.MovableDetailsBean;
import com.veldavio.qixing.module.movable.contract.SignUpContract;
import com.veldavio.qixing.module.movable.presenter.SignUpPresenter;
import com.veldavio.qixing.util.XPopHelp;
import com.veldavio.qixing.widget.image.SelectImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 活动报名: the activity's entry form for the way chosen ("PERSONAL" or "TEAM", or a refused entry's
 * own way), one row per field: text, a choice (the activity's groups or areas, 男/女 for a "select"
 * field) or, for "img" fields, the pictures below. A team also fills in the team's fields. A refused
 * entry (bean given) comes back filled in. Fields whose emptyStatus is false must be filled.
 */
public class SignUpActivity extends IBaseActivity<SignUpPresenter> implements SignUpContract.View {
    /**
     * These are the keys start() puts into the intent and initView reads back.
     */
    private static final String EXTRA_INDIVIDUAL = "extra_individual";
    private static final String EXTRA_ACTIVITY_ID = "extra_activity_id";
    private static final String EXTRA_BEAN = "extra_bean";
    @BindView(R.id.ll_form)
    LinearLayout mLlForm;
    @BindView(R.id.tv_image)
    TextView mTvImage;
    @BindView(R.id.select_image)
    SelectImageView mSelectImage;
    private boolean mIsIndividual;
    /**
     * This is -1 when the intent carries no id.
     */
    private int mActivityId;
    /**
     * Holds the refused entry passed to start(), or null. When set, its activityWay picks the form
     * that is requested and submitted, but mIsIndividual still decides whether the team fields are
     * shown.
     */
    private MovableDetailsBean mBean;
    private EntryFormBean mForm;
    /**
     * The fields shown as rows, each with its input.
     */
    private final Map<EntryFormBean.FixedObjBean, EditText> mFields = new LinkedHashMap<>();
    /**
     * Picture fields get no row. All of them share the single picture picker below the form.
     */
    private final List<EntryFormBean.FixedObjBean> mImages = new ArrayList<>();

    public static void start(Context context, boolean isIndividual, int activityId, MovableDetailsBean bean) {
        Intent intent = new Intent(context, SignUpActivity.class);
        intent.putExtra(EXTRA_INDIVIDUAL, isIndividual);
        intent.putExtra(EXTRA_ACTIVITY_ID, activityId);
        intent.putExtra(EXTRA_BEAN, bean);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_sign_up;
    }

    @Override
    public SignUpPresenter createPresenter() {
        return new SignUpPresenter();
    }

    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();
        // With no extra, the screen acts as a personal sign-up.
        mIsIndividual = getIntent().getBooleanExtra(EXTRA_INDIVIDUAL, true);
        mActivityId = getIntent().getIntExtra(EXTRA_ACTIVITY_ID, -1);
        mBean = (MovableDetailsBean) getIntent().getSerializableExtra(EXTRA_BEAN);
        mSelectImage.setActivity(this);
        // The picker offers images only.
        mSelectImage.setOpenType(PictureMimeType.ofImage());
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        presenter.exerciseMatchEnrollmentForm(mActivityId, activityWay());
    }

    private String activityWay() {
        // A refused entry's own way wins. Otherwise the flag picks: for example, isIndividual
        // false gives "TEAM".
        return mBean != null ? mBean.activityWay : mIsIndividual ? "PERSONAL" : "TEAM";
    }

    /**
     * The person's fields, then the team's when asked for.
     */
    private static List<EntryFormBean.FixedObjBean> fields(EntryFormBean form, boolean team) {
        List<EntryFormBean.FixedObjBean> all = new ArrayList<>();
        // When team is false, or the form has no teamObj, both team parts below are null.
        EntryFormBean.TeamObjBean teamObj = team ? form.teamObj : null;
        // The order is the person's fixed fields, the person's configured fields, then the team's
        // fixed and configured fields. Null parts are skipped, so a form with none of them gives
        // an empty list.
        for (List<EntryFormBean.FixedObjBean> part : Arrays.asList(form.fixedObj, form.configObj,
                teamObj == null ? null : teamObj.fixedObj, teamObj == null ? null : teamObj.configObj)) {
            if (part != null) {
                all.addAll(part);
            }
        }
        return all;
    }

    @Override
    public void showEntryFor(EntryFormBean form) {
        mForm = form;
        // Builds a single label from the picture field names. For example, fields A and B give
        // "上传A、B".
        StringBuilder images = new StringBuilder();
        // Team fields are included only when the intent flag is not individual.
        for (EntryFormBean.FixedObjBean field : fields(form, !mIsIndividual)) {
            if ("img".equals(field.type)) {
                mImages.add(field);
                // The first name gets the 上传 prefix, and later ones get a 、 separator.
                images.append(images.length() > 0 ? "、" : "上传").append(field.name);
                continue;
            }
            View row = getLayoutInflater().inflate(R.layout.item_sign_up_field, mLlForm, false);
            ((TextView) row.findViewById(R.id.tv_name)).setText(field.emptyStatus ? field.name : field.name + " *");
            EditText value = row.findViewById(R.id.et_value);
            // A refused entry's earlier answer is preferred over the form's own value.
            value.setText(previous(field));
            List<String> options = options(field);
            // Choice rows can't be typed into. A tap opens the option popup with the current text
            // preselected; indexOf gives -1 when that text is not one of the options.
            if (options != null) {
                value.setFocusable(false);
                value.setHint("请选择");
                value.setOnClickListener(v -> XPopHelp.showOption(this, options.indexOf(value.getText().toString()),
                        options, (position, option) -> value.setText(option)));
            }
            mLlForm.addView(row);
            // The map keeps the field object itself, so submit can write the typed value back into
            // the form.
            mFields.put(field, value);
        }
        mTvImage.setText(images);
        // The picture label and the picker show only when the form has at least one img field.
        mTvImage.setVisibility(mImages.isEmpty() ? View.GONE : View.VISIBLE);
        mSelectImage.setVisibility(mImages.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * The value a refused entry gave the field of that name, else the form's own.
     */
    private String previous(EntryFormBean.FixedObjBean field) {
        if (mBean != null && mBean.baseOptionList != null) {
            for (EntryFormBean.FixedObjBean old : fields(mBean.baseOptionList, true)) {
                // Matches by name across the refused entry's person and team fields, and the first
                // match wins. field.name must not be null.
                if (field.name.equals(old.name)) {
                    return old.value;
                }
            }
        }
        return field.value;
    }

    private List<String> options(EntryFormBean.FixedObjBean field) {
        List<String> options = new ArrayList<>();
        // The group and area lists are read from mForm, so this must run after mForm is set, as it
        // does in showEntryFor.
        if ("activityGroup".equals(field.optionType) && mForm.activityGroup != null) {
            for (EntryFormBean.ActivityGroupBean group : mForm.activityGroup) {
                options.add(group.activityGroup);
            }
        } else if ("activityArea".equals(field.optionType) && mForm.activityArea != null) {
            for (EntryFormBean.ActivityAreaBean area : mForm.activityArea) {
                options.add(area.activityArea);
            }
        } else if ("select".equals(field.type)) {
            options.addAll(Arrays.asList("男", "女"));
        }
        // An empty list gives null, so the field becomes a plain text row. For example, an
        // activityGroup field whose group list is empty becomes a text row.
        return options.isEmpty() ? null : options;
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Nothing can be submitted before the form has arrived.
        if (mForm == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<EntryFormBean.FixedObjBean, EditText> entry : mFields.entrySet()) {
            EntryFormBean.FixedObjBean field = entry.getKey();
            // The value is written into the form's own field objects. That way the fixedObj,
            // configObj and teamObj lists sent below carry the answers.
            field.value = entry.getValue().getText().toString().trim();
            // An empty required row stops submit with a toast. Focusable rows are text rows and
            // get 请填写; the others are choice rows and get 请选择. Rows checked before it have already
            // been written back.
            if (!field.emptyStatus && field.value.isEmpty()) {
                showToast((entry.getValue().isFocusable() ? "请填写" : "请选择") + field.name);
                return;
            }
            // Turns the chosen group name back into its id. If several groups share the name, the
            // last one's id is kept.
            if ("activityGroup".equals(field.optionType) && mForm.activityGroup != null) {
                for (EntryFormBean.ActivityGroupBean group : mForm.activityGroup) {
                    if (group.activityGroup.equals(field.value)) {
                        map.put("activityGroupId", group.activityGroupId);
                    }
                }
            } else if ("activityArea".equals(field.optionType) && mForm.activityArea != null) {
                for (EntryFormBean.ActivityAreaBean area : mForm.activityArea) {
                    if (area.activityArea.equals(field.value)) {
                        map.put("activityAreaId", area.activityAreaId);
                    }
                }
            }
        }
        for (EntryFormBean.FixedObjBean image : mImages) {
            // Any one selected picture satisfies every required img field, since all of them share
            // one picker.
            if (!image.emptyStatus && mSelectImage.getSelList().isEmpty()) {
                showToast("请上传" + image.name);
                return;
            }
        }
        map.put("activityId", mActivityId);
        map.put("activityWay", activityWay());
        map.put("fixedObj", mForm.fixedObj);
        map.put("configObj", mForm.configObj);
        // teamObj is sent only for a team sign-up, as decided by the intent flag.
        if (!mIsIndividual) {
            map.put("teamObj", mForm.teamObj);
        }
        presenter.eventRegistration(this, map, mSelectImage.getSelList());
    }

    @Override
    protected void processLogic() {
    }
}
