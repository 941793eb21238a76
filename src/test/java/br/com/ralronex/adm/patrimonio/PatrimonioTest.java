/*
 * Exercises the fleet and asset services and repositories against the database and a per-thread
 * ContextHolder. One test covers the fiscal year of the logged entity, another the cost centres a
 * user may see, and the rest the classification trees (levels, masks and next codes) and driver
 * validation. Each test writes rows for its own entity number, 1901 to 1905, through JdbcTemplate
 * merges or repositories. The entity chosen in ContextHolder is what the services read as the
 * logged one. It is cleared after every test, so no test inherits another's entity.
 */
package br.com.ralronex.adm.patrimonio;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import br.com.ralronex.adm.ProgramTest;
import br.com.ralronex.adm.almoxarifado.domain.ALMCentroCusto;
import br.com.ralronex.adm.almoxarifado.repository.ALMCentroCustoRepository;
import br.com.ralronex.adm.exception.AlteracaoNaoPermitidaException;
import br.com.ralronex.adm.patrimonio.domain.Categoria;
import br.com.ralronex.adm.patrimonio.domain.FRCentroCusto;
import br.com.ralronex.adm.patrimonio.domain.FRCompetencia;
import br.com.ralronex.adm.patrimonio.domain.FRExercicio;
import br.com.ralronex.adm.patrimonio.domain.FRMotorista;
import br.com.ralronex.adm.patrimonio.domain.Local;
import br.com.ralronex.adm.patrimonio.domain.ModeloCategoria;
import br.com.ralronex.adm.patrimonio.domain.ModeloLocal;
import br.com.ralronex.adm.patrimonio.domain.NivelModeloCategoria;
import br.com.ralronex.adm.patrimonio.domain.NivelModeloEntity;
import br.com.ralronex.adm.patrimonio.domain.NivelModeloLocal;
import br.com.ralronex.adm.patrimonio.domain.interfaces.FRExercicioRelatedEntity;
import br.com.ralronex.adm.patrimonio.enums.CategoriaCnhEnum;
import br.com.ralronex.adm.patrimonio.repository.CategoriaRepository;
import br.com.ralronex.adm.patrimonio.repository.FRCentroCustoRepository;
import br.com.ralronex.adm.patrimonio.repository.FRCompetenciaRepository;
import br.com.ralronex.adm.patrimonio.repository.LocalRepository;
import br.com.ralronex.adm.patrimonio.repository.ModeloCategoriaRepository;
import br.com.ralronex.adm.patrimonio.repository.ModeloLocalRepository;
import br.com.ralronex.adm.patrimonio.service.FRExercicioService;
import br.com.ralronex.adm.patrimonio.service.FRUsuarioCentroCustoService;
import br.com.ralronex.adm.patrimonio.utils.ClassificacaoUtils;
import br.com.ralronex.adm.unico.domain.Entidade;
import br.com.ralronex.core.exception.RestException;
import br.com.ralronex.core.web.request.ContextHolder;

import java.time.LocalDate;
import java.util.UUID;
import java.util.function.Supplier;
import java.util.stream.LongStream;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.validation.ConstraintViolationException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * Job 19: the logged fiscal year, frotas permissions, the cost centres a user may see and the
 * classification trees; then the rules of year creation, of the permission filters and of masks
 * and next codes.
 */
class PatrimonioTest extends ProgramTest {

    /**
     * The logged fiscal year is expected to be the calendar year the tests run in.
     */
    private static final Long ANO = (long) LocalDate.now().getYear();

    @Autowired
    FRExercicioService exercicioService;
    @Autowired
    FRUsuarioCentroCustoService usuarioCentroCustoService;
    @Autowired
    FRCompetenciaRepository competenciaRepository;
    @Autowired
    FRCentroCustoRepository frCentroCustoRepository;
    @Autowired
    ALMCentroCustoRepository centroCustoRepository;
    @Autowired
    ModeloCategoriaRepository modeloCategoriaRepository;
    @Autowired
    CategoriaRepository categoriaRepository;
    @Autowired
    ModeloLocalRepository modeloLocalRepository;
    @Autowired
    LocalRepository localRepository;
    /**
     * Used to write rows for tables this test has no repository for, such as unico.entidade,
     * unico.usuario and the total-access table, and to count link rows.
     */
    @Autowired
    JdbcTemplate jdbc;
    @Autowired
    PlatformTransactionManager transactionManager;
    /**
     * Used where entities are persisted directly, so that bean validation runs at persist time.
     */
    @PersistenceContext
    EntityManager em;

    @AfterEach
    void limpaContexto() {
        // Without this, a test such as the one expecting a 400 for a missing entity could see the
        // entity a previous test left on the thread.
        ContextHolder.clear();
    }

    @Test
    void exercicioLogadoPermissoesDeFrotasEArvoreDeClassificacao() {
        entidade(1901L);
        // For an entity that has no fiscal year yet, this creates the current year and its months.
        FRExercicio exercicio = exercicioService.getExercicioLogado();
        assertThat(exercicio.getExercicio()).isEqualTo(ANO);
        // The year comes with twelve competências, months 1 to 12, in month order.
        assertThat(exercicioService.findAllCompetenciasExercicio(exercicio)).extracting(FRCompetencia::getMes)
                .containsExactly(LongStream.rangeClosed(1, 12).boxed().toArray(Long[]::new));
        // A record dated 2020 starts attached to the current year.
        Lancamento lancamento = new Lancamento(exercicio, LocalDate.of(2020, 5, 4));
        // The call moves the record to the 2020 year, creating that year, since the list below
        // then holds two years.
        exercicioService.atualizarExercicioByAnoLancamento(lancamento);
        assertThat(lancamento.getExercicio().getExercicio()).isEqualTo(2020L);
        assertThat(exercicioService.findAllExerciciosByEntidade(1901L)).extracting(FRExercicio::getExercicio)
                .containsExactly(ANO, 2020L);

        // consumo false makes this a stock cost centre, the kind findAllEstocador lists.
        ALMCentroCusto estoque = centroCusto(1901L, false, "Almoxarifado central");
        // The user row is written before any permission is granted to it.
        usuario("he.frotas");
        // The returned value is the id of the user-to-cost-centre link, and it is what delete
        // takes.
        Long permissao = usuarioCentroCustoService.addPermission(estoque.getCentroCusto(), "he.frotas");
        // The FRCentroCusto code is expected to equal the id of the ALMCentroCusto it mirrors.
        assertThat(frCentroCustoRepository.findAllEstocador("", "he.frotas", PageRequest.of(0, 10)))
                .extracting(FRCentroCusto::getCodigo).containsExactly(estoque.getId());
        usuarioCentroCustoService.delete(permissao);
        assertThat(frCentroCustoRepository.findAllEstocador("", "he.frotas", PageRequest.of(0, 10))).isEmpty();

        ModeloCategoria modelo = new ModeloCategoria();
        modelo.setEntidade(1901L);
        // The two masks give a grouping of 2 and 3 digits, so a level-2 classification "91001"
        // splits as 91 and 001.
        modelo.addNivel(nivel(new NivelModeloCategoria(), "Grupo", "##"));
        modelo.addNivel(nivel(new NivelModeloCategoria(), "Subgrupo", "###"));
        modelo = modeloCategoriaRepository.save(modelo);
        categoria(modelo, "91", 1L, "Veículos");
        Categoria subgrupo = categoria(modelo, "91001", 2L, "Ônibus");
        // The subgroup is found by its level and the classification of its parent, "91".
        assertThat(categoriaRepository.findAllByNivelAndClassificacaoSuperior(2L, "91")).containsExactly(subgrupo);
        // "onibus" finds "Ônibus", so the search ignores accents and case. Each result is an array
        // whose element 3 holds the description.
        assertThat(categoriaRepository.findByEntidadeSearch(1901L, "onibus")).extracting(linha -> linha[3]).containsExactly("Ônibus");
        // The entity is reloaded and formatted inside one transaction. Its "91001" is expected to
        // become "91.001" through the "##" and "###" masks.
        assertThat(emTransacao(() -> categoriaRepository.findById(subgrupo.getId()).get().getClassificacaoFormatada()))
                .isEqualTo("91.001");
    }

    @Test
    void exercicioLogadoPedeAEntidadeECriaOAnoSoUmaVez() {
        // No entity is set, because the previous test's entity was cleared, so the service answers
        // a RestException with status 400.
        assertThatThrownBy(exercicioService::getExercicioLogado)
                .isInstanceOfSatisfying(RestException.class, e -> assertThat(e.getStatus().value()).isEqualTo(400));
        // An entity of "0" is refused as well.
        ContextHolder.setKeyValue(ContextHolder.ENTIDADE, "0");
        assertThatThrownBy(exercicioService::getExercicioLogado).isInstanceOf(RestException.class);

        entidade(1902L);
        FRExercicio criado = exercicioService.getExercicioLogado();
        // A second call reuses the year the first one created instead of creating another.
        assertThat(exercicioService.getExercicioLogado().getId()).isEqualTo(criado.getId());
        assertThat(competenciaRepository.findByMesAndExercicioExercicioAndExercicioEntidadeId(12L, ANO, 1902L)).isPresent();
        // A record already dated in the current year stays on the same year instance.
        Lancamento doAno = new Lancamento(criado, LocalDate.of(ANO.intValue(), 1, 1));
        exercicioService.atualizarExercicioByAnoLancamento(doAno);
        assertThat(doAno.getExercicio()).isSameAs(criado);
        // Only one year exists for this entity, so neither call created a duplicate.
        assertThat(exercicioService.findAllExerciciosByEntidade(1902L)).hasSize(1);
    }

    @Test
    void centrosDeCustoVisiveisPeloVinculoOuPeloAcessoTotalPorCodigoETexto() {
        entidade(1903L);
        ALMCentroCusto estoque = centroCusto(1903L, false, "Oficina Mecânica");
        ALMCentroCusto outroEstoque = centroCusto(1903L, false, "Garagem");
        // consumo true makes this a consumption cost centre, listed only by findAllConsumidor.
        ALMCentroCusto consumo = centroCusto(1903L, true, "Secretaria de Obras");
        usuario("he.visto");
        usuarioCentroCustoService.addPermission(estoque.getCentroCusto(), "he.visto");
        usuarioCentroCustoService.addPermission(outroEstoque.getCentroCusto(), "he.visto");
        PageRequest tudo = PageRequest.of(0, 10);

        // An empty filter lists both stock centres linked to the user.
        assertThat(frCentroCustoRepository.findAllEstocador("", "he.visto", tudo)).hasSize(2);
        // The filter also matches part of the description, "mecân" in "Oficina Mecânica".
        assertThat(frCentroCustoRepository.findAllEstocador("mecân", "he.visto", tudo))
                .extracting(FRCentroCusto::getCodigo).containsExactly(estoque.getId());
        // The filter also matches the cost centre number given as text.
        assertThat(frCentroCustoRepository.findAllEstocador(outroEstoque.getCentroCusto().toString(), "he.visto", tudo))
                .extracting(FRCentroCusto::getCodigo).containsExactly(outroEstoque.getId());
        // The consumption centre has no link to this user, so the consumer list is empty.
        assertThat(frCentroCustoRepository.findAllConsumidor("", "he.visto", tudo)).isEmpty();
        assertThat(frCentroCustoRepository.findAllEstocador("", "he.ninguem", tudo)).isEmpty();
        // Links are counted before and after the refused grant, to show that it added no row.
        Long vinculos = jdbc.queryForObject("select count(*) from fr_usuxcc", Long.class);
        assertThatThrownBy(() -> usuarioCentroCustoService.addPermission(consumo.getCentroCusto(), "he.ninguem"))
                .isInstanceOf(RestException.class);
        assertThat(jdbc.queryForObject("select count(*) from fr_usuxcc", Long.class)).isEqualTo(vinculos);

        // A total-access row with destination 'S' lets the user see every consumption centre of
        // entity 1903 without any link. The origin flag is 'N'.
        jdbc.update("insert into usuario_entidade_centrocusto (idkey, usuario, entidade, acessototaldestino_frotas, acessototalorigem_frotas)"
                + " values (190301, 'he.visto', 1903, 'S', 'N')");
        assertThat(frCentroCustoRepository.findAllConsumidor("", "he.visto", tudo))
                .extracting(FRCentroCusto::getCodigo).containsExactly(consumo.getId());

        // With a page size of 1 the page holds the first stock centre, while the total still
        // counts both.
        Page<FRCentroCusto> primeira = frCentroCustoRepository.findAllEstocador("", "he.visto", PageRequest.of(0, 1));
        assertThat(primeira.getContent()).extracting(FRCentroCusto::getCodigo).containsExactly(estoque.getId());
        assertThat(primeira.getTotalElements()).isEqualTo(2);
    }

    @Test
    void niveisDoModeloMascarasEProximoCodigo() {
        // Level positions are 1 plus the lengths of the masks before them. For "##", "#####" and
        // "###." that gives 1, 3 (1+2) and 8 (3+5).
        ModeloLocal modelo = new ModeloLocal();
        modelo.setEntidade(1904L);
        modelo.addNivel(nivel(new NivelModeloLocal(), "Prédio", "##"));
        NivelModeloLocal bloco = nivel(new NivelModeloLocal(), "Bloco", "#####");
        // The level is given an id so that deleteNivel can find it through NivelModeloLocal.of.
        bloco.setId(UUID.randomUUID());
        modelo.addNivel(bloco);
        modelo.addNivel(nivel(new NivelModeloLocal(), "Sala", "###."));
        assertThat(modelo.getNiveis()).extracting(NivelModeloEntity::getPosicao).containsExactly(1L, 3L, 8L);
        // After "Bloco" is removed, the levels are renumbered 1 and 2 and "Sala" moves to position
        // 3 (1+2).
        assertThat(modelo.deleteNivel(NivelModeloLocal.of(bloco.getId()))).isTrue();
        assertThat(modelo.getNiveis()).extracting(NivelModeloEntity::getNivel).containsExactly(1L, 2L);
        assertThat(modelo.getNiveis()).extracting(NivelModeloEntity::getPosicao).containsExactly(1L, 3L);
        // The mask is the level masks joined with a dot: "##" + "." + "###." = "##.###.".
        assertThat(modelo.getMascara()).isEqualTo("##.###.");
        // A mask of "9#" is refused with AlteracaoNaoPermitidaException.
        assertThatThrownBy(() -> new NivelModeloLocal().setMascara("9#")).isInstanceOf(AlteracaoNaoPermitidaException.class);
        modelo = modeloLocalRepository.save(modelo);

        local(modelo, "92", 1L, "Prédio Sede");
        local(modelo, "92001", 2L, "Sala de Reunião");
        // Finds the highest classification at level 2 under "92", which here is "92001".
        Local ultimo = localRepository.findByMaxClassificacaoAndNivelAndClassificacaoSuperior(2L, "92").get();
        assertThat(emTransacao(() -> localRepository.findById(ultimo.getId()).get().getClassificacaoFormatada())).isEqualTo("92.001");
        // Level 2 is the deepest level of the two-level model, so this location is flagged as last
        // level. The level-1 location checked at the end is not.
        assertThat(ultimo.getIsUltimoNivel()).isTrue();
        // The integer form drops the mask and reads the digits, giving 92001.
        assertThat(ultimo.getClassificacaoInteger()).isEqualTo(92001L);
        assertThat(localRepository.findByEntidadeSearch(1904L, "reuniao")).extracting(linha -> linha[3]).containsExactly("Sala de Reunião");
        // For the mask "###.", the code after "92.001" at level 2 is computed and appended back to
        // the parent, giving "92.002".
        String recomendada = ClassificacaoUtils.criarClassificacaoRecomendadaComOutrasNoMesmoNivel("92.001", 2L, "###.");
        assertThat(ClassificacaoUtils.adicionarClassificacaoRecomendadaASuperior("92.001", 2L, recomendada)).isEqualTo("92.002");
        // With no sibling on the level, the first code fills the mask width with zeros up to 1:
        // "001".
        assertThat(ClassificacaoUtils.criarClassificacaoRecomendadaComNenhumaOutraNoMesmoNivel("###.")).isEqualTo("001");
        assertThat(localRepository.findAllByNivelAndClassificacaoSuperior(1L, "92")).extracting(Local::getIsUltimoNivel).containsExactly(false);
    }

    @Test
    void motoristaSemOsCamposObrigatoriosERecusadoEOSalvoSeImprimeForaDaSessao() {
        entidade(1905L);
        FRMotorista incompleto = new FRMotorista();
        incompleto.setEntidade(Entidade.of(1905L));
        // A driver with only its entity set fails bean validation at persist, and the
        // ConstraintViolationException arrives as the root cause.
        assertThatThrownBy(() -> emTransacao(() -> {
            em.persist(incompleto);
            return incompleto;
        })).hasRootCauseInstanceOf(ConstraintViolationException.class);

        FRMotorista motorista = new FRMotorista();
        motorista.setEntidade(Entidade.of(1905L));
        motorista.setNome("Motorista hE");
        motorista.setCategoriaCNH(CategoriaCnhEnum.B);
        motorista.setNumeroCNH("123");
        motorista.setValidadeCNH(LocalDate.of(2030, 1, 1));
        Long id = emTransacao(() -> {
            em.persist(motorista);
            return motorista.getId();
        });
        // toString is called after the transaction that loaded the driver has ended, so it must
        // work on an entity outside its session.
        assertThat(emTransacao(() -> em.find(FRMotorista.class, id)).toString()).contains("Motorista hE");
    }

    private <T> T emTransacao(Supplier<T> acao) {
        // The action runs in a new transaction, which commits when the action returns. A runtime
        // exception from the action propagates out of execute.
        return new TransactionTemplate(transactionManager).execute(status -> acao.get());
    }

    private void entidade(Long id) {
        // MERGE ... KEY is H2's upsert, so reruns against the same database reuse the entity row.
        // The id is then put in ContextHolder as the logged entity.
        jdbc.update("merge into unico.entidade (id, nome) key (id) values (?, ?)", id, "Entidade " + id);
        ContextHolder.setKeyValue(ContextHolder.ENTIDADE, id.toString());
    }

    private void usuario(String username) {
        // The id is derived from the username's hashCode, so the same name always gets the same id
        // across runs.
        jdbc.update("merge into unico.usuario (usuario, id, cpf, nome, ativo) key (usuario) values (?, ?, ?, ?, 'S')",
                username, (long) username.hashCode(), "00000000000", username);
    }

    private ALMCentroCusto centroCusto(Long entidade, boolean consumo, String descricao) {
        // The id is null so that the repository assigns one, and the third argument is the
        // consumption flag.
        ALMCentroCusto centroCusto = new ALMCentroCusto(null, Entidade.of(entidade), consumo);
        centroCusto.setDescricao(descricao);
        return centroCustoRepository.save(centroCusto);
    }

    /**
     * Only the mask is set through the common type. The description setter is called on each
     * concrete level class.
     */
    private static <N extends NivelModeloEntity<?>> N nivel(N nivel, String descricao, String mascara) {
        nivel.setMascara(mascara);
        if (nivel instanceof NivelModeloCategoria) {
            ((NivelModeloCategoria) nivel).setDescricao(descricao);
        } else {
            ((NivelModeloLocal) nivel).setDescricao(descricao);
        }
        return nivel;
    }

    private Categoria categoria(ModeloCategoria modelo, String classificacao, Long nivel, String descricao) {
        Categoria categoria = new Categoria();
        categoria.setEntidade(modelo.getEntidade());
        categoria.setModeloCategoria(modelo);
        categoria.setClassificacao(classificacao);
        categoria.setNivel(nivel);
        categoria.setDescricao(descricao);
        return categoriaRepository.save(categoria);
    }

    private void local(ModeloLocal modelo, String classificacao, Long nivel, String descricao) {
        Local local = new Local();
        local.setEntidade(modelo.getEntidade());
        local.setModeloLocal(modelo);
        local.setClassificacao(classificacao);
        local.setNivel(nivel);
        local.setDescricao(descricao);
        localRepository.save(local);
    }

    /**
     * A record of the caller's that belongs to the fiscal year of its date.
     */
    static class Lancamento implements FRExercicioRelatedEntity<Long> {

        /**
         * Not final, because the service replaces the year through setExercicio.
         */
        private FRExercicio exercicio;
        private final LocalDate data;

        Lancamento(FRExercicio exercicio, LocalDate data) {
            this.exercicio = exercicio;
            this.data = data;
        }

        @Override
        public FRExercicio getExercicio() {
            return exercicio;
        }

        @Override
        public void setExercicio(FRExercicio exercicio) {
            this.exercicio = exercicio;
        }

        @Override
        public LocalDate getData() {
            return data;
        }

        @Override
        public Long getId() {
            return null;
        }

        @Override
        public void setId(Long id) {
        }
    }
}
