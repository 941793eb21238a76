/*
 * Translates an RSQL search into Hibernate Envers criteria over an entity's revision history.
 * transformToAuditQuery builds the revisions query and, when a search is given, parses it and has
 * AuditCriterionVisitor walk the tree. And/or nodes become conjunctions and disjunctions of their
 * children. Each comparison picks a property by its selector, finds that property's Java type by
 * reflection, converts the text arguments to that type and maps the operator to an Envers
 * criterion. Unknown properties and unsupported operators end in IllegalArgumentException.
 */
package br.com.ralronex.core.rsql;

import cz.jirutka.rsql.parser.RSQLParser;
import cz.jirutka.rsql.parser.ast.AndNode;
import cz.jirutka.rsql.parser.ast.ComparisonNode;
import cz.jirutka.rsql.parser.ast.LogicalNode;
import cz.jirutka.rsql.parser.ast.NoArgRSQLVisitorAdapter;
import cz.jirutka.rsql.parser.ast.OrNode;
import cz.jirutka.rsql.parser.ast.RSQLOperators;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.reflect.FieldUtils;
import org.hibernate.envers.AuditReaderFactory;
import org.hibernate.envers.RevisionType;
import org.hibernate.envers.query.AuditEntity;
import org.hibernate.envers.query.AuditQuery;
import org.hibernate.envers.query.criteria.AuditConjunction;
import org.hibernate.envers.query.criteria.AuditCriterion;
import org.hibernate.envers.query.criteria.AuditDisjunction;
import org.hibernate.envers.query.criteria.AuditProperty;
import org.springframework.core.convert.support.DefaultConversionService;

public final class RsqlUtils {

    private static final String REVISION_PREFIX = "rev.";
    /**
     * Checked before the generic prefix, since it also starts with "rev." but names no field of
     * the revision class.
     */
    private static final String REVISION_TYPE = "rev.revtype";

    private RsqlUtils() {
    }

    /**
     * The Envers query of every revision of the entity (rows of entity, revision, revision type,
     * deletions included), filtered by the RSQL search when there is one. Selectors starting with
     * "rev." name properties of the revision entity, "rev.revtype" the revision type (ADD, MOD,
     * DEL); any other names a property of the entity, "x.id" the id of its association x.
     */
    public static AuditQuery transformToAuditQuery(EntityManager em, String search, Class<?> entityClass, Class<?> revisionClass) {
        AuditQuery query = AuditReaderFactory.get(em).createQuery().forRevisionsOfEntity(entityClass, false, true);
        // A null or blank search leaves the query unfiltered; a malformed one makes the parser
        // throw before any criterion is added.
        if (StringUtils.isNotBlank(search)) {
            query.add(new RSQLParser().parse(search).accept(new AuditCriterionVisitor(entityClass, revisionClass)));
        }
        return query;
    }

    private static final class AuditCriterionVisitor extends NoArgRSQLVisitorAdapter<AuditCriterion> {

        private final Class<?> entityClass;

        private final Class<?> revisionClass;

        AuditCriterionVisitor(Class<?> entityClass, Class<?> revisionClass) {
            this.entityClass = entityClass;
            this.revisionClass = revisionClass;
        }

        @Override
        public AuditCriterion visit(AndNode node) {
            // All children of one node go into a single flat conjunction; nested groups arrive as
            // nested criteria from children().
            AuditConjunction conjunction = AuditEntity.conjunction();
            children(node).forEach(conjunction::add);
            return conjunction;
        }

        @Override
        public AuditCriterion visit(OrNode node) {
            AuditDisjunction disjunction = AuditEntity.disjunction();
            children(node).forEach(disjunction::add);
            return disjunction;
        }

        /**
         * Each child is visited by this same visitor, so the recursion follows the parse tree
         * depth-first.
         */
        private List<AuditCriterion> children(LogicalNode node) {
            return node.getChildren().stream().map(child -> child.accept(this)).collect(Collectors.toList());
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public AuditCriterion visit(ComparisonNode node) {
            String selector = node.getSelector();
            AuditProperty property;
            Class<?> type;
            // Only rev.revtype is matched regardless of case; the "rev." prefix and the ".id"
            // suffix are matched case-sensitively.
            if (REVISION_TYPE.equalsIgnoreCase(selector)) {
                property = AuditEntity.revisionType();
                type = RevisionType.class;
            } else if (selector.startsWith(REVISION_PREFIX)) {
                // E.g. rev.timestamp gives the revision property timestamp, typed from that field
                // of revisionClass.
                String name = selector.substring(REVISION_PREFIX.length());
                property = AuditEntity.revisionProperty(name);
                type = fieldType(revisionClass, name);
            } else if (selector.endsWith(".id") && selector.indexOf('.') == selector.length() - 3) {
                String association = selector.substring(0, selector.length() - 3);
                // The id type comes from the id field of the association's declared class, so a
                // Long id turns the argument "5" into 5L.
                return relatedId(association, node, fieldType(fieldType(entityClass, association), "id"));
            } else {
                property = AuditEntity.property(selector);
                type = fieldType(entityClass, selector);
            }
            return compare(property, node, type);
        }

        private AuditCriterion relatedId(String association, ComparisonNode node, Class<?> type) {
            // Association ids support only ==, != and =in=; any other operator throws.
            List<Object> values = node.getArguments().stream().map(argument -> convert(argument, type)).collect(Collectors.toList());
            String operator = node.getOperator().getSymbol();
            if (RSQLOperators.EQUAL.getSymbol().equals(operator)) {
                // == and != read only the first argument.
                return AuditEntity.relatedId(association).eq(values.get(0));
            }
            if (RSQLOperators.NOT_EQUAL.getSymbol().equals(operator)) {
                return AuditEntity.relatedId(association).ne(values.get(0));
            }
            if (RSQLOperators.IN.getSymbol().equals(operator)) {
                return AuditEntity.relatedId(association).in(values.toArray());
            }
            throw new IllegalArgumentException("Operador RSQL não suportado para " + association + ".id: " + operator);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private AuditCriterion compare(AuditProperty property, ComparisonNode node, Class<?> type) {
            List<Object> values = node.getArguments().stream().map(argument -> convert(argument, type)).collect(Collectors.toList());
            // Every operator reads the first argument; only =in= and =out= use the whole list.
            Object value = values.get(0);
            String operator = node.getOperator().getSymbol();
            if (RSQLOperators.EQUAL.getSymbol().equals(operator)) {
                // A String containing * becomes a like with % wildcards, so name==Jo* matches
                // names starting with Jo; other values compare exactly, and != never uses like.
                return value instanceof String text && text.contains("*")
                        ? property.like(text.replace('*', '%')) : property.eq(value);
            }
            if (RSQLOperators.NOT_EQUAL.getSymbol().equals(operator)) {
                return property.ne(value);
            }
            if (RSQLOperators.GREATER_THAN.getSymbol().equals(operator)) {
                return property.gt(value);
            }
            if (RSQLOperators.GREATER_THAN_OR_EQUAL.getSymbol().equals(operator)) {
                return property.ge(value);
            }
            if (RSQLOperators.LESS_THAN.getSymbol().equals(operator)) {
                return property.lt(value);
            }
            if (RSQLOperators.LESS_THAN_OR_EQUAL.getSymbol().equals(operator)) {
                return property.le(value);
            }
            if (RSQLOperators.IN.getSymbol().equals(operator)) {
                return property.in(values);
            }
            if (RSQLOperators.NOT_IN.getSymbol().equals(operator)) {
                // =out= is the negated in over the same converted values.
                return AuditEntity.not(property.in(values));
            }
            throw new IllegalArgumentException("Operador RSQL não suportado: " + operator);
        }

        private static Class<?> fieldType(Class<?> owner, String name) {
            // The forced lookup also finds non-public and inherited fields; a dotted name never
            // matches a field, so nested paths other than x.id fail here.
            Field field = FieldUtils.getField(owner, name, true);
            if (field == null) {
                throw new IllegalArgumentException(String.format("Propriedade %s não encontrada em %s", name, owner.getSimpleName()));
            }
            return field.getType();
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private static Object convert(String argument, Class<?> type) {
            if (type == RevisionType.class) {
                // A numeric argument is read as the byte representation and anything else as the
                // constant name, e.g. MOD; a number outside the byte range fails in Byte.valueOf.
                return StringUtils.isNumeric(argument) ? RevisionType.fromRepresentation(Byte.valueOf(argument)) : RevisionType.valueOf(argument);
            }
            if (type == LocalDate.class) {
                return LocalDate.parse(argument);
            }
            if (type == LocalDateTime.class) {
                // A ten-character argument in yyyy-MM-dd form is read as the start of that day;
                // anything longer must be a full ISO date-time.
                return argument.length() == 10 ? LocalDate.parse(argument).atStartOfDay() : LocalDateTime.parse(argument);
            }
            if (Date.class.isAssignableFrom(type)) {
                LocalDateTime dateTime = argument.length() == 10 ? LocalDate.parse(argument).atStartOfDay() : LocalDateTime.parse(argument);
                // The instant depends on the server's default zone, so the same text can select
                // different rows on servers set to different zones.
                return Date.from(dateTime.atZone(ZoneId.systemDefault()).toInstant());
            }
            if (type.isEnum()) {
                // The argument must match the constant name exactly, not an EnumConverter value.
                return Enum.valueOf((Class<Enum>) type, argument);
            }
            // Text with * is returned as given, so compare can turn it into a like pattern.
            if (argument.contains("*") && type == String.class) {
                return argument;
            }
            // Everything else, such as numbers, booleans and plain strings, goes through Spring's
            // shared conversion service, which throws when the text cannot be converted.
            return DefaultConversionService.getSharedInstance().convert(argument, type);
        }
    }
}
