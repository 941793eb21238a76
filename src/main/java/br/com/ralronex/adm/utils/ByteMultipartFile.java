/*
 * Wraps a byte array held in memory as a Spring MultipartFile, so generated content can be passed
 * where an uploaded file is expected. The name and original filename are the same value, and every
 * read serves the same array.
 */
package br.com.ralronex.adm.utils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.springframework.lang.Nullable;
import org.springframework.util.FileCopyUtils;
import org.springframework.web.multipart.MultipartFile;

public class ByteMultipartFile implements MultipartFile {

    private final String name;
    private final String originalFilename;

    @Nullable
    private final String contentType;
    private final byte[] content;

    /**
     * Uses "file" as both the part name and the original filename.
     */
    public ByteMultipartFile(@Nullable byte[] content, @Nullable String contentType) {
        this(content, contentType, "file");
    }

    public ByteMultipartFile(@Nullable byte[] content, @Nullable String contentType, String filename) {
        this.name = filename;
        this.originalFilename = filename;
        // A null array is replaced by an empty one, so isEmpty is true, getSize is 0 and the
        // stream methods still work.
        this.content = content != null ? content : new byte[0];
        this.contentType = contentType;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getOriginalFilename() {
        return this.originalFilename;
    }

    @Override
    @Nullable
    public String getContentType() {
        return this.contentType;
    }

    @Override
    public boolean isEmpty() {
        return this.content.length == 0;
    }

    @Override
    public long getSize() {
        return this.content.length;
    }

    @Override
    public byte[] getBytes() throws IOException {
        // Returns the held array itself, so changes a caller makes to it are seen by later reads.
        return this.content;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        // Each call opens a new stream over the array, so the content can be read more than once.
        return new ByteArrayInputStream(this.content);
    }

    @Override
    public void transferTo(File dest) throws IOException, IllegalStateException {
        // FileCopyUtils writes the whole array to dest; this can be repeated because the bytes
        // stay in memory.
        FileCopyUtils.copy(this.content, dest);
    }
}
