/*
 * Maps a kind of asset grouping to the tipoagrupamentobem table. Each row needs a code, a
 * description and links to five classification types: nature, category, detailing, use and meter.
 * Boolean flags say whether assets in the grouping use fuel, need FIPE, plate or RENAVAM data, and
 * accept movements. Envers audits the row and AuditListener is attached as an entity listener.
 * Equality uses only id, and toString prints only the scalar identifying fields.
 */
package br.com.ralronex.adm.patrimonio.domain;

import br.com.ralronex.adm.domain.converter.BooleanToStringConverter;
import br.com.ralronex.adm.domain.support.AuditListener;
import br.com.ralronex.adm.utils.CommonDomain;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;
import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;
import org.hibernate.envers.RelationTargetAuditMode;
import org.hibernate.validator.constraints.Length;

@Entity
@Table(name = "tipoagrupamentobem")
@Data
@EqualsAndHashCode(of = "id")
@EntityListeners(AuditListener.class)
@Audited
@CommonDomain
public class TipoAgrupamentoBem
    extends PatrimonioEntity<UUID> {

    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid2")
    private UUID id;

    @NotNull
    private Long codigo;

    @NotEmpty
    @Length(max = 100)
    private String descricao;

    /**
     * All five links are required, and each is stored as a foreign key column. NOT_AUDITED lets
     * Envers keep the key in this entity's history without auditing the linked type rows
     * themselves.
     */
    @NotNull
    @ManyToOne
    @JoinColumn(name = "tiponaturezabem_id")
    @Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
    private TipoNaturezaBem tipoNaturezaBem;

    @NotNull
    @ManyToOne
    @JoinColumn(name = "tipocategoriabem_id")
    @Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
    private TipoCategoriaBem tipoCategoriaBem;

    @NotNull
    @ManyToOne
    @JoinColumn(name = "tipodetalhamentobem_id")
    @Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
    private TipoDetalhamentoBem tipoDetalhamentoBem;

    @NotNull
    @ManyToOne
    @JoinColumn(name = "tipoutilizacaobem_id")
    @Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
    private TipoUtilizacaoBem tipoUtilizacaoBem;

    @NotNull
    @ManyToOne
    @JoinColumn(name = "tipomedidor_id")
    @Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
    private TipoMedidor tipoMedidor;

    /**
     * Stored as text by BooleanToStringConverter. This flag and the three exige flags below start
     * as FALSE on a new instance.
     */
    @Column(name = "usacombustivel")
    @Convert(converter = BooleanToStringConverter.class)
    private Boolean usaCombustivel = Boolean.FALSE;

    @Column(name = "exigefipe")
    @Convert(converter = BooleanToStringConverter.class)
    private Boolean exigeFipe = Boolean.FALSE;

    @Column(name = "exigeplaca")
    @Convert(converter = BooleanToStringConverter.class)
    private Boolean exigePlaca = Boolean.FALSE;

    @Column(name = "exigerenavam")
    @Convert(converter = BooleanToStringConverter.class)
    private Boolean exigeRenavam = Boolean.FALSE;

    /**
     * Unlike the other flags, this one starts as TRUE, so a new grouping accepts movements unless
     * it is turned off.
     */
    @Column(name = "aceitamovimento")
    @Convert(converter = BooleanToStringConverter.class)
    private Boolean aceitaMovimento = Boolean.TRUE;

    /**
     * Both insertable and updatable are false on the join column, so tipoagrupamentobem_id on the
     * ContaTipoAgrupamento rows is never written through this list. The list is loaded lazily,
     * left out of JSON output and not kept in audit history.
     */
    @JsonIgnore
    @NotAudited
    @OneToMany(fetch = FetchType.LAZY)
    @JoinColumn(name = "tipoagrupamentobem_id", updatable = false, insertable = false)
    private List<ContaTipoAgrupamento> contas;

    /**
     * Prints only id, codigo and descricao, so logging an instance never reads the lazy contas
     * list or the linked type entities.
     */
    @Override
    public String toString() {
        return "TipoAgrupamentoBem(id=" + this.getId() +
                ", codigo=" + this.getCodigo() +
                ", descricao=" + this.getDescricao() +
                ")";
    }
}
