/*
 * Lists the workflow stages, each with a numeric code and a display description. JSON maps use the
 * code: fromValue turns 2 into FINALIZADO through the VALORES lookup, and getValue writes
 * FINALIZADO back as 2. Entities store the description instead, as WorkflowService and
 * validarSePermiteAlterar compare against getDescricao.
 */
package br.com.ralronex.adm.workflow;

import br.com.ralronex.core.enumerable.EnumConverter;
import br.com.ralronex.core.enumerable.EnumValues;
import br.com.ralronex.core.utils.EnumUtils;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum WorkflowStatus implements EnumConverter<WorkflowStatus, Long> {

    DIGITACAO(1L, "Digitação"),
    FINALIZADO(2L, "Finalizado");

    private final Long codigo;
    private final String descricao;

    public static final EnumValues<WorkflowStatus, Long> VALORES = EnumUtils.getEnumValuesMap(WorkflowStatus.class);

    WorkflowStatus(Long codigo, String descricao) {
        this.codigo = codigo;
        this.descricao = descricao;
    }

    @JsonCreator
    public static WorkflowStatus fromValue(Long codigo) {
        return VALORES.getEnum(codigo);
    }

    @JsonValue
    @Override
    public Long getValue() {
        return this.codigo;
    }

    public String getDescricao() {
        return descricao;
    }
}
