/*
 * Provides file and stream helpers: resolving a Uri to a filesystem path, copying streams, reading
 * a file into trimmed text, writing bytes or streams to files, and deleting files chosen by a
 * last-modified predicate. FileUtil.saveStream and saveBytes reuse the outer copy.
 * readFileToString goes through readTextAndClose and readText so that the reader is closed.
 * Several helpers turn failures into null, false or a printed stack trace instead of throwing.
 */
package com.didi.sdk.tools.utils

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.Closeable
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Reader
import java.io.StringWriter

/**
 * Closeable扩展：关闭时忽略异常，返回自身
 */
fun Closeable?.closeQuietly(): Closeable? {
    // A null receiver returns null without any call. Otherwise the receiver is returned even when
    // close throws.
    return this?.also {
        runCatching { it.close() }
    }
}

class IOUtil {

    companion object {

        /**
         * 获取文件在磁盘上的全路径地址
         */
        @JvmStatic
        fun getFilePathFromUri(context: Context, uri: Uri): String? {
            // A "file" scheme gives the path straight from the Uri without the resolver. Other
            // schemes query the DATA column, and a null cursor gives null.
            return if ("file" == uri.scheme) uri.path else context.contentResolver
                .query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
                ?.let {
                    try {
                        // Reads the data column of the first row from the requested projection;
                        // an empty cursor gives null.
                        if (it.moveToFirst()) it.getString(0) else null
                    } finally {
                        // The cursor is closed even when reading the row throws.
                        it.close()
                    }
                }
        }

        @JvmStatic
        fun copy(`in`: InputStream, out: OutputStream): Int {
            var count = 0
            val buffer = ByteArray(8 * 1024)

            // Reads 8 KB chunks until read returns -1, counting the bytes written. Neither stream
            // is closed, so the caller owns both.
            try {
                while (true) {
                    val n = `in`.read(buffer)
                    if (n == -1) break
                    count += n
                    out.write(buffer, 0, n)
                }
                return count
            } finally {
                // The output is flushed even when a read or write throws.
                out.flush()
            }
        }

        /**
         * Reads in 1024-char chunks until end of stream. It does not close the reader;
         * readTextAndClose does that.
         */
        private fun readText(reader: Reader): String? {
            val buffer = CharArray(1024)
            val output = StringWriter()
            while (true) {
                val n = reader.read(buffer)
                if (n == -1) break
                output.write(buffer, 0, n)
            }
            return output.toString()
        }

        private fun readTextAndClose(reader: Reader): String? {
            // use closes the reader whether readText returns or throws.
            return reader.use { readText(it) }
        }

        @JvmStatic
        fun readFileToString(path: String): String? {
            val text: String?
            text = try {
                readTextAndClose(FileReader(path))
            } catch (e: Throwable) {
                null
            }
            // Leading and trailing whitespace is removed, so "abc\n" becomes "abc".
            return text?.trim()
        }

    }

    class FileUtil {

        companion object {

            @JvmStatic
            private fun deleteFile(file: File, acceptAction: (Long) -> Boolean) {
                if (file.exists()) {
                    // The predicate receives the last-modified time in milliseconds. The file is
                    // deleted only when it returns true, and the delete result is ignored.
                    if (acceptAction(file.lastModified())) {
                        file.delete()
                    }
                }
            }

            @JvmStatic
            fun writeUriBytes(uri: Uri, data: ByteArray?) {
                val path = uri.path
                var bos: BufferedOutputStream? = null
                try {
                    // The Uri's path is used directly as a filesystem path. IOExceptions are
                    // printed, not rethrown.
                    bos = BufferedOutputStream(FileOutputStream(path))
                    bos.write(data)
                    bos.flush()
                    bos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    // Closes again on the failure path, where the close inside try was skipped.
                    try {
                        bos?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            // 递归处理目录下的所有文件
            @JvmStatic
            fun deleteFiles(file: File?, acceptAction: (Long) -> Boolean) {
                // Directories are walked recursively but never deleted; only non-directory entries
                // reach deleteFile. A null listFiles result skips that directory.
                val localFile: File? = if (file != null && file.exists()) file else null
                if (localFile != null) {
                    if (localFile.isDirectory) {
                        localFile.listFiles()?.forEach { deleteFiles(it, acceptAction) }
                    } else {
                        deleteFile(localFile, acceptAction)
                    }
                }
            }

            // 复制完成即返回 true，关闭流时的异常不影响结果
            @JvmStatic
            fun saveStream(`in`: InputStream?, fileName: String?): Boolean {
                var saved = false
                if (`in` != null && fileName != null) {
                    // Failures to open the file or copy the data are swallowed and leave saved
                    // false. The input stream is not closed here.
                    runCatching {
                        FileOutputStream(fileName).use {
                            copy(`in`, it)
                            saved = true
                        }
                    }
                }
                return saved
            }

            @JvmStatic
            fun saveBytes(bytes: ByteArray?, fileName: String?): Boolean {
                // Null bytes give a null stream, so saveStream returns false.
                return saveStream(bytes?.let { ByteArrayInputStream(it) }, fileName)
            }

        }

    }

    class StreamUtil {

        companion object {

            @JvmStatic
            fun openInputStream(context: Context, uri: Uri): InputStream? {
                return try {
                    // Only FileNotFoundException becomes null; other exceptions propagate.
                    context.contentResolver.openInputStream(uri)
                } catch (e: FileNotFoundException) {
                    null
                }
            }

            @JvmStatic
            fun closeQuietly(s: Closeable?): Closeable? {
                return CloseableUtil.closeSafely(s)
            }

        }

    }

}
