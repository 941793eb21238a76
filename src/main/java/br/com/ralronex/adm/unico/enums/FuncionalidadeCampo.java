/*
 * Lists field functionalities, each tied to a module code, and lets callers fetch the ones
 * belonging to one module. A module code can be shared, so a lookup can return several constants;
 * for example, "12" covers four. The value exposed through EnumConverter is the constant name,
 * while descricao is only the display text.
 */
package br.com.ralronex.adm.unico.enums;

import br.com.ralronex.core.enumerable.EnumConverter;
import br.com.ralronex.core.enumerable.EnumValue;
import br.com.ralronex.core.enumerable.EnumValues;

import java.util.List;

public enum FuncionalidadeCampo implements EnumConverter<FuncionalidadeCampo, String> {

    TOMBAMENTO("Tombamento", "7"),

    LICITACAO("Licitação", "10"),

    PLATAFORMA_ELETRONICA("Plataforma Eletrônica", "10"),

    PERGUNTAS("Perguntas", "12"),

    CHECKLIST("Checklist", "12"),

    ATIVIDADE("Atividade", "12"),

    REGULAMENTACOES_DOCUMENTOS("Regulamentações/Documentos", "12"),

    ALM_ITEM("Item", "19"),

    INTERVENCAO("Intervenção", "25");

    private final String descricao;

    private final String codigoModulo;

    FuncionalidadeCampo(String descricao, String codigoModulo) {
        this.descricao = descricao;
        this.codigoModulo = codigoModulo;
    }

    /**
     * Walks the constants in declaration order and adds those whose codigoModulo equals the
     * argument, keyed by name; for "10" that gives LICITACAO then PLATAFORMA_ELETRONICA, and a
     * null or unmatched code adds nothing.
     */
    public static List<EnumValue<FuncionalidadeCampo, String>> getValuesByCodigoModulo(String codigoModulo) {
        EnumValues<FuncionalidadeCampo, String> map = new EnumValues<>();

        for (FuncionalidadeCampo funcionalidade : values()) {
            if (funcionalidade.getCodigoModulo().equals(codigoModulo)) {
                map.add(funcionalidade.getValue(), new EnumValue<>(funcionalidade.getValue(), funcionalidade.getDescricao(), funcionalidade));
            }
        }

        return map.getListValues();
    }

    /**
     * Returns name(), so values are identifiers such as ALM_ITEM, never the descricao.
     */
    @Override
    public String getValue() {
        return name();
    }

    public String getDescricao() {
        return descricao;
    }

    public String getCodigoModulo() {
        return codigoModulo;
    }
}
