/*
 * Maps a lotacao row with a generated UUID key and a required description of at most 100
 * characters. Changes are recorded both by Envers and by AuditListener.
 */
package br.com.ralronex.adm.patrimonio.domain;

import br.com.ralronex.adm.domain.support.AuditListener;
import br.com.ralronex.adm.utils.CommonDomain;

import java.util.UUID;

import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.NotBlank;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.envers.Audited;
import org.hibernate.validator.constraints.Length;

/**
 * callSuper is false, so equality compares id alone and ignores the fields inherited from
 * PatrimonioEntity.
 */
@Entity
@Table(name = "lotacao")
@EntityListeners(AuditListener.class)
@Audited
@CommonDomain
@Data
@EqualsAndHashCode(of = "id", callSuper = false)
public class Lotacao extends PatrimonioEntity<UUID> {

    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid2")
    private UUID id;

    /**
     * NotBlank rejects null, empty and whitespace-only text.
     */
    @NotBlank
    @Length(max = 100)
    private String descricao;
}
