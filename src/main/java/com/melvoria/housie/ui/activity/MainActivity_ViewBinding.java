/*
 * Connects two menu rows of MainActivity to its onViewClicked, passing the clicked row so the
 * activity can branch on its id; no fields of the activity are assigned. unbind detaches both
 * listeners and throws if it is called twice.
 */
package com.melvoria.housie.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvoria.R;

/**
 * Routes the menu's Housie and Help entries to onViewClicked. unbind undoes it.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View housieView;
  private View helpView;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws at construction if the layout lacks this id, so a renamed row fails when the screen
    // opens rather than on the first click.
    view = Utils.findRequiredView(source, R.id.ll_housie, "method 'onViewClicked'");
    housieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "method 'onViewClicked'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    // Removing the listener drops the view's hold on the activity captured by the anonymous class.
    housieView.setOnClickListener(null);
    housieView = null;
    helpView.setOnClickListener(null);
    helpView = null;
  }
}
