package br.com.ralronex.adm.converter;

/**
 * Copies an entity to its DTO and a DTO onto an entity.
 */
public interface DTOConverter<E, D> {

    E from(D dto, E entity);

    D to(E entity);
}
