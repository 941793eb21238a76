/*
 * Persistent category of asset type, mapped to table tipocategoriabem and audited by Envers,
 * holding a numeric code, description, TCE code, optional federation unit and embedded
 * depreciation parameters; Lombok @Data supplies accessors, equals and hashCode.
 */
package br.com.ralronex.adm.patrimonio.domain;

import br.com.ralronex.adm.domain.support.AuditListener;
import br.com.ralronex.adm.enums.UnidadeFederacaoEnum;
import br.com.ralronex.adm.utils.CommonDomain;

import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.envers.Audited;
import org.hibernate.validator.constraints.Length;

@Entity
@Table(name = "tipocategoriabem")
@EntityListeners(AuditListener.class)
@Audited
@CommonDomain
@Data
public class TipoCategoriaBem extends PatrimonioEntity<UUID> {

    /**
     * Hibernate's uuid2 generator assigns the id on persist, so new instances carry a null id
     * until saved.
     */
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid2")
    private UUID id;

    @NotNull
    private Long codigo;

    @NotEmpty
    @Length(max = 100)
    private String descricao;

    @NotNull
    @Length(max = 30)
    @Column(name = "codigotce")
    private String codigoTce;

    /**
     * Stored by constant name, so renaming an enum constant breaks existing rows.
     */
    @Enumerated(EnumType.STRING)
    @Column(name = "unidadefederacao")
    private UnidadeFederacaoEnum unidadeFederacao;

    /**
     * Initialised eagerly so a freshly built category always has a depreciation object to fill in.
     */
    @Embedded
    private ParametroDepreciacao parametroDepreciacao = new ParametroDepreciacao();
}
