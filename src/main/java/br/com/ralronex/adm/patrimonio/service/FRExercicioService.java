/*
 * Manages FRExercicio records, one per year and entidade, with their competencias, resolving and
 * creating them on demand. getExercicioLogado ties the current calendar year to the entidade from
 * the request header, creating the record when none exists. atualizarExercicioByAnoLancamento
 * moves a dated entity to the exercicio of its own year in the same entidade in the same way.
 * Saves go through saveAndFlush, so a newly created exercicio is written before it is returned.
 */
package br.com.ralronex.adm.patrimonio.service;

import br.com.ralronex.adm.patrimonio.domain.FRCompetencia;
import br.com.ralronex.adm.patrimonio.domain.FRExercicio;
import br.com.ralronex.adm.patrimonio.domain.interfaces.FRExercicioRelatedEntity;
import br.com.ralronex.adm.patrimonio.repository.FRCompetenciaRepository;
import br.com.ralronex.adm.patrimonio.repository.FRExercicioRepository;
import br.com.ralronex.adm.unico.domain.Entidade;
import br.com.ralronex.core.exception.RestException;
import br.com.ralronex.core.service.support.CrudService;
import br.com.ralronex.core.web.request.ContextHolder;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.springframework.http.HttpStatus;
import org.springframework.security.core.Authentication;
import org.springframework.stereotype.Service;

@Service
public class FRExercicioService extends CrudService<FRExercicio, Long> {

    private final FRExercicioRepository repository;
    private final FRCompetenciaRepository competenciaRepository;
    /**
     * A header value of 0 is handled like a missing header.
     */
    private static final Integer ENTIDADE_NAO_ENCONTRADA = 0;

    public FRExercicioService(FRExercicioRepository repository,
                              FRCompetenciaRepository competenciaRepository) {
        this.repository = repository;
        this.competenciaRepository = competenciaRepository;
    }

    @Override
    public void beforeSave(FRExercicio exercicio, Authentication auth) {
        // Points every competencia back at this exercicio before the inherited save, so each child
        // carries its owner reference.
        exercicio.getCompetencias().forEach(frCompetencia -> frCompetencia.setExercicio(exercicio));
        super.beforeSave(exercicio, auth);
    }

    public FRExercicio getExercicioLogado() {
        Long exercicioAtual = (long) LocalDate.now().getYear();
        Integer entidadeHeader = ContextHolder.getHeaderValueEntidade();

        if (Objects.isNull(entidadeHeader) || entidadeHeader.equals(ENTIDADE_NAO_ENCONTRADA)) {
            throw new RestException(HttpStatus.BAD_REQUEST, "É necessário configurar a entidade para acessar o sistema");
        }
        Long entidadeId = (long) entidadeHeader;
        FRExercicio exercicio = repository.findByExercicioAndEntidadeId(exercicioAtual, entidadeId);
        if (Objects.isNull(exercicio)) {
            // The first request in a new year for an entidade creates that year's exercicio here.
            exercicio = this.save(FRExercicio.fromExercicioAndEntidade(exercicioAtual, Entidade.of(entidadeId)));
        }
        return exercicio;
    }

    public List<FRExercicio> findAllExerciciosByEntidade(Long entidade) {
        return this.repository.findByEntidadeIdAndAbertoTrueOrderByExercicioDesc(entidade);
    }

    public List<FRCompetencia> findAllCompetenciasExercicio(FRExercicio exercicio) {
        return this.competenciaRepository.findByExercicioOrderByMes(exercicio);
    }

    public FRExercicio findbyExercicioAndEntidadeId(Long exercicio, Long entidadeId) {
        return repository.findByExercicioAndEntidadeId(exercicio, entidadeId);
    }

    public Boolean verifyExercicioRegistered(Long exercicio, Long entidade) {
        return repository.existsByExercicioAndEntidadeId(exercicio, entidade);
    }

    public boolean verifyExercicioValidade(LocalDate validadeExercicioEntidade, Long exercicio) {
        // True only when the exercicio lies after the validity's year: a validity in year Y gives
        // true for Y + 1 and false for Y.
        return exercicio > validadeExercicioEntidade.getYear();
    }

    public FRExercicio save(FRExercicio exercicio) {
        return repository.saveAndFlush(exercicio);
    }

    public <T extends FRExercicioRelatedEntity<K>, K extends Serializable> void atualizarExercicioByAnoLancamento(T entity) {
        // Nothing changes when the entity's date already falls in its exercicio's year; otherwise
        // the exercicio for the date's year in the same entidade is looked up, created if absent,
        // and assigned.
        if (Objects.equals((long) entity.getData().getYear(), entity.getExercicio().getExercicio())) {
            return;
        }

        Optional<FRExercicio> optExercicio = Optional.ofNullable(findbyExercicioAndEntidadeId(
                (long) entity.getData().getYear(), entity.getExercicio().getEntidade().getId()
        ));

        FRExercicio exercicioAjustado = optExercicio.orElseGet(() -> repository.saveAndFlush(
                FRExercicio.fromExercicioAndEntidade(
                        (long) entity.getData().getYear(), entity.getExercicio().getEntidade()
                )
        ));

        entity.setExercicio(exercicioAjustado);
    }
}
