package norbelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileUploaderTest {

    @Test
    public void addedFilesArePostedAsMultipartForm() throws Exception {
        String[] received = new String[1];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/upload", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            received[0] = exchange.getRequestHeaders().getFirst("Content-Type") + "\n" + body.toString("UTF-8");
            byte[] answer = "{\"errno\":0}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(received[0].contains("trip log") ? 200 : 500, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        File file = File.createTempFile("trip", ".txt");
        Files.write(file.toPath(), "trip log".getBytes(StandardCharsets.UTF_8));
        try {
            FileUploader uploader = new FileUploader(null, "http://127.0.0.1:" + server.getAddress().getPort() + "/upload");
            uploader.addFile(file.getPath(), "text/plain", "log", "trip.txt");
            assertEquals("{\"errno\":0}", uploader.execute());
            assertTrue(received[0].startsWith("multipart/form-data"));
            assertTrue(received[0].contains("name=\"log\"; filename=\"trip.txt\""));

            FileUploader missing = new FileUploader(null, "http://127.0.0.1:" + server.getAddress().getPort() + "/upload");
            missing.addFile(file.getPath() + ".gone", "text/plain", "log", "gone.txt");
            try {
                missing.execute();
                throw new AssertionError("a missing file uploads nothing");
            } catch (IOException expected) {
                // the file can't be read
            }
        } finally {
            server.stop(0);
            file.delete();
        }
    }
}
