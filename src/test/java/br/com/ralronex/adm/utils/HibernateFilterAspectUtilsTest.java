/*
 * Shows that the byEntidade filter, read from the entity behind a repository and enabled through
 * HibernateFilterAspectUtils, limits what queries see in the current session. Rows for entidades
 * 3201 and 3202 are saved first. One transaction then enables the filter for 3201, checks the
 * Local and ALMCentroCusto results, disables the filter and sees both entidades again. The filter
 * calls and the queries share that transaction, because an enabled filter belongs to the session
 * the transaction binds.
 */
package br.com.ralronex.adm.utils;

import static org.assertj.core.api.Assertions.assertThat;

import br.com.ralronex.adm.ProgramTest;
import br.com.ralronex.adm.almoxarifado.domain.ALMCentroCusto;
import br.com.ralronex.adm.almoxarifado.repository.ALMCentroCustoRepository;
import br.com.ralronex.adm.patrimonio.domain.Local;
import br.com.ralronex.adm.patrimonio.domain.ModeloLocal;
import br.com.ralronex.adm.patrimonio.repository.LocalRepository;
import br.com.ralronex.adm.patrimonio.repository.ModeloLocalRepository;
import br.com.ralronex.adm.unico.domain.Entidade;

import java.lang.reflect.Proxy;

import javax.persistence.EntityManagerFactory;

import org.aspectj.lang.ProceedingJoinPoint;
import org.hibernate.annotations.FilterDef;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * Job 32: with the byEntidade filter of a repository's entity enabled on the current session,
 * queries see only that entidade's rows; disabled, they see all.
 */
class HibernateFilterAspectUtilsTest extends ProgramTest {

    @Autowired
    ALMCentroCustoRepository centroCustoRepository;
    @Autowired
    ModeloLocalRepository modeloLocalRepository;
    @Autowired
    LocalRepository localRepository;
    @Autowired
    EntityManagerFactory emf;
    @Autowired
    PlatformTransactionManager transactionManager;
    @Autowired
    JdbcTemplate jdbc;

    @Test
    void filtroByEntidadeMostraSoAsLinhasDaEntidade() {
        // Each of the two entidades gets a centro de custo, a modelo and a local, so the filtered
        // and unfiltered reads differ.
        for (long entidade = 3201; entidade <= 3202; entidade++) {
            // The merge with key (id) inserts the entidade or updates an existing row, so a repeat
            // run does not fail on a duplicate id.
            jdbc.update("merge into unico.entidade (id, nome) key (id) values (?, 'Filtro hE')", entidade);
            centroCustoRepository.save(new ALMCentroCusto(null, Entidade.of(entidade), false));
            ModeloLocal modelo = new ModeloLocal();
            modelo.setEntidade(entidade);
            Local local = new Local();
            local.setEntidade(entidade);
            // The modelo is saved first and its saved instance is linked, because the local refers
            // to it.
            local.setModeloLocal(modeloLocalRepository.save(modelo));
            local.setClassificacao("32");
            local.setDescricao("Local hE");
            local.setNivel(1L);
            localRepository.save(local);
        }

        new TransactionTemplate(transactionManager).executeWithoutResult(status -> {
            // Reads the FilterDef named byEntidade from the entity of the repository that the join
            // point returns.
            FilterDef filterDef = HibernateFilterAspectUtils.getFilterDef(pontoDeJuncao(localRepository), "byEntidade").get();
            // While the filter is enabled, only rows whose entidade is 3201 pass.
            HibernateFilterAspectUtils.enableFilter(emf, filterDef).setParameter("entidade", 3201);
            assertThat(HibernateFilterAspectUtils.filterEnabled(emf, filterDef)).isTrue();
            assertThat(localRepository.findAll()).extracting(Local::getEntidade).containsExactly(3201L);
            // containsOnly lets several centros de custo of 3201 appear, provided none belong to
            // another entidade.
            assertThat(centroCustoRepository.findAll()).extracting(centro -> centro.getEntidade().getId()).containsOnly(3201L);

            HibernateFilterAspectUtils.disableFilter(emf, filterDef);
            // contains rather than containsExactly, so rows of other entidades may also appear.
            assertThat(localRepository.findAll()).extracting(Local::getEntidade).contains(3201L, 3202L);
        });
    }

    /**
     * The join point of an aspect around a call on this repository.
     */
    private static ProceedingJoinPoint pontoDeJuncao(Object repository) {
        // A JDK dynamic proxy whose handler answers every method with the repository, so
        // getTarget, getThis or proceed all yield it. A method whose return type is not compatible
        // with the repository would fail with a ClassCastException.
        return (ProceedingJoinPoint) Proxy.newProxyInstance(ProceedingJoinPoint.class.getClassLoader(),
                new Class<?>[] {ProceedingJoinPoint.class}, (proxy, method, args) -> repository);
    }
}
