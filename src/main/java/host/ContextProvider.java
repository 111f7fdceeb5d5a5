package host;

import android.content.Context;

/** Something that shows on screen and gives its Context. */
public interface ContextProvider {
    Context getContext();
}
