/*
 * Buffers input into 64-byte blocks and runs each full block, together with the running state,
 * through Md5Core.transform. On digest, it pads the leftover tail with Md5Core.pad and processes
 * those blocks too. update, flushBlock and processBlock share buffer, bufferLength, state and
 * blockCount, so every update must come before digest. hexDigest runs the whole sequence once and
 * hex-encodes the output array.
 */
package app.device2;

public class Md5Digest {
    /**
     * Number of blocks transformed so far; padAndProcess passes it to Md5Core.pad.
     */
    public int blockCount = 0;
    public byte[] buffer = new byte[64];
    public int bufferLength;
    public byte[] state = (byte[]) Md5Core.INITIAL_STATE.clone();

    public static String hexDigest(byte[] data) {
        byte[] result = new byte[32];
        Md5Digest md5 = new Md5Digest();
        md5.update(data, 0, data.length);
        md5.digest(result, 0);
        return HexUtils.toHex(result);
    }

    /**
     * Overwrites state in place, so the array returned by padAndProcess is the live state.
     */
    public final void processBlock(byte[] block) {
        byte[] transformed = Md5Core.transform(this.state, block);
        System.arraycopy(transformed, 0, this.state, 0, this.state.length);
        this.blockCount++;
    }

    /**
     * Finishes padding and copies the resulting state into out.
     */
    public int digest(byte[] out, int offset) {
        byte[] padded = padAndProcess();
        System.arraycopy(padded, 0, out, 0, padded.length);
        return 32;
    }

    // Pads the buffered tail and feeds the resulting 64-byte blocks into the state.
    public final byte[] padAndProcess() {
        byte[] tmp = new byte[64];
        byte[] bufferTmp = new byte[this.bufferLength];
        System.arraycopy(this.buffer, 0, bufferTmp, 0, bufferTmp.length);
        byte[] padding = Md5Core.pad(bufferTmp, this.blockCount);
        // Each step copies a full 64 bytes, so the padding length must be a multiple of 64.
        for (int i = 0; i < padding.length; i += 64) {
            System.arraycopy(padding, i, tmp, 0, 64);
            processBlock(tmp);
        }
        return this.state;
    }

    /**
     * Expects a full buffer, and resets bufferLength so the next copy starts at index 0.
     */
    public final void flushBlock() {
        byte[] tmp = new byte[64];
        System.arraycopy(this.buffer, 0, tmp, 0, 64);
        processBlock(tmp);
        this.bufferLength = 0;
    }

    public void update(byte[] input, int offset, int length) {
        // Example: with 10 bytes buffered and 150 new, 54 fill the buffer and are flushed, the
        // loop flushes 64 more, and 32 stay buffered. A buffer filled to exactly 64 is only
        // flushed by the next update or by padAndProcess.
        int remaining = 64 - this.bufferLength;
        if (remaining < length) {
            System.arraycopy(input, offset, this.buffer, this.bufferLength, remaining);
            length -= remaining;
            offset += remaining;
            flushBlock();
            while (length > 64) {
                System.arraycopy(input, offset, this.buffer, 0, 64);
                length -= 64;
                offset += 64;
                flushBlock();
            }
        }
        System.arraycopy(input, offset, this.buffer, this.bufferLength, length);
        this.bufferLength += length;
    }
}
