package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.didi.sdk.tools.widgets.NetImageView;
import com.peltelin.driver.R;

/**
 * Holds the views of the layout_low_deal_rate layout, looked up by id from its root.
 */
public final class LayoutLowDealRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final NetImageView ivIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFirstAmount;

  @NonNull
  public final TextView tvFirstDesc;

  @NonNull
  public final TextView tvFirstSubtitle;

  @NonNull
  public final TextView tvFirstTitle;

  @NonNull
  public final TextView tvSecondAmount;

  @NonNull
  public final TextView tvSecondDesc;

  @NonNull
  public final TextView tvSecondSubtitle;

  @NonNull
  public final TextView tvSecondTitle;

  @NonNull
  public final TextView tvSingleAmount;

  @NonNull
  public final TextView tvSingleDesc;

  @NonNull
  public final TextView tvSingleSubtitle;

  @NonNull
  public final TextView tvSingleTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private LayoutLowDealRateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutItem, @NonNull NetImageView ivIcon, @NonNull ImageView ivMore, @NonNull LinearLayout layoutOne, @NonNull LinearLayout layoutTwo, @NonNull TextView tvDesc, @NonNull TextView tvFirstAmount, @NonNull TextView tvFirstDesc, @NonNull TextView tvFirstSubtitle, @NonNull TextView tvFirstTitle, @NonNull TextView tvSecondAmount, @NonNull TextView tvSecondDesc, @NonNull TextView tvSecondSubtitle, @NonNull TextView tvSecondTitle, @NonNull TextView tvSingleAmount, @NonNull TextView tvSingleDesc, @NonNull TextView tvSingleSubtitle, @NonNull TextView tvSingleTitle, @NonNull TextView tvStatus, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.ivIcon = ivIcon;
    this.ivMore = ivMore;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.tvDesc = tvDesc;
    this.tvFirstAmount = tvFirstAmount;
    this.tvFirstDesc = tvFirstDesc;
    this.tvFirstSubtitle = tvFirstSubtitle;
    this.tvFirstTitle = tvFirstTitle;
    this.tvSecondAmount = tvSecondAmount;
    this.tvSecondDesc = tvSecondDesc;
    this.tvSecondSubtitle = tvSecondSubtitle;
    this.tvSecondTitle = tvSecondTitle;
    this.tvSingleAmount = tvSingleAmount;
    this.tvSingleDesc = tvSingleDesc;
    this.tvSingleSubtitle = tvSingleSubtitle;
    this.tvSingleTitle = tvSingleTitle;
    this.tvStatus = tvStatus;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLowDealRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_low_deal_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLowDealRateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      NetImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layout_one;
      LinearLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layout_two;
      LinearLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_first_amount;
      TextView tvFirstAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstAmount == null) {
        break missingId;
      }

      id = R.id.tv_first_desc;
      TextView tvFirstDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstDesc == null) {
        break missingId;
      }

      id = R.id.tv_first_subtitle;
      TextView tvFirstSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_first_title;
      TextView tvFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTitle == null) {
        break missingId;
      }

      id = R.id.tv_second_amount;
      TextView tvSecondAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondAmount == null) {
        break missingId;
      }

      id = R.id.tv_second_desc;
      TextView tvSecondDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondDesc == null) {
        break missingId;
      }

      id = R.id.tv_second_subtitle;
      TextView tvSecondSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_second_title;
      TextView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      id = R.id.tv_single_amount;
      TextView tvSingleAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleAmount == null) {
        break missingId;
      }

      id = R.id.tv_single_desc;
      TextView tvSingleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleDesc == null) {
        break missingId;
      }

      id = R.id.tv_single_subtitle;
      TextView tvSingleSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_single_title;
      TextView tvSingleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutLowDealRateBinding((LinearLayout) rootView, (LinearLayout) rootView, ivIcon, ivMore, layoutOne, layoutTwo, tvDesc, tvFirstAmount, tvFirstDesc, tvFirstSubtitle, tvFirstTitle, tvSecondAmount, tvSecondDesc, tvSecondSubtitle, tvSecondTitle, tvSingleAmount, tvSingleDesc, tvSingleSubtitle, tvSingleTitle, tvStatus, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
