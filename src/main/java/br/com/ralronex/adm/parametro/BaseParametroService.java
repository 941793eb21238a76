/*
 * Generic base for parameter services. The subclass's enum lists every known parameter, and the
 * database holds only the values that have been saved. Reads start from the subclass's default for
 * each code and overlay any stored row, so callers always get a full set. saveAll merges the
 * submitted values into that full set, lets the subclass adjust it in beforeSaveAll, and then
 * saves and flushes everything.
 */
package br.com.ralronex.adm.parametro;

import br.com.ralronex.adm.exception.RegistroNaoEncontradoException;
import br.com.ralronex.core.enumerable.common.ModuloEnum;
import br.com.ralronex.core.utils.ReflectionUtils;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.Setter;
import lombok.extern.java.Log;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Log
@Service
@Setter
public abstract class BaseParametroService<E extends BaseParametroEnum, P extends BaseParametroEntity<PK>, PK extends Serializable> {

    /**
     * Index 1 picks P from <E, P, PK> of the concrete subclass. The class is used to instantiate
     * templates and to name the type in not-found errors.
     */
    private final Class<P> typeOfEntity = ReflectionUtils.getClassParameterizedType(getClass(), 1);

    @Autowired
    protected JpaRepository<P, PK> repository;

    protected abstract ModuloEnum getModulo();

    protected abstract List<E> getEnumValues();

    protected abstract void beforeSaveAll(List<P> parametros);

    protected abstract P findOneByCodigoAndEntidadeAndExercicio(Long codigo, Long entidade, Long exercicio);

    protected abstract List<P> findAllByEntidadeAndExercicio(Long entidade, Long exercicio);

    protected abstract P getDefault(Long codigo, Long entidade, Long exercicio);

    public P findOneOrDefault(Long codigo, Long entidade, Long exercicio) {
        P paramEncontrado = this.findOneByCodigoAndEntidadeAndExercicio(codigo, entidade, exercicio);
        return this.getParametroDefaultOrThrow(codigo, entidade, exercicio, paramEncontrado);
    }

    public List<P> findAllOrDefaults(Long entidade, Long exercicio) {
        // Stored rows without a code are dropped. Two stored rows with the same code make toMap
        // throw IllegalStateException.
        Map<Long, P> parametros = this.findAllByEntidadeAndExercicio(entidade, exercicio).stream()
            .filter(p -> Objects.nonNull(p.getCodigo()))
            .collect(Collectors.toMap(p -> p.getCodigo(), parametro -> parametro));
        // The result has one entry per enum value, sorted by code. Stored rows whose code is not
        // in the enum are ignored.
        return this.getEnumValues().stream()
            .map(parametroEnum -> this.getParametroDefaultOrThrow(parametroEnum.getCodigo(), entidade, exercicio, parametros.get(parametroEnum.getCodigo())))
            .sorted(Comparator.comparing(BaseParametroEntity::getCodigo))
            .collect(Collectors.toList());
    }

    @Transactional
    public List<P> saveAll(List<P> parametrosValores, Long entidade, Long exercicio) {
        List<P> parametros = this.findAllOrDefaults(entidade, exercicio);
        // A null value is mapped to "" because toMap rejects null values. Duplicate submitted
        // codes throw IllegalStateException.
        Map<Long, String> valores = parametrosValores.stream()
            .filter(p -> Objects.nonNull(p.getCodigo()))
            .collect(Collectors.toMap(BaseParametroEntity::getCodigo, p -> Objects.isNull(p.getValor()) ? "" : p.getValor()));

        // Codes that were not submitted keep their current value. For example, with stored {1:"A",
        // 2:"B"} and input [{1, null}], code 1 becomes "" and code 2 stays "B".
        parametros.forEach(p -> p.setValor(valores.getOrDefault(p.getCodigo(), p.getValor())));
        this.beforeSaveAll(parametros);
        return this.repository.saveAllAndFlush(parametros);
    }

    public Boolean getParamValueAsBoolean(Long codigo, Long entidade, Long exercicio) {
        return this.findOneOrDefault(codigo, entidade, exercicio).getBooleanValue();
    }

    public String getParamValueAsString(Long codigo, Long entidade, Long exercicio) {
        return this.findOneOrDefault(codigo, entidade, exercicio).getValor();
    }

    /**
     * Requires P to have a no-argument constructor.
     */
    public P initializeTemplate() {
        return BeanUtils.instantiateClass(this.typeOfEntity);
    }

    /**
     * getDefault must return a fresh entity for the code; null means the code is unknown and
     * raises RegistroNaoEncontradoException. When a stored row exists, only its value and id are
     * copied onto the default and the year is set, so every other field comes from the default.
     */
    private P getParametroDefaultOrThrow(Long codigo, Long entidade, Long exercicio, P paramEncontrado) {
        P parametro = this.getDefault(codigo, entidade, exercicio);

        if (Objects.isNull(parametro)) {
            throw new RegistroNaoEncontradoException(this.typeOfEntity, codigo.toString());
        }

        if (Objects.nonNull(paramEncontrado)) {
            parametro.setValor(paramEncontrado.getValor());
            parametro.setId(paramEncontrado.getId());
            parametro.setExercicio(exercicio);
        }
        return parametro;
    }

}
