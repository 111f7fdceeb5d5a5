package persist;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * A route value that writes itself to a stream and reads itself back.
 */
public interface Persistable {
    void writeTo(DataOutputStream out) throws Exception;

    void readFrom(DataInputStream in) throws Exception;
}
