/*
 * Collects an optional content view and dismiss listener through chained setters, then build
 * creates a new AssistantDialog for the given context and applies only the values that were set.
 * The builder keeps its values, so each build call applies them again to a fresh dialog.
 */
package map.assistant;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.didi.map.sdk.assistant.AssistantDialog;

public class DialogBuilder {

  public View contentView;
  public DialogInterface.OnDismissListener dismissListener;

  public static DialogBuilder create() {
    return new DialogBuilder();
  }

  public DialogBuilder setContentView(View view) {
    contentView = view;
    return this;
  }

  public AssistantDialog build(Context context) {
    AssistantDialog dialog = new AssistantDialog(context);
    if (contentView != null) {
      dialog.setContentView(contentView);
    }
    if (dismissListener != null) {
      dialog.setOnDismissListener(dismissListener);
    }
    return dialog;
  }

  public DialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
    dismissListener = listener;
    return this;
  }
}
