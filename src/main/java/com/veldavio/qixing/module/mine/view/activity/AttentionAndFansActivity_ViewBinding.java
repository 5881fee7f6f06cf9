package com.veldavio.qixing.module.mine.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavio.qixing.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class AttentionAndFansActivity_ViewBinding implements Unbinder {
  private AttentionAndFansActivity target;

  @UiThread
  public AttentionAndFansActivity_ViewBinding(AttentionAndFansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttentionAndFansActivity_ViewBinding(AttentionAndFansActivity target, View source) {
    this.target = target;

    target.indicatorAttentionAndFans = Utils.findRequiredViewAsType(source, R.id.indicator_attention_and_fans, "field 'indicatorAttentionAndFans'", MagicIndicator.class);
    target.vpAttentionAndFans = Utils.findRequiredViewAsType(source, R.id.vp_attention_and_fans, "field 'vpAttentionAndFans'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionAndFansActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicatorAttentionAndFans = null;
    target.vpAttentionAndFans = null;
  }
}
