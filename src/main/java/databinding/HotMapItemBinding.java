package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.didi.sdk.tools.widgets.NetImageView;
import com.peltelin.driver.R;

/**
 * Holds the views of the hot_map_item layout (a recommended hot area's row), looked up by id from
 * its root, the container.
 */
public final class HotMapItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDot;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final LinearLayout llLabels;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final NetImageView ivRfIcon;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final NetImageView ivRfGuideIcon;

  private HotMapItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView tvTitle, @NonNull View viewDot, @NonNull TextView tvSubtitle, @NonNull LinearLayout llLabels, @NonNull LinearLayout llTip, @NonNull NetImageView ivRfIcon, @NonNull TextView tvBadge, @NonNull TextView tvTip, @NonNull NetImageView ivRfGuideIcon) {
    this.rootView = rootView;
    this.container = container;
    this.tvTitle = tvTitle;
    this.viewDot = viewDot;
    this.tvSubtitle = tvSubtitle;
    this.llLabels = llLabels;
    this.llTip = llTip;
    this.ivRfIcon = ivRfIcon;
    this.tvBadge = tvBadge;
    this.tvTip = tvTip;
    this.ivRfGuideIcon = ivRfGuideIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotMapItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.hot_map_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotMapItemBinding bind(@NonNull View rootView) {
    LinearLayout container = (LinearLayout) rootView;
    TextView tvTitle = find(rootView, R.id.tv_title);
    View viewDot = find(rootView, R.id.view_dot);
    TextView tvSubtitle = find(rootView, R.id.tv_subtitle);
    LinearLayout llLabels = find(rootView, R.id.ll_labels);
    LinearLayout llTip = find(rootView, R.id.ll_tip);
    NetImageView ivRfIcon = find(rootView, R.id.iv_rf_icon);
    TextView tvBadge = find(rootView, R.id.tv_badge);
    TextView tvTip = find(rootView, R.id.tv_tip);
    NetImageView ivRfGuideIcon = find(rootView, R.id.iv_rf_guide_icon);
    return new HotMapItemBinding(container, container, tvTitle, viewDot, tvSubtitle, llLabels, llTip, ivRfIcon, tvBadge, tvTip, ivRfGuideIcon);
  }

  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
