package br.com.ralronex.adm.enums;

/**
 * Office document types; {@link #getType()} is the full MIME string.
 */
public enum MimeTypeEnum {

    DOCX("application/vnd.openxmlformats-officedocument.wordprocessingml.document"),
    ODT("application/vnd.oasis.opendocument.text"),
    TXT("text/plain");

    private final String type;

    MimeTypeEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
