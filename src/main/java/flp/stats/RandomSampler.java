/*
 * Per-mille sampler: values of 1000 or more always pass and 0 or less never pass. Otherwise, for
 * example, 250 passes when the random draw falls in [0,250), about a quarter of calls.
 */
package flp.stats;

import java.util.Random;

/**
 * random number in range[0,1000)
 */
public class RandomSampler {
    public static final Random random = new Random();

    public static boolean sampleByPermille(int value) {
        if (value >= 1000) {
            return true;
        }
        if (value <= 0) {
            return false;
        }
        int rand = random.nextInt(1000);
        // rand : [0,1000)
        return rand < value;
    }
}
