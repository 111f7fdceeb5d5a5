package app.binary;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

public class ReadDescriptorTest {

    @Test
    public void readsDescriptorAndSlotWordsInTheIndexByteOrder() throws Exception {
        ByteBuffer data = ByteBuffer.allocate(128).order(ByteOrder.BIG_ENDIAN);
        data.putInt(16, 0x100).putInt(20, 0x20).putInt(24, 3).putInt(36, 0xFFFFFFF0);
        data.putInt(64 + 28, 77);
        File file = File.createTempFile("index", ".bin");
        Files.write(file.toPath(), data.array());
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            IndexFormat.IndexReader reader = new IndexFormat.IndexReader() {
                public IndexFormat.Header2 readHeader(long offset, int index) {
                    return null;
                }

                public IndexFormat.Slot readSlot(int index) {
                    return null;
                }

                public IndexFormat.Descriptor readDescriptor(long index) {
                    return null;
                }
            };
            reader.bigEndian = true;
            reader.descriptorTableOffset = 0;
            reader.descriptorSize = 16;
            reader.chunkTableOffset = 0;
            reader.chunkSize = 32;
            OrangePresenter presenter = new OrangePresenter(raf);

            ReadDescriptor descriptor = new ReadDescriptor(presenter, reader, 1);
            assertEquals(0x100, descriptor.dataOffset);
            assertEquals(0x20, descriptor.nameOffset);
            assertEquals(3, descriptor.flags);
            assertEquals(0xFFFFFFF0L, descriptor.dataLength);
            assertEquals(77, new ReadSlot(presenter, reader, 2).offset);
        } finally {
            file.delete();
        }
    }
}
