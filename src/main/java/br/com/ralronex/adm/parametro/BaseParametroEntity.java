/*
 * Contract for a stored parameter row keyed by code, entity and fiscal year, holding its value as
 * text.
 */
package br.com.ralronex.adm.parametro;

import br.com.ralronex.core.domain.support.EloEntity;

import java.io.Serializable;

public interface BaseParametroEntity<PK extends Serializable> extends EloEntity<PK> {

    void setValor(String valor);

    String getValor();

    Long getCodigo();

    @Override
    PK getId();

    void setId(PK id);

    void setExercicio(Long exercicio);

    Long getExercicio();

    Long getEntidade();

    Boolean getBooleanValue();

    /**
     * Long.valueOf also throws NumberFormatException for a null value. So null, " 12" or "12a" all
     * yield null, while "12" yields 12.
     */
    default Long getLongValue() {
        try {
            return Long.valueOf(this.getValor());
        } catch (NumberFormatException exception) {
            return null;
        }
    }
}
