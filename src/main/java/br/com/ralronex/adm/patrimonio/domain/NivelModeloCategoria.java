/*
 * JPA entity, audited by Envers, for one level of a category model; it adds a description and a
 * lazy link to its ModeloCategoria to the shared level fields. The owning model sets that link
 * through setModeloEntity when it adds the level, and atualizar copies the editable fields from
 * another instance.
 */
package br.com.ralronex.adm.patrimonio.domain;

import br.com.ralronex.adm.utils.CommonDomain;
import br.com.ralronex.core.metamodel.annotation.MetaModelIgnore;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.UUID;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotBlank;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.envers.Audited;
import org.hibernate.envers.RelationTargetAuditMode;
import org.hibernate.validator.constraints.Length;

/**
 * Equality and hash code use only id, so two unsaved instances with null ids are equal.
 */
@Entity
@Table(name = "nivelmodelocategoria")
@Audited
@Data
@EqualsAndHashCode(of = "id", callSuper = false)
@CommonDomain
@AllArgsConstructor
@NoArgsConstructor
public class NivelModeloCategoria extends NivelModeloEntity<UUID> {

	@Id
	@GeneratedValue(generator = "uuid")
	@GenericGenerator(name = "uuid", strategy = "uuid2")
	private UUID id;

	/**
	 * Not serialized to JSON and left out of toString; Envers stores the reference without
	 * auditing the ModeloCategoria side.
	 */
	@JsonIgnore
	@MetaModelIgnore
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "modelocategoria_id")
	@Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
	@ToString.Exclude
	private ModeloCategoria modeloCategoria;

	@Length(max = 50)
	@NotBlank
	private String descricao;

	/**
	 * The level fields go through the inherited all-args constructor, which assigns mascara
	 * directly, so tamanho is taken as given and not recomputed.
	 */
	public NivelModeloCategoria(UUID id, ModeloCategoria modelo, String descricao,
								long nivel, long posicao, long tamanho, String mascara) {
		super(nivel, posicao, tamanho, mascara);
		this.id = id;
		this.modeloCategoria = modelo;
		this.descricao = descricao;
	}

	/**
	 * Only description and mask are copied; setMascara recomputes tamanho, but nivel and posicao
	 * stay as they are until the owning model's ordenarNiveis runs.
	 */
	public void atualizar(NivelModeloCategoria atualizacoes) {
		setDescricao(atualizacoes.getDescricao());
		setMascara(atualizacoes.getMascara());
	}

	@Override
	void setModeloEntity(ModeloEntity<?, ?> modeloEntity) {
		// A model of any type other than ModeloCategoria makes this cast throw ClassCastException.
		setModeloCategoria((ModeloCategoria) modeloEntity);
	}

	/**
	 * Builds an instance that holds only the id, enough for id-based matching such as
	 * ModeloEntity.deleteNivel.
	 */
	public static NivelModeloCategoria of(UUID id) {
		final NivelModeloCategoria nivelModeloCategoria = new NivelModeloCategoria();
		nivelModeloCategoria.setId(id);
		return nivelModeloCategoria;
	}
}
