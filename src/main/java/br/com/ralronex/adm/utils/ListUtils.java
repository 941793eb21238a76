package br.com.ralronex.adm.utils;

import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.LongStream;
import java.util.stream.Stream;

public final class ListUtils {

	private ListUtils() {
	}
	
  /**
   * Unifica duas listas de itens de forma dinâmica
   *
   * @param currentElements Lista atual
   * @param newElements Lista nova
   * @param getIdentifier Função que gerencia o identificador unico de cada elemento
   * @param merge Função que complementa os dados dos elementos
   * @param <T> Tipo de elemento
   * @return Lista unificada
   */
  public static <T> List<T> merge(List<T> currentElements, List<T> newElements, Function<T, Object> getIdentifier, BiConsumer<T, T> merge) {
    // The result follows the order of newElements. Current elements with no matching identifier
    // are left out. A matched current element is updated by merge and returned in place of the new
    // one. Identifiers are compared with equals, so an identifier that is null for a current
    // element throws.
    return newElements.stream()
      .map(newElement -> {
        var elementToEdit =
          currentElements
            .stream()
            .filter(currentElement -> getIdentifier.apply(currentElement).equals(getIdentifier.apply(newElement)))
            .findFirst();
        if (elementToEdit.isPresent()) {
          merge.accept(elementToEdit.get(), newElement);
          return elementToEdit.get();
        }
        return newElement;
      })
      .collect(Collectors.toList());
  }
  
  public static <T> Stream<Map.Entry<Long, T>> enumerate(List<T> elements) {
    // Pairs each element with its index as a long starting at 0, so [a, b] gives (0, a) and (1,
    // b).
    return LongStream.range(0, elements.size()).mapToObj(idx -> Map.entry(idx, elements.get((int) idx)));
  }
}
