package p2;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * A value that writes itself to a stream and reads itself back.
 */
public interface Persistable {
    void write(DataOutputStream stream) throws Exception;

    void read(DataInputStream stream) throws Exception;
}
