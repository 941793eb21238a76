/*
 * Persists real entities on ProgramTest's context, each in its own transaction through
 * emTransacao, to check the ids and per-entidade codigo values of @EloSequence fields. rota and
 * motorista upsert an entidade row, then build the entity graph for it. The test compares codigos
 * across entidades and across persist and merge, then reads information_schema.sequences for the
 * sequence names that were created.
 */
package br.com.ralronex.core.annotation;

import static org.assertj.core.api.Assertions.assertThat;

import br.com.ralronex.adm.ProgramTest;
import br.com.ralronex.adm.almoxarifado.domain.ALMCentroCusto;
import br.com.ralronex.adm.almoxarifado.domain.CentroCustoSecao;
import br.com.ralronex.adm.almoxarifado.domain.Rota;
import br.com.ralronex.adm.almoxarifado.domain.RotaItem;
import br.com.ralronex.adm.patrimonio.domain.FRMotorista;
import br.com.ralronex.adm.patrimonio.domain.FRSituacaoCnh;
import br.com.ralronex.adm.patrimonio.domain.FRSituacaoCnhEnum;
import br.com.ralronex.adm.patrimonio.domain.FRSituacaoCnhMotorista;
import br.com.ralronex.adm.patrimonio.enums.CategoriaCnhEnum;
import br.com.ralronex.adm.unico.domain.Entidade;

import java.time.LocalDate;
import java.util.function.Function;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * Job 22: ids and per-entidade codes of @EloSequence fields come from sequences created on first
 * use, on persist and, where the field asks for it, on merge.
 */
class EloSequenceListenerTest extends ProgramTest {

    /**
     * A container-injected EntityManager that binds to the current transaction, so this one field
     * serves every TransactionTemplate call.
     */
    @PersistenceContext
    EntityManager em;
    @Autowired
    PlatformTransactionManager transactionManager;
    @Autowired
    JdbcTemplate jdbc;

    @Test
    void idsECodigosPorEntidadeVemDeSequenciasCriadasNoPrimeiroUso() {
        // The first Rota of entidade 2201, persisted, gets codigo 1, and the second of 2201,
        // merged, gets 2, so merge numbers too. Entidade 2202 starts again at 1, so each entidade
        // has its own codigo sequence, while ids keep growing.
        Rota primeira = emTransacao(em -> persiste(rota(2201L)));
        Rota segunda = emTransacao(em -> em.merge(rota(2201L)));
        Rota outraEntidade = emTransacao(em -> persiste(rota(2202L)));
        assertThat(primeira.getCodigo()).isEqualTo(1L);
        assertThat(segunda.getCodigo()).isEqualTo(2L);
        assertThat(outraEntidade.getCodigo()).isEqualTo(1L);
        assertThat(segunda.getId()).isGreaterThan(primeira.getId());
        // segunda is the instance returned by merge; the RotaItem reached through it also has its
        // sequencia filled.
        assertThat(segunda.getItensRota().get(0).getSequencia()).isNotNull();

        // The same rule for FRMotorista: 1 in 2201, 1 in 2202, then 2 for the second in 2201.
        FRMotorista motorista = emTransacao(em -> persiste(motorista(2201L)));
        assertThat(motorista.getCodigo()).isEqualTo(1L);
        assertThat(emTransacao(em -> persiste(motorista(2202L))).getCodigo()).isEqualTo(1L);
        assertThat(emTransacao(em -> persiste(motorista(2201L))).getCodigo()).isEqualTo(2L);
        // The FRSituacaoCnhMotorista children get ids too, from their own id sequence.
        assertThat(motorista.getSituacoesCnhMotorista()).extracting(FRSituacaoCnhMotorista::getId).doesNotContainNull();
        // Each per-entidade sequence name ends with the entidade id, as in S_EST_ROTA_CODIGO_2201,
        // and only exists once a codigo was drawn for that entidade.
        assertThat(jdbc.queryForList("select sequence_name from information_schema.sequences", String.class))
                .contains("S_EST_ROTA_CODIGO_2201", "S_EST_ROTA_CODIGO_2202", "GEN_NUMEROMOTORISTA_2202",
                        "S_FR_SITUACAO_CNH_MOTORISTA_ID");
    }

    /**
     * Each call runs and commits its own transaction, so sequences created or advanced in one call
     * are already there for the next; the lambda receives the shared em field.
     */
    private <T> T emTransacao(Function<EntityManager, T> acao) {
        return new TransactionTemplate(transactionManager).execute(status -> acao.apply(em));
    }

    /**
     * Answers the same entity it persisted, so builders can persist a dependency inline and use
     * it.
     */
    private <T> T persiste(T entidade) {
        em.persist(entidade);
        return entidade;
    }

    private Rota rota(Long entidade) {
        // H2's MERGE with KEY(id) inserts the entidade or updates its existing row, so calling
        // rota twice with the same id does not break on a duplicate key.
        jdbc.update("merge into unico.entidade (id, nome) key (id) values (?, 'Sequência hE')", entidade);
        // getReference links the entidade by id without loading it.
        ALMCentroCusto centroCusto = persiste(new ALMCentroCusto(null, em.getReference(Entidade.class, entidade), true));
        CentroCustoSecao secao = new CentroCustoSecao();
        secao.setDescricao("Seção hE");
        secao.setSecao("S1");
        secao.setCentroCusto(centroCusto);
        RotaItem item = new RotaItem();
        item.setOrdem(1L);
        item.setCentroCusto(centroCusto);
        item.setSecao(persiste(secao));
        Rota rota = new Rota();
        rota.setEntidade(centroCusto.getEntidade());
        rota.setDescricao("Rota hE");
        // Only the centro de custo and the seção are persisted here; the RotaItem is just added to
        // the list, so it is saved only when the caller persists or merges the Rota.
        rota.getItensRota().add(item);
        return rota;
    }

    private FRMotorista motorista(Long entidade) {
        jdbc.update("merge into unico.entidade (id, nome) key (id) values (?, 'Sequência hE')", entidade);
        FRSituacaoCnh liberada = new FRSituacaoCnh();
        liberada.setDescricao("Liberada hE");
        liberada.setSituacao(FRSituacaoCnhEnum.LIBERADA);
        FRSituacaoCnhMotorista situacao = new FRSituacaoCnhMotorista();
        situacao.setSituacaoCnh(persiste(liberada));
        FRMotorista motorista = new FRMotorista();
        motorista.setEntidade(em.getReference(Entidade.class, entidade));
        motorista.setNome("Motorista hE");
        motorista.setCategoriaCNH(CategoriaCnhEnum.B);
        motorista.setNumeroCNH("123");
        motorista.setValidadeCNH(LocalDate.of(2030, 1, 1));
        // addSituacaoCnhMotorista answers the motorista, which is what is returned.
        return motorista.addSituacaoCnhMotorista(situacao);
    }
}
