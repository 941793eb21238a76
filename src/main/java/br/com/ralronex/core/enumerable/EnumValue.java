package br.com.ralronex.core.enumerable;

import com.fasterxml.jackson.annotation.JsonIgnore;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * One constant of an {@link EnumConverter} enum as the screens list it: its code and description.
 */
@Getter
@AllArgsConstructor
public class EnumValue<E, K> {

    private final K value;

    private final String descricao;

    @JsonIgnore
    private final E enumValue;
}
