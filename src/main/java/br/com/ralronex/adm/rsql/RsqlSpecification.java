/*
 * Turns an RSQL filter string into a JPA Criteria predicate for Spring Data queries. Each
 * toPredicate call builds a fresh visitor bound to that query's root, parses the filter, and lets
 * the visitor walk the tree using the stored EntityManager.
 */
package br.com.ralronex.adm.rsql;

import com.github.tennaito.rsql.jpa.JpaPredicateVisitor;
import com.google.common.base.Strings;

import cz.jirutka.rsql.parser.RSQLParser;
import cz.jirutka.rsql.parser.ast.Node;

import javax.persistence.EntityManager;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import lombok.Getter;
import lombok.Setter;

import org.springframework.data.jpa.domain.Specification;

public class RsqlSpecification<T> implements Specification<T> {

  @Setter @Getter private String rsqlFilter;

  /**
   * Transient because Spring Data's Specification is Serializable, so after deserialization this
   * is null.
   */
  private transient EntityManager em;

  public RsqlSpecification(EntityManager em, String rsqlFilter) {
    this.em = em;
    this.rsqlFilter = rsqlFilter;
  }

  @Override
  public Predicate toPredicate(Root<T> root, CriteriaQuery<?> query, CriteriaBuilder cb) {

    JpaPredicateVisitor<T> visitor = new RsqlCustomJpaPredicateVisitor<>(query);
    visitor.defineRoot(root);

    visitor.setEntityClass((Class<T>) root.getJavaType());
    visitor.getBuilderTools().setArgumentParser(new RsqlCustomArgumentParser());

    // A null or empty filter returns cb.conjunction(), an always-true predicate, so no filter
    // matches every row.
    if (Strings.isNullOrEmpty(rsqlFilter)) {
      return cb.conjunction();
    } else {
      // A malformed filter makes the parser throw RSQLParserException here, before any predicate
      // is built.
      Node rootNode = new RSQLParser().parse(rsqlFilter);
      return rootNode.accept(visitor, em);
    }
  }
}
