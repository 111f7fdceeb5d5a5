/*
 * Reads a slot's offset as one word from a fixed position inside its record in the chunk table.
 */
package app.binary;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ReadSlot extends IndexFormat.Slot {
    public ReadSlot(OrangePresenter presenter, IndexFormat.IndexReader reader, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        // For example, table start 64, chunkSize 40 and index 1 read from byte 132.
        buffer.order(reader.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // The value sits 28 bytes into the slot record.
        offset = presenter.readWord(buffer, reader.chunkTableOffset + index * reader.chunkSize + 28L);
    }
}
