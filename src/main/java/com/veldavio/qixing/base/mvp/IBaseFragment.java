package com.veldavio.qixing.base.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.veldavio.qixing.util.ToastUtil;
import com.veldavio.qixing.util.XPopHelp;

import butterknife.ButterKnife;
import io.reactivex.FlowableTransformer;
import io.reactivex.processors.PublishProcessor;

/**
 * Base of every tab and page: inflates and binds its layout, creates the presenter, then runs
 * processLogic, setListener and fetchData once per instance. A pager that drops the view gets the
 * same view back, so set-up (and EventBus registration in processLogic) happens once.
 */
public abstract class IBaseFragment<P extends BasePresenter> extends Fragment implements IBaseView {
    protected final String TAG = getClass().getSimpleName();
    protected P mPresenter;
    protected Activity activity;
    private View rootView;
    private final PublishProcessor<Object> destroyed = PublishProcessor.create();
    private boolean loading;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            return rootView;
        }
        rootView = inflater.inflate(getContentViewId(), container, false);
        ButterKnife.bind(this, rootView);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initImmersionBar();
        processLogic(savedInstanceState);
        setListener();
        fetchData();
        return rootView;
    }

    public abstract int getContentViewId();

    public abstract P createPresenter();

    protected abstract void processLogic(Bundle savedInstanceState);

    protected abstract void setListener();

    public abstract void fetchData();

    public abstract void initImmersionBar();

    /**
     * The tab title shown for this page.
     */
    public String getTitleChar() {
        return "";
    }

    @Override
    public void onDestroy() {
        destroyed.onNext(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        hideLoading();
        super.onDestroy();
    }

    /**
     * Shown only if this page's is not up, closed by the next hideLoading. In an IBaseActivity it is
     * the activity's one popup, since XPopHelp dismisses only the popup shown last.
     */
    @Override
    public void showLoading(String msg) {
        if (!loading) {
            loading = true;
            if (activity instanceof IBaseActivity) {
                ((IBaseActivity<?>) activity).showLoading(msg);
            } else {
                XPopHelp.showLoading(activity, false, false);
            }
        }
    }

    @Override
    public void hideLoading() {
        if (loading) {
            loading = false;
            if (activity instanceof IBaseActivity) {
                ((IBaseActivity<?>) activity).hideLoading();
            } else {
                XPopHelp.hideLoading();
            }
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void showError() {
        Log.w(TAG, "request failed");
    }

    @Override
    public <T> FlowableTransformer<T, T> bindLifecycle() {
        return upstream -> upstream.takeUntil(destroyed);
    }
}
