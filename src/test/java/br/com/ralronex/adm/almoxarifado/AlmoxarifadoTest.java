/*
 * Drives the almoxarifado services and repositories inside the shared running program. It covers
 * Fabricante and Marca CRUD with duplicate-name checks, user permissions on cost centres and the
 * area's repository queries. Entidade and usuario rows are written directly with JdbcTemplate
 * merge, so reruns on the same in-memory database don't fail. Each test uses its own entidade id
 * and usernames to keep its data apart. The entidade and the logged user live in thread-bound
 * holders, which limpaContexto clears after each test.
 */
package br.com.ralronex.adm.almoxarifado;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import br.com.ralronex.adm.ProgramTest;
import br.com.ralronex.adm.almoxarifado.domain.ALMCentroCusto;
import br.com.ralronex.adm.almoxarifado.domain.CentroCustoModerador;
import br.com.ralronex.adm.almoxarifado.domain.CentroCustoSecao;
import br.com.ralronex.adm.almoxarifado.domain.Fabricante;
import br.com.ralronex.adm.almoxarifado.domain.Marca;
import br.com.ralronex.adm.almoxarifado.domain.UsuarioCentroCusto;
import br.com.ralronex.adm.almoxarifado.domain.UsuarioEntidadeCentroCusto;
import br.com.ralronex.adm.almoxarifado.domain.Usuario;
import br.com.ralronex.adm.almoxarifado.repository.ALMCentroCustoRepository;
import br.com.ralronex.adm.almoxarifado.repository.ALMResponsavelRepository;
import br.com.ralronex.adm.almoxarifado.repository.CentroCustoModeradorRepository;
import br.com.ralronex.adm.almoxarifado.repository.CentroCustoSecaoRepository;
import br.com.ralronex.adm.almoxarifado.repository.UsuarioAlmRepository;
import br.com.ralronex.adm.almoxarifado.service.FabricanteService;
import br.com.ralronex.adm.almoxarifado.service.MarcaService;
import br.com.ralronex.adm.almoxarifado.service.UsuarioCentroCustoService;
import br.com.ralronex.adm.exception.RegistroNaoEncontradoException;
import br.com.ralronex.adm.patrimonio.domain.Responsavel;
import br.com.ralronex.adm.unico.domain.Entidade;
import br.com.ralronex.core.exception.EloValidationException;
import br.com.ralronex.core.exception.RestException;
import br.com.ralronex.core.web.request.ContextHolder;

import java.util.List;
import java.util.function.Supplier;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.security.authentication.TestingAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * Job 18: Fabricante and Marca CRUD, user to cost-centre permissions and the area's queries; then
 * the duplicate-name rules and the permission rules.
 */
class AlmoxarifadoTest extends ProgramTest {

    @Autowired
    FabricanteService fabricanteService;
    @Autowired
    MarcaService marcaService;
    @Autowired
    UsuarioCentroCustoService usuarioCentroCustoService;
    @Autowired
    ALMCentroCustoRepository centroCustoRepository;
    @Autowired
    CentroCustoSecaoRepository secaoRepository;
    @Autowired
    CentroCustoModeradorRepository moderadorRepository;
    @Autowired
    UsuarioAlmRepository usuarioRepository;
    @Autowired
    ALMResponsavelRepository responsavelRepository;
    @Autowired
    JdbcTemplate jdbc;
    @Autowired
    PlatformTransactionManager transactionManager;
    @PersistenceContext
    EntityManager em;

    /**
     * Both holders are thread-bound. Without this, the entidade or user set by one test would
     * carry into the next test run on the same thread.
     */
    @AfterEach
    void limpaContexto() {
        ContextHolder.clear();
        SecurityContextHolder.clearContext();
    }

    @Test
    void cadastraFabricanteEMarcaEDaPermissaoDeCentroDeCusto() {
        // The update changes only the descricao. findOne on the Marca then shows the Fabricante's
        // new name through its reference.
        Fabricante fabricante = fabricanteService.save(fabricante("Fabricante hE"));
        fabricante.setDescricao("Fabricante hE alterado");
        fabricanteService.update(fabricante.getId(), fabricante);
        Marca marca = marcaService.save(marca("Marca hE", fabricante));
        marca.setDescricao("Marca hE alterada");
        marcaService.update(marca.getId(), marca);
        assertThat(marcaService.findOne(marca.getId()).getFabricante().getDescricao()).isEqualTo("Fabricante hE alterado");
        // The Marca, which refers to the Fabricante, is deleted first. After both deletes, both
        // lookups by id come back empty.
        marcaService.delete(marca.getId());
        fabricanteService.delete(fabricante.getId());
        assertThat(marcaService.getRepository().findById(marca.getId())).isEmpty();
        assertThat(fabricanteService.getRepository().findById(fabricante.getId())).isEmpty();

        // Sets up a stock cost centre of entidade 1801 and the user he.almox. ContextHolder
        // receives entidade 1801 before addPermission is called.
        ALMCentroCusto centroCusto = centroCusto(1801L, false);
        usuario("he.almox");
        ContextHolder.setKeyValue(ContextHolder.ENTIDADE, "1801");
        Long id = usuarioCentroCustoService.addPermission(centroCusto.getCentroCusto(), "he.almox");
        // Adding the same permission again returns the first id, so no second link is made. An
        // unknown cost-centre code such as 180199 throws RegistroNaoEncontradoException.
        assertThat(usuarioCentroCustoService.addPermission(centroCusto.getCentroCusto(), "he.almox")).isEqualTo(id);
        assertThatThrownBy(() -> usuarioCentroCustoService.addPermission(180199L, "he.almox"))
                .isInstanceOf(RegistroNaoEncontradoException.class);
        // Makes he.almox a moderator and logs him in. findAll with a null filter then lists
        // exactly the permission just added.
        moderadorRepository.save(moderador(centroCusto, "he.almox"));
        SecurityContextHolder.getContext().setAuthentication(new TestingAuthenticationToken("he.almox", null));
        assertThat(usuarioCentroCustoService.findAll(null, PageRequest.of(0, 10)))
                .extracting(UsuarioCentroCusto::getId).containsExactly(id);
        // The access checks on Usuario run inside emTransacao. Both the permission link and the
        // moderator role answer true.
        assertThat(emTransacao(() -> usuarioRepository.findByUsername("he.almox").get()
                .possuiAcessoCentroCusto(centroCusto, Entidade.of(1801L)))).isTrue();
        assertThat(emTransacao(() -> usuarioRepository.findByUsername("he.almox").get()
                .possuiAcessoModerador(centroCusto))).isTrue();

        // After the delete, the same listing comes back empty.
        usuarioCentroCustoService.delete(id);
        assertThat(usuarioCentroCustoService.findAll(null, PageRequest.of(0, 10))).isEmpty();
    }

    @Test
    void consultasDoAlmoxarifado() {
        // Uses entidade 1802 with one stock and one consumption centre and a seção on the stock
        // one. The usrxprog row gives he.consulta the program HE_PROG, which findByUsuarioSeletor
        // later reads.
        ALMCentroCusto estoque = centroCusto(1802L, false);
        ALMCentroCusto consumo = centroCusto(1802L, true);
        CentroCustoSecao secao = new CentroCustoSecao();
        secao.setDescricao("Seção hE");
        secao.setSecao("S1");
        secao.setCentroCusto(estoque);
        secaoRepository.save(secao);
        usuario("he.consulta");
        jdbc.update("insert into usrxprog (idkey, usuario, modulo, programa) values (180201, 'he.consulta', '19', 'HE_PROG')");

        assertThat(centroCustoRepository.findByCentroCustoAndEntidadeId(consumo.getCentroCusto(), 1802L)).isEqualTo(consumo);
        assertThat(centroCustoRepository.findByEntidadeIdAndCentroDeConsumo(1802L, true)).containsExactly(consumo);
        // A third consumption centre whose code is set by hand to 180299, so it can be looked up
        // by a known code.
        ALMCentroCusto codigoProprio = new ALMCentroCusto(null, Entidade.of(1802L), true);
        codigoProprio.setCentroCusto(180299L);
        centroCustoRepository.save(codigoProprio);
        assertThat(centroCustoRepository.findOneCentroConsumoByCentroCusto(180299L)).isEqualTo(codigoProprio);
        // Other tests can add stock centres too, so this assertion checks only contains and
        // doesNotContain. By entidade, exactly the three centres of 1802 come back, in any order.
        assertThat(centroCustoRepository.findAllByCentroDeConsumo(false)).contains(estoque).doesNotContain(consumo);
        assertThat(centroCustoRepository.findByEntidadeId(1802L)).containsExactlyInAnyOrder(estoque, consumo, codigoProprio);
        assertThat(secaoRepository.findByCentroCusto(estoque)).extracting(CentroCustoSecao::getSecao).containsExactly("S1");
        // countByModerador answers a boolean. It is false while the stock centre has no moderator
        // and true after one is saved.
        assertThat(moderadorRepository.countByModerador(estoque.getId())).isFalse();
        moderadorRepository.save(moderador(estoque, "he.consulta"));
        assertThat(moderadorRepository.countByModerador(estoque.getId())).isTrue();
        assertThat(moderadorRepository.existeModeracao()).isTrue();
        // Both the authority and the toString of the selector result carry the program code from
        // the usrxprog row.
        assertThat(usuarioRepository.findByUsuarioSeletor("he.consulta", "HE_PROG").getAuthority()).isEqualTo("HE_PROG");
        assertThat(usuarioRepository.findByUsuarioSeletor("he.consulta", "HE_PROG").toString()).contains("HE_PROG");
        Responsavel responsavel = new Responsavel();
        responsavel.setEntidade(1802L);
        responsavel.setNome("Responsável hE");
        responsavel.setCpf("11144477735");
        responsavel = responsavelRepository.save(responsavel);
        // findByIdIn with a one-element list returns only the Responsavel just saved.
        assertThat(responsavelRepository.findByIdIn(List.of(responsavel.getId()))).containsExactly(responsavel);
    }

    @Test
    void nomeRepetidoDeFabricanteERecusadoSemDistinguirCaixaNemEspacos() {
        // The test expects a second name that differs only in case and surrounding spaces to be
        // refused. Updating the first Fabricante with its own name is still accepted.
        Fabricante fabricante = fabricanteService.save(fabricante("Tintas hE"));

        assertThatThrownBy(() -> fabricanteService.save(fabricante(" TINTAS he ")))
                .isInstanceOf(EloValidationException.class);
        assertThat(fabricanteService.update(fabricante.getId(), fabricante).getDescricao()).isEqualTo("Tintas hE");
    }

    @Test
    void nomeRepetidoDeMarcaERecusadoPelaCaixaNaInclusaoEPelosAcentosNaAlteracao() {
        // Updating a Marca with its unchanged name succeeds. Inserting the same name in capitals
        // fails with a RestException of status 400.
        Marca acao = marcaService.save(marca("Marca Ação hE", null));
        assertThat(marcaService.update(acao.getId(), acao).getDescricao()).isEqualTo("Marca Ação hE");

        assertThatThrownBy(() -> marcaService.save(marca("MARCA AÇÃO HE", null)))
                .isInstanceOfSatisfying(RestException.class, e -> assertThat(e.getStatus().value()).isEqualTo(400));
        // Marca Acao hE differs from Marca Ação hE only in accents and is accepted as new.
        // Renaming it to " marca acão he " is refused, so the update check matches names across
        // accents, case and outer spaces.
        Marca outra = marcaService.save(marca("Marca Acao hE", null));
        outra.setDescricao(" marca acão he ");
        assertThatThrownBy(() -> marcaService.update(outra.getId(), outra)).isInstanceOf(RestException.class);
    }

    @Test
    void acessoAoCentroDeCustoPeloVinculoOuPelaPermissaoTotalDaEntidade() {
        // he.outro holds a link to the consumption centre, and he.total is logged in. The test
        // expects findAll to show he.total nothing.
        ALMCentroCusto estoque = centroCusto(1803L, false);
        ALMCentroCusto consumo = centroCusto(1803L, true);
        usuario("he.total");
        usuario("he.outro");
        ContextHolder.setKeyValue(ContextHolder.ENTIDADE, "1803");
        usuarioCentroCustoService.addPermission(consumo.getCentroCusto(), "he.outro");
        SecurityContextHolder.getContext().setAuthentication(new TestingAuthenticationToken("he.total", null));
        assertThat(usuarioCentroCustoService.findAll(null, PageRequest.of(0, 10))).isEmpty();

        // he.total has no link, so he has no access to the stock centre. The link saved next, with
        // acessoTotalCentroCustoOrigem true for entidade 1803, grants that access.
        assertThat(emTransacao(() -> usuarioRepository.findByUsername("he.total").get()
                .possuiAcessoCentroCusto(estoque, Entidade.of(1803L)))).isFalse();
        // Loads the user and the entidade, then persists the link, all in one transaction.
        emTransacao(() -> {
            UsuarioEntidadeCentroCusto total = UsuarioEntidadeCentroCusto.of(usuarioRepository.findByUsername("he.total").get(), em.find(Entidade.class, 1803L));
            total.setAcessoTotalCentroCustoOrigem(true);
            em.persist(total);
            return total;
        });
        assertThat(emTransacao(() -> usuarioRepository.findByUsername("he.total").get()
                .possuiAcessoCentroCusto(estoque, Entidade.of(1803L)))).isTrue();
        // The total access covers the stock centre but not the consumption centre, and it gives no
        // moderator role.
        assertThat(emTransacao(() -> usuarioRepository.findByUsername("he.total").get()
                .possuiAcessoCentroCusto(consumo, Entidade.of(1803L)))).isFalse();
        assertThat(emTransacao(() -> usuarioRepository.findByUsername("he.total").get()
                .possuiAcessoModerador(estoque))).isFalse();
    }

    /**
     * Runs the supplier in a new TransactionTemplate on the program's transaction manager and
     * returns its result. Every read inside the supplier therefore shares one transaction.
     */
    private <T> T emTransacao(Supplier<T> acao) {
        return new TransactionTemplate(transactionManager).execute(status -> acao.get());
    }

    private ALMCentroCusto centroCusto(Long entidade, boolean consumo) {
        // H2's merge with key (id) inserts or updates. consultasDoAlmoxarifado calls this twice
        // for 1802, and the second call doesn't fail.
        jdbc.update("merge into unico.entidade (id, nome) key (id) values (?, ?)", entidade, "Entidade " + entidade);
        ALMCentroCusto centroCusto = new ALMCentroCusto(null, Entidade.of(entidade), consumo);
        centroCusto.setDescricao(consumo ? "Consumo hE" : "Estoque hE");
        return centroCustoRepository.save(centroCusto);
    }

    private void usuario(String username) {
        // The id is the username's String hashCode widened to long, so a username keeps the same
        // id on every run. Merging on usuario updates the row on reruns.
        jdbc.update("merge into unico.usuario (usuario, id, cpf, nome, ativo) key (usuario) values (?, ?, ?, ?, 'S')",
                username, (long) username.hashCode(), "00000000000", username);
    }

    private static CentroCustoModerador moderador(ALMCentroCusto centroCusto, String username) {
        CentroCustoModerador moderador = new CentroCustoModerador();
        moderador.setCentroCusto(centroCusto);
        moderador.setUsuario(Usuario.of(username));
        return moderador;
    }

    private static Fabricante fabricante(String descricao) {
        Fabricante fabricante = new Fabricante();
        fabricante.setDescricao(descricao);
        return fabricante;
    }

    private static Marca marca(String descricao, Fabricante fabricante) {
        Marca marca = new Marca();
        marca.setDescricao(descricao);
        marca.setFabricante(fabricante);
        return marca;
    }
}
