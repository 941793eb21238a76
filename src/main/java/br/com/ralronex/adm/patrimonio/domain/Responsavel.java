/*
 * Maps a person responsible for assets to the responsavel table, with Envers auditing and a
 * Hibernate filter that can limit queries to one entidade. Validation annotations bound the text
 * lengths and require entidade, nome and cpf. Lombok generates the accessors, and equals and
 * hashCode use only id, so an instance made by of equals a loaded row with the same id.
 */
package br.com.ralronex.adm.patrimonio.domain;

import br.com.ralronex.adm.domain.converter.BooleanToStringConverter;
import br.com.ralronex.adm.utils.CommonDomain;
import br.com.ralronex.core.metamodel.annotation.Caption;

import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.hibernate.annotations.Filter;
import org.hibernate.annotations.FilterDef;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.ParamDef;
import org.hibernate.envers.Audited;
import org.hibernate.validator.constraints.Length;

/**
 * The byEntidade filter adds entidade = :entidade to queries only on a session where it has been
 * enabled with that parameter set.
 */
@Entity
@Table(name = "responsavel")
@Audited
@CommonDomain
@Data
@EqualsAndHashCode(of = "id")
@Filter(name = "byEntidade")
@FilterDef(name = "byEntidade", defaultCondition = "entidade = :entidade", parameters = {
    @ParamDef(name = "entidade", type = "org.hibernate.type.IntegerType")
})
public class Responsavel extends PatrimonioEntity<UUID> {

    // The uuid2 generator fills id when the entity is persisted, so a new instance has a null id
    // until then.
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid2")
    private UUID id;

    @NotNull
    private Long entidade;

    @NotEmpty
    @Caption("Nome")
    @Column(name = "nome")
    @Length(max = 60)
    private String nome;

    @Length(max = 50)
    private String cargo;

    @NotEmpty
    @Length(max = 14)
    private String cpf;

    @Length(max = 14)
    private String rg;

    @Length(max = 30)
    private String matricula;

    @Length(max = 50)
    private String email;

    // BooleanToStringConverter stores both flags as text columns, and a newly built instance
    // starts with both set to TRUE.
    @Convert(converter = BooleanToStringConverter.class)
    private Boolean servidor = Boolean.TRUE;

    @Convert(converter = BooleanToStringConverter.class)
    private Boolean ativo = Boolean.TRUE;

    // Builds an instance that holds only the given id, for use as a reference to an existing row;
    // its other fields stay at their defaults, so servidor and ativo are TRUE and the rest are
    // null.
    public static Responsavel of(UUID id) {
        Responsavel responsavel = new Responsavel();
        responsavel.setId(id);
        return responsavel;
    }
}
