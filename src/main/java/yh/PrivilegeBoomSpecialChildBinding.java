package yh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.home.R;

/** Holds the privilege_boom_special_child layout's views, as view binding makes it. */
public final class PrivilegeBoomSpecialChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOrderCategoryTitle;

  @NonNull
  public final com.didi.sdk.tools.widgets.NetImageView nivOrderCategoryIcon;

  @NonNull
  public final TextView tvOrderCategoryDesc;

  @NonNull
  public final fu.TagFlowLayout tagFlowLayout;

  @NonNull
  public final LinearLayout llTagContainer;

  private PrivilegeBoomSpecialChildBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOrderCategoryTitle, @NonNull com.didi.sdk.tools.widgets.NetImageView nivOrderCategoryIcon, @NonNull TextView tvOrderCategoryDesc, @NonNull fu.TagFlowLayout tagFlowLayout, @NonNull LinearLayout llTagContainer) {
    this.rootView = rootView;
    this.tvOrderCategoryTitle = tvOrderCategoryTitle;
    this.nivOrderCategoryIcon = nivOrderCategoryIcon;
    this.tvOrderCategoryDesc = tvOrderCategoryDesc;
    this.tagFlowLayout = tagFlowLayout;
    this.llTagContainer = llTagContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivilegeBoomSpecialChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivilegeBoomSpecialChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.privilege_boom_special_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new PrivilegeBoomSpecialChildBinding((LinearLayout) root, (TextView) root.findViewById(R.id.tv_order_category_title), (com.didi.sdk.tools.widgets.NetImageView) root.findViewById(R.id.niv_order_category_icon), (TextView) root.findViewById(R.id.tv_order_category_desc), (fu.TagFlowLayout) root.findViewById(R.id.tag_flow_layout), (LinearLayout) root.findViewById(R.id.ll_tag_container));
  }
}
