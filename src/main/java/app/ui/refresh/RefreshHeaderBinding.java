/*
 * Holds typed references to the views of the refresh header layout. inflate adds that layout to a
 * parent and then binds against the parent itself. bind looks up seven required children by id in
 * a fixed order. It stops at the first one it cannot find and throws an exception naming that
 * view's resource.
 */
package app.ui.refresh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.didi.sdk.tools.widgets.KfTextView;
import com.didi.sdk.tools.widgets.R;

public final class RefreshHeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final ImageView progressView;

  @NonNull
  public final LinearLayout pullLayout;

  @NonNull
  public final RelativeLayout refreshLayout;

  @NonNull
  public final KfTextView title2View;

  @NonNull
  public final KfTextView titleView;

  @NonNull
  public final KfTextView updateView;

  /**
   * The parameters come in a different order from the fields, so callers must pass pull, refresh,
   * arrow, progress, title, title2 and then update.
   */
  public RefreshHeaderBinding(@NonNull View rootView, @NonNull LinearLayout pullLayout,
      @NonNull RelativeLayout refreshLayout, @NonNull ImageView arrowView,
      @NonNull ImageView progressView, @NonNull KfTextView titleView,
      @NonNull KfTextView title2View, @NonNull KfTextView updateView) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.progressView = progressView;
    this.pullLayout = pullLayout;
    this.refreshLayout = refreshLayout;
    this.title2View = title2View;
    this.titleView = titleView;
    this.updateView = updateView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate, this is the parent that was passed in, not a separate header view.
    return rootView;
  }

  @NonNull
  public static RefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Although the parameter is marked non-null, this check makes a null parent fail with the
    // message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because a non-null root is given, the inflated views are attached to the parent as its
    // children.
    inflater.inflate(R.layout.hh_widget_layout_refresh_layout_header, parent);
    // Binds against the parent, so the parent becomes this binding's root.
    return bind(parent);
  }

  @NonNull
  public static RefreshHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The lookup order decides which view gets reported. If both refreshLayout and updateView
      // are missing, the error names refreshLayout.
      id = R.id.pullLayout;
      LinearLayout pullLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      RelativeLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.srl_classics_arrow;
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.srl_classics_progress;
      ImageView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.srl_classics_title;
      KfTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.srl_classics_title2;
      KfTextView title2View = ViewBindings.findChildViewById(rootView, id);
      if (title2View == null) {
        break missingId;
      }

      id = R.id.srl_classics_update;
      KfTextView updateView = ViewBindings.findChildViewById(rootView, id);
      if (updateView == null) {
        break missingId;
      }

      // Reached only after all seven views have been found.
      return new RefreshHeaderBinding(rootView, pullLayout, refreshLayout, arrowView, progressView,
          titleView, title2View, updateView);
    }
    // id still holds the id of the lookup that failed, and it is turned into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
