/*
 * Base type for anything that reports its progress as an int.
 */
package progress;

public abstract class ProgressProvider {

    public abstract int getProgress();

}
