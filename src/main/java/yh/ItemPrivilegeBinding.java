package yh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.home.R;

/** Holds the item_privilege layout's views, as view binding makes it. */
public final class ItemPrivilegeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  @NonNull
  public final TextView subtitle;

  private ItemPrivilegeBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView value, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.title = title;
    this.value = value;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivilegeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ItemPrivilegeBinding((LinearLayout) root, (TextView) root.findViewById(R.id.title), (TextView) root.findViewById(R.id.value), (TextView) root.findViewById(R.id.subtitle));
  }
}
