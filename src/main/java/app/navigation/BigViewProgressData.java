/*
 * Plain mutable pair of a progress value and the source string that reported it.
 */
package app.navigation;

public class BigViewProgressData {

    public float progress;
    public String source;

    @Override
    public String toString() {
        return "BigViewProgressData{" +
                "progress=" + progress +
                ", source='" + source + '\'' +
                '}';
    }

}
