/*
 * Parameter input kinds, each carrying a lowercase string exposed by the Lombok getValor.
 */
package br.com.ralronex.adm.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum ParametroTipoEnum {
    CHECKBOX("checkbox"),
    TEXT("text"),
    ENUM("enum"),
    NUMBER("number"),
    AUTOCOMPLETE("autocomplete");

    private final String valor;

    /**
     * CHECKBOX starts as "N" and TEXT as an empty string; ENUM, NUMBER and AUTOCOMPLETE return
     * null, meaning no default.
     */
    public String getDefaultValue(){
        return switch (this) {
            case CHECKBOX -> "N";
            case TEXT -> "";
            default -> null;
        };
    }
}
