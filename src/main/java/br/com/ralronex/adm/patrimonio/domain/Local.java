/*
 * Maps a location in a hierarchical classification tree. Each row belongs to an entidade, follows
 * a ModeloLocal whose levels and mask shape its code, and sits at a given nivel. Two read-only
 * formula columns, computed in the database, show whether the row is at the model's deepest level
 * and give the code as a number when it is all digits. When enabled on the session, the byEntidade
 * filter restricts queries to one entidade.
 */
package br.com.ralronex.adm.patrimonio.domain;

import br.com.ralronex.adm.almoxarifado.domain.CTBCentroCusto;
import br.com.ralronex.adm.domain.converter.BooleanToStringConverter;
import br.com.ralronex.adm.patrimonio.utils.ClassificacaoUtils;
import br.com.ralronex.adm.utils.CommonDomain;
import br.com.ralronex.core.metamodel.annotation.Caption;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.UUID;

import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.FieldDefaults;

import org.hibernate.annotations.Filter;
import org.hibernate.annotations.FilterDef;
import org.hibernate.annotations.Formula;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.ParamDef;
import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;
import org.hibernate.envers.RelationTargetAuditMode;
import org.hibernate.validator.constraints.Length;

@Entity
@Table(name = "local")
@Audited
@Data
@EqualsAndHashCode(of = "id")
@CommonDomain
@FieldDefaults(level = AccessLevel.PRIVATE)
@Filter(name = "byEntidade")
@FilterDef(name = "byEntidade", defaultCondition = "entidade = :entidade", parameters = {
		@ParamDef(name = "entidade", type = "org.hibernate.type.IntegerType") })
public class Local extends PatrimonioEntity<UUID> {

	@Id
	@GeneratedValue(generator = "uuid")
	@GenericGenerator(name = "uuid", strategy = "uuid2")
	UUID id;

	// The filter condition compares this column with the integer parameter.
	@NotNull
	Long entidade;

	@NotNull
	@ManyToOne
	@JoinColumn(name = "modelolocal_id")
	@Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
	private ModeloLocal modeloLocal;

	@NotBlank
	@Length(max = ClassificacaoUtils.TAMANHO_MAXIMO_CLASSIFICACAO)
	private String classificacao;

	@NotBlank
	@Length(max = 100)
	private String descricao;

	@NotNull
	private Long nivel;

	@ManyToOne
	@JoinColumn(name = "responsavel_id")
	@Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
	private Responsavel responsavel;

	@ManyToOne
	@JoinColumn(name = "centrocusto_id")
	@Caption("Centro Custo")
	@Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
	private CentroCusto centroCusto;

	@Convert(converter = BooleanToStringConverter.class)
	private Boolean ativo = true;

	// True when this row's nivel equals the highest nivel defined for its model, meaning the
	// location is at the deepest level. It is recomputed on each load and is not audited.
	@NotAudited
	@Formula(value = "(select max(nml.nivel) = nivel from nivelmodelolocal nml join modelolocal ml on nml.modelolocal_id = ml.id where ml.id = modelolocal_id)")
	private Boolean isUltimoNivel;

	// Null unless the trimmed code is all digits. For example, ' 0102 ' gives 102, while '01.02'
	// gives null.
	@NotAudited
	@Formula("case when regexMatch(trim(classificacao), '^[0-9]+$') = 'S' then  cast(trim(classificacao) as numeric(20)) end")
	private Long classificacaoInteger;

	@JoinColumn(name = "centrocusto_cc")
	@ManyToOne
	@Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
	private CTBCentroCusto centroCustoCC;

	// Applies the model's mask using only the first nivel levels. For example, nivel 2 on a
	// three-level model passes levels 1 and 2. nivel must be non-null and no larger than the
	// model's level count, as subList requires. Without a code, a model or any levels, the raw
	// code is returned.
	@JsonProperty("classificacaoFormatada")
	public String getClassificacaoFormatada() {
		if (getClassificacao() != null && getModeloLocal() != null
				&& !getModeloLocal().getNiveis().isEmpty()) {
			return ClassificacaoUtils.aplicarMascara(
					getClassificacao(),
					getModeloLocal().getMascara(),
					getModeloLocal().getNiveis().subList(
							0,
							getNivel().intValue()));
		}

		return getClassificacao();
	}

	// Copies only the editable fields; id, entidade, modeloLocal, classificacao and nivel keep
	// their values. Null values in the source overwrite existing ones.
	public void atualizar(Local atualizacoes) {
		this.setDescricao(atualizacoes.getDescricao());
		this.setAtivo(atualizacoes.getAtivo());
		this.setCentroCusto(atualizacoes.getCentroCusto());
		this.setResponsavel(atualizacoes.getResponsavel());
		this.setCentroCustoCC(atualizacoes.getCentroCustoCC());
	}
}
