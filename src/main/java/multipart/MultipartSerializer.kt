package multipart

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.io.SequenceInputStream
import java.util.Collections
import java.util.UUID

/**
 * Writes request params as a multipart/form-data body under one boundary: a File value becomes a
 * file part (its name as filename), any other value a text field.
 */
class MultipartSerializer {
    private val boundary = "----" + UUID.randomUUID().toString().replace("-", "")

    fun getBoundary(): String = boundary

    fun serialize(params: Map<String, *>): InputStream {
        val parts = ArrayList<InputStream>()
        for ((name, value) in params) {
            val head = StringBuilder("--").append(boundary).append("\r\n")
            if (value is File) {
                head.append("Content-Disposition: form-data; name=\"").append(name)
                    .append("\"; filename=\"").append(value.name).append("\"\r\n")
                    .append("Content-Type: application/octet-stream\r\n\r\n")
                parts.add(head.toString().byteInputStream())
                parts.add(value.inputStream())
                parts.add("\r\n".byteInputStream())
            } else {
                head.append("Content-Disposition: form-data; name=\"").append(name).append("\"\r\n\r\n")
                    .append(value.toString()).append("\r\n")
                parts.add(head.toString().byteInputStream())
            }
        }
        parts.add("--$boundary--\r\n".byteInputStream())
        return SequenceInputStream(Collections.enumeration(parts))
    }
}
