/*
 * Grants and revokes a user's access to a single cost centre by creating or deleting
 * FRUsuarioCentroCusto links, which are the rows the cost centre repository query checks for
 * direct access. The cost centre is looked up by its code within the entidade of the current
 * exercicio, which getExercicioLogado derives from the request header.
 */
package br.com.ralronex.adm.patrimonio.service;

import br.com.ralronex.adm.exception.RegistroNaoEncontradoException;
import br.com.ralronex.adm.patrimonio.domain.FRCentroCusto;
import br.com.ralronex.adm.patrimonio.domain.FRExercicio;
import br.com.ralronex.adm.patrimonio.domain.FRUsuario;
import br.com.ralronex.adm.patrimonio.domain.FRUsuarioCentroCusto;
import br.com.ralronex.adm.patrimonio.repository.FRCentroCustoRepository;
import br.com.ralronex.adm.patrimonio.repository.FRUsuarioCentroCustoRepository;
import br.com.ralronex.adm.patrimonio.repository.FRUsuarioRepository;
import br.com.ralronex.core.service.support.ReadOnlyService;

import java.util.Optional;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class FRUsuarioCentroCustoService extends ReadOnlyService<FRUsuarioCentroCusto, Long> {

    private final FRUsuarioCentroCustoRepository repository;
    private final FRUsuarioRepository usuarioRepository;
    private final FRCentroCustoRepository centroCustoRepository;
    private final FRExercicioService exercicioService;

    public FRUsuarioCentroCustoService(FRUsuarioCentroCustoRepository repository,
                                       FRUsuarioRepository usuarioRepository, FRCentroCustoRepository centroCustoRepository,
                                       FRExercicioService exercicioService) {
        this.repository = repository;
        this.usuarioRepository = usuarioRepository;
        this.centroCustoRepository = centroCustoRepository;
        this.exercicioService = exercicioService;
    }

    @Transactional
    public Long addPermission(Long centroCustoCod, String usuarioId) {

        // Throws a 400 when the request has no entidade, and may create the current year's
        // exercicio inside this transaction.
        FRExercicio exercicioLogado = exercicioService.getExercicioLogado();

        FRUsuario usuario = usuarioRepository.findOne(usuarioId);
        // A code that is unknown in this entidade raises RegistroNaoEncontradoException carrying
        // that code.
        FRCentroCusto centroCusto = Optional.ofNullable(centroCustoRepository.findByCentroCustoAndEntidadeId(centroCustoCod,
                exercicioLogado.getEntidade().getId()))
                .orElseThrow(() -> new RegistroNaoEncontradoException(FRCentroCusto.class, String.valueOf(centroCustoCod)));

        FRUsuarioCentroCusto usuarioCentroCusto = new FRUsuarioCentroCusto();
        usuarioCentroCusto.setCentroCusto(centroCusto);
        // The link's entidade is copied from the cost centre, so both refer to the same entity.
        usuarioCentroCusto.setEntidade(centroCusto.getEntidade());
        usuarioCentroCusto.setUsuario(usuario);

        return repository.save(usuarioCentroCusto).getId();
    }

    @Transactional
    public void delete(Long id) {
        repository.deleteById(id);
        // Flushing makes the delete reach the database within this call, so its errors surface
        // here.
        repository.flush();
    }
}
