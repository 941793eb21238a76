/*
 * Turns a class into a tree of MetaModelField entries by reflection. newMetaModel seeds a stack of
 * the types on the current path with the root and calls load, which adds one entry per kept field,
 * recurses into model-typed fields with that type pushed, and then adds the calculated getters.
 * newField, elementType, dataType and setEnumOptions fill each entry. The path stack is the only
 * state shared across the recursion, and each push must be matched by a pop after the nested load.
 */
package br.com.ralronex.core.metamodel.loader;

import br.com.ralronex.core.enumerable.EnumConverter;
import br.com.ralronex.core.enumerable.EnumValue;
import br.com.ralronex.core.metamodel.MetaModel;
import br.com.ralronex.core.metamodel.MetaModelField;
import br.com.ralronex.core.metamodel.annotation.CalculatedModel;
import br.com.ralronex.core.metamodel.annotation.Caption;
import br.com.ralronex.core.metamodel.annotation.MetaModelIgnore;
import br.com.ralronex.core.metamodel.annotation.ToModel;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.beans.Introspector;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collection;
import java.util.Deque;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.persistence.Embeddable;
import javax.persistence.Entity;
import javax.persistence.MappedSuperclass;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.reflect.FieldUtils;

/**
 * Builds the {@link MetaModel} of a class from its fields: captions from {@link Caption}, nested
 * entities and embeddables (limited by {@link ToModel}, never re-entering a type already on the
 * path), enum options, and the getters marked {@link CalculatedModel}.
 */
public final class MetaModelLoader {

    private MetaModelLoader() {
    }

    public static MetaModel newMetaModel(Class<?> clazz) {
        MetaModel metaModel = new MetaModel();
        Deque<Class<?>> path = new ArrayDeque<>();
        path.push(clazz);
        // Root fields get an empty parent path, so their full path is just the key; a ToModel on
        // the root class limits its top-level fields.
        load(metaModel, clazz, "", allowed(clazz.getAnnotation(ToModel.class)), path);
        return metaModel;
    }

    private static void load(MetaModel model, Class<?> clazz, String parentPath, Optional<Set<String>> allowed, Deque<Class<?>> path) {
        for (Field field : FieldUtils.getAllFieldsList(clazz)) {
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()
                    || field.isAnnotationPresent(MetaModelIgnore.class) || field.isAnnotationPresent(JsonIgnore.class)) {
                continue;
            }
            // The key is the non-blank @JsonProperty name if one is set, otherwise the Java field
            // name, so the model uses the same names as the JSON form.
            String key = Optional.ofNullable(field.getAnnotation(JsonProperty.class))
                    .map(JsonProperty::value).filter(StringUtils::isNotBlank).orElse(field.getName());
            // && binds before ||, so this reads as a filtered-out key or an existing key;
            // FieldUtils lists a class's own fields before its superclasses', so a subclass field
            // wins over an inherited one with the same key.
            if (allowed.isPresent() && !allowed.get().contains(key) || model.getFields().containsKey(key)) {
                continue;
            }
            MetaModelField metaField = newField(key, field.getName(), caption(field.getAnnotation(Caption.class), field.getName()), parentPath);
            Class<?> type = elementType(field);
            metaField.setDataType(dataType(field.getType(), type));
            setEnumOptions(metaField, type);
            // A type already on the path is not entered again, so a field pointing back to an
            // ancestor type becomes a leaf entry with no nested fields.
            if (isModel(type) && !path.contains(type)) {
                // A ToModel on the field overrides the one on the target type; with neither, every
                // nested field is kept.
                ToModel toModel = Optional.ofNullable(field.getAnnotation(ToModel.class)).orElse(type.getAnnotation(ToModel.class));
                path.push(type);
                load(metaField, type, metaField.getFieldFullPath(), allowed(toModel), path);
                // Popping restores the path, so a sibling field may load the same type again; only
                // ancestors block recursion.
                path.pop();
            }
            model.getFields().put(key, metaField);
        }
        // getMethods lists public methods, inherited ones included; calculated entries come after
        // the plain ones and, unlike them, replace an existing entry with the same key.
        for (Method method : clazz.getMethods()) {
            CalculatedModel calculated = method.getAnnotation(CalculatedModel.class);
            if (calculated == null || method.getParameterCount() > 0) {
                continue;
            }
            // Drops a leading get or is and decapitalizes the rest: getValorTotal gives
            // valorTotal, while getURL keeps URL because its first two letters are upper case.
            String key = Introspector.decapitalize(method.getName().replaceFirst("^(get|is)", ""));
            if (allowed.isPresent() && !allowed.get().contains(key)) {
                continue;
            }
            MetaModelField metaField = newField(key, key, StringUtils.defaultIfBlank(calculated.caption(), key), parentPath);
            metaField.setCalculated(true);
            metaField.setDataType(method.getReturnType().getSimpleName());
            setEnumOptions(metaField, method.getReturnType());
            model.getFields().put(key, metaField);
        }
    }

    private static MetaModelField newField(String key, String fieldName, String caption, String parentPath) {
        MetaModelField metaField = new MetaModelField();
        metaField.setFieldName(fieldName);
        metaField.setCaption(caption);
        metaField.setFieldPath(key);
        // E.g. parent "endereco" and key "cidade" give "endereco.cidade"; each nested level
        // extends the path further.
        metaField.setFieldFullPath(parentPath.isEmpty() ? key : parentPath + "." + key);
        return metaField;
    }

    private static String caption(Caption caption, String fallback) {
        return Optional.ofNullable(caption).map(Caption::value).orElse(fallback);
    }

    private static Optional<Set<String>> allowed(ToModel toModel) {
        // An empty of() means no limit and yields an empty Optional, not an empty set that would
        // drop every field.
        return Optional.ofNullable(toModel).filter(t -> t.of().length > 0).map(t -> Set.of(t.of()));
    }

    private static Class<?> elementType(Field field) {
        // For a collection with a concrete type argument, e.g. List<Item>, the element class Item
        // is used; a wildcard or type variable falls back to the collection class.
        if (Collection.class.isAssignableFrom(field.getType()) && field.getGenericType() instanceof ParameterizedType p) {
            Type arg = p.getActualTypeArguments()[0];
            if (arg instanceof Class<?> c) {
                return c;
            }
        }
        return field.getType();
    }

    private static String dataType(Class<?> declared, Class<?> element) {
        if (Collection.class.isAssignableFrom(declared)) {
            // Collections report List whatever their element, although the element type still
            // decides enum options and nesting.
            return "List";
        }
        if (element.isEnum()) {
            return "Enum";
        }
        return element.getSimpleName();
    }

    private static boolean isModel(Class<?> type) {
        return type.isAnnotationPresent(Entity.class) || type.isAnnotationPresent(Embeddable.class)
                || type.isAnnotationPresent(MappedSuperclass.class);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void setEnumOptions(MetaModelField metaField, Class<?> type) {
        if (!type.isEnum()) {
            return;
        }
        // EnumConverter constants supply their value and descricao; any other enum uses the
        // constant name for both.
        List<EnumValue> options = Arrays.stream(type.getEnumConstants())
                .map(constant -> constant instanceof EnumConverter converter
                        ? new EnumValue(converter.getValue(), converter.getDescricao(), constant)
                        : new EnumValue(((Enum) constant).name(), ((Enum) constant).name(), constant))
                .collect(Collectors.toList());
        metaField.setEnumOptions(options);
    }
}
