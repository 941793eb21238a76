/*
 * Hibernate persist and merge listener that gives fields annotated with EloSequence the next value
 * of a database sequence. register runs after construction and puts the listener ahead of the
 * default PERSIST, PERSIST_ONFLUSH and MERGE listeners, so fill runs before Hibernate handles the
 * entity. fill reads the annotated fields of each class once and leaves fields that already hold a
 * value. For each null field it builds the sequence name and takes the next value. The field cache
 * and the set of checked sequence names are shared by every session, which is why both use
 * concurrent collections.
 */
package br.com.ralronex.core.annotation;

import br.com.ralronex.adm.utils.SequenceUtils;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.PostConstruct;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Table;
import javax.sql.DataSource;

import org.apache.commons.lang3.reflect.FieldUtils;
import org.hibernate.FlushMode;
import org.hibernate.HibernateException;
import org.hibernate.event.service.spi.EventListenerRegistry;
import org.hibernate.event.spi.EventSource;
import org.hibernate.event.spi.EventType;
import org.hibernate.event.spi.MergeEvent;
import org.hibernate.event.spi.MergeEventListener;
import org.hibernate.event.spi.PersistEvent;
import org.hibernate.event.spi.PersistEventListener;
import org.hibernate.internal.SessionFactoryImpl;
import org.hibernate.proxy.HibernateProxy;
import org.springframework.core.convert.support.DefaultConversionService;
import org.springframework.expression.ExpressionParser;
import org.springframework.expression.common.TemplateParserContext;
import org.springframework.expression.spel.standard.SpelExpressionParser;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;

/**
 * Fills the {@link EloSequence} fields of an entity before Hibernate persists it (and before it
 * merges it, for the fields marked applyOnMerge), while they are null. Each sequence is created on
 * first use when the database does not have it yet.
 */
@Component
public class EloSequenceListener implements PersistEventListener, MergeEventListener {

    private static final long serialVersionUID = 1L;

    private static final ExpressionParser PARSER = new SpelExpressionParser();

    private final transient EntityManagerFactory entityManagerFactory;

    private final transient JdbcTemplate jdbcTemplate;

    /**
     * Annotated fields per entity class, computed on the first event for that class and already
     * made accessible.
     */
    private final transient Map<Class<?>, List<Field>> fieldsByClass = new ConcurrentHashMap<>();

    /**
     * Upper-cased names of sequences already checked, so the existence check and creation run once
     * per name, with names that differ only in case counting as one.
     */
    private final transient Set<String> knownSequences = ConcurrentHashMap.newKeySet();

    public EloSequenceListener(EntityManagerFactory entityManagerFactory, DataSource dataSource) {
        this.entityManagerFactory = entityManagerFactory;
        this.jdbcTemplate = new JdbcTemplate(dataSource);
    }

    @PostConstruct
    public void register() {
        EventListenerRegistry registry = entityManagerFactory.unwrap(SessionFactoryImpl.class)
                .getServiceRegistry().getService(EventListenerRegistry.class);
        // Prepending places this listener before the default ones, so the field is filled before
        // the default persist handling runs.
        registry.prependListeners(EventType.PERSIST, this);
        // PERSIST_ONFLUSH covers entities persisted by cascade during a flush.
        registry.prependListeners(EventType.PERSIST_ONFLUSH, this);
        registry.prependListeners(EventType.MERGE, this);
    }

    @Override
    public void onPersist(PersistEvent event) throws HibernateException {
        fill(event.getObject(), event.getSession(), false);
    }

    @Override
    public void onPersist(PersistEvent event, Map createdAlready) throws HibernateException {
        // The createdAlready map is ignored, so a repeated call fills the same way and leaves
        // already-set fields alone.
        onPersist(event);
    }

    @Override
    public void onMerge(MergeEvent event) throws HibernateException {
        // getOriginal is the instance the caller passed to merge, so the value is set on that
        // object before its state is copied.
        fill(event.getOriginal(), event.getSession(), true);
    }

    @Override
    public void onMerge(MergeEvent event, Map copiedAlready) throws HibernateException {
        onMerge(event);
    }

    private void fill(Object entity, EventSource session, boolean merge) {
        // Proxies are skipped because reflection on a proxy instance would not reach the entity's
        // own field values.
        if (entity == null || entity instanceof HibernateProxy) {
            return;
        }
        for (Field field : fieldsByClass.computeIfAbsent(entity.getClass(), this::sequenceFields)) {
            EloSequence sequence = field.getAnnotation(EloSequence.class);
            // On merge only fields marked applyOnMerge are filled, while on persist every
            // annotated field is.
            if (merge && !sequence.applyOnMerge()) {
                continue;
            }
            try {
                // Only a null field takes a value, so an id set by the caller is kept and a
                // repeated event uses up no extra sequence value.
                if (field.get(entity) == null) {
                    Long value = nextValue(sequenceName(entity, sequence), session);
                    // The Long is converted to the field's type, so 42L becomes the Integer 42 or
                    // the String "42".
                    field.set(entity, DefaultConversionService.getSharedInstance().convert(value, field.getType()));
                }
            } catch (IllegalAccessException e) {
                throw new HibernateException("Não foi possível preencher " + field.getName() + " pela sequência", e);
            }
        }
    }

    private List<Field> sequenceFields(Class<?> entityClass) {
        // Also finds annotated fields declared in superclasses, and setAccessible lets fill read
        // and write private fields.
        List<Field> fields = FieldUtils.getFieldsListWithAnnotation(entityClass, EloSequence.class);
        fields.forEach(field -> field.setAccessible(true));
        return fields;
    }

    /**
     * The annotated name with its #{...} templates read from the entity, e.g.
     * GEN_CENTROCUSTO__#{entidade.id} gives GEN_CENTROCUSTO__3; an empty name gives
     * S_&lt;TABLE&gt;_ID.
     */
    private static String sequenceName(Object entity, EloSequence sequence) {
        if (sequence.sequenceName().isEmpty()) {
            // Uses the Table name, or the simple class name when Table is absent or its name is
            // empty, so a CentroCusto class without Table gives S_CENTROCUSTO_ID.
            String table = Optional.ofNullable(entity.getClass().getAnnotation(Table.class))
                    .map(Table::name).filter(name -> !name.isEmpty())
                    .orElse(entity.getClass().getSimpleName());
            return "S_" + table.toUpperCase(Locale.ROOT) + "_ID";
        }
        // A name without a template is used as written, with no SpEL parsing.
        if (!sequence.sequenceName().contains("#{")) {
            return sequence.sequenceName();
        }
        // TemplateParserContext evaluates each #{...} part against the entity as the root object
        // and keeps the text around it.
        return PARSER.parseExpression(sequence.sequenceName(), new TemplateParserContext()).getValue(entity, String.class);
    }

    private Long nextValue(String sequenceName, EventSource session) {
        SequenceUtils sequenceUtils = new SequenceUtils(session, jdbcTemplate);
        String key = sequenceName.toUpperCase(Locale.ROOT);
        if (!knownSequences.contains(key)) {
            // Looked up and created with no automatic flush, which Hibernate refuses during a cascade.
            FlushMode flushMode = session.getHibernateFlushMode();
            session.setHibernateFlushMode(FlushMode.MANUAL);
            try {
                if (!sequenceUtils.sequenceExists(sequenceName)) {
                    sequenceUtils.createSequence(sequenceName);
                }
            } finally {
                // Restoring the mode in finally keeps the caller's flush mode even when the check
                // or creation throws.
                session.setHibernateFlushMode(flushMode);
            }
            // The name is recorded only after the check succeeds, so a failure here is retried on
            // the next call.
            knownSequences.add(key);
        }
        return sequenceUtils.nextVal(sequenceName);
    }
}
