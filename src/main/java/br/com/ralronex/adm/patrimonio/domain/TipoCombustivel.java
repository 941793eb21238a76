/*
 * Persistent fuel type audited by Envers, with description, TCE code and category, linked to
 * AdmItem rows through a join table. A static filter builds a Spring Data Specification on whether
 * that item list is empty. A Jackson delegating creator turns a bare UUID string into a reference
 * instance carrying only the id.
 */
package br.com.ralronex.adm.patrimonio.domain;

import br.com.ralronex.adm.domain.support.AuditListener;
import br.com.ralronex.adm.utils.CommonDomain;
import br.com.ralronex.core.metamodel.annotation.Caption;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.validation.constraints.NotBlank;

import lombok.Data;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.envers.Audited;
import org.hibernate.envers.RelationTargetAuditMode;
import org.hibernate.validator.constraints.Length;
import org.springframework.data.jpa.domain.Specification;

@Entity
@Table(name = "tipocombustivel")
@EntityListeners(AuditListener.class)
@Audited
@CommonDomain
@Data
public class TipoCombustivel extends PatrimonioEntity<UUID> {

    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid2")
    private UUID id;

    @NotBlank
    @Length(max = 50)
    @Caption("Descrição")
    private String descricao;

    @Column(name = "codigotce")
    @Length(max = 30)
    private String codigoTce;

    @Column(name = "categoriatce")
    @Length(max = 60)
    private String categoriaTce;

    /**
     * The join table's item_id column points at AdmItem's item column rather than its id; Envers
     * records this association but does not version AdmItem itself.
     */
    @OneToMany(cascade = {CascadeType.DETACH}, orphanRemoval = true)
    @JoinTable(name = "tipocombustivel_item", joinColumns = {@JoinColumn(name = "tipocombustivel_id", referencedColumnName = "id")},
            inverseJoinColumns = @JoinColumn(name = "item_id", referencedColumnName = "item"))
    @Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
    private List<AdmItem> itens = new ArrayList<>();

    /**
     * Returns null when no filter is requested, which Spring Data's Specification combinators
     * treat as no restriction; true keeps fuel types with at least one item, false keeps those
     * with none.
     */
    public static Specification<TipoCombustivel> filterPossuiItens(Boolean filtrando) {
        if (Objects.isNull(filtrando)) {
            return null;
        }

        // The intersection cast makes the lambda Serializable.
        return (Specification<TipoCombustivel> & Serializable) (root, criteriaQuery, cb) -> Boolean.TRUE.equals(filtrando) ? cb.isNotEmpty(root.get("itens")) : cb.isEmpty(root.get("itens"));
    }

    /**
     * Lets a JSON string such as a UUID bind as a TipoCombustivel whose other fields stay null; a
     * malformed string yields null instead of an error.
     */
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static TipoCombustivel create(String value) {
        try {
            TipoCombustivel tipoCombustivel = new TipoCombustivel();
            tipoCombustivel.setId(UUID.fromString(value));
            return tipoCombustivel;
        } catch (IllegalArgumentException ignored) {
            return null;
        }
    }
}
