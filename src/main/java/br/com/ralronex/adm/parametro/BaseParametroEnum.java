/*
 * Describes one known parameter: its code, description, type and default value.
 */
package br.com.ralronex.adm.parametro;

import br.com.ralronex.adm.enums.ParametroTipoEnum;

public interface BaseParametroEnum {
    String getDescricao();
    Long getCodigo();
    ParametroTipoEnum getTipo();
    String getValorDefault();
}
