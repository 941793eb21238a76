/*
 * Walks an RSQL syntax tree and builds JPA Criteria predicates, letting entity classes override
 * how a field is filtered. For each comparison, the Java type of the selector's parent path is
 * searched for a public static method named filter plus the capitalized last segment. If one
 * exists, it is invoked with arguments matched by parameter type, and its result (a new selector,
 * a Specification or null) decides the predicate. Otherwise the custom comparison composites are
 * tried, then the library's PredicateBuilder after optional selector translation. defineRoot must
 * run before visiting, and the query given to the constructor receives any subqueries.
 */
package br.com.ralronex.adm.rsql;

import br.com.ralronex.core.rsql.predicates.ComparisonPredicateComposite;
import br.com.ralronex.core.rsql.predicates.EqualStringUnaccent;
import br.com.ralronex.core.rsql.predicates.EqualStringWithSpaceAndLikeWildcard;

import com.github.tennaito.rsql.jpa.JpaPredicateVisitor;
import com.github.tennaito.rsql.jpa.PredicateBuilder;
import com.github.tennaito.rsql.misc.Mapper;
import com.github.tennaito.rsql.parser.ast.ComparisonOperatorProxy;

import cz.jirutka.rsql.parser.ast.AndNode;
import cz.jirutka.rsql.parser.ast.ComparisonNode;
import cz.jirutka.rsql.parser.ast.ComparisonOperator;
import cz.jirutka.rsql.parser.ast.LogicalNode;
import cz.jirutka.rsql.parser.ast.LogicalOperator;
import cz.jirutka.rsql.parser.ast.Node;
import cz.jirutka.rsql.parser.ast.OrNode;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.persistence.EntityManager;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Expression;
import javax.persistence.criteria.From;
import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;
import javax.persistence.criteria.Subquery;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.jpa.domain.Specification;

public class RsqlCustomJpaPredicateVisitor<T> extends JpaPredicateVisitor<T> {

  private final transient Logger log = LoggerFactory.getLogger(getClass());

  /**
   * Set by defineRoot; both the filter-method lookup and the default predicate builders start from
   * it.
   */
  private From<?, ?> root;

  /**
   * The outer query: Specifications returned by filter methods receive it, and subqueries are
   * created from it.
   */
  private CriteriaQuery<?> query;

  /**
   * Empty unless setRsqlMapper supplies a mapper; selectors are translated only on the default
   * path, after no composite has matched.
   */
  private Optional<Mapper> rsqlMapper = Optional.empty();

  /**
   * Tried in this order on the default path; the first composite whose accept returns true builds
   * the predicate, so the order decides precedence.
   */
  private final List<ComparisonPredicateComposite<?>> listComparisonPredicateComposite =
      List.of(
          EqualStringWithSpaceAndLikeWildcard.create(),
          EqualStringUnaccent.create());

  public RsqlCustomJpaPredicateVisitor(CriteriaQuery<?> query) {
    super();
    this.query = query;
  }

  @Override
  public void setEntityClass(Class<T> clazz) {
    // entityClass feeds selector translation, the default PredicateBuilder call and the error log
    // in callMethod.
    this.entityClass = clazz;
  }

  @Override
  public Predicate visit(ComparisonNode node, EntityManager entityManager) {
    return createExtendedComparisonPredicate(node, entityManager);
  }

  @Override
  public Predicate visit(AndNode node, EntityManager entityManager) {
    // AND and OR share one method, which recurses into children itself instead of dispatching back
    // through accept.
    return createLogicalPredicate(node, entityManager);
  }

  @Override
  public Predicate visit(OrNode node, EntityManager entityManager) {
    return createLogicalPredicate(node, entityManager);
  }

  /**
   * Navega até o penultimo nó do caminho indicado pelo selector
   */
  private Path<?> getRoot(Path<?> actualRoot, String selector) {

    // Example: customer.address.city follows customer and then address and returns the address
    // path; a one-segment selector such as name skips the loop and returns actualRoot unchanged.
    String[] nodes = selector.split("\\.");
    for (int i = 0; i < nodes.length - 1; i++) {
      try {
        actualRoot = actualRoot.get(nodes[i]);
      } catch (IllegalStateException | IllegalArgumentException e) {
        log.debug("Falha ao obter o seletor {} no nó {}", selector, nodes[i], e);
        // A segment that is not an attribute yields null, which sends the caller to the standard
        // comparison.
        return null;
      }

      if (Objects.isNull(actualRoot)) {
        break;
      }
    }

    return actualRoot;
  }

  /**
   * Obtem o nome do método
   */
  private String getMethodName(String selector) {
    String[] nodes = selector.split("\\.");
    // For customer.address.city this gives city; a selector without dots comes back whole.
    return nodes[nodes.length - 1];
  }

  private Predicate createExtendedComparisonPredicate(
      ComparisonNode node, EntityManager entityManager) {

    String selector = node.getSelector();
    Path<?> methodRoot = getRoot(this.root, selector);
    if (Objects.isNull(methodRoot)) {
      // Não é possível executar métodos estáticos com path vazio
      return createComparisonPredicate(node, entityManager);
    }

    // Example: selector customer.name looks for a static filterName on the Java type of the
    // customer path.
    String methodName = "filter" + StringUtils.capitalize(getMethodName(selector));
    Method method = findMethod(methodRoot.getJavaType(), methodName);
    if (Objects.isNull(method)) {
      // Não encontrou o método, teremos que usar o comportamento padrão
      return createComparisonPredicate(node, entityManager);
    }

    log.debug("Calling filter method {} instead of the usual RSQL", method.getName());
    // callMethod yields a rewritten ComparisonNode, a Predicate, or null.
    Object value = callMethod(methodRoot, method, node, entityManager);
    if (value instanceof ComparisonNode) {
      // The rewritten node goes straight to the default builder, so no filter method is looked up
      // for the new selector.
      return createComparisonPredicate(((ComparisonNode) value), entityManager);
    } else {
      // A null result becomes an empty conjunction, which CriteriaBuilder treats as true, so the
      // condition matches every row.
      return Optional.ofNullable((Predicate) value)
          .orElse(entityManager.getCriteriaBuilder().and());
    }
  }

  private <R> Object callMethod(
      Path<R> newRoot, Method method, ComparisonNode node, EntityManager entityManager) {

    // Each argument is chosen by the parameter's declared type: List gets all raw arguments,
    // ComparisonOperator the operator, EntityManager the entity manager, and any other type the
    // first argument converted by the argument parser. Because the test is isAssignableFrom, a
    // parameter typed Object or Collection also falls into the List branch.
    Object[] argumentos =
        Arrays.stream(method.getParameters())
            .map(
                param -> {
                  Class<?> tipoParametro = param.getType();
                  if (tipoParametro.isAssignableFrom(List.class)) {
                    return node.getArguments();
                  } else if (tipoParametro.isAssignableFrom(ComparisonOperator.class)) {
                    return node.getOperator();
                  } else if (tipoParametro.isAssignableFrom(EntityManager.class)) {
                    return entityManager;
                  } else {
                    return getBuilderTools()
                        .getArgumentParser()
                        .parse(node.getArguments().get(0), tipoParametro);
                  }
                })
            .toArray();

    try {

      // A null target works here because findMethod returns only static methods.
      Object result = method.invoke(null, argumentos);
      // A String result redirects: the same operator and arguments are re-applied to that
      // selector.
      if (result instanceof String newSelector) {
        // Continuará com a filtragem padrão em outro seletor
        return node.withSelector(newSelector);
      } else if (Objects.isNull(result) || result instanceof Specification) {
        Specification<R> resultSpec = (Specification<R>) result;
        if (Objects.isNull(resultSpec)) {
          log.debug("The method {} returned null", method.getName());
          return null;
        }

        // If the filter method's path is the root itself, the Specification applies directly.
        // Otherwise it runs against a fresh root of the related type inside a subquery, and the
        // related path must appear in that subquery's results; for example, customer.name with
        // filterName on the customer type becomes customer IN (select matching customers).
        if (newRoot.equals(root)) {
          // Podemos usar o criteria query direto, pois a root será igual
          return resultSpec.toPredicate(
              (Root<R>) root, query, entityManager.getCriteriaBuilder());
        } else {
          // Precisaremos de uma subquery para a especificação
          CriteriaBuilder cb = entityManager.getCriteriaBuilder();
          Subquery<R> subquery = query.subquery((Class<R>) newRoot.getJavaType());
          Root<R> subRoot = subquery.from((Class<R>) newRoot.getJavaType());
          subquery.select(subRoot);
          // The Specification receives the outer query, not the subquery, as its query argument.
          subquery.where(resultSpec.toPredicate(subRoot, query, cb));
          return newRoot.in(subquery);
        }

      } else {
        // Any other return type is rejected here, including a Predicate returned directly.
        throw new IllegalArgumentException(
            String.format(
                "O retorno do método %s é inválido: %s ",
                method.getName(),
                result.getClass().getCanonicalName()));
      }
    } catch (IllegalAccessException | InvocationTargetException e) {
      // Reflection failures are logged and rethrown with the cause kept; these include exceptions
      // thrown inside the filter method, which arrive wrapped in InvocationTargetException.
      log.error(
          "Failed to call filter method "
              .concat(method.getName())
              .concat(" from class ")
              .concat(entityClass.getCanonicalName()),
          e);
      throw new IllegalArgumentException(
          String.format("Falha ao chamar o método de filtro %s", method.getName()), e);
    }
  }

  /**
   * Procura por um método estático
   */
  private Method findMethod(Class<?> classType, String methodName) {

    // getMethods lists public methods, including inherited ones, in no specified order, so among
    // static overloads sharing the name the first one returned wins.
    for (Method method : classType.getMethods()) {
      if (!methodName.equals(method.getName())) {
        continue;
      }
      if (!Modifier.isStatic(method.getModifiers())) {
        continue;
      }
      return method;
    }

    return null;
  }

  private Predicate createComparisonPredicate(ComparisonNode node, EntityManager entityManager) {
    try {
      ComparisonOperatorProxy operator = getOperatorEnum(node);
      String arg = node.getArguments().get(0);
      // The path is resolved from the untranslated selector so composites can inspect the
      // attribute before any mapping.
      Expression<?> propertyPath =
          PredicateBuilder.findPropertyPath(
              node.getSelector(), this.root, entityManager, getBuilderTools());
      for (ComparisonPredicateComposite comparisonPredicateComposite :
          listComparisonPredicateComposite) {
        if (comparisonPredicateComposite.accept(propertyPath, operator, arg)) {
          return comparisonPredicateComposite.create(propertyPath, arg, entityManager);
        }
      }

      // Translation applies only at this point, after every composite has declined.
      ComparisonNode newNode = node;
      if (this.rsqlMapper.isPresent()) {
        String translatedSelector = this.rsqlMapper.get().translate(node.getSelector(), entityClass);
        newNode = node.withSelector(translatedSelector);
      }

      return PredicateBuilder.createPredicate(
          newNode, this.root, entityClass, entityManager, getBuilderTools());

    } catch (ClassCastException e) {
      // On a ClassCastException the untranslated node is retried with the predicate builder set on
      // the builder tools, if one is set; otherwise the exception propagates.
      if (builderTools.getPredicateBuilder() != null) {
        return builderTools
            .getPredicateBuilder()
            .createPredicate(node, root, entityClass, entityManager, getBuilderTools());
      }
      throw e;
    }
  }

  private ComparisonOperatorProxy getOperatorEnum(ComparisonNode node) {
    return ComparisonOperatorProxy.asEnum(node.getOperator());
  }

  @Override
  public JpaPredicateVisitor<T> defineRoot(From root) {
    // This class keeps its own reference because its methods read root directly; the parent still
    // receives the same root.
    this.root = root;
    return super.defineRoot(root);
  }

  /**
   * Cria o Predicate para um nó lógico
   */
  public Predicate createLogicalPredicate(LogicalNode logical, EntityManager entityManager) {
    log.debug("Creating Predicate for logical node: {}", logical);

    CriteriaBuilder builder = entityManager.getCriteriaBuilder();

    List<Predicate> predicates = new ArrayList<>();

    log.debug("Creating Predicates from all children nodes.");
    // Children that are neither logical nor comparison nodes are skipped and add nothing to the
    // combination.
    for (Node node : logical.getChildren()) {
      if (LogicalNode.class.isAssignableFrom(node.getClass())) {
        predicates.add(createLogicalPredicate((LogicalNode) node, entityManager));
      } else if (ComparisonNode.class.isAssignableFrom(node.getClass())) {
        predicates.add(createExtendedComparisonPredicate((ComparisonNode) node, entityManager));
      }
    }

    // With no child predicates, and() yields true and or() yields false, following the
    // CriteriaBuilder rules for empty conjunctions and disjunctions.
    if (logical.getOperator() == LogicalOperator.AND) {
      return builder.and(predicates.toArray(new Predicate[] {}));
    } else if (logical.getOperator() == LogicalOperator.OR) {
      return builder.or(predicates.toArray(new Predicate[] {}));
    }

    throw new IllegalArgumentException("Unknown operator: " + logical.getOperator());
  }

  /**
   * Passing Optional.empty() turns translation back off.
   */
  public void setRsqlMapper(Optional<Mapper> rsqlMapper) {
    this.rsqlMapper = rsqlMapper;
  }
}
