/*
 * Switches Hibernate filters on the Session behind Spring's transaction-bound EntityManager and
 * finds the FilterDef that applies to a repository call. getSession resolves that Session.
 * filterEnabled, disableFilter and enableFilter all go through getSession and do nothing,
 * returning false or null, when there is no such EntityManager. getFilterDef looks up a definition
 * by name for the repository behind an AOP join point, and its result can be passed to the other
 * three.
 */
package br.com.ralronex.adm.utils;

import br.com.ralronex.core.aop.AopRepositoryUtils;
import br.com.ralronex.core.utils.ReflectionUtils;

import java.util.Arrays;
import java.util.Objects;
import java.util.Optional;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

import org.aspectj.lang.ProceedingJoinPoint;
import org.hibernate.Filter;
import org.hibernate.Session;
import org.hibernate.annotations.FilterDef;
import org.hibernate.annotations.FilterDefs;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.orm.jpa.EntityManagerFactoryUtils;

public final class HibernateFilterAspectUtils {
    private HibernateFilterAspectUtils() {
    }

    public static Session getSession(EntityManagerFactory emf) {
        // This is the EntityManager Spring associates with the current thread for this factory;
        // null means no session, which every helper here tolerates.
        final EntityManager entityManager = EntityManagerFactoryUtils.getTransactionalEntityManager(emf);
        if(Objects.isNull(entityManager)) {
            return null;
        }
        return entityManager
                .unwrap(Session.class);
    }

    public static boolean filterEnabled(EntityManagerFactory emf, FilterDef filterDef) {
        final Session session = getSession(emf);
        if(Objects.isNull(session)) {
            return false;
        }

        // getEnabledFilter yields null for a filter that is defined but switched off, so non-null
        // means enabled.
        Filter filter = session.getEnabledFilter(filterDef.name());
        return Objects.nonNull(filter);
    }

    public static void disableFilter(EntityManagerFactory emf, FilterDef filterDef) {
        final Session session = getSession(emf);
        if(Objects.nonNull(session)) {
            session.disableFilter(filterDef.name());
        }
    }

    /**
     * Parameters must still be set on the returned Filter by the caller; null means there was no
     * session.
     */
    public static Filter enableFilter(EntityManagerFactory emf, FilterDef filterDef) {
        final Session session = getSession(emf);
        if(Objects.isNull(session)) {
            return null;
        }

        return session.enableFilter(filterDef.name());
    }

    public static Optional<FilterDef> getFilterDef(final ProceedingJoinPoint joinPoint,
            final String filterName) {
        // Busca os parâmetros do FilterDef
        final Optional<Class<?>> domainRepository =
                AopRepositoryUtils.getDomainRepository(joinPoint.getThis());

        // With no repository class found for the object returned by getThis(), there is nothing to
        // search.
        if(domainRepository.isEmpty()) {
            return Optional.empty();
        }

        // A definition from AopRepositoryUtils.getFilterDef is kept only if its name matches.
        // Otherwise the type that ReflectionUtils.getClassParameterizedType derives from the
        // repository is searched for a @FilterDefs container, and its first entry with that name
        // is used. Optional.empty results when neither matches.
        return AopRepositoryUtils.getFilterDef(domainRepository).filter(filterDef -> filterDef.name().equals(filterName))
            .or(() -> domainRepository
                .map(ReflectionUtils::getClassParameterizedType)
                .map(domainType -> AnnotationUtils
                        .findAnnotation(domainType, FilterDefs.class))
                .flatMap(fds -> Arrays.stream(fds.value()).filter(fd -> fd.name().equals(filterName)).findFirst()));
    }
}
