/*
 * Binds a CustomDialog's message view and its two buttons. Both buttons call the same
 * onViewClicked with the clicked view, so the dialog tells negative from positive by id; the
 * message view gets no listener. The bound fields stay set until unbind clears them, removes both
 * listeners and throws if the binding was already cleared.
 */
package com.melvoria.housie.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvoria.R;
import com.melvoria.common.widget.CustomTextView;

/**
 * Fills the dialog's message and button fields and routes both buttons to onViewClicked.
 */
public class CustomDialog_ViewBinding implements Unbinder {
  private CustomDialog target;

  private View negativeButtonView;
  private View positiveButtonView;

  public CustomDialog_ViewBinding(final CustomDialog target, View source) {
    this.target = target;

    View view;
    // The message view is only assigned, so this one lookup checks both that it exists and its
    // type.
    target.tvDialogMsg = Utils.findRequiredViewAsType(source, R.id.tv_dialog_msg, "field 'tvDialogMsg'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_negative_button, "field 'tvNegativeButton' and method 'onViewClicked'");
    target.tvNegativeButton = Utils.castView(view, R.id.tv_negative_button, "field 'tvNegativeButton'", CustomTextView.class);
    negativeButtonView = view;
    // The listener captures the final parameter target rather than this.target, so it keeps
    // calling the dialog even after unbind nulls the field; unbind therefore removes it
    // explicitly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_positive_button, "field 'tvPositiveButton' and method 'onViewClicked'");
    target.tvPositiveButton = Utils.castView(view, R.id.tv_positive_button, "field 'tvPositiveButton'", CustomTextView.class);
    positiveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogMsg = null;
    target.tvNegativeButton = null;
    target.tvPositiveButton = null;

    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;
    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
  }
}
