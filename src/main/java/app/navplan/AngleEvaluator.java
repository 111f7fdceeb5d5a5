/*
 * Interpolates an angle in degrees for property animation, always turning through at most 180
 * degrees, so a single shared INSTANCE can serve every animator.
 */
package app.navplan;

import android.animation.TypeEvaluator;

public class AngleEvaluator implements TypeEvaluator<Number> {
    public static final AngleEvaluator INSTANCE = new AngleEvaluator();

    @Override
    public Float evaluate(float fraction, Number startValue, Number endValue) {
        float startFloat = startValue.floatValue();
        float diff = endValue.floatValue() - startFloat;
        // turn the shorter way around the circle
        if (diff > 180) {
            diff -= 360;
        } else if (diff < -180) {
            diff += 360;
        }
        // Java's % keeps the sign, so results can be negative: from 10 to 350, diff becomes -20,
        // and fraction 1 yields -10.
        return (startFloat + fraction * diff) % 360;
    }
}
