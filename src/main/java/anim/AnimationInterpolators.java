package anim;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;

/**
 * The interpolator that the app's cards slide with.
 */
public class AnimationInterpolators {
    private static final AnimationInterpolators INSTANCE = new AnimationInterpolators();
    private final TimeInterpolator interpolator = new DecelerateInterpolator();

    public static AnimationInterpolators getInstance() {
        return INSTANCE;
    }

    public TimeInterpolator interpolator() {
        return interpolator;
    }
}
