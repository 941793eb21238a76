/*
 * Runs Hibernate Envers' before-commit audit work on demand in tests. runAudit fetches every
 * EntityManager bean from the application context and flushes pending changes. It then calls
 * doBeforeTransactionCompletion on the session's own audit process and on every process in the
 * manager's private map, which it reads by reflection. The nested listener calls runAudit after
 * each test method, and IgnoreAudit on the test class or method skips it. Failures to reach the
 * context, or an audit that has already run, are logged rather than rethrown.
 */
package br.com.ralronex.adm.utils;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import javax.persistence.EntityManager;

import lombok.extern.slf4j.Slf4j;

import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.envers.boot.internal.EnversService;
import org.hibernate.envers.internal.synchronization.AuditProcess;
import org.hibernate.envers.internal.synchronization.AuditProcessManager;
import org.hibernate.event.spi.EventSource;
import org.springframework.test.context.TestContext;
import org.springframework.test.context.TestExecutionListener;
import org.springframework.test.context.transaction.TestTransaction;

/**
 * Utilizado para rodar a auditoria do Hibernate Envers em testes.
 *
 */
@Slf4j
public final class EnversAuditionUtils {

    private EnversAuditionUtils() {}

    /**
     * Spring calls afterTestExecution right after the test method body, before after-methods and
     * before the test-managed transaction ends, so the audit sees the test's open transaction; the
     * context lets IgnoreAudit and the test name apply.
     */
    public static class EnversExecuteTestListener implements TestExecutionListener {

        @Override
        public void afterTestExecution(TestContext testContext) {
            EnversAuditionUtils.runAudit(testContext);
        }

    }

    @SuppressWarnings("unchecked")
    private static Map<Transaction, AuditProcess> getAuditProcesses(
            AuditProcessManager auditProcessManager) {
        try {
            // Reads the private auditProcesses field of AuditProcessManager by name; if it is
            // missing or inaccessible, a warning is logged and an empty map returned, so runAudit
            // then runs only the current session's process.
            Field auditProcessesField = AuditProcessManager.class.getDeclaredField("auditProcesses");
            auditProcessesField.setAccessible(true);
            return (Map<Transaction, AuditProcess>) auditProcessesField.get(auditProcessManager);
        } catch (NoSuchFieldException | SecurityException | IllegalAccessException e) {
            log.warn("Falha ao buscar campo auditProcesses no AuditProcessManager", e);
            return Collections.emptyMap();
        }
    }

    /**
     * Passing null means IgnoreAudit is never consulted and the log line carries no test name.
     */
    public static void runAudit() {
        EnversAuditionUtils.runAudit(null);
    }

    private static boolean shouldIgnoreRunAudit(TestContext testContext) {
        if (Objects.isNull(testContext)) {
            return false;
        }
        // A null context always returns false, so the audit runs; otherwise the annotation on
        // either the class or the current method is enough.
        return testContext.getTestClass().isAnnotationPresent(IgnoreAudit.class)
                || testContext.getTestMethod().isAnnotationPresent(IgnoreAudit.class);
    }

    public static void runAudit(TestContext testContext) {
        if (shouldIgnoreRunAudit(testContext)) {
            log.info("Método ou classe anotada com IgnoreAudit, ignorando execuções pre-commit.");
            return;
        }

        // Empty without a context; with one, e.g. " para o teste FooTest deveSalvar".
        String testDescription = "";
        if (Objects.nonNull(testContext)) {
            testDescription = " para o teste ".concat(testContext.getTestClass().getCanonicalName())
                    .concat(" ").concat(testContext.getTestMethod().getName());
        }

        log.info("Executando ações de pre-commit" + testDescription);

        Collection<EntityManager> ems = null;
        try {
            // All EntityManager beans are audited; if ApplicationContextHolder.get() throws
            // IllegalStateException, nothing is audited.
            ems = ApplicationContextHolder.get().getBeansOfType(EntityManager.class).values();
        } catch (IllegalStateException e) {
            log.warn("Falha ao obter EntityManagers", e);
            return;
        }

        ems.forEach(em -> {
            try {
                // One EntityManager is unwrapped three ways: a Session to reach the service
                // registry, an EventSource to look up the audit process, and a SessionImplementor
                // to run the other processes.
                Session session = em.unwrap(Session.class);
                SessionImplementor sessionImplementor = em.unwrap(SessionImplementor.class);
                EventSource eventSource = em.unwrap(EventSource.class);
                EnversService service =
                        session.getSessionFactory().getSessionFactoryOptions().getServiceRegistry()
                                .getService(EnversService.class);

                // Flushing inside an active test transaction sends pending entity changes through
                // Hibernate's event listeners, where Envers queues its audit work, before that
                // work is executed below.
                if (TestTransaction.isActive() && sessionImplementor.isTransactionInProgress()) {
                    em.flush();
                }

                AuditProcessManager auditProcessManager = service.getAuditProcessManager();
                // Gets the audit process tied to this session's current transaction and writes its
                // queued audit records now instead of at commit.
                auditProcessManager.get(eventSource).doBeforeTransactionCompletion(eventSource);
                log.info("Executando auditoria");
                Map<Transaction, AuditProcess> auditProcesses =
                        getAuditProcesses(auditProcessManager);
                // Every process held by the manager, keyed by transaction, is also run against
                // this session; each value is fetched again by key and null-checked.
                auditProcesses.forEach((transaction, auditProcess) -> {
                    AuditProcess process = auditProcesses.get(transaction);
                    if (process != null) {
                        process.doBeforeTransactionCompletion(sessionImplementor);
                    }
                });

                // The second flush, under the same condition, sends to the database what the audit
                // processes left pending in the session.
                if (TestTransaction.isActive() && sessionImplementor.isTransactionInProgress()) {
                    em.flush();
                }
            } catch (IllegalStateException e) {
                // An IllegalStateException for this EntityManager is logged and the loop moves on
                // to the next one.
                log.warn("Auditoria já executada", e);
            }
        });

    }

    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.TYPE})
    public static @interface IgnoreAudit {

    }

}
