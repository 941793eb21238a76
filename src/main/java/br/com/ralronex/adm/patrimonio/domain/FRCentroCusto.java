/*
 * Maps a cost center row tied to an Entidade, and optionally to an organ and a unit, which are
 * both ORCUnidade. Two Boolean flags are stored through string converters. The key is exposed
 * twice, as getCodigo returning Long and as getId returning Serializable, and getId delegates to
 * getCodigo. A byEntidade filter is declared for queries by entity. The setters are written by
 * hand because only getters come from Lombok.
 */
package br.com.ralronex.adm.patrimonio.domain;

import static java.lang.Boolean.FALSE;
import static java.lang.Boolean.TRUE;
import static javax.persistence.FetchType.LAZY;

import br.com.ralronex.adm.almoxarifado.domain.ORCUnidade;
import br.com.ralronex.adm.unico.domain.Entidade;
import br.com.ralronex.adm.utils.DomainNotAudited;
import br.com.ralronex.core.annotation.EloSequence;
import br.com.ralronex.core.converter.BooleanToAtivoInativoConverter;
import br.com.ralronex.core.converter.BooleanToStringConverter;
import br.com.ralronex.core.domain.support.EloEntity;
import br.com.ralronex.core.metamodel.annotation.Caption;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import org.hibernate.annotations.FilterDef;
import org.hibernate.annotations.ParamDef;
import org.hibernate.validator.constraints.Length;

@Entity
@Table(name = "est_centrocusto")
@DomainNotAudited
@ToString
@EqualsAndHashCode(of = "id")
@FilterDef(
        name = "byEntidade",
        parameters = @ParamDef(name = "entidade", type = "org.hibernate.type.IntegerType"),
        defaultCondition = "entidade = :entidade")
public class FRCentroCusto implements EloEntity<Long> {

    /**
     * Gives names to the two Boolean values, DESTINO for TRUE and ORIGEM for FALSE, so callers can
     * pass a flag by meaning rather than a bare literal.
     */
    public static final Boolean DESTINO = TRUE;
    public static final Boolean ORIGEM = FALSE;

    @Id
    @Column(name = "IDKEY")
    @Caption("Código")
    @EloSequence(sequenceName = "S_EST_CENTROCUSTO_ID", applyOnMerge = true)
    private Long id;

    @Getter
    @ManyToOne(fetch = LAZY)
    @Caption("Entidade")
    @JoinColumn(name = "entidade")
    private Entidade entidade;

    @Getter
    @Convert(converter = BooleanToStringConverter.class)
    @Column(name = "consumosn")
    @Caption("Centro de Consumo")
    private Boolean centroDeConsumo = FALSE;

    @Getter
    @Caption("Centro Custo")
    @Column(name = "centrocusto")
    private Long centroCusto;

    @Getter
    @Caption("Órgão")
    @JoinColumn(name = "orgao_id")
    @ManyToOne(fetch = LAZY)
    private ORCUnidade orgao;

    @Getter
    @Caption("Unidade")
    @JoinColumn(name = "unidade_id")
    @ManyToOne(fetch = LAZY)
    private ORCUnidade unidade;

    @Getter
    @Length(max = 100)
    @Caption("Descrição")
    private String descricao;

    @Getter
    @Column(name = "ativoinativoai")
    @Convert(converter = BooleanToAtivoInativoConverter.class)
    @Caption("Ativo")
    private Boolean ativo = TRUE;

    /**
     * Only id, entidade and centroDeConsumo are set here; orgao, unidade, centroCusto and
     * descricao stay null, and ativo stays TRUE.
     */
    public FRCentroCusto(Long id, Entidade entidade, Boolean centroDeConsumo) {
        this();
        this.id = id;
        this.entidade = entidade;
        this.centroDeConsumo = centroDeConsumo;
    }

    public FRCentroCusto() {
    }

    /**
     * Builds an instance that carries only a key. For example, of(10L) gives id 10, no entidade,
     * centroDeConsumo FALSE and ativo TRUE.
     */
    public static FRCentroCusto of(Long id) {
        FRCentroCusto centroCusto = new FRCentroCusto();
        centroCusto.setId(id);
        return centroCusto;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public void setEntidade(Entidade entidade) {
        this.entidade = entidade;
    }

    public void setCentroDeConsumo(Boolean centroDeConsumo) {
        this.centroDeConsumo = centroDeConsumo;
    }

    public void setCentroCusto(Long centroCusto) {
        this.centroCusto = centroCusto;
    }

    public void setOrgao(ORCUnidade orgao) {
        this.orgao = orgao;
    }

    public void setUnidade(ORCUnidade unidade) {
        this.unidade = unidade;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    /**
     * Widens the return type to Serializable for the EloEntity contract but returns the same Long
     * as getCodigo.
     */
    @Override
    public Serializable getId() {
        return getCodigo();
    }

    public Long getCodigo() {
        return id;
    }
}
