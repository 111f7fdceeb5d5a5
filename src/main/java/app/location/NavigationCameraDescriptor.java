/*
 * Describes one camera along a route: its position, type, speed and weight, display flags and a
 * progress state, with nextDescriptor linking descriptors into a chain. Equality and hash code use
 * only eyeType, speed, weight and mapPoint, so two descriptors that differ in index, state or
 * flags still count as the same key in sets and maps. The state constants drive isFollowing and
 * updateHighlight, and the eyeType ranges are tested by the three eye methods.
 */
package app.location;

import androidx.annotation.NonNull;

import java.util.Objects;

import com.didi.map.outer.model.LatLng;

public class NavigationCameraDescriptor {
    /**
     * typeNone and typeEmpty share the value 0, so a stored type of 0 cannot tell them apart.
     */
    public static final int typeNone = 0;
    public static final int typeEmpty = 0;
    public static final int typeSimple = 1;
    public static final int typeComplex = 2;

    public static final int eyeTypeMin = 500;
    public static final int eyeTypeMid = 501;
	public static final int eyeTypeMax = 502;
    public static final int levelLow = 1;

    public static final int stateStart = 1;
    public static final int stateRunning = 2;
    public static final int stateExtend = 3;
    public static final int stateCompleted = 4;
	
    public int index;
    public int distance = -1;
    public int eyeType;
    public int speed;
    public @NonNull LatLng mapPoint;// camera lat/lng
    public int weight;
    public boolean anchorCenter;
    public String fileName = "";
    public int groupId;
    public int bubbleType;
    public int direction;
    public int curDirection;
    public String describe;
    public boolean enabled = false;
    public boolean highlighted = false;
    public boolean hidden = false;
    public boolean preview = false;
    public NavigationCameraDescriptor nextDescriptor ;
    public String iconName = "";
    public int state = 0;
    public int sequence = 0;
    public String tag = "";

    @Override public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigationCameraDescriptor)) {
            return false;
        }
        NavigationCameraDescriptor objInNew = (NavigationCameraDescriptor) obj;

        if(objInNew == null) {
            return false;
        }
        // A descriptor with a null mapPoint is unequal to every other descriptor, including
        // another one with a null mapPoint; it still equals itself through the identity check
        // above.
        if(mapPoint == null || objInNew.mapPoint == null) {
            return false;
        }
        return eyeType == objInNew.eyeType && speed == objInNew.speed && weight == objInNew.weight
                && mapPoint.equals(objInNew.mapPoint);
    }

    /**
     * Hashes the same four fields that equals compares, so equal descriptors share a hash, and
     * Objects.hash accepts a null mapPoint.
     */
    @Override public int hashCode() {
        return Objects.hash(eyeType, speed, weight, mapPoint);
    }

    /**
     * True for states 2, 3 and 4; false for stateStart (1) and for the default state 0.
     */
    public boolean isFollowing() {
        return stateExtend == this.state || stateRunning == this.state || stateCompleted == this.state;
    }

    /**
     * The flag latches. If state 1 sets it and state later becomes 2, it stays true, because only
     * direct assignment can clear it.
     */
    public boolean updateHighlight() {
        highlighted = highlighted || (stateStart == state);
        return highlighted;
    }

    /**
     * Inclusive range 500 to 502, so eyeTypeMid (501) passes as well as both ends.
     */
    public boolean isValidEye() {
        return eyeTypeMin <= eyeType && eyeType <= eyeTypeMax;
    }

    public boolean isSpecialEye() {
        return eyeTypeMax == eyeType;
    }

    /**
     * The range 19 to 23 does not overlap 500 to 502, so an extended eye never passes isValidEye.
     */
    public boolean isExtendedEye() {
        return eyeType >= 19 && eyeType <= 23;
    }

    /**
     * Leaves out enabled, highlighted, hidden, preview, state, sequence, iconName, tag and
     * nextDescriptor.
     */
    @Override public String toString() {
        return "NavigationCameraDescriptor{" +
                "index=" + index +
                ", distance=" + distance +
                ", eyeType=" + eyeType +
                ", speed=" + speed +
                ", mapPoint=" + mapPoint +
                ", weight=" + weight +
                ", anchorCenter=" + anchorCenter +
                ", fileName='" + fileName + '\'' +
                ", groupId=" + groupId +
                ", bubbleType=" + bubbleType +
                ", direction=" + direction +
                ", curDirection=" + curDirection +
                ", describe='" + describe + '\'' +
                '}';
    }
}
