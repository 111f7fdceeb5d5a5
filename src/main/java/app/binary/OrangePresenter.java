package app.binary;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;

/** Reads an index file: a 4-byte unsigned word at an offset, in the buffer's byte order. */
public class OrangePresenter {
    private final RandomAccessFile file;

    public OrangePresenter(RandomAccessFile file) {
        this.file = file;
    }

    public long readWord(ByteBuffer buffer, long offset) throws IOException {
        buffer.clear();
        file.seek(offset);
        file.readFully(buffer.array(), 0, 4);
        return buffer.getInt(0) & 0xFFFFFFFFL;
    }
}
