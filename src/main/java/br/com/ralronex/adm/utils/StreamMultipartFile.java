/*
 * Adapts an in-memory copy of an InputStream to Spring's MultipartFile, so stream content can be
 * passed where an uploaded file is expected. Each constructor drains the given stream into one
 * ByteArrayInputStream, shared by the getters, size checks and transfer methods. Reading moves
 * that stream's position, so isEmpty and getSize reflect only unread bytes. Call them before
 * getBytes, transferTo or any use of getInputStream.
 */
package br.com.ralronex.adm.utils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import lombok.Getter;

import org.springframework.web.multipart.MultipartFile;

public class StreamMultipartFile implements MultipartFile {

    @Getter
    private final String name;

    @Getter
    private final String originalFilename;

    @Getter
    private final String contentType;

    /**
     * Shared buffer; the getter hands out this same instance rather than a new stream on each
     * call.
     */
    @Getter
    private final InputStream inputStream;

    /**
     * The stream is read into memory here, so available() gives the whole size before any read.
     */
    public StreamMultipartFile(InputStream inputStream, String contentType) throws IOException {
        // Without a filename, both the form field name and the original filename are the fixed
        // text file.
        this.name = "file";
        this.originalFilename = "file";
        this.contentType = contentType;
        // The source stream is read to its end but not closed here; closing it is left to the
        // caller.
        this.inputStream = new ByteArrayInputStream(inputStream.readAllBytes());
    }

    public StreamMultipartFile(String filename, InputStream inputStream, String contentType) throws IOException {
        this.name = filename;
        this.originalFilename = filename;
        this.contentType = contentType;
        this.inputStream = new ByteArrayInputStream(inputStream.readAllBytes());
    }

    @Override
    public boolean isEmpty() {
        try {
            return inputStream.available() == 0;
        } catch (IOException e) {
            // On a read failure the file reports as empty, and getSize reports -1.
            return true;
        }
    }

    @Override
    public long getSize() {
        try {
            return inputStream.available();
        } catch (IOException e) {
            return -1;
        }
    }

    @Override
    public byte[] getBytes() throws IOException {
        // Returns only the bytes not yet read, and leaves the buffer exhausted for later calls.
        return inputStream.readAllBytes();
    }

    @Override
    public void transferTo(File dest) throws IOException, IllegalStateException {
        // dest is created or overwritten, then the remaining bytes are copied, which exhausts the
        // buffer.
        try (OutputStream out = new FileOutputStream(dest)) {
            inputStream.transferTo(out);
        }
    }

}
