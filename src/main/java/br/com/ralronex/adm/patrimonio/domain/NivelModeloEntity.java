/*
 * Shared fields of a model level: its number, start position, size and mask, with the size derived
 * again from the mask each time the mask is set.
 */
package br.com.ralronex.adm.patrimonio.domain;

import br.com.ralronex.adm.patrimonio.domain.interfaces.NivelModelo;
import br.com.ralronex.adm.patrimonio.utils.ClassificacaoUtils;

import java.io.Serializable;

import javax.persistence.MappedSuperclass;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import org.hibernate.validator.constraints.Length;

@MappedSuperclass
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = false)
public abstract class NivelModeloEntity<K extends Serializable> extends PatrimonioEntity<K> implements NivelModelo {

	@NotNull
	private Long nivel;

	@NotNull
	private Long posicao;

	@NotNull
	private Long tamanho;

	@Length(max = 25, min = 2)
	private String mascara;

	/**
	 * Replaces Lombok's setter: the mask is normalized, validated and stored, and then tamanho is
	 * recalculated, so setting a mask always refreshes the size.
	 */
	public void setMascara(String mascara) {
		mascara = ClassificacaoUtils.adicionarCaractereDeNivelNaMascara(mascara);
		ClassificacaoUtils.validarMascara(mascara);

		this.mascara = mascara;
		calculaTamanho();
	}

	public void calculaTamanho() {
		setTamanho((long) ClassificacaoUtils.getTamanhoMascara(this.getMascara()));
	}

	/**
	 * Package-private hook that lets ModeloEntity.addNivel attach the concrete parent without
	 * knowing its type.
	 */
	abstract void setModeloEntity(ModeloEntity<?, ?> modeloEntity);

}
