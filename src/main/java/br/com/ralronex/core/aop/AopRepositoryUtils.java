/*
 * Helpers that lead from a Spring Data repository proxy to its repository interface, and from that
 * interface to the FilterDef on the type ReflectionUtils derives from it. getFilterDef takes the
 * result of getDomainRepository.
 */
package br.com.ralronex.core.aop;

import br.com.ralronex.core.utils.ReflectionUtils;

import java.util.Arrays;
import java.util.Optional;

import org.hibernate.annotations.FilterDef;
import org.springframework.aop.framework.AopProxyUtils;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.data.repository.Repository;

public final class AopRepositoryUtils {

    private AopRepositoryUtils() {
    }

    /**
     * The Spring Data repository interface behind a repository proxy.
     */
    public static Optional<Class<?>> getDomainRepository(Object repository) {
        // A null repository gives empty instead of being passed to AopProxyUtils.
        if (repository == null) {
            return Optional.empty();
        }
        // Returns the first user interface of the proxy that extends Repository, or empty when
        // none does.
        return Arrays.stream(AopProxyUtils.proxiedUserInterfaces(repository))
                .filter(Repository.class::isAssignableFrom)
                .findFirst();
    }

    /**
     * The {@link FilterDef} declared on the domain type of the repository.
     */
    public static Optional<FilterDef> getFilterDef(Optional<Class<?>> domainRepository) {
        // Gives empty when no repository interface was found, and also when findAnnotation returns
        // null because there is no FilterDef.
        return domainRepository
                .map(ReflectionUtils::getClassParameterizedType)
                .map(domainType -> AnnotationUtils.findAnnotation(domainType, FilterDef.class));
    }
}
