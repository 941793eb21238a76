/*
 * Maps the ctb_alocador table as a plain id-and-description entity, with Lombok accessors, a
 * builder and value equality over both fields.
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

@AllArgsConstructor
@NoArgsConstructor
@Builder
@ToString
@Data
@Entity
@Table(name = "ctb_alocador")
@DynamicUpdate
@DomainNotAudited
public class CTBAlocador implements EloEntity<Long> {
    
    /**
     * No generator is declared, so the caller must set the id, for example through the builder,
     * before persisting.
     */
    @Id
    @Column(name = "IDKEY")
    private Long id;

    private String descricao;

}
