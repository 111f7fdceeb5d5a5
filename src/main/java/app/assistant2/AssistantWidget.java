/*
 * Widget bound to an AssistantView, with click listener, int status and visibility setters.
 */
package app.assistant2;

import android.view.View;

public interface AssistantWidget {
    void bindView(AssistantView assistantView);

    void setOnClickListener(View.OnClickListener listener);

    void setStatus(int status);

    void setVisibility(int visibility);
}
