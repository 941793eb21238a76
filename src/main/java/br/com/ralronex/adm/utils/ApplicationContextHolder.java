/*
 * Keeps the Spring ApplicationContext in a static reference so that code not managed by Spring can
 * look up beans. Spring fills it when it creates this component and calls setApplicationContext.
 * Until then, or after clear, get returns null and tryGetBean returns empty.
 */
package br.com.ralronex.adm.utils;

import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

@Slf4j
@Component
@SuppressWarnings("java:S2696")
public class ApplicationContextHolder implements ApplicationContextAware {

    /**
     * The AtomicReference makes a context set on one thread visible to reads on other threads.
     */
    private static final AtomicReference<ApplicationContext> CONTEXT_ATOMIC_REFERENCE
            = new AtomicReference<>();

    public static ApplicationContext get() {
        return CONTEXT_ATOMIC_REFERENCE.get();
    }

    public static void set(ApplicationContext newContext) {
        log.debug("Salvando contexto {}", newContext);
        CONTEXT_ATOMIC_REFERENCE.set(newContext);
    }

    public static void clear() {
        log.debug("Limpando contexto da aplicação");
        CONTEXT_ATOMIC_REFERENCE.set(null);
    }

    public ApplicationContextHolder() {
        log.info("ApplicationContextHolder criado");
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        log.info("Contexto da aplicação iniciado");
        set(applicationContext);
    }

    /**
     * Returns empty in two cases, each logged as a warning: the context is not yet set (or was
     * cleared), or getBean throws a BeansException, for example when no bean or more than one bean
     * of the type exists.
     */
    public static <T> Optional<T> tryGetBean(Class<? extends T> type) {
        Optional<T> bean;
        try {
            bean = Optional.ofNullable(get())
                    .map(c -> c.getBean(type));
        } catch (BeansException e) {
            log.warn("Ocorreu o seguinte erro ao obter o bean {}: {}", type.getName(), e.getLocalizedMessage(), e);
            return Optional.empty();
        }
        // An empty result that reaches this point means the context was null, since a lookup
        // failure already returned above.
        if (bean.isEmpty()) {
            log.warn("Bean {} não encontrado no contexto da aplicação", type.getName());
        }
        return bean;
    }
}
