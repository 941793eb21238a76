package br.com.ralronex.arquivos.domain.support;

/**
 * MIME types sent to the file storage; {@link #getType()} is the full MIME string.
 */
public enum ContentType {

    TEXT_PLAIN("text/plain"),

    APPLICATION_XML("application/xml");

    private final String type;

    ContentType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
