/*
 * Hibernate Envers revision listener that stamps each new revision with the client address, user
 * and request header values, then adds one change entry for each entity touched in that revision.
 * newRevision first writes defaults and then overwrites them from headers and the security
 * context. entityChanged builds a RevchangesEnversDTO with class, caption, table name and event
 * type, and appends it to the same revision object. Both callbacks cast the revision entity to
 * RevisionEnvers, so the configured revision entity must implement it. The optional naming
 * strategy is used only to derive table names for entities without an explicit @Table name.
 */
package br.com.ralronex.core.jpa.hibernate.envers;

import br.com.ralronex.core.context.HeaderContextHolder;
import br.com.ralronex.core.metamodel.annotation.Caption;
import br.com.ralronex.core.utils.SecurityUtils;
import br.com.ralronex.core.web.request.ContextHolder;

import java.io.Serializable;
import java.util.Objects;
import java.util.Optional;

import javax.persistence.Table;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.hibernate.boot.model.naming.Identifier;
import org.hibernate.boot.model.naming.PhysicalNamingStrategy;
import org.hibernate.envers.EntityTrackingRevisionListener;
import org.hibernate.envers.RevisionType;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * For revision probably missing information is not really a error or it has a good default, this listener does not fail
 */
@Slf4j
public class RevisionListenerDefault implements EntityTrackingRevisionListener {

    /**
     * When empty, table names fall back to the lowercased simple class name.
     */
    private final Optional<PhysicalNamingStrategy> physicalNamingStrategy;

    public RevisionListenerDefault(Optional<PhysicalNamingStrategy> physicalNamingStrategy) {
        this.physicalNamingStrategy = physicalNamingStrategy;
    }

    private static final String LOCALUSER = "SYSTEM";
    private static final String LOCALHOST = "LOCALHOST";
    private static final String REFERER = "referer";

    @Override
    public void newRevision(final Object revisionEntity) {
        final RevisionEnvers revision = (RevisionEnvers) revisionEntity;

        revision.setRemoteIpAddress(getRemoteIpAddress());
        // Set before handleAuthorization so that a revision written outside an authenticated
        // context still carries a user name.
        revision.setUserName(LOCALUSER);

        useContextValues(revision);

        // Do not fail; replace the default user if authenticated
        handleAuthorization(revision);

    }

    /**
     * Without an Authentication the SYSTEM default stays. With a CLIENT_ID header the name becomes
     * username@clientId; for example, user "user1" with client "portal" gives "user1@portal".
     */
    private static void handleAuthorization(final RevisionEnvers revision) {
        // O contexto de segurança pode não estar disponível neste momento
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        if (authentication == null) {
            return;
        }

        if (ContextHolder.getHeaderValueStr("CLIENT_ID") != null) {
            revision.setUserName(String.format("%s@%s",
                    SecurityUtils.getUsername(),
                    ContextHolder.getHeaderValueStr("CLIENT_ID")));
        } else {
            revision.setUserName(SecurityUtils.getUsername());
        }

    }


    /**
     * Changes the revision only when ContextHolder holds headers; otherwise active view,
     * application, opened screens and OS user are left unset. A blank ACTIVE_VIEW falls back to
     * the referer header.
     */
    private void useContextValues(final RevisionEnvers revision) {
        log.debug("ContextHolder has values: {}", ContextHolder.hasHeadersValue());
        if(ContextHolder.hasHeadersValue()) {
            final String activeView = StringUtils.defaultIfBlank(ContextHolder.getHeaderValueStr("ACTIVE_VIEW"), ContextHolder.getHeaderValueStr(REFERER));
            revision.setActiveView(activeView);

            revision.setApplication(ContextHolder.getHeaderValueStr("APPLICATION"));
            revision.setOpenedScreens(ContextHolder.getHeaderValueStr("OPENED_SCREENS"));
            revision.setOsUser(ContextHolder.getHeaderValueStr("OSUSER"));
        }
    }

    /**
     * Picks the first non-blank of: the REMOTE_IP header, the HeaderContextHolder address, the
     * servlet request address, then LOCALHOST. Because the last option is a non-blank constant,
     * the result is never blank.
     */
    private String getRemoteIpAddress() {
        return StringUtils.firstNonBlank(
                ContextHolder.getHeaderValueStr("REMOTE_IP"),
                HeaderContextHolder.getRemoteAddress(),
                getRemoteIpFromRequest(),
                LOCALHOST);
    }

    /**
     * Outside a servlet request this returns an empty string, so firstNonBlank moves on to the
     * next candidate.
     */
    private String getRemoteIpFromRequest() {
        final RequestAttributes request = RequestContextHolder.getRequestAttributes();
        if (Objects.nonNull(request) && request instanceof ServletRequestAttributes) {
            return ((ServletRequestAttributes) request).getRequest().getRemoteAddr();
        }
        return StringUtils.EMPTY;
    }

    @Override
    public void entityChanged(final Class entityClass, final String entityName, final Serializable entityId,
                              final RevisionType revisionType, final Object revisionEntity) {
        // The entityName and entityId arguments are not used. For example, class com.x.Pedido is
        // stored with entity name Pedido and class name com.x.Pedido.
        final String className = entityClass.getName();
        String simpleClassName = entityClass.getSimpleName();

        final RevchangesEnversDTO revchangesEnvers = new RevchangesEnversDTO();
        revchangesEnvers.setEntityName(simpleClassName);
        revchangesEnvers.setDescricao(extractCaption(entityClass, simpleClassName));
        revchangesEnvers.setTableName(extractTableName(entityClass, simpleClassName));
        revchangesEnvers.setClassName(className);
        revchangesEnvers.setTipoEvento(RevisionTipoEvento.fromRevisionType(revisionType));

        final RevisionEnvers revision = (RevisionEnvers) revisionEntity;
        // Each call appends one entry, so an entity changed in a revision gets its own
        // RevchangesEnversDTO on that revision.
        revision.addRevchanges(revchangesEnvers);
    }

    /**
     * Uses the Caption annotation value, or the simple class name when the class has none.
     */
    private String extractCaption(final Class<?> entityClass, final String defaultCaption) {
        return Optional.ofNullable(entityClass.getAnnotation(Caption.class))
                .map(Caption::value).orElse(defaultCaption);
    }

    private String extractTableName(final Class<?> entityClass, final String defaultTableName) {
        return Optional.ofNullable(entityClass.getAnnotation(Table.class))
                .map(Table::name).filter(name -> !name.isEmpty()).orElseGet(() ->
                        physicalNamingStrategyToTableName(defaultTableName));
    }

    /**
     * The strategy receives the simple class name and a null JdbcEnvironment. Without a strategy,
     * Pedido becomes pedido.
     */
    private String physicalNamingStrategyToTableName(final String defaultTableName) {
        return physicalNamingStrategy.map(pns -> pns.toPhysicalTableName(Identifier.toIdentifier
                        (defaultTableName) , null).getText())
                .orElse(defaultTableName.toLowerCase());
    }
}
