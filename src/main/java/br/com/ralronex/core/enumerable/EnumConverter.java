package br.com.ralronex.core.enumerable;

/**
 * An enum whose constants are stored and exchanged by a code ({@link #getValue()}) and shown by a
 * description.
 */
public interface EnumConverter<E extends Enum<E> & EnumConverter<E, K>, K> {

    K getValue();

    String getDescricao();
}
