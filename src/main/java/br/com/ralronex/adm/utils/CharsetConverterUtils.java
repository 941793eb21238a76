/*
 * Brings text into the windows-1252 character set, for single strings, for arrays and for entity
 * graphs walked by reflection. handleObject reads each eligible field through its getter,
 * sanitizes strings, recurses into nested objects up to a depth limit, and writes changed values
 * back through setters. Values that must not be walked by reflection go to
 * CharsetConverterSpecialUtils. A shared set of visited objects stops cycles from being walked
 * twice.
 */
package br.com.ralronex.adm.utils;

import br.com.ralronex.core.utils.ReflectionUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Transient;

import lombok.experimental.UtilityClass;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.hibernate.annotations.Formula;

@Slf4j
@UtilityClass
public class CharsetConverterUtils {
    /**
     * Depth is counted from 0 and objects deeper than this are returned untouched, so at most 11
     * levels are processed.
     */
    public static final int MAX_LEVEL_TO_ANALYZE = 10;
    private static final Charset CHARSET = Charset.forName("windows-1252");

    /**
     * Tries cheaper steps first and returns as soon as the text fits windows-1252: unchanged text,
     * then NFKC-normalized text, then a byte-level conversion, then a final conversion as a
     * fail-safe.
     */
    public static String sanitize(final String oldString) {
        if (Objects.isNull(oldString)) {
            return null;
        }

        CharBuffer oldStringCb = CharBuffer.wrap(oldString);

        var encoder = CHARSET.newEncoder();

        /**
         * Se a própria string já puder ser "encodada" pelo Encode, então não precisamos
         * mexer
         */
        if (encoder.canEncode(oldStringCb)) {
            return oldString;
        }

        // Primeiro, normalizamos a string
        String newString = Normalizer.normalize(oldStringCb, Normalizer.Form.NFKC);

        /**
         * Depois de normalizar, a string pode já ser "encodada"
         */
        if (encoder.canEncode(newString)) {
            return newString;
        }

        /**
         * Converte os bytes em ISO-8859-1 para o charset de destino
         */
        newString = StringUtils.toEncodedString(newString.getBytes(StandardCharsets.ISO_8859_1),
                CHARSET);

        if (encoder.canEncode(newString)) {
            return newString;
        }

        /**
         * Fail Safe
         */
        return StringUtils.toEncodedString(newString.getBytes(CHARSET), CHARSET);
    }

    /**
     * Sanitizes first, then strips accents: "ação" becomes "acao".
     */
    public static String removeSymbols(final String oldString) {
        return StringUtils.stripAccents(sanitize(oldString));
    }

    private static boolean shouldVerifyObject(
            final Object entity,
            final String objectName,
            final Set<Object> objects) {
        // Names ending in "_AUD", in any case, are skipped.
        if (objectName.toUpperCase().endsWith("_AUD")) {
            log.trace("Objeto de auditoria {}, não precisa processar.", objectName);
            return false;
        }

        try {
            // Membership uses the set's equals and hashCode, so an object equal to one already
            // visited is also skipped.
            if (!objects.contains(entity)) {
                return true;
            }

            log.trace("Já verificou o objeto {}", objectName);

            return false;
        } catch (StackOverflowError e) {
            log.error("Stack Overflow Handle Object, {}", objectName);

            return false;
        }
    }

    private static Object handleObject(
            final Object entity,
            final String objectName,
            final int level,
            final Set<Object> objects) {
        if (level > MAX_LEVEL_TO_ANALYZE) {
            log.debug(String.format(
                    "Estouro de pilha em %s",
                    objectName));

            return entity;
        }

        log.trace(String.format(
                "Vai verificar objeto %s",
                objectName));

        // Runs before the visited check, so null, strings, RSQL specifications, Pageable and Sort
        // are handled without reflection and never enter the set.
        if (CharsetConverterSpecialUtils.isSpecial(entity)) {
            return CharsetConverterSpecialUtils.handleSpecial(entity, objectName);
        }

        if (!shouldVerifyObject(entity, objectName, objects)) {
            return entity;
        }

        // Marks the object before its fields are walked, so a reference back to it further down
        // returns at once.
        objects.add(entity);

        /**
         * Pega todos os campos VÁLIDOS para "setar" a sanitização
         */
        var fieldsToSetValue = Arrays.stream(
                entity.getClass()
                        .getDeclaredFields())
                .filter(CharsetConverterUtils::shouldHandleField)
                .collect(Collectors.toList());

        for (var field : fieldsToSetValue) {
            String fieldName = String.format("%s.%s",
                    objectName,
                    field.getName());

            var value = getFieldValue(
                    entity,
                    field,
                    fieldName);

            // Null also means the field has no usable getter, so such fields are left alone.
            if (Objects.isNull(value)) {
                continue;
            }

            var type = field.getType();

            /**
             * Se o retorno for algo diferente de null, é pq realmente precisa setar o
             * valor do campo
             */
            var newValue = handleField(
                    fieldName,
                    type,
                    value,
                    level,
                    objects);

            // Nested objects are changed in place and come back as the same instance, so only
            // values that differ, such as new strings, are set through the setter.
            if (Objects.nonNull(newValue)
                    && !Objects.equals(value, newValue)) {
                log.debug(String.format(
                        "Vai definir o valor do campo %s de '%s' para '%s'",
                        fieldName,
                        value,
                        newValue));
                setFieldValue(
                        entity,
                        field,
                        fieldName,
                        newValue);
            }
        }

        return entity;
    }

    public static Object handleField(
            final String fieldName,
            final Class<?> type,
            Object value,
            final int level,
            final Set<Object> objects) {

        // Decided by the declared type: a field declared as Object holding a String goes to
        // handleObject, where the special path still sanitizes it.
        if (type == String.class) {
            return handleString((String) value);
        }

        /**
         * Coleções, enums, arrays e primitivos não são percorridos
         */
        if (Collection.class.isAssignableFrom(type) || type.isEnum() || type.isArray() || type.isPrimitive()) {
            // Null tells handleObject not to set anything for this field.
            return null;
        }

        return handleObject(value, fieldName, level + 1, objects);
    }

    public static void setFieldValue(
            final Object entity,
            final Field field,
            final String fieldName,
            final Object newValue) {
        Method method;
        try {
            method = ReflectionUtils.getSetterMethod(entity.getClass(), field.getName(), field.getType());
        } catch (IllegalArgumentException ignore) {
            return;
        }

        try {
            method.invoke(entity, newValue);
            log.info("Valor do campo {} atualizado para '{}'", fieldName, newValue);
        } catch (ReflectiveOperationException e) {
            log.error("Falha ao definir o valor do campo {} para {}", fieldName, newValue, e);
        }
    }

    public static Object getFieldValue(
            final Object entity,
            final Field field,
            final String fieldName) {
        Method method;
        try {
            // Fields are read through getters, not directly, so a field with no getter is treated
            // as null.
            method = ReflectionUtils.getGetterMethod(entity.getClass(), field.getName());
        } catch (IllegalArgumentException ignore) {
            return null;
        }

        try {
            return method.invoke(entity);
        } catch (ReflectiveOperationException e) {
            log.trace(String.format(
                    "Falha ao buscar o valor do campo %s",
                    fieldName), e);
        }

        return null;
    }

    public static boolean shouldHandleField(final Field field) {
        return Stream.of(
                ManyToOne.class,
                OneToOne.class,
                OneToMany.class,
                ManyToMany.class,
                Transient.class,
                Formula.class).noneMatch(field::isAnnotationPresent);
    }

    /**
     * Entry point: starts at depth 0 with a new visited set, so each call walks its graph
     * independently.
     */
    public static Object handleObject(
            final Object entity,
            final String objectName) {
        return handleObject(
                entity,
                objectName,
                0,
                new HashSet<>());
    }

    public static String handleString(final String oldString) {
        return sanitize(oldString);
    }

    public static void handleArray(
            final Object[] array,
            final String arrayName) {
        // Each element is replaced by the handleObject result, named "name[i]", for example
        // "args[0]".
        for (int i = 0; i < array.length; i++) {
            array[i] = handleObject(
                    array[i],
                    String.format(
                            "%s[%d]",
                            arrayName, i));
        }
    }

    public static void handleArrayObject(
            final Object[] array,
            final String arrayName) {
        for (int i = 0; i < array.length; i++) {
            /**
             * Só vamos "normalizar" os objetos que são Strings
             */
            if (Objects.isNull(array[i])
                    || !(array[i] instanceof String)) {
                continue;
            }

            var oldValue = (String) array[i];
            var newValue = handleString(oldValue);

            if (Objects.equals(oldValue, newValue)) {
                continue;
            }

            log.info(
                    "Precisou trocar {} por {} em {}[{}]",
                    oldValue, newValue, arrayName, i);

            array[i] = newValue;
        }
    }

}
