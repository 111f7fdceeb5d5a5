/*
 * Provides stream helpers for closing without propagating exceptions, copying an input to an
 * output in chunks until read returns -1, and reading a whole stream into bytes or a string.
 * readBytes and readString both fill an ExposedByteArrayOutputStream through copyTo. readString
 * decodes directly from that stream's backing array, and readBytes may get that array back without
 * a copy.
 */
package app.download

import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.Charset
import kotlin.math.max

object StreamUtils {
    const val DEFAULT_BUFFER_SIZE = 8*1024

    val EMPTY_BYTES: ByteArray = ByteArray(0)

    fun closeQuietly(c: Closeable?) {
        if (c != null) {
            try {
                c.close()
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Flush and close are tried separately, so a failed flush still leads to a close attempt.
     */
    fun flushAndClose(outStream: OutputStream?) {
        if (outStream != null) {
            try {
                outStream.flush()
            } catch (ignore: IOException) {
            }

            try {
                outStream.close()
            } catch (ignore: IOException) {
            }
        }
    }

    @JvmOverloads @Throws(IOException::class)
    fun copyTo(input: InputStream, output: OutputStream, bufferSize: Int = DEFAULT_BUFFER_SIZE) {
        val buffer = ByteArray(bufferSize)
        while (true) {
            val read = input.read(buffer)
            if (read == -1) {
                break
            }
            // A read may return fewer bytes than the buffer holds, so only the first read bytes
            // are written.
            output.write(buffer, 0, read)
        }
    }

    @Throws(IOException::class)
    fun copyUsingBuffer(input: InputStream, output: OutputStream, buffer: ByteArray?) {
        if (buffer != null) {
            while (true) {
                val read = input.read(buffer)
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, read)
            }
        } else {
            // A null buffer falls back to a fresh buffer of DEFAULT_BUFFER_SIZE.
            copyTo(input, output)
        }
    }

    @JvmOverloads @Throws(IOException::class)
    fun readBytes(input: InputStream, estimatedSize: Int = input.available()): ByteArray {
        // The estimate defaults to available(), which may be 0; a negative value is clamped to 0
        // because ByteArrayOutputStream rejects negative sizes.
        val stream = ExposedByteArrayOutputStream(max(0, estimatedSize))
        copyTo(input, stream)
        return stream.toByteArray()
    }

    @JvmOverloads @Throws(IOException::class)
    fun readString(
        input: InputStream,
        approxStringLength: Int = input.available(),
        charsetName: String = "UTF-8"
    ): String {
        val baos = ExposedByteArrayOutputStream(max(0, approxStringLength))
        // A non-positive length falls back to the default buffer size
        copyTo(input, baos, approxStringLength.takeIf { it > 0 } ?: DEFAULT_BUFFER_SIZE)
        // Only the first size() bytes are decoded, since the backing array can be longer than what
        // was written.
        return String(baos.buffer, 0, baos.size(), Charset.forName(charsetName))
    }

    class ExposedByteArrayOutputStream(initialSize: Int) : ByteArrayOutputStream(initialSize) {
        val buffer: ByteArray get() = buf

        // Hands out the internal buffer without copying when it is exactly full
        @Synchronized
        override fun toByteArray(): ByteArray {
            // For example, with initial size 4 and exactly 4 bytes written, the caller receives
            // the same array that buffer returns.
            if (count == buf.size) {
                return buf
            }
            return super.toByteArray();
        }
    }
}
