/*
 * Maps a driver record, with personal data, licence (CNH) details and job fields, to the
 * fr_motoristas table, audited by Envers. Identity rests on id alone, both in equals/hashCode and
 * in the factory of, which builds an instance that holds only the id. The driver owns its CNH
 * status history as a child set, and add, update and remove on that set go through this class,
 * with cascade and orphan removal carrying the changes to the database.
 */
package br.com.ralronex.adm.patrimonio.domain;

import br.com.ralronex.adm.domain.converter.BooleanToAtivoInativoConverter;
import br.com.ralronex.adm.patrimonio.converter.CategoriaCnhConverter;
import br.com.ralronex.adm.patrimonio.converter.FRTipoCargoConverter;
import br.com.ralronex.adm.patrimonio.enums.CategoriaCnhEnum;
import br.com.ralronex.adm.unico.domain.Entidade;
import br.com.ralronex.adm.unico.domain.Pessoa;
import br.com.ralronex.core.annotation.EloSequence;
import br.com.ralronex.core.metamodel.annotation.Caption;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;
import org.hibernate.envers.RelationTargetAuditMode;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.br.CPF;

/**
 * toString leaves out both child collections, so printing a driver neither loads them nor loops,
 * since FRSituacaoCnhMotorista's toString also excludes its motorista.
 */
@Entity
@Audited
@Table(name = "fr_motoristas")
@ToString(exclude = {"situacoesCnhMotorista", "cursos"})
public class FRMotorista extends FrotasEntity<Long> {

    @Id
    @Column(name = "idkey")
    @EloSequence(sequenceName = "S_FR_MOTORISTAS_ID", applyOnMerge = true)
    @Caption("Código")
    @Getter @Setter
    private Long id;

    @ManyToOne
    @JoinColumn(name = "entidade")
    @Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
    @Getter @Setter
    private Entidade entidade;

    // A number kept apart from the id; its sequence name includes entidade.id, so entidade has to
    // be set when this sequence is applied.
    @Caption("Código")
    @EloSequence(sequenceName = "GEN_NUMEROMOTORISTA_#{entidade.id}", applyOnMerge = true)
    @Getter@Setter
    private Long codigo;

    @Length(max = 50)
    @Caption("Nome")
    @NotNull
    @Getter @Setter
    private String nome;

    @CPF
    @Length(max = 11)
    @Caption("CPF")
    @Getter @Setter
    private String cpf;

    @Column(name = "datanasc")
    @Getter @Setter
    private LocalDate dataNascimento;

    @Length(max = 50)
    @Getter @Setter
    private String endereco;

    @Length(max = 30)
    @Getter @Setter
    private String bairro;

    @Length(max = 40)
    @Getter @Setter
    private String cidade;

    @Length(max = 2)
    @Getter @Setter
    private String estado;

    @Length(max = 20)
    @Column(name = "fone")
    @Getter @Setter
    private String telefone;

    @Length(max = 20)
    @Getter @Setter
    private String celular;

    @Length(max = 14)
    @Getter @Setter
    private String rg;

    @Caption("Matrícula")
    @Column(name = "matriculafolha")
    @Getter @Setter
    private Long matriculaFolha;

    @Caption("Categoria")
    @Column(name = "categcnh")
    @Convert(converter = CategoriaCnhConverter.class)
    @NotNull
    @Getter @Setter
    private CategoriaCnhEnum categoriaCNH;

    @Length(max = 15)
    @Column(name = "numerocnh")
    @Caption("Número CNH")
    @NotNull
    @Getter @Setter
    private String numeroCNH;

    @Column(name = "dataprimhab")
    @Getter @Setter
    private LocalDate dataPrimeiraHabilitacao;

    @Column(name = "dataexpedicao")
    @Getter @Setter
    private LocalDate dataExpedicao;

    @Column(name = "validadecnh")
    @Caption("Vencimento CNH")
    @NotNull
    @Getter @Setter
    private LocalDate validadeCNH;

    @Length(max = 254)
    @Column(name = "obscnh")
    @Getter @Setter
    private String observacaoCNH;

    @Length(max = 15)
    @Column(name = "registro")
    @Getter @Setter
    private String registroCNH;

    @Length(max = 1000)
    @Column(name = "obsgeral")
    @Getter @Setter
    private String observacaoGeral;

    @Length(max = 50)
    @Getter @Setter
    private String cargo;

    // New drivers start active; the value is stored through BooleanToAtivoInativoConverter rather
    // than as a plain boolean.
    @Caption("Ativo")
    @Column(name = "ativoinativoai")
    @Convert(converter = BooleanToAtivoInativoConverter.class)
    @Getter @Setter
    private Boolean ativo = Boolean.TRUE;

    @Column(name = "tipocargo")
    @Convert(converter = FRTipoCargoConverter.class)
    @Getter @Setter
    private FRTipoCargo tipoCargo;

    @ManyToOne
    @JoinColumn(name = "lotacao_id")
    @Caption("Lotação Atual")
    @Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
    @Getter @Setter
    private Lotacao lotacao;

    @ManyToOne
    @JoinColumn(name = "local_id")
    @Caption("Local Atual")
    @Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
    @Getter @Setter
    private Local local;

    // Final with only a getter, so the set instance is never replaced. mappedBy makes each child's
    // motorista field hold the foreign key, and cascade with orphanRemoval saves children along
    // with the driver and deletes any that leave the set. @NotAudited keeps the set out of this
    // entity's revisions.
    @NotAudited
    @Caption("Situações")
    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true, mappedBy = "motorista")
    @Getter
    private final Set<FRSituacaoCnhMotorista> situacoesCnhMotorista = new HashSet<>();

    // Loaded lazily and, unlike the situation set, replaceable through its setter; it is also
    // owned on the child side through motorista.
    @NotAudited
    @Caption("Cursos")
    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true, fetch = FetchType.LAZY, mappedBy = "motorista")
    @Getter @Setter
    private List<FRCursoMotorista> cursos = new ArrayList<>();

    @OneToOne(optional = true)
    @Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
    @Getter
    @Setter
    private Pessoa pessoa;

    // A null id gives null rather than an empty driver. Otherwise the instance carries only the
    // id, which is enough to point an association at an existing row.
    public static FRMotorista of(Long id) {
        if (id != null) {
            FRMotorista motorista = new FRMotorista();
            motorista.setId(id);
            return motorista;
        }

        return null;
    }

    // Only ids are compared: drivers with id 5 and id 5 are equal whatever their other fields
    // hold, and two drivers that both have a null id are also equal.
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FRMotorista)) return false;
        final FRMotorista other = (FRMotorista) o;
        // canEqual lets a subclass that overrides it refuse equality, which keeps equals
        // symmetric.
        if (!other.canEqual(this)) return false;
        final Object thisId = this.getId();
        final Object otherId = other.getId();
        if (thisId == null ? otherId != null : !thisId.equals(otherId)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof FRMotorista;
    }

    // Matches equals: id 7 gives 1*59+7 = 66, and a null id gives 59+43 = 102. The value changes
    // once an id is assigned, so an unsaved driver put in a hash-based collection is no longer
    // found there after it gets an id.
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object thisId = this.getId();
        result = result * PRIME + (thisId == null ? 43 : thisId.hashCode());
        return result;
    }

    // Returns the first child whose id equals the argument, or empty if none does or the argument
    // is null; every child must already have an id, because getId() is called on each element
    // checked.
    private Optional<FRSituacaoCnhMotorista> findFRSituacaoCnhMotorista(Long id) {
        return getSituacoesCnhMotorista().stream()
                .filter(situacao -> situacao.getId().equals(id))
                .findFirst();
    }

    // Sets the back-reference first, because the child side owns the foreign key and its motorista
    // is @NotNull. The set compares children by id, so a child whose id matches one already
    // present, two null ids included, is not added again. Returns this for chaining.
    public FRMotorista addSituacaoCnhMotorista(FRSituacaoCnhMotorista situacaoCnhMotorista) {
        situacaoCnhMotorista.setMotorista(this);
        getSituacoesCnhMotorista().add(situacaoCnhMotorista);
        return this;
    }

    // Copies data, situacaoCnh, dataTermino and observacao onto the matching child, leaving its id
    // and motorista unchanged. An unknown id changes nothing, and updates is read only when a
    // match exists.
    public FRMotorista updateSituacaoCnhMotorista(Long idFRSituacaoCnhMotorista, FRSituacaoCnhMotorista updates) {
        findFRSituacaoCnhMotorista(idFRSituacaoCnhMotorista).ifPresent(situacaoCnhMotorista -> {
            situacaoCnhMotorista.setData(updates.getData());
            situacaoCnhMotorista.setSituacaoCnh(updates.getSituacaoCnh());
            situacaoCnhMotorista.setDataTermino(updates.getDataTermino());
            situacaoCnhMotorista.setObservacao(updates.getObservacao());
        });

        return this;
    }

    // Taking the child out of the set is enough: orphanRemoval deletes its row when the session
    // flushes. An unknown id is ignored.
    public FRMotorista removeSituacaoCnhMotorista(Long idFRSituacaoCnhMotorista) {
        findFRSituacaoCnhMotorista(idFRSituacaoCnhMotorista)
                .ifPresent(situacao -> getSituacoesCnhMotorista().remove(situacao));
        return this;
    }
}
