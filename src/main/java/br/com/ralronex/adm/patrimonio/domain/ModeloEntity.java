/*
 * Base for a model made of ordered levels whose masks concatenate into one classification mask.
 * Adding or deleting a level renumbers every level and recomputes each one's size and start
 * position from the masks of the levels before it. The list order alone therefore decides level
 * numbers and positions.
 */
package br.com.ralronex.adm.patrimonio.domain;

import br.com.ralronex.adm.patrimonio.utils.ClassificacaoUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.persistence.MappedSuperclass;

@MappedSuperclass
public abstract class ModeloEntity<K extends Serializable, NivelEntity extends NivelModeloEntity<?>> extends PatrimonioEntity<K> {

	/**
	 * Subclasses supply the mutable list that backs the levels; its order defines numbering and
	 * positions.
	 */
	public abstract List<NivelEntity> getNiveis();

	public void addNivel(NivelEntity nivel) {
		nivel.setModeloEntity(this);
		// Assigned before the add, so it equals size plus one; ordenarNiveis then renumbers all
		// levels anyway.
		nivel.setNivel(getUltimoNivel());

		getNiveis().add(nivel);
		ordenarNiveis();
	}

	public boolean deleteNivel(NivelEntity nivel) {
		// Matches by id with Objects.equals, so a null id matches every level whose id is also
		// null.
		boolean removido = getNiveis().removeIf(nivelModelo -> Objects.equals(nivelModelo.getId(), nivel.getId()));

		if (removido) {
			ordenarNiveis();
		}

		return removido;
	}

	public String getMascara() {
		return getNiveis().stream().map(NivelEntity::getMascara).collect(Collectors.joining());
	}

	public Long getTamanho() {
		return getNiveis().stream().mapToLong(NivelEntity::getTamanho).sum();
	}

	public Long getUltimoNivel() {
		return (long) (getNiveis().size() + 1);
	}

	/**
	 * Sums the mask widths of the first nivel levels, measuring each mask through
	 * ClassificacaoUtils rather than the stored tamanho; a null mask counts as 0, and nivel 0
	 * yields 0.
	 */
	public int getTamanhoMascaraPorNivel(Long nivel) {
		List<NivelEntity> niveis = getNiveis();

		if (Objects.isNull(niveis) || niveis.isEmpty()) {
			throw new IllegalArgumentException("O Modelo não contém nenhum nível");
		}

		if (niveis.size() < nivel) {
			throw new IllegalArgumentException("O nível selecionado é superior a quantidade de níveis do Modelo");
		}

		return niveis.subList(0, nivel.intValue()).stream()
					 .mapToInt(nivelAtual -> Optional.ofNullable(nivelAtual.getMascara())
													 .map(ClassificacaoUtils::getTamanhoMascara)
													 .orElse(0))
					 .sum();
	}

	public void ordenarNiveis() {
		IntStream.range(0, getNiveis().size()).forEach(i -> {
			final NivelEntity nivel = getNiveis().get(i);
			nivel.setNivel((long) i + 1);
			nivel.calculaTamanho();

			// Width of all levels before i: if the masks measure 2 and 3, the levels get positions
			// 1 and 3.
			int somatoriaNivelAnterior = getTamanhoMascaraPorNivel((long) i);
			nivel.setPosicao(somatoriaNivelAnterior + 1L);
		});
	}
}
