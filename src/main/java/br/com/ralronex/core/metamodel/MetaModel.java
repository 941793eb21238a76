package br.com.ralronex.core.metamodel;

import java.util.LinkedHashMap;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/**
 * The fields of a class as the screens describe them, keyed by their JSON property name in
 * declaration order.
 */
@Getter
@Setter
public class MetaModel {

    private Map<String, MetaModelField> fields = new LinkedHashMap<>();
}
