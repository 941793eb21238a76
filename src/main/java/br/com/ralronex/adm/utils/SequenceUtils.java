/*
 * Checks, creates and advances database sequences, building the SQL for the Hibernate dialect
 * taken from the EntityManager's session. Existence checks and creation run as native queries
 * through the EntityManager, so they join its transaction, while nextVal runs through
 * JdbcOperations. The usual order is sequenceExists, then createSequence when the sequence is
 * missing, then nextVal.
 */
package br.com.ralronex.adm.utils;

import br.com.ralronex.core.jpa.hibernate.HibernateUtils;
import br.com.ralronex.core.jpa.support.DialectWrapper;
import br.com.ralronex.core.jpa.support.JpaUtil;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.hibernate.dialect.Dialect;
import org.hibernate.internal.SessionImpl;
import org.springframework.jdbc.core.JdbcOperations;

public class SequenceUtils {

    private static final int INCREMENT_SIZE = 1;

    private static final int INITIAL_VALUE = 1;

    private final EntityManager em;

    private final JdbcOperations jdbcOperations;

    public SequenceUtils(EntityManager em, JdbcOperations jdbcOperations) {
	this.em = em;
	this.jdbcOperations = jdbcOperations;
    }

    /**
     * The name is bound upper-cased to the sequence_name parameter of the dialect's listing query,
     * and the rows are then matched ignoring case, so pedido_seq and PEDIDO_SEQ are treated as the
     * same sequence.
     */
    public boolean sequenceExists(String sequenceName) {
	final Dialect dialect = HibernateUtils.getDialect(em.unwrap(SessionImpl.class));
	final String sql = JpaUtil.getQuerySequencesStringWithoutSchema(dialect);

	final Query query = em.createNativeQuery(sql).setParameter("sequence_name", sequenceName.toUpperCase());
	final List<String> sequences = query.getResultList();

	return sequences.stream().anyMatch(sequence -> sequence.equalsIgnoreCase(sequenceName));
    }

    public void createSequence(String sequenceName) {
	createSequence(sequenceName, INITIAL_VALUE);
    }

    /**
     * Every sequence made here steps by INCREMENT_SIZE, which is 1; the one-argument form also
     * starts it at 1.
     */
    public void createSequence(String sequenceName, Integer initialValue) {
	final Dialect dialect = HibernateUtils.getDialect(em.unwrap(SessionImpl.class));
	final String sql = new DialectWrapper(dialect).getCreateSequenceStrings(sequenceName, initialValue, INCREMENT_SIZE);
	// executeUpdate on a native query requires an active transaction on the EntityManager.
	em.createNativeQuery(sql).executeUpdate();
    }

    public Long nextVal(String sequenceName) {
	final Dialect dialect = HibernateUtils.getDialect(em.unwrap(SessionImpl.class));
	// The dialect's next-value select yields a single value, which JdbcOperations reads as a Long.
	final String sql = dialect.getSequenceNextValString(sequenceName);
	return jdbcOperations.queryForObject(sql, Long.class);
    }

}
