/*
 * Maps one categoria level model per row of modelocategoria, audited by Envers and AuditListener:
 * a generated UUID, the owning entidade number and the ordered levels. Each NivelModeloCategoria
 * holds the foreign key in its modeloCategoria field, so a level links to this model only when
 * that field points back here.
 */
package br.com.ralronex.adm.patrimonio.domain;

import br.com.ralronex.adm.domain.support.AuditListener;
import br.com.ralronex.adm.utils.CommonDomain;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.envers.Audited;

/**
 * The level model of an entidade's categorias. Levels are changed through addNivel and deleteNivel,
 * which keep their numbering; a level removed from the list is deleted.
 */
@Entity
@Table(name = "modelocategoria")
@EntityListeners(AuditListener.class)
@Audited
@CommonDomain
@Data
@EqualsAndHashCode(of = "id", callSuper = false)
public class ModeloCategoria extends ModeloEntity<UUID, NivelModeloCategoria> {

    /**
     * Filled by Hibernate's uuid2 generator on persist, so it is null on a new instance; equals
     * and hashCode read only this field.
     */
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid2")
    private UUID id;

    /**
     * Bean validation rejects a model without it; it is a plain number, not a mapped relation.
     */
    @NotNull
    private Long entidade;

    /**
     * Loaded levels come sorted by nivel ascending, but levels added in memory are not re-sorted
     * until the next load; cascade ALL carries persist, merge and remove down to the levels.
     */
    @OrderBy("nivel")
    @OneToMany(mappedBy = "modeloCategoria", cascade = CascadeType.ALL, orphanRemoval = true)
    private List<NivelModeloCategoria> niveis = new ArrayList<>();
}
