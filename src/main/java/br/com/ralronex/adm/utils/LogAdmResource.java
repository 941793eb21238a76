/*
 * Serves Hibernate Envers history for an entity named by its simple class name, resolved against
 * the JPA metamodel by getClassByName. The history route delegates to RevisionReader. getLog pages
 * revisions through an RSQL-built audit query, and getModel describes the entity plus the revision
 * fields for the front end. getCompare pairs an entity at one revision with its previous state.
 * The optional LogDefinitionService supplies the revision entity class, and reflection over @Id
 * fields pulls ids out of result rows, all inside read-only transactions.
 */
package br.com.ralronex.adm.utils;

import br.com.ralronex.audit.reader.RevisionReader;
import br.com.ralronex.core.common.dto.log.RevisionCompare;
import br.com.ralronex.core.common.dto.log.RevisionObject;
import br.com.ralronex.core.common.service.log.LogDefinitionService;
import br.com.ralronex.core.domain.support.EloEntity;
import br.com.ralronex.core.enumerable.EnumValue;
import br.com.ralronex.core.exception.RestException;
import br.com.ralronex.core.jpa.hibernate.HibernateProxyUtils;
import br.com.ralronex.core.jpa.hibernate.envers.RevisionRecord;
import br.com.ralronex.core.metamodel.MetaModel;
import br.com.ralronex.core.metamodel.MetaModelField;
import br.com.ralronex.core.metamodel.loader.MetaModelLoader;
import br.com.ralronex.core.rsql.RsqlUtils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.persistence.Id;
import javax.persistence.PersistenceContext;
import javax.persistence.metamodel.EntityType;
import javax.persistence.metamodel.IdentifiableType;

import lombok.RequiredArgsConstructor;

import org.apache.commons.lang3.NotImplementedException;
import org.hibernate.envers.AuditReader;
import org.hibernate.envers.AuditReaderFactory;
import org.hibernate.envers.query.AuditEntity;
import org.hibernate.envers.query.AuditQuery;
import org.hibernate.envers.query.criteria.AuditProperty;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.http.ResponseEntity;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Classe base para a montagem da interface de pesquisa de log no front-end.
 *
 */
@RestController
@RequestMapping("/api/log")
@Transactional(readOnly = true)
@RequiredArgsConstructor
public class LogAdmResource {

    /**
     * Length of a canonical UUID string (32 hex digits plus 4 hyphens); findObject treats ids of
     * exactly this length as UUIDs.
     */
    private static final int UUID_SIZE = 36;

    /**
     * Serves both as the expected count of a unique match and as the row limit of the
     * previous-revision query.
     */
    private static final int ONE_SIZED = 1;

    @PersistenceContext(unitName = "default")
    private final EntityManager em;

    private final RevisionReader reader;

    /**
     * Empty when no LogDefinitionService bean exists; getLog then throws NotImplementedException
     * and getModel answers 204 No Content.
     */
    private final Optional<LogDefinitionService> logDefinitionService;


    // Served by core LogResource, which maps the same route.
    public ResponseEntity<Page<RevisionObject>> getLog(@PathVariable("classname") String classname,
            @RequestParam(value = "search", required = false) String search, Pageable pageable) {

        // Resolved first, so an unknown class name fails before any query is built.
        final EntityType<?> classLog = getClassByName(classname);

        // Obtém o tipo de revisão
        Class<?> classRevision = logDefinitionService.orElseThrow(() -> new NotImplementedException(
                "LogDefinitionService não implementado para a classe " + classname))
                .getClazzRevision();

        // Total
        Long count = (Long) RsqlUtils
                .transformToAuditQuery(this.em, search, classLog.getJavaType(), classRevision)
                .addProjection(AuditEntity.revisionNumber().count()).getSingleResult();

        // Página atual
        AuditQuery query = RsqlUtils.transformToAuditQuery(this.em, search, classLog.getJavaType(),
                classRevision);
        // The long offset is converted through its decimal text; e.g. page 2 of size 20 gives
        // offset 40, rows 40 to 59 counting from zero, while an offset beyond int range makes
        // parseInt throw NumberFormatException.
        query.setFirstResult(Integer.parseInt(String.valueOf(pageable.getOffset())));
        query.setMaxResults(pageable.getPageSize());

        // Adicionando as odenações na consulta.
        pageable.getSortOr(Sort.by(Sort.Direction.DESC, "revisionNumber")).forEach(s -> {
            // Sorting defaults to revisionNumber descending when the request has none; each key
            // goes through resolveProperty and is added in request order.
            AuditProperty<?> property = resolveProperty(s.getProperty());
            if (s.isDescending()) {
                query.addOrder(property.desc());
            } else {
                query.addOrder(property.asc());
            }
        });

        // In each row, element 0 feeds getIdValue, element 1 becomes the object and element 2 the
        // revision type.
        List<Object[]> queryList = query.getResultList();

        List<RevisionObject> revisions = queryList.stream()
                .map(rev -> RevisionObject.builder().object(rev[1]).revType(rev[2])
                        .id(getIdValue(classLog, rev)).build())
                .collect(Collectors.toList());

        // The page rows are paired with the separately counted total, e.g. 45 revisions at size 20
        // give 3 pages.
        return ResponseEntity.ok(new PageImpl<RevisionObject>(revisions, pageable, count));
    }

    private AuditProperty<?> resolveProperty(String property) {
        // Any key containing revtype in any case, e.g. rev.revtype or revType, sorts by the Envers
        // revision type; every other key is taken as a property of the revision entity.
        if (property.toLowerCase().contains("revtype")) {
            return AuditEntity.revisionType();
        }

        return AuditEntity.revisionProperty(property);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @GetMapping("/{classname}/history/{id}")
    public <U extends Serializable> ResponseEntity<List<RevisionRecord<EntityType<U>>>> getRevision(
            @PathVariable("classname") String classname, @PathVariable("id") U id) {

        // The raw EntityType lets its Java class go to RevisionReader.findHistory together with
        // the id exactly as Spring bound it from the path.
        final EntityType classLog = getClassByName(classname);
        return ResponseEntity.ok(this.reader.findHistory(classLog.getJavaType(), id));
    }

    // Served by core LogResource, which maps the same route.
    public ResponseEntity<MetaModel> getModel(@PathVariable("classname") String classname) {
        // Without a definition service nothing is looked up and the response is 204 with no body.
        return logDefinitionService.map(service -> {
            final EntityType<?> classLog = getClassByName(classname);
            MetaModel metaModel = MetaModelLoader.newMetaModel(classLog.getJavaType());
            MetaModel metaModelRevision = MetaModelLoader.newMetaModel(service.getClazzRevision());

            // Ajustando a visualização das propriedades.
            for (MetaModelField field : metaModelRevision.getFields().values()) {
                // Revision fields are re-rooted under rev, e.g. a full path usuario becomes
                // rev.usuario, alongside the synthetic rev.revtype below.
                field.setFieldFullPath(String.format("rev.%s", field.getFieldFullPath()));
            }

            // Adicionando revisionType.
            MetaModelField revisionType = new MetaModelField();

            revisionType.setCaption("Tipo Movimento");
            // The options use the Envers revision type names ADD, MOD and DEL with Portuguese
            // captions.
            revisionType.setFieldFullPath("rev.revtype");
            revisionType.setFieldPath("revtype");
            // Seta as opções possíveis para essa situação.
            revisionType.setEnumOptions(Arrays.asList(new EnumValue("ADD", "Adição", null),
                    new EnumValue("MOD", "Edição", null), new EnumValue("DEL", "Remoção", null)));

            // Put before the revision fields, so a revision field keyed revisionType would replace
            // it; likewise putAll overwrites any entity field sharing a key with a revision field.
            metaModel.getFields().put("revisionType", revisionType);


            // Adicionando os campos da revisão.
            metaModel.getFields().putAll(metaModelRevision.getFields());

            return ResponseEntity.ok(metaModel);

        }).orElseGet(() -> ResponseEntity.noContent().build());
    }

    // Served by core LogResource, which maps the same route.
    public ResponseEntity<RevisionCompare> getCompare(@PathVariable("classname") String classname,
            @PathVariable("revisionNumber") Long revisionNumber, @PathVariable("id") String id) {

        AuditReader reader = AuditReaderFactory.get(this.em);
        final EntityType<?> classByName = getClassByName(classname);
        // With selectEntitiesOnly false, each row holds the entity, the revision entity and the
        // revision type, and deletions are included; after the equality filter, the rows are all
        // entities of this type changed in that revision.
        AuditQuery auditQueryActual =
                reader.createQuery().forRevisionsOfEntity(classByName.getJavaType(), false, true);
        List<Object[]> resultList = auditQueryActual
                .add(AuditEntity.revisionNumber().eq(revisionNumber)).getResultList();

        // Several entities can share a revision, so the id picks the row; its entity is then
        // passed through HibernateProxyUtils.initializeProxys with this EntityManager.
        final Object[] actual = findObject(id, classByName, resultList, revisionNumber);
        EloEntity<?> entity = HibernateProxyUtils.initializeProxys((EloEntity<?>) actual[0],
                this.em);

        AuditQuery auditQueryBefore =
                reader.createQuery().forRevisionsOfEntity(classByName.getJavaType(), false, false);
        // Finds the latest earlier state of the same id: revisions strictly below the requested
        // one, newest first, one row, deleted states excluded.
        List<Object[]> before = auditQueryBefore
                .add(AuditEntity.revisionNumber().lt(revisionNumber))
                .add(AuditEntity.id().eq(entity.getId())).setMaxResults(ONE_SIZED)
                .addOrder(AuditEntity.revisionNumber().desc()).getResultList();
        // With no earlier revision, e.g. an entity created in this revision, a new empty instance
        // is used as the before side; this needs an accessible no-argument constructor, and any
        // failure becomes LogAdmException.
        Object beforeObject = before.stream().findFirst()
                .map(object -> HibernateProxyUtils.initializeProxys(object[0], this.em))
                .orElseGet(() -> {
                    try {
                        return Class.forName(classByName.getJavaType().getName()).newInstance();
                    } catch (InstantiationException | IllegalAccessException
                            | ClassNotFoundException | RuntimeException e) {
                        throw new LogAdmException(String.format(
                                "Não foi possível construir a classe %s", classByName.getName()), e);
                    }
                });

        // RevisionCompare.of receives the string form of the row's third element, the revision
        // type.
        String revisionType = actual[2].toString();

        return ResponseEntity.ok(RevisionCompare.of(revisionType, entity, beforeObject));
    }

    private Object[] findObject(String id, EntityType<?> classByName, List<Object[]> resultList,
            Long revisionNumber) {
        // Se somente existe um elemento retorna o mesmo.
        if (resultList.size() == ONE_SIZED) {
            // A single row is returned without comparing ids.
            return resultList.get(0);
        } else if (id.length() == UUID_SIZE) {
            // An id of exactly 36 characters is parsed as a UUID, and UUID.fromString throws
            // IllegalArgumentException if it is malformed; an empty result list also reaches these
            // branches and ends in findActualObject's not-found error.
            return this.findActualObject(UUID.fromString(id), classByName, resultList);
        } else {
            try {
                // Any other id must parse as a long: 42 gives 42L, while abc ends in
                // LogAdmException.
                return this.findActualObject(Long.parseLong(id), classByName, resultList);
            } catch (NumberFormatException e) {
                throw new LogAdmException(
                        String.format("Não foi possível construir o ID %s para a Revisão %s", id,
                                revisionNumber),
                        e);
            }
        }
    }

    private Object[] findActualObject(Object id, EntityType<?> classByName,
            List<Object[]> resultList) {
        // Matching uses equals on the reflected id, so the parsed type must match the entity's id
        // type; a Long 42 does not equal an Integer 42.
        List<Object[]> list = resultList.stream()
                .filter(object -> id.equals(this.getIdValue(classByName, object)))
                .collect(Collectors.toList());

        // Zero matches and more than one match both throw.
        if (list.size() == ONE_SIZED) {
            return list.get(0);
        } else {
            throw new LogAdmException(String.format(
                    "Não foi encontrado revisões para a entity [%s] com id [%s].",
                    classByName.getName(), id.toString()));
        }

    }

    /**
     * Collects declared fields of the entity class and of each JPA supertype up the chain,
     * subclass first; superclasses that are neither entities nor mapped superclasses are not
     * visited.
     */
    private List<Field> getFields(EntityType<?> classByName) {
        List<Field> list = new ArrayList<>(List.of(classByName.getJavaType().getDeclaredFields()));
        IdentifiableType<?> obj = classByName.getSupertype();
        while (Objects.nonNull(obj)) {
            list.addAll(List.of(obj.getJavaType().getDeclaredFields()));
            obj = obj.getSupertype();
        }

        return list;
    }

    private Optional<Field> getFieldWithId(EntityType<?> classByName) {
        // Only fields annotated @Id count, so an id on a getter or an @EmbeddedId is not found;
        // the first match in subclass-first order wins.
        return this.getFields(classByName).stream().filter(field -> field.isAnnotationPresent(Id.class))
                .findFirst();
    }

    private Object getIdValue(EntityType<?> classByName, Object[] object) {
        // Fields are scanned again on every call, once per result row; having no id field raises
        // LogAdmException.
        Optional<Field> fieldWithId = this.getFieldWithId(classByName);
        return fieldWithId.map(field -> {
            field.setAccessible(true);
            try {
                // object[0] must be an instance of the field's class, otherwise Field.get throws
                // IllegalArgumentException, which is wrapped here.
                return field.get(object[0]);
            } catch (IllegalArgumentException e) {
                throw new LogAdmException(
                        String.format("Não foi possível obter o ID da classe %s", classByName.getName()),
                        e);
            } catch (IllegalAccessException e) {
                throw new LogAdmException(
                        String.format("Não foi possível acessar o ID da classe %s", classByName.getName()),
                        e);
            }
        }).orElseThrow(() -> new LogAdmException(
                String.format("Não foi possível encontrar o ID para %s", classByName.getJavaType().getSimpleName())));
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private EntityType<?> getClassByName(String classname) {
        // Matches the simple name exactly and case-sensitively and skips entities without a Java
        // type; if two entities in different packages share a simple name, whichever the set
        // yields first is used, and no match throws the exception from RestException::notFound.
        return em.getMetamodel().getEntities().stream()
                .filter(e -> Objects.nonNull(e.getJavaType()))
                .filter(e -> e.getJavaType().getSimpleName().equals(classname)).findFirst()
                .orElseThrow(RestException::notFound);
    }

    /**
     * Extends IllegalArgumentException, so handlers for that type also catch these lookup and
     * reflection failures.
     */
    public static class LogAdmException extends IllegalArgumentException {

        public LogAdmException(String message, Throwable cause) {
            super(message, cause);
        }

        public LogAdmException(String message) {
            super(message);
        }

    }

}
