/*
 * Connects UseRedemptionCodeActivity to its layout. The constructor finds the toolbar, the code
 * input, the clear icon and the exchange button by id and writes them into the activity's fields.
 * It then routes taps on the clear icon and the button to onViewClicked. unbind reverses this by
 * nulling the fields and removing both listeners.
 */
package com.veldavio.qixing.module.mine.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.qixing.R;
import com.veldavio.qixing.widget.TitleToolBar;

public class UseRedemptionCodeActivity_ViewBinding implements Unbinder {
  private UseRedemptionCodeActivity target;

  /**
   * Kept so that unbind can remove the click listener from each view after the activity's own
   * fields have been cleared.
   */
  private View ivCloseViewRef;
  private View btnExchangeViewRef;

  @UiThread
  public UseRedemptionCodeActivity_ViewBinding(UseRedemptionCodeActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseRedemptionCodeActivity_ViewBinding(final UseRedemptionCodeActivity target,
                                               View source) {
    this.target = target;

    View view;
    target.useRedemptionCodeToolbar = Utils.findRequiredViewAsType(source, R.id.use_redemption_code_toolbar, "field 'useRedemptionCodeToolbar'", TitleToolBar.class);
    target.etRedemptionCode = Utils.findRequiredViewAsType(source, R.id.et_redemption_code, "field 'etRedemptionCode'", EditText.class);
    // The lookup throws if the layout has no such id, with the field and method named in the
    // message. A missing view therefore fails here and not later at a click.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exchange, "field 'btnExchange' and method 'onViewClicked'");
    target.btnExchange = Utils.castView(view, R.id.btn_exchange, "field 'btnExchange'", Button.class);
    btnExchangeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UseRedemptionCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.useRedemptionCodeToolbar = null;
    target.etRedemptionCode = null;
    target.ivClose = null;
    target.btnExchange = null;

    ivCloseViewRef.setOnClickListener(null);
    ivCloseViewRef = null;
    btnExchangeViewRef.setOnClickListener(null);
    btnExchangeViewRef = null;
  }
}
