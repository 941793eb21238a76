/*
 * Maps a CNH situation row of fr_situacao_cnh, audited by Envers, with a sequence key from
 * S_FR_SITUACAO_CNH_ID. Both the description and the situation are required.
 */
package br.com.ralronex.adm.patrimonio.domain;

import br.com.ralronex.adm.patrimonio.converter.FRSituacaoCnhConverter;
import br.com.ralronex.core.annotation.EloSequence;
import br.com.ralronex.core.metamodel.annotation.Caption;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.hibernate.envers.Audited;
import org.hibernate.validator.constraints.Length;

/**
 * A CNH situation a driver may be given (see FRSituacaoCnhMotorista); situacao tells whether it
 * leaves the CNH liberada or bloqueada.
 */
@Entity
@Audited
@Table(name = "fr_situacao_cnh")
@Data
@EqualsAndHashCode(of = "id")
public class FRSituacaoCnh extends FrotasEntity<Long> {

    @Id
    @Column(name = "IDKEY")
    @EloSequence(sequenceName = "S_FR_SITUACAO_CNH_ID", applyOnMerge = true)
    @Caption("Código")
    private Long id;

    @NotBlank
    @Length(max = 100)
    @Caption("Descrição")
    private String descricao;

    /**
     * FRSituacaoCnhConverter turns the enum into its column value and back; NotNull means every
     * situation must be marked liberada or bloqueada before it can be saved.
     */
    @NotNull
    @Caption("Situação")
    @Convert(converter = FRSituacaoCnhConverter.class)
    private FRSituacaoCnhEnum situacao;
}
