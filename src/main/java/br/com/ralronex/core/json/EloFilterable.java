package br.com.ralronex.core.json;

/**
 * Marks an entity that can be searched by the autocomplete endpoints.
 */
public interface EloFilterable {
}
