/*
 * Maps a field group in unico.grupocampo, tied to one Entidade and one Modulo, owning its Campo
 * children through a cascading collection. Caption values give display labels, and the validation
 * annotations are checked by Bean Validation, not by the setters. Without Lombok equals, instances
 * compare by identity.
 */
package br.com.ralronex.adm.unico.domain;

import br.com.ralronex.adm.unico.enums.FuncionalidadeCampo;
import br.com.ralronex.core.converter.BooleanToStringConverter;
import br.com.ralronex.core.domain.support.EloEntity;
import br.com.ralronex.core.metamodel.annotation.Caption;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.FieldDefaults;

import org.hibernate.envers.Audited;
import org.hibernate.envers.RelationTargetAuditMode;
import org.hibernate.validator.constraints.Length;

@Entity
@Table(name = "grupocampo", schema = "unico")
@Getter
@Setter
@FieldDefaults(level = AccessLevel.PRIVATE)
public class GrupoCampo implements EloEntity<Long> {

    @Id
    @Caption(value = "C\u00f3digo")
    Long id;

    @NotBlank
    @Length(max = 250)
    @Caption(value = "Descri\u00e7\u00e3o")
    String descricao;

    @NotNull
    @ManyToOne
    @JoinColumn(name = "entidade_id")
    @Caption(value = "Entidade")
    Entidade entidade;

    @NotNull
    @Convert(converter = BooleanToStringConverter.class)
    @Caption(value = "Ativo")
    Boolean ativo = Boolean.TRUE;

    @NotNull
    @Caption(value = "Funcionalidade")
    @Enumerated(EnumType.STRING)
    FuncionalidadeCampo funcionalidade;

    /**
     * Envers is told not to audit Modulo itself, so a revision stores only the reference to it.
     */
    @NotNull
    @ManyToOne
    @JoinColumn(name = "modulo_id")
    @Caption(value = "M\u00f3dulo")
    @Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
    private Modulo modulo;

    /**
     * Campo owns the link through its grupoCampo field, so each child must point back here to be
     * saved with this group; removing one from this list deletes it on flush, so change the list
     * in place rather than replacing it.
     */
    @OneToMany(mappedBy = "grupoCampo", cascade = CascadeType.ALL, orphanRemoval = true, fetch = FetchType.LAZY)
    private List<Campo> campos = new ArrayList<>();

}
