/*
 * Adds to a parameter's declaration the value chosen for a run; built by hand through of or filled
 * from JSON.
 */
package br.com.ralronex.oxy.repository.dto;

import java.util.UUID;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A report parameter with the value to run the report with.
 */
@Data
@NoArgsConstructor
public class ParamValueDTO {

    private UUID id;

    private String name;

    private String caption;

    private String inputType;

    private String defaultValue;

    /**
     * Declared as Object, so it holds whatever type the caller sets.
     */
    private Object value;

    /**
     * Only name, input type and default are set; id, caption and value stay null.
     */
    public static ParamValueDTO of(String name, String inputType, String defaultValue) {
        ParamValueDTO dto = new ParamValueDTO();
        dto.setName(name);
        dto.setInputType(inputType);
        dto.setDefaultValue(defaultValue);
        return dto;
    }
}
