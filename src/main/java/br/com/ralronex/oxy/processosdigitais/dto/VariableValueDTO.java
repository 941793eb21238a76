package br.com.ralronex.oxy.processosdigitais.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A process variable's value with its type name, e.g. "long" or "string".
 */
@Data
@NoArgsConstructor
public class VariableValueDTO {

    private String type;

    private Object value;
}
