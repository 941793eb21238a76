/*
 * Serves Hibernate Envers audit data for entities looked up by simple class name, all inside
 * read-only transactions. It returns paged revision lists filtered by RSQL, a metamodel extended
 * with revision fields, and a before/after comparison of one revision. It also builds
 * field-by-field diffs, per-revision field maps, and a paged Criteria search over the revchanges
 * entity. The optional LogDefinitionService supplies the revision and revchanges classes.
 * findRevisionDiffs chains getCompare and getModel, flattens both objects to JSON-path maps and
 * resolves captions and data types by walking the metamodel fields.
 */
package br.com.ralronex.core.common.service.log;

import br.com.ralronex.core.common.dto.log.LogSearchFilter;
import br.com.ralronex.core.common.dto.log.RevchangesDTO;
import br.com.ralronex.core.common.dto.log.RevisionCompare;
import br.com.ralronex.core.common.dto.log.RevisionDiffDTO;
import br.com.ralronex.core.common.dto.log.RevisionFieldDTO;
import br.com.ralronex.core.common.dto.log.RevisionObject;
import br.com.ralronex.core.common.interfaces.RevisionFieldProvider;
import br.com.ralronex.core.domain.support.EloEntity;
import br.com.ralronex.core.enumerable.EnumValue;
import br.com.ralronex.core.exception.RestException;
import br.com.ralronex.core.jpa.hibernate.HibernateProxyUtils;
import br.com.ralronex.core.jpa.hibernate.envers.RevchangesEnvers;
import br.com.ralronex.core.jpa.hibernate.envers.RevisionTipoEvento;
import br.com.ralronex.core.metamodel.MetaModel;
import br.com.ralronex.core.metamodel.MetaModelField;
import br.com.ralronex.core.metamodel.loader.MetaModelLoader;
import br.com.ralronex.core.rsql.RsqlUtils;
import br.com.ralronex.core.utils.DateUtils;
import br.com.ralronex.core.utils.EloPage;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.wnameless.json.flattener.JsonFlattener;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.persistence.EntityManager;
import javax.persistence.Id;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Join;
import javax.persistence.criteria.JoinType;
import javax.persistence.criteria.Path;
import javax.persistence.criteria.Root;
import javax.persistence.metamodel.EntityType;

import lombok.RequiredArgsConstructor;
import lombok.SneakyThrows;

import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.NotImplementedException;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.reflect.FieldUtils;
import org.hibernate.envers.AuditReader;
import org.hibernate.envers.AuditReaderFactory;
import org.hibernate.envers.RevisionType;
import org.hibernate.envers.query.AuditEntity;
import org.hibernate.envers.query.AuditQuery;
import org.hibernate.envers.query.criteria.AuditProperty;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = true)
@RequiredArgsConstructor
public class LogService {

	private final ObjectMapper objectMapper;
	private final EntityManager entityManager;
	/**
	 * Optional so the service can exist without a LogDefinitionService bean; when it is absent,
	 * getLog and findAllRevchanges throw NotImplementedException and getModel returns empty.
	 */
	private final Optional<LogDefinitionService> logDefinitionService;

	/**
	 * Length of canonical UUID text, 8-4-4-4-12 digits plus four hyphens; findObject uses it to
	 * choose between parsing the id as UUID or as Long.
	 */
	private static final int UUID_SIZE = 36;
	private static final String CAPTION_SEPARATOR = " > ";
	/**
	 * Matches one flattened-key segment made of letters and underscores with an optional bracket
	 * index; "itens[2]" gives group 1 "itens" and group 2 "[2]", while a segment with digits such
	 * as "campo2" does not match.
	 */
	private static final Pattern FIELD_PATTERN = Pattern.compile("([a-zA-Z_]+)(\\[\\d+])?");
	/**
	 * Strips indexes so "itens[0].preco" becomes "itens.preco" before the data-type lookup.
	 */
	private static final Pattern ARRAY_INDEX_PATTERN = Pattern.compile("\\[\\d+]");

	public Page<RevisionObject> getLog(String classname, String search, Pageable pageable) {
		EntityType<?> classLog = getClassByName(classname);

		// Fails before any query runs when no LogDefinitionService is available.
		Class<?> classRevision = logDefinitionService
				.orElseThrow(() -> new NotImplementedException("LogDefinitionService não implementado para a classe " + classname))
				.getClazzRevision();

		// Total
		Long count = (Long) RsqlUtils.transformToAuditQuery(entityManager, search, classLog.getJavaType(), classRevision)
				.addProjection(AuditEntity.revisionNumber().count())
				.getSingleResult();

		// Query
		AuditQuery query = RsqlUtils.transformToAuditQuery(entityManager, search, classLog.getJavaType(), classRevision);

		// The long offset goes through text into an int, so it must fit in an int.
		query.setFirstResult(Integer.parseInt(String.valueOf(pageable.getOffset())));
		query.setMaxResults(pageable.getPageSize());

		// Ordenação
		pageable.getSort().forEach(s -> {
			// A sort property containing "revtype" sorts by the Envers revision type; any other
			// name is resolved as a property of the revision entity.
			AuditProperty<?> property = resolveProperty(s.getProperty());

			if (s.isDescending()) {
				query.addOrder(property.desc());
			} else {
				query.addOrder(property.asc());
			}
		});

		List<Object[]> queryList = query.getResultList();

		List<RevisionObject> revisions = queryList.stream().map(rev -> RevisionObject.builder()
				.object(rev[1])
				.revType(rev[2])
				.id(getIdValue(classLog, rev))
				.build())
				.toList();

		// The total comes from the separate count query, so page metadata reflects every match and
		// not only the rows on this page.
		return new PageImpl<>(
				revisions,
				pageable,
				count);
	}

	/**
	 * Builds the audited entity's metamodel and adds the revision class fields plus a synthetic
	 * revision-type field; putAll runs last, so a revision field with the same key replaces an
	 * entity field.
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public Optional<MetaModel> getModel(String classname) {
		return logDefinitionService
				.map(service -> {
					// Entidade
					EntityType<?> classLog = getClassByName(classname);

					MetaModel metaModel = MetaModelLoader.newMetaModel(classLog.getJavaType());
					MetaModel metaModelRevision = MetaModelLoader.newMetaModel(service.getClazzRevision());

					for (MetaModelField field : metaModelRevision.getFields().values()) {
						// Prefixes the revision fields so that, for example, "userName" becomes
						// "rev.userName" and does not collide with entity paths.
						field.setFieldFullPath(String.format("rev.%s", field.getFieldFullPath()));
					}

					MetaModelField revisionType = new MetaModelField();
					revisionType.setCaption("Tipo Movimento");
					revisionType.setFieldFullPath("rev.revtype");
					revisionType.setFieldPath("revtype");
					// The codes are the names of the Envers RevisionType constants, which lets the
					// filter values line up with stored revision types.
					revisionType.setEnumOptions(Arrays.asList(
							new EnumValue("ADD", "Adição", null),
							new EnumValue("MOD", "Edição", null),
							new EnumValue("DEL", "Remoção", null)));

					metaModel.getFields().put("revisionType", revisionType);
					metaModel.getFields().putAll(metaModelRevision.getFields());

					return metaModel;
				});
	}

	/**
	 * Loads the rows at the given revision and picks the one for the id, then loads the latest
	 * earlier row of the same id. Element 0 is the entity and element 2 the RevisionType.
	 */
	public RevisionCompare getCompare(String classname, Long revisionNumber, String id) {
		// Obtém o reader do Hibernate Envers
		AuditReader reader = AuditReaderFactory.get(entityManager);

		// Obtém o objeto atual
		EntityType<?> classByName = getClassByName(classname);

		// The third argument true includes rows of deleted entities, so a DEL revision can still
		// be compared.
		AuditQuery auditQueryActual = reader.createQuery()
				.forRevisionsOfEntity(classByName.getJavaType(), false, true);

		List<Object[]> resultList = auditQueryActual
				.add(AuditEntity.revisionNumber().eq(revisionNumber))
				.getResultList();

		// When the revision touched several entities of this class, the id decides which row is
		// used.
		Object[] actual = findObject(id, classByName, resultList, revisionNumber);

		// Proxies are initialised so the later JSON serialisation sees loaded values; the cast
		// requires the entity to be an EloEntity.
		EloEntity<?> entity = (EloEntity<?>) HibernateProxyUtils.initializeProxys(actual[0], entityManager);

		// Criar uma query para buscar o objeto anterior
		AuditQuery auditQueryBefore = reader.createQuery()
				.forRevisionsOfEntity(classByName.getJavaType(), false, false);
		
		// Buscar o objeto para comparação. Caso não encontre, irá trazer o construtor vazio.
		List<Object[]> before = auditQueryBefore
				.add(AuditEntity.revisionNumber().lt(revisionNumber))
				.add(AuditEntity.id().eq(entity.getId()))
				.setMaxResults(1)
				.addOrder(AuditEntity.revisionNumber().desc())
				.getResultList();

		// With earlier rows at revisions 3 and 7 and a request for 10, the descending order and
		// max of one pick revision 7. With no earlier row, as on a first insert, an empty instance
		// is used, so every field looks newly set.
		Object beforeObject = before.stream().findFirst()
				.map(object -> HibernateProxyUtils.initializeProxys(object[0], entityManager))
				.orElseGet(() -> {
					try {
						// Requires an accessible no-argument constructor; any failure is rethrown
						// as IllegalArgumentException.
						return Class.forName(classByName.getJavaType().getName()).newInstance();
					} catch (InstantiationException | IllegalAccessException | ClassNotFoundException | RuntimeException e) {
						throw new IllegalArgumentException(String.format("Não foi possível construir a classe %s", classByName.getName()));
					}
				});
		
		// Element 2 holds the Envers RevisionType, whose text is "ADD", "MOD" or "DEL".
		String revisionType = actual[2].toString();

		return RevisionCompare.of(revisionType, entity, beforeObject);
	}

	/**
	 * Diffs run over the union of keys from both flattened objects. With before {"nome":"Ana"} and
	 * after {"nome":"Ana","idade":30}, "idade" yields "" to "30", and "nome" is dropped unless
	 * mostrarDetalhes is true.
	 */
	public List<RevisionDiffDTO> findRevisionDiffs(String className, Long rev, String id, boolean mostrarDetalhes) {
		RevisionCompare compare = getCompare(className, rev, id);

		// The metamodel supplies captions and data types; without a LogDefinitionService this
		// surfaces as not found.
		MetaModel metaModel = getModel(className)
				.orElseThrow(RestException::notFound);

		Map<String, Object> beforeMap = objectToFlattenedMap(compare.getBefore());
		Map<String, Object> actualMap = objectToFlattenedMap(compare.getActual());

		Set<String> keys = Stream.concat(beforeMap.keySet().stream(), actualMap.keySet().stream())
				.collect(Collectors.toSet());

		return keys.stream()
				.map(key -> createLogDetalhe(key, beforeMap, actualMap, metaModel))
				.filter(detalhe -> mostrarDetalhes || !StringUtils.equals(detalhe.oldValue(), detalhe.newValue()))
				.sorted(Comparator.comparing(RevisionDiffDTO::field))
				.toList();
	}

	/**
	 * Returns one field map per audited row of the entity at this revision with the given event
	 * type; tipoEvento is dereferenced in findRevisions, so it must not be null.
	 */
	@SuppressWarnings("rawtypes")
	public List<Map<String, RevisionFieldDTO>> findRevisionsInRevchange(String entity, Long rev, RevisionTipoEvento tipoEvento) {
		if (Objects.isNull(rev) || StringUtils.isBlank(entity)) {
			throw new IllegalArgumentException("Rev e entity não podem ser nulos ou vazios.");
		}
		final var entityType = getClassByName(entity);
		final var clazz = entityType.getJavaType();
		final var revisions = findRevisions(rev, clazz, tipoEvento);
		return revisions.stream()
				.map(revision -> convertRevisionToAuditoriaMap(revision, entityType))
				.toList();
	}

	/**
	 * Validates the dates, then runs a paged content query and a count query with the same
	 * specification, so the total matches the filtered rows.
	 */
	public <T extends RevchangesEnvers> EloPage<RevchangesDTO> findAllRevchanges(Pageable pageable, LogSearchFilter searchFilter) {
		// Both dates are required, because they are dereferenced here and always go into the date
		// filter.
		validar(searchFilter.dataInicio(), searchFilter.dataFim());
		Class<T> clazzRevchanges = getLogDefinitionService().getClazzRevchanges();
		Specification<T> specification = buildSpecification(searchFilter);
		var content = findContentWithPagination(clazzRevchanges, specification, pageable);
		var total = countTotalRecords(clazzRevchanges, specification);
		return EloPage.from(new PageImpl<>(content, pageable, total));
	}

	private void validar(LocalDate dataInicio, LocalDate dataFim) {
		// Equal dates pass, and that single day is fully covered because the end is extended to
		// the end of the day.
		if (dataInicio.isAfter(dataFim)) {
			throw new IllegalArgumentException("A data de início não pode ser maior que a data de fim.");
		}
	}

	/**
	 * Each optional filter returns a conjunction when its value is blank or null, so the chain
	 * narrows only by the criteria that were filled in.
	 */
	private <T extends RevchangesEnvers> Specification<T> buildSpecification(LogSearchFilter searchFilter) {
		Specification<T> dateSpecification = buildDateSpecification(searchFilter.dataInicio(), searchFilter.dataFim());
		Specification<T> tabelaSpecification = buildTabelaSpecification(searchFilter.tabela());
		Specification<T> usuarioSpecification = buildUsuarioSpecification(searchFilter.usuario());
		Specification<T> revisaoSpecification = buildRevisaoSpecification(searchFilter.revisao());
		Specification<T> tipoEventoSpecification = buildTipoEventoSpecification(searchFilter.tipoEvento());

		return dateSpecification
				.and(usuarioSpecification)
				.and(tabelaSpecification)
				.and(revisaoSpecification)
				.and(tipoEventoSpecification);
	}

	/**
	 * Both dates are converted eagerly, outside the lambda, and the range is inclusive on both
	 * ends.
	 */
	private <T extends RevchangesEnvers> Specification<T> buildDateSpecification(LocalDate inicio, LocalDate fim) {
		Date dataInicio = DateUtils.fromLocalDate(inicio);
		Date dataFim = DateUtils.atEndOfDay(fim);
		return (root, query, cb) -> {
			// Each specification creates its own inner join on "revision", so filtering by date
			// and user adds two joins to the same association.
			Join<Object, Object> revisionJoin = root.join("revision", JoinType.INNER);
			return cb.between(revisionJoin.get("revisionDate"), dataInicio, dataFim);
		};
	}

	private <T extends RevchangesEnvers> Specification<T> buildTabelaSpecification(String tabela) {
		return (root, query, cb) -> {
			if (StringUtils.isBlank(tabela)) {
				return cb.conjunction();
			}
			return cb.equal(root.<String>get("descricao"), tabela);
		};
	}

	private <T extends RevchangesEnvers> Specification<T> buildUsuarioSpecification(String usuario) {
		return (root, query, cb) -> {
			if (StringUtils.isBlank(usuario)) {
				return cb.conjunction();
			}
			Join<Object, Object> revisionJoin = root.join("revision", JoinType.INNER);
			return cb.equal(revisionJoin.<String>get("userName"), usuario);
		};
	}

	private <T extends RevchangesEnvers> Specification<T> buildRevisaoSpecification(Long revisao) {
		return (root, query, cb) -> {
			if (Objects.isNull(revisao)) {
				return cb.conjunction();
			}
			return cb.equal(root.get("rev"), revisao);
		};
	}

	private <T extends RevchangesEnvers> Specification<T> buildTipoEventoSpecification(RevisionTipoEvento tipoEvento) {
		return (root, query, cb) -> {
			if (Objects.isNull(tipoEvento)) {
				return cb.conjunction();
			}
			// Compares the stored event type with the Envers representation of the RevisionType, 0
			// for ADD, 1 for MOD and 2 for DEL.
			return cb.equal(root.get("tipoEvento"), tipoEvento.getRevisionType().getRepresentation());
		};
	}

	/**
	 * The sort is applied before paging so the offset and limit cut an ordered result.
	 */
	private <T extends RevchangesEnvers> List<RevchangesDTO> findContentWithPagination(Class<T> clazzRevchanges, Specification<T> specification, Pageable pageable) {
		CriteriaBuilder cb = entityManager.getCriteriaBuilder();
		CriteriaQuery<T> query = cb.createQuery(clazzRevchanges);
		Root<T> root = query.from(clazzRevchanges);
		query.where(specification.toPredicate(root, query, cb));
		applySort(pageable, root, cb, query);
		return entityManager
				.createQuery(query)
				.setFirstResult((int) pageable.getOffset())
				.setMaxResults(pageable.getPageSize())
				.getResultList()
				.stream()
				.map(RevchangesDTO::toDTO)
				.toList();
	}

	/**
	 * Supports one level of nesting: "revision.userName" inner-joins revision and sorts by
	 * userName, and only the first two segments of a dotted path are used.
	 */
	private <T extends RevchangesEnvers> void applySort(Pageable pageable, Root<T> root, CriteriaBuilder cb, CriteriaQuery<T> query) {
		if (pageable.getSort().isUnsorted()) {
			return;
		}
		List<javax.persistence.criteria.Order> orders = new ArrayList<>();
		for (Sort.Order sortOrder : pageable.getSort()) {
			String property = sortOrder.getProperty();
			Path<?> path;
			if (property.contains(".")) {
				String[] parts = property.split("\\.");
				Join<Object, Object> join = root.join(parts[0], JoinType.INNER);
				path = join.get(parts[1]);
			} else {
				path = root.get(property);
			}

			javax.persistence.criteria.Order order = sortOrder.isAscending() ? cb.asc(path) : cb.desc(path);
			orders.add(order);
		}
		query.orderBy(orders);
	}

	/**
	 * Reuses the specification on a fresh count root, so every filter join is rebuilt for the
	 * count query.
	 */
	private <T extends RevchangesEnvers> Long countTotalRecords(Class<T> clazzRevchanges, Specification<T> specification) {
		CriteriaBuilder cb = entityManager.getCriteriaBuilder();
		CriteriaQuery<Long> countQuery = cb.createQuery(Long.class);
		Root<T> countRoot = countQuery.from(clazzRevchanges);
		countQuery.select(cb.countDistinct(countRoot));
		countQuery.where(specification.toPredicate(countRoot, countQuery, cb));
		return entityManager.createQuery(countQuery).getSingleResult();
	}

	/**
	 * The LinkedHashMap keeps the id first and the event type second, followed by any fields the
	 * entity provides; provider fields with the same keys overwrite those two entries.
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	private Map<String, RevisionFieldDTO> convertRevisionToAuditoriaMap(Object[] revision, EntityType<?> entityType) {
		Object entityObject = revision[0];
		RevisionType revisionType = (RevisionType) revision[2];
		Map<String, RevisionFieldDTO> revisionsInfo = new LinkedHashMap<>();
		Object idEntityObject = getId(entityObject, entityType, revision);
		// The id's simple type name, such as "Long" or "UUID", is sent as the field type.
		String tipo = idEntityObject.getClass().getSimpleName();
		revisionsInfo.put(RevisionFieldProvider.ENTITY_ID_KEY, new RevisionFieldDTO(idEntityObject.toString(), tipo, "Id"));
		revisionsInfo.put(RevisionFieldProvider.TIPO_EVENTO_KEY, new RevisionFieldDTO(RevisionTipoEvento.fromRevisionType(revisionType).name(), RevisionTipoEvento.class.getSimpleName(),
				"Tipo de Evento"));
		if (entityObject instanceof RevisionFieldProvider auditable) {
			revisionsInfo.putAll(auditable.getRevisionsFields());
		}
		return revisionsInfo;
	}

	private Object getId(Object entity, EntityType<?> entityType, Object[] revision) {
		if (entity instanceof EloEntity<?> eloEntity) {
			return eloEntity.getId();
		}
		return getIdValue(entityType, revision);
	}

	/**
	 * Includes deleted-entity rows and restricts to a single revision and event type.
	 */
	private List<Object[]> findRevisions(Long rev, Class<?> clazz, RevisionTipoEvento tipoEvento) {
		return AuditReaderFactory.get(entityManager).createQuery()
				.forRevisionsOfEntity(clazz, false, true)
				.add(AuditEntity.revisionNumber().eq(rev))
				.add(AuditEntity.revisionType().eq(tipoEvento.getRevisionType()))
				.getResultList();
	}

	/**
	 * Absent and null values both become "", so a field missing on one side and empty on the other
	 * compares equal.
	 */
	private RevisionDiffDTO createLogDetalhe(String key, Map<String, Object> beforeMap, Map<String, Object> actualMap, MetaModel metaModel) {
		String beforeValue = Objects.toString(beforeMap.get(key), "");
		String actualValue = Objects.toString(actualMap.get(key), "");
		String caption = findCaptionByKey(metaModel.getFields(), key);
		String dataType = findDataTypeByKey(metaModel.getFields(), key);
		return RevisionDiffDTO.from(caption, beforeValue, actualValue, dataType);
	}

	@SneakyThrows
	private Map<String, Object> objectToFlattenedMap(Object obj) {
		if (Objects.isNull(obj)) {
			return new HashMap<>();
		}
		String json = objectMapper.writeValueAsString(obj);
		// Produces keys such as "endereco.cidade" for nested objects and "itens[0].preco" for
		// array elements.
		return JsonFlattener.flattenAsMap(json);
	}

	/**
	 * Walks the key segment by segment down the metamodel tree. With itens captioned "Itens" and
	 * its child preco captioned "Preço", "itens[1].preco" gives "Itens [1]" then "Preço ", joined
	 * and trimmed to "Itens [1] > Preço"; unknown names fall back to the raw name.
	 */
	private String findCaptionByKey(Map<String, MetaModelField> currentFields, String key) {
		final var keyParts = key.split("\\.");
		final List<String> captionParts = new ArrayList<>();
		Map<String, MetaModelField> fieldsMap = currentFields;
		for (String part : keyParts) {
			final var matcher = FIELD_PATTERN.matcher(part);
			// A non-matching segment is kept verbatim, and the map is emptied, so no deeper
			// segment resolves a caption.
			if (!matcher.matches()) {
				captionParts.add(part);
				fieldsMap = Collections.emptyMap();
			} else {
				final var fieldName = matcher.group(1);
				final var index = Objects.requireNonNullElse(matcher.group(2), StringUtils.EMPTY);
				final var field = fieldsMap.get(fieldName);

				final var caption = Optional.ofNullable(field)
						.map(MetaModelField::getCaption)
						.orElse(fieldName);

				captionParts.add(String.format("%s %s", caption, index));
				// The matched field's children become the lookup map for the next segment; a
				// missing field ends resolution for the rest of the key.
				fieldsMap = Optional.ofNullable(field)
						.map(MetaModel::getFields)
						.orElseGet(Collections::emptyMap);
			}
		}

		return String.join(CAPTION_SEPARATOR, captionParts).trim();
	}

	/**
	 * Returns the data type only when every segment resolves; "itens[0].preco" is normalised to
	 * "itens.preco" and yields preco's type, and a single unknown segment yields null.
	 */
	private String findDataTypeByKey(Map<String, MetaModelField> fieldsMap, String key) {
		if (StringUtils.isBlank(key) || MapUtils.isEmpty(fieldsMap)) {
			return null;
		}
		final var normalizedKey = ARRAY_INDEX_PATTERN.matcher(key).replaceAll(StringUtils.EMPTY);
		final var keyParts = normalizedKey.split("\\.");
		MetaModelField currentField = null;
		Map<String, MetaModelField> currentFieldsMap = fieldsMap;
		for (String part : keyParts) {
			currentField = currentFieldsMap.get(part);
			if (Objects.isNull(currentField)) {
				return null;
			}
			currentFieldsMap = currentField.getFields();
		}
		return Optional.ofNullable(currentField)
				.map(MetaModelField::getDataType)
				.orElse(null);
	}

	/**
	 * Matches the simple name exactly, so two entities with the same simple name in different
	 * packages resolve to whichever the metamodel yields first; no match throws not found.
	 */
	private EntityType<?> getClassByName(String classname) {
		return entityManager.getMetamodel().getEntities()
				.stream()
				.filter(e -> Objects.nonNull(e.getJavaType()))
				.filter(e -> e.getJavaType().getSimpleName().equals(classname))
				.findFirst()
				.orElseThrow(RestException::notFound);
	}

	private AuditProperty<?> resolveProperty(String property) {
		// The case-insensitive contains means "REVTYPE" or "rev.revtype" both sort by revision
		// type.
		if (property.toLowerCase().contains("revtype")) {
			return AuditEntity.revisionType();
		}
		return AuditEntity.revisionProperty(property);
	}

	// obtem o valor do campo @Id usando reflexão
	private Object getIdValue(EntityType<?> classByName, Object[] object) {
		// Reads the @Id field from element 0 of the row and maps reflection failures to
		// IllegalArgumentException naming the entity.
		Optional<Field> fieldWithId = getFieldWithId(classByName);

		return fieldWithId.map(field -> {
			// Needed because @Id fields are usually private.
			field.setAccessible(true); // Permite acessar campos privados

			try {
				return field.get(object[0]);
			} catch (IllegalArgumentException e) {
				throw new IllegalArgumentException(String.format("Não foi possível obter o ID da classe %s", classByName.getName()));
			} catch (IllegalAccessException e) {
				throw new IllegalArgumentException(String.format("Não foi possível acessar o ID da classe %s", classByName.getName()));
			}
		}).orElseThrow(() -> new IllegalArgumentException(String.format("Não foi possível encontrar o ID para %s",
				classByName.getJavaType().getSimpleName())));
	}

	private Optional<Field> getFieldWithId(EntityType<?> classByName) {
		return Arrays.stream(FieldUtils.getFieldsWithAnnotation(classByName.getJavaType(), Id.class))
				.findFirst();
	}

	private Object[] findObject(String id, EntityType<?> classByName, List<Object[]> resultList, Long revisionNumber) {
		if (resultList.size() == 1) {
			return resultList.get(0);
		}

		// Malformed 36-character text makes UUID.fromString throw IllegalArgumentException
		// directly.
		if (id.length() == UUID_SIZE) {
			return findActualObject(UUID.fromString(id), classByName, resultList);
		} else {
			try {
				return findActualObject(Long.parseLong(id), classByName, resultList);
			} catch (NumberFormatException e) {
				throw new IllegalArgumentException(String.format("Não foi possível construir o ID %s para a Revisão %s", id, revisionNumber));
			}
		}
	}

	/**
	 * Exactly one row must carry the id; both zero and several matches throw.
	 */
	private Object[] findActualObject(Object id, EntityType<?> classByName, List<Object[]> resultList) {
		List<Object[]> list = resultList.stream().filter(object -> id.equals(getIdValue(classByName, object))).toList();

		if (list.size() == 1) {
			return list.get(0);
		}

		throw new IllegalArgumentException(String.format("Não foi encontrado revisões para a entity [%s] com id [%s].", classByName.getName(), id.toString()));
	}

	/**
	 * Shared lookup for methods that cannot continue without the definition service.
	 */
	private LogDefinitionService getLogDefinitionService() {
		return logDefinitionService.orElseThrow(() -> new NotImplementedException("LogDefinitionService não implementado"));
	}
}
