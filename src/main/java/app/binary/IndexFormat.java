/*
 * Declares the abstract record types for an indexed binary format: a header, a slot and a
 * descriptor. It also declares a reader that holds the byte order, version, table offsets, counts
 * and record sizes. Concrete subclasses use the reader's fields to locate each record and fill in
 * the public fields.
 */
package app.binary;

import java.io.IOException;

public interface IndexFormat {
    abstract class Header2 {
        public static final int MODE_NONE = 0;
        public static final int MODE_SINGLE = 1;
        public static final int MODE_MULTI = 5;
        public long offset;
        public long length;
    }

    abstract class Slot {
        public long offset;
    }

    abstract class Descriptor {
        public static final int KIND_PRIMARY = 1;
        public static final int KIND_SECONDARY = 2;
        public long nameOffset;
        public long dataOffset;
        public long dataLength;
        public long flags;
    }

    abstract class IndexReader {
        public static final int FORMAT_V1 = 1;
        public static final int FORMAT_V2 = 2;
        /**
         * FORMAT_LATEST has the same value as FORMAT_V2, so a version check against either one
         * matches the same files.
         */
        public static final int FORMAT_LATEST = 2;
        public int version;
        /**
         * Subclasses read this to choose the ByteBuffer byte order before decoding any word.
         */
        public boolean bigEndian;
        public int descriptorCount;
        /**
         * This is the stride between descriptor entries, added once per index from
         * descriptorTableOffset.
         */
        public int descriptorSize;
        public long chunkTableOffset;
        public int chunkCount;
        public long descriptorTableOffset;
        /**
         * This is the stride between slot records in the chunk table.
         */
        public int chunkSize;
        public int flags;

        public abstract Header2 readHeader(long offset, int index) throws IOException;

        public abstract Slot readSlot(int index) throws IOException;

        public abstract Descriptor readDescriptor(long index) throws IOException;
    }
}
