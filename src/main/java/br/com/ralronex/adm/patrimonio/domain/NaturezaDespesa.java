/*
 * Maps one natureza de despesa row of naturezadespesa, audited by Envers and AuditListener, with a
 * required code string and two flags stored through BooleanToStringConverter.
 */
package br.com.ralronex.adm.patrimonio.domain;

import br.com.ralronex.adm.domain.converter.BooleanToStringConverter;
import br.com.ralronex.adm.domain.support.AuditListener;
import br.com.ralronex.adm.utils.CommonDomain;

import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.Convert;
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
 * A natureza de despesa code as patrimônio uses it, with the flags that say whether goods of that
 * nature may be registered (tombamento) and moved.
 */
@Entity
@Table(name = "naturezadespesa")
@EntityListeners(AuditListener.class)
@Audited
@CommonDomain
@Data
@EqualsAndHashCode(of = "id", callSuper = false)
public class NaturezaDespesa extends PatrimonioEntity<UUID> {

    /**
     * Generated on persist by the uuid2 generator; equality uses this field alone.
     */
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid2")
    private UUID id;

    /**
     * NotBlank rejects null, empty and whitespace-only values, and Length allows at most 30
     * characters.
     */
    @NotBlank
    @Length(max = 30)
    private String despesa;

    /**
     * Starts as FALSE, so a new row refuses tombamento until it is set to TRUE. Because the field
     * is a Boolean wrapper, a setter call can still make it null.
     */
    @Column(name = "permitetombamento")
    @Convert(converter = BooleanToStringConverter.class)
    private Boolean permiteTombamento = Boolean.FALSE;

    /**
     * Has the same FALSE default as permiteTombamento, so movement is refused until the flag is
     * set.
     */
    @Column(name = "permitemovimento")
    @Convert(converter = BooleanToStringConverter.class)
    private Boolean permiteMovimento = Boolean.FALSE;
}
