/*
 * Maps the ctb_centrocusto table as an id, description and code record. DynamicUpdate makes
 * Hibernate write only the changed columns on update.
 */
package br.com.ralronex.adm.almoxarifado.domain;

import br.com.ralronex.adm.utils.DomainNotAudited;
import br.com.ralronex.core.domain.support.EloEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.validator.constraints.Length;

@AllArgsConstructor
@NoArgsConstructor
@Builder
@ToString
@Data
@Entity
@Table(name = "ctb_centrocusto")
@DynamicUpdate
@DomainNotAudited
public class CTBCentroCusto implements EloEntity<Long> {
    
    @Id
    @Column(name = "IDKEY")
    private Long id;

    /**
     * This limit is checked by Bean Validation, not by the column size. A 256-character value is
     * rejected at validation.
     */
    @Length(max=255)
    private String descricao;

    @Length(max=255)
    private String codigo;

}
