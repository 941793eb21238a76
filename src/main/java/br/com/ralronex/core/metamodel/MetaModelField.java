package br.com.ralronex.core.metamodel;

import br.com.ralronex.core.enumerable.EnumValue;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One field of a {@link MetaModel}; an association carries the fields of its type.
 */
@Getter
@Setter
@SuppressWarnings("rawtypes")
public class MetaModelField extends MetaModel {

    private String caption;

    private String fieldName;

    private String fieldPath;

    private String fieldFullPath;

    private String dataType;

    private boolean calculated;

    private List<EnumValue> enumOptions;
}
