/*
 * JPA entity holding one stored parameter value, keyed in practice by codigo, entidade and
 * exercicio. ParametroSolicitacaoService reads it through ParametroSolicitacaoRepository and
 * builds defaults from ParametroSolicitacaoEnum when no row exists.
 */
package br.com.ralronex.example.domain;

import br.com.ralronex.adm.parametro.BaseParametroEntity;
import br.com.ralronex.core.annotation.EloSequence;
import br.com.ralronex.core.metamodel.annotation.Caption;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import org.hibernate.validator.constraints.Length;

/**
 * The value of one ParametroSolicitacaoEnum parameter for an entidade and exercicio.
 */
@Entity
@Table(name = "parametrosolicitacao")
@Getter
@Setter
@EqualsAndHashCode(of = "id")
public class ParametroSolicitacao implements BaseParametroEntity<Long> {

    private static final long serialVersionUID = 1L;

    @Id
    @EloSequence(sequenceName = "S_PARAMETROSOLICITACAO_ID", applyOnMerge = true)
    private Long id;

    @Caption("Código")
    private Long codigo;

    @Caption("Descrição")
    private String descricao;

    @Length(max = 250)
    @Caption("Valor")
    private String valor;

    /**
     * Together with codigo and exercicio, this is what the repository queries filter on, so one
     * entidade never sees another's values.
     */
    private Long entidade;

    private Long exercicio;

    /**
     * Checkbox parameters hold "S" or "N".
     */
    @Override
    public Boolean getBooleanValue() {
        // The comparison is exact, so null, "s" or any other text gives false.
        return "S".equals(valor);
    }
}
