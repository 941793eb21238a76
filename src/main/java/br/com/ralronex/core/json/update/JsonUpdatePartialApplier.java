package br.com.ralronex.core.json.update;

/**
 * Imported by the services' common configuration as a bean; no member of it is called here.
 */
public class JsonUpdatePartialApplier {
}
