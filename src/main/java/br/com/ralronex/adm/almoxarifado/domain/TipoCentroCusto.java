/*
 * Maps a centro de custo type row of est_tipocentrocusto, audited by Envers, with a sequence key
 * from S_EST_TIPOCENTROCUSTO_ID.
 */
package br.com.ralronex.adm.almoxarifado.domain;

import br.com.ralronex.core.annotation.EloSequence;
import br.com.ralronex.core.metamodel.annotation.Caption;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.hibernate.envers.Audited;
import org.hibernate.validator.constraints.Length;

@Entity
@Table(name = "est_tipocentrocusto")
@Audited
@Data
@EqualsAndHashCode(of = "id")
public class TipoCentroCusto extends AlmoxarifadoEntity<Long> {

    @Id
    @Column(name = "IDKEY")
    @Caption("Código")
    @EloSequence(sequenceName = "S_EST_TIPOCENTROCUSTO_ID", applyOnMerge = true)
    private Long id;

    /**
     * The 100-character limit is checked by bean validation before the entity is saved; the column
     * mapping itself declares no length.
     */
    @Caption("Descrição")
    @Length(max = 100)
    private String descricao;
}
