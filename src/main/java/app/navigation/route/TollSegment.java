/*
 * Holds one toll section of a route as an integer toll status, starting at 0, plus a description;
 * RouteGuideInfo keeps lists of these and compares them element by element, including the
 * inherited key.
 */
package app.navigation.route;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class TollSegment extends RouteOption implements persist.Persistable {

    public static final int TOLL_MODE_FULL = 1;
    public static final int TOLL_MODE_PARTIAL = 2;
    public static final int TOLL_MODE_OTHER_3 = 3;
    public static final int TOLL_MODE_OTHER_4 = 4;

    public int tollStatus;

    public String tollDescription;

    public TollSegment() {

        this.tollStatus = 0;
    }

    @Override
    public void writeTo(DataOutputStream out) throws Exception {

    }

    @Override
    public void readFrom(DataInputStream in) throws Exception {

    }
}
