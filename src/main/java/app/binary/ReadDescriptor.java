/*
 * Fills a descriptor by locating one entry in the reader's descriptor table. It then reads four
 * words from that entry through the presenter, decoding them with the reader's byte order.
 */
package app.binary;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ReadDescriptor extends IndexFormat.Descriptor {
    public ReadDescriptor(OrangePresenter presenter, IndexFormat.IndexReader reader, long index) throws IOException {
        // One four-byte buffer is reused for every word, so its byte order must be set before the
        // first read.
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(reader.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Each entry's fields are read at byte offsets 0, 4, 8 and 20 of the entry.
        long entryOffset = reader.descriptorTableOffset + index * reader.descriptorSize;
        // The index is a long, so the multiplication is done in long arithmetic; for example,
        // table start 100, entry size 24 and index 2 give entry 148, and dataLength is read at
        // 168.
        dataOffset = presenter.readWord(buffer, entryOffset);
        nameOffset = presenter.readWord(buffer, 4L + entryOffset);
        flags = presenter.readWord(buffer, 8L + entryOffset);
        dataLength = presenter.readWord(buffer, entryOffset + 20L);
    }
}
