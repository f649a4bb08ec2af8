/*
 * Connects the activity's annotated view fields to the views of its layout by id, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as the root, so the
 * layout must already be set, as onCreate does before calling ButterKnife.bind.
 */
package com.talvevex.enoviola;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DetailHijaiyahActivity_ViewBinding implements Unbinder {
  private DetailHijaiyahActivity target;

  @UiThread
  public DetailHijaiyahActivity_ViewBinding(DetailHijaiyahActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailHijaiyahActivity_ViewBinding(DetailHijaiyahActivity target, View source) {
    this.target = target;

    target.txtDurasi = Utils.findRequiredViewAsType(source, R.id.txtDurasi, "field 'txtDurasi'", TextView.class);
    target.txtCurrentDurasi = Utils.findRequiredViewAsType(source, R.id.txtCurrentDurasi, "field 'txtCurrentDurasi'", TextView.class);
    target.imageButton = Utils.findRequiredViewAsType(source, R.id.imageButton, "field 'imageButton'", ImageButton.class);
    target.txt_nama_huruf = Utils.findRequiredViewAsType(source, R.id.txt_nama_huruf, "field 'txt_nama_huruf'", TextView.class);
    target.sb = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'sb'", SeekBar.class);
    target.wv = Utils.findRequiredViewAsType(source, R.id.weblirik, "field 'wv'", WebView.class);
    target.btn_prev = Utils.findRequiredViewAsType(source, R.id.btn_prev, "field 'btn_prev'", ImageButton.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailHijaiyahActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to the views.
    target.txtDurasi = null;
    target.txtCurrentDurasi = null;
    target.imageButton = null;
    target.txt_nama_huruf = null;
    target.sb = null;
    target.wv = null;
    target.btn_prev = null;
    target.btn_next = null;
  }
}
