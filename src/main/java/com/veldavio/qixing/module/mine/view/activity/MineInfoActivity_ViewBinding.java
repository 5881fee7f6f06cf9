/*
 * Binds MineInfoActivity's seven view fields and sends clicks on the rl_nickname, rl_sex,
 * rl_birthday and rl_introduction rows to target.onViewClicked. Each row gets a
 * DebouncingOnClickListener, Butterknife's listener that drops clicks coming in quick succession.
 * The row views are kept in fields so that unbind can detach their listeners. unbind clears target
 * first, then nulls the activity's fields and removes and forgets each row listener, and it throws
 * IllegalStateException if called again.
 */
package com.veldavio.qixing.module.mine.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.veldavio.qixing.R;
import com.veldavio.qixing.widget.TitleToolBar;

public class MineInfoActivity_ViewBinding implements Unbinder {
  private MineInfoActivity target;

  /**
   * Kept only so unbind can remove this row's listener; the activity has no field for it.
   */
  private View rlNicknameView;

  private View rlSexView;

  private View rlBirthdayView;

  private View rlIntroductionView;

  @UiThread
  public MineInfoActivity_ViewBinding(MineInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInfoActivity_ViewBinding(final MineInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable row in turn before it is stored in that row's field.
    View view;
    // Each lookup throws at bind time if the layout lacks the id or holds a different view type.
    target.mineInfoToolbar = Utils.findRequiredViewAsType(source, R.id.mine_info_toolbar, "field 'mineInfoToolbar'", TitleToolBar.class);
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    // The description names the click method in the error raised when the row is missing.
    view = Utils.findRequiredView(source, R.id.rl_nickname, "method 'onViewClicked'");
    rlNicknameView = view;
    // The clicked row passes itself, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same wiring as the nickname row; onViewClicked opens the sex picker for this id.
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onViewClicked'");
    rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same wiring; onViewClicked reaches this id through its default branch.
    view = Utils.findRequiredView(source, R.id.rl_birthday, "method 'onViewClicked'");
    rlBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same wiring; onViewClicked opens the editor with the introduction request code.
    view = Utils.findRequiredView(source, R.id.rl_introduction, "method 'onViewClicked'");
    rlIntroductionView = view;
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
    MineInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled only after target is cleared, so a second unbind fails before touching
    // them.
    target.mineInfoToolbar = null;
    target.rivHead = null;
    target.tvNickname = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvArea = null;
    target.tvIntroduction = null;

    // Removing the listeners stops the rows from calling into an activity whose view fields are
    // now null.
    rlNicknameView.setOnClickListener(null);
    rlNicknameView = null;
    rlSexView.setOnClickListener(null);
    rlSexView = null;
    rlBirthdayView.setOnClickListener(null);
    rlBirthdayView = null;
    rlIntroductionView.setOnClickListener(null);
    rlIntroductionView = null;
  }
}
