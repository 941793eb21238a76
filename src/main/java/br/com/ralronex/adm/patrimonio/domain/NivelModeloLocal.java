/*
 * JPA entity for one level of a location model that mirrors the category level. It adds a
 * description and a lazy link to its ModeloLocal, which Envers does not audit on the target side.
 * The owning model sets that link through setModeloEntity. Unlike the category level, it has no
 * atualizar method.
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
 * Equality and hash code use only id, so unsaved instances with null ids are equal.
 */
@Entity
@Table(name = "nivelmodelolocal")
@Audited
@Data
@EqualsAndHashCode(of = "id", callSuper = false)
@CommonDomain
@AllArgsConstructor
@NoArgsConstructor
public class NivelModeloLocal extends NivelModeloEntity<UUID> {

	@Id
	@GeneratedValue(generator = "uuid")
	@GenericGenerator(name = "uuid", strategy = "uuid2")
	private UUID id;

	/**
	 * Hidden from JSON and from toString; the join column modelolocal_id holds the parent's key.
	 */
	@JsonIgnore
	@MetaModelIgnore
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "modelolocal_id")
	@Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
	@ToString.Exclude
	private ModeloLocal modeloLocal;

	@Length(max = 50)
	@NotBlank
	private String descricao;

	/**
	 * Passes the level fields to the inherited all-args constructor, which stores tamanho as given
	 * rather than deriving it from mascara.
	 */
	public NivelModeloLocal(UUID id, ModeloLocal modelo, String descricao,
							long nivel, long posicao, long tamanho, String mascara) {
		super(nivel, posicao, tamanho, mascara);
		this.id = id;
		this.modeloLocal = modelo;
		this.descricao = descricao;
	}

	@Override
	void setModeloEntity(ModeloEntity<?, ?> modeloEntity) {
		// Any model other than a ModeloLocal makes this cast throw ClassCastException.
		setModeloLocal((ModeloLocal) modeloEntity);
	}


	/**
	 * Creates an instance holding only the id, for matching by id.
	 */
	public static NivelModeloLocal of(UUID id) {
		final NivelModeloLocal nivelModeloLocal = new NivelModeloLocal();
		nivelModeloLocal.setId(id);
		return nivelModeloLocal;
	}
}
