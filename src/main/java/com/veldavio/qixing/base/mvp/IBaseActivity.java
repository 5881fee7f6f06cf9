package com.veldavio.qixing.base.mvp;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.veldavio.qixing.util.ToastUtil;
import com.veldavio.qixing.util.XPopHelp;

import butterknife.ButterKnife;
import io.reactivex.FlowableTransformer;
import io.reactivex.processors.PublishProcessor;

/**
 * Base of every screen: sets the layout, binds its views, creates and attaches the presenter, then
 * runs initView, initData, initListener and processLogic in that order. Listeners come after the
 * data, so values set in initData do not fire them.
 */
public abstract class IBaseActivity<P extends BasePresenter> extends AppCompatActivity implements IBaseView {
    /**
     * Fragment state that androidx keeps in the saved-state registry's bundle.
     */
    private static final String SAVED_STATE_REGISTRY_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";
    private static final String FRAGMENTS_KEY = "android:support:fragments";

    protected final String TAG = getClass().getSimpleName();
    /**
     * Null for a screen whose createPresenter returns null.
     */
    protected P presenter;
    protected ImmersionBar immersionBar;
    private final PublishProcessor<Object> destroyed = PublishProcessor.create();
    /**
     * Whether this screen's loading popup is up.
     */
    private boolean loading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setSavedInstanceState(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        immersionBar = ImmersionBar.with(this);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initView();
        initData();
        initListener();
        processLogic();
    }

    /**
     * Called with onCreate's bundle before the activity restores anything. The fragments are
     * dropped from it: every screen adds its fragments anew in its own set-up.
     */
    protected void setSavedInstanceState(Bundle saveInstanceState) {
        if (saveInstanceState != null) {
            Bundle registry = saveInstanceState.getBundle(SAVED_STATE_REGISTRY_KEY);
            if (registry != null) {
                registry.remove(FRAGMENTS_KEY);
            }
        }
    }

    public abstract int getContentViewId();

    public abstract P createPresenter();

    public abstract void initView();

    public abstract void initListener();

    public abstract void initData();

    protected abstract void processLogic();

    @Override
    protected void onDestroy() {
        destroyed.onNext(this);
        if (presenter != null) {
            presenter.detachView();
        }
        hideLoading();
        super.onDestroy();
    }

    /**
     * One loading popup per screen: shown only if none is up, closed by the next hideLoading.
     */
    @Override
    public void showLoading(String msg) {
        if (!loading) {
            loading = true;
            XPopHelp.showLoading(this, false, false);
        }
    }

    @Override
    public void hideLoading() {
        if (loading) {
            loading = false;
            XPopHelp.hideLoading();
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
