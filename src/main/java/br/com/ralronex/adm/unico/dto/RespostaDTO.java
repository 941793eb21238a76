/*
 * Bundles a field, its group and an optional answer; GrupoRespostasDTO reads campo and resposta,
 * and treats a null resposta as a field still to be answered.
 */
package br.com.ralronex.adm.unico.dto;

import br.com.ralronex.adm.unico.domain.Campo;
import br.com.ralronex.adm.unico.domain.GrupoCampo;
import br.com.ralronex.adm.unico.domain.Resposta;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class RespostaDTO {

    private Campo campo;

    private GrupoCampo grupoCampo;

    private Resposta resposta;

    /**
     * Leaves resposta null, which GrupoRespostasDTO turns into an empty answer for campo.
     */
    public RespostaDTO(final Campo campo, final GrupoCampo grupoCampo) {
        this.campo = campo;
        this.grupoCampo = grupoCampo;
    }

}
