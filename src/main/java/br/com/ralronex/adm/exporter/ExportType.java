/*
 * Lists the export formats. Each constant pairs a file extension with the Exporter that produces
 * it, and Jackson serializes a constant as an object and reads one back from its name.
 */
package br.com.ralronex.adm.exporter;

import br.com.ralronex.core.enumerable.EnumConverter;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;

import lombok.AllArgsConstructor;
import lombok.Getter;

@JsonFormat(shape = JsonFormat.Shape.OBJECT)
@AllArgsConstructor
public enum ExportType implements EnumConverter<ExportType, String> {

    /**
     * One ExportPDF instance is created with the enum and shared by every export request of this
     * type.
     */
    PDF("pdf", new ExportPDF());

    @Getter
    private String extension;

    /**
     * The exporter is left out of the JSON object so that only the extension is exposed.
     */
    @JsonIgnore
    @Getter
    private Exporter exporter;

    @Override
    public String getValue() {
        // Returns the constant name, such as "PDF", not the extension "pdf".
        return this.name();
    }

    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static ExportType create(String value) {
        // Accepts only an exact constant name; valueOf throws IllegalArgumentException for any
        // other string and NullPointerException for null.
        return ExportType.valueOf(value);
    }

    /**
     * The description is the extension itself, such as "pdf".
     */
    public String getDescricao() {
        return this.extension;
    }
}
