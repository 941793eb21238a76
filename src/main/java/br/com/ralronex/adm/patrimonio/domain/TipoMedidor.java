/*
 * Maps one tipo de medidor row of tipomedidor: a generated UUID, a required codigo, a description
 * and an optional codigoTce, audited by Envers and AuditListener.
 */
package br.com.ralronex.adm.patrimonio.domain;

import br.com.ralronex.adm.domain.support.AuditListener;
import br.com.ralronex.adm.utils.CommonDomain;

import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.envers.Audited;
import org.hibernate.validator.constraints.Length;

@Entity
@Table(name = "tipomedidor")
@EntityListeners(AuditListener.class)
@Audited
@CommonDomain
@Data
@EqualsAndHashCode(of = "id", callSuper = false)
public class TipoMedidor extends PatrimonioEntity<UUID> {

    /**
     * Set by the uuid2 generator on persist; it is the only field equality reads.
     */
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid2")
    private UUID id;

    /**
     * Not generated here, so it must be filled in before bean validation runs.
     */
    @NotNull
    private Long codigo;

    /**
     * NotEmpty lets a whitespace-only value through, while null or "" fails; at most 100
     * characters.
     */
    @NotEmpty
    @Length(max = 100)
    private String descricao;

    /**
     * May be null; when given, it holds at most 30 characters and is stored in codigotce.
     */
    @Length(max = 30)
    @Column(name = "codigotce")
    private String codigoTce;
}
