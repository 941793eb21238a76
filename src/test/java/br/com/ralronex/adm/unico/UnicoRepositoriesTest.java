/*
 * Checks the unico repositories against rows written directly through JdbcTemplate, then checks
 * the objects the unico fixture helpers build. The first test inserts one linked set of rows and
 * reuses the same ids as foreign keys: entidade, pessoa, documento, documentopessoa, socio,
 * usuario with two usuarioentidade links, the three leiato type tables and two leiato rows. It
 * then calls each finder on those rows. It also checks that saving an Entidade fails with
 * "Entidade somente leitura." and writes no row. The second test reads nested fields and an image
 * off the fixture objects.
 */
package br.com.ralronex.adm.unico;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import br.com.ralronex.adm.ProgramTest;
import br.com.ralronex.adm.unico.domain.Entidade;
import br.com.ralronex.adm.unico.domain.Pessoa;
import br.com.ralronex.adm.unico.dto.PessoaBasicDTO;
import br.com.ralronex.adm.unico.dto.RespostaDTO;
import br.com.ralronex.adm.unico.fixtures.CamposDinamicosFixturesUtils;
import br.com.ralronex.adm.unico.fixtures.CidadeFixturesUtils;
import br.com.ralronex.adm.unico.fixtures.EntidadeFixturesUtils;
import br.com.ralronex.adm.unico.repository.DocumentoRepository;
import br.com.ralronex.adm.unico.repository.EntidadeRepository;
import br.com.ralronex.adm.unico.repository.LeiAtoRepository;
import br.com.ralronex.adm.unico.repository.PessoaDocumentoRepository;
import br.com.ralronex.adm.unico.repository.PessoaRepository;
import br.com.ralronex.adm.unico.repository.PessoaSocioRepository;
import br.com.ralronex.adm.unico.repository.UsuarioEntidadeUnicoRepository;
import br.com.ralronex.adm.unico.repository.UsuarioRepository;

import java.io.ByteArrayInputStream;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Job 20: the unico repositories on rows inserted through SQL (the entities are read-only); job 30:
 * the unico fixtures.
 */
class UnicoRepositoriesTest extends ProgramTest {

    /**
     * Used for every insert, so the rows reach the tables without passing through the entities.
     */
    @Autowired
    JdbcTemplate jdbc;
    @Autowired
    PessoaRepository pessoas;
    @Autowired
    PessoaDocumentoRepository documentosPessoa;
    @Autowired
    DocumentoRepository documentos;
    @Autowired
    LeiAtoRepository leisAtos;
    @Autowired
    EntidadeRepository entidades;
    @Autowired
    PessoaSocioRepository socios;
    @Autowired
    UsuarioRepository usuarios;
    @Autowired
    UsuarioEntidadeUnicoRepository usuariosEntidade;

    @Test
    void theUnicoRepositoriesAnswerOnTheirRows() {
        // A random console UUID lets findByEntidadeConsole match this row whatever else the table
        // holds.
        UUID console = UUID.randomUUID();
        sql("insert into unico.entidade(id, nome, entidadeprincipal, entidadeconsole) values (6020001, 'Entidade hD', 'S', ?)",
                console.toString());
        sql("insert into unico.pessoa(id, nome, tipopessoa, cnpj_cpf, inativo) values (6020001, 'Zéfiro Quixabá Job', 'F', '60200010001', 'N')");
        sql("insert into unico.documento(id, tipodocumento, descricao, possuivalidade) values (6020001, 2, 'Certidão hD job', 'S')");
        sql("insert into unico.documentopessoa(id, documento, numerodocumento, dataemissao, datavalidade, pessoa) "
                + "values (6020001, 6020001, 'N-1', date '2024-01-01', date '2024-12-31', 6020001)");
        // Socio 6020002 has no pessoa row of its own; findFirstByPessoaAndFuncao only reads the
        // stored value back.
        sql("insert into unico.sociopessoa(id, pessoa, socio, funcao) values (6020001, 6020001, 6020002, 3)");
        sql("insert into unico.usuario(id, usuario, ativo, nome) values (6020001, 'hd.job', 'S', 'Usuário hD')");
        // Two links join the same usuario and entidade, and only the second is marked principal
        // 'S'. So the PrincipalTrue finder must return 6020002, while findAllByUsuarioUsername
        // returns both.
        sql("insert into unico.usuarioentidade(id, usuario, entidade, principal) values (6020001, 6020001, 6020001, 'N'), "
                + "(6020002, 6020001, 6020001, 'S')");
        sql("insert into unico.tipoleiescopo(id, codigo) values (6020001, 1)");
        sql("insert into unico.tipoleinatureza(id, codigo) values (6020001, 1)");
        sql("insert into unico.tipoleidocumento(id, codigo) values (6020001, 1)");
        // Acts numbered 7 and 3 in 2024 share the entidade and all three types, which gives the
        // recommended-number query two rows to work on.
        sql("insert into unico.leiato(id, numero, ano, datacadastro, entidade, tipoleiescopo, tipoleinatureza, tipoleidocumento) "
                + "values (6020001, 7, 2024, current_date, 6020001, 6020001, 6020001, 6020001), "
                + "(6020002, 3, 2024, current_date, 6020001, 6020001, 6020001, 6020001)");
        PageRequest page = PageRequest.of(0, 10);

        // inativo 'N' satisfies the InativoFalse condition, so the one inserted pessoa is
        // returned.
        assertThat(pessoas.findByCnpjCpfAndInativoFalse("60200010001")).extracting(Pessoa::getId).containsExactly(6020001L);
        assertThat(pessoas.findBasicDTOByCnpjCpf("60200010001"))
                .containsExactly(new PessoaBasicDTO(6020001L, "60200010001", "Zéfiro Quixabá Job"));
        // A lower-case, unaccented RSQL pattern with asterisk wildcards matches "Zéfiro Quixabá
        // Job", so findByRsql ignores accents and case here.
        assertThat(pessoas.findByRsql("nome==\"*zefiro quixaba*\"", page)).extracting(Pessoa::getId).containsExactly(6020001L);

        assertThat(documentos.findByDescricao("Certidão hD job").getId()).isEqualTo(6020001L);
        assertThat(documentosPessoa.findAllByPessoaId(6020001L)).hasSize(1);
        assertThat(documentosPessoa.findOneByPessoaIdAndDocDocumentoIdAndDocNumeroDocumento(6020001L, 6020001L, "N-1")).hasSize(1);

        // The highest numero for that entidade, year and type triple is 7, and the answer is 7 + 1
        // = 8. The year 2025 has no acts, so the count starts at 1.
        assertThat(leisAtos.findNumeroRecomendadoByHashStringValues(6020001L, 2024L, 6020001L, 6020001L, 6020001L)).isEqualTo(8L);
        assertThat(leisAtos.findNumeroRecomendadoByHashStringValues(6020001L, 2025L, 6020001L, 6020001L, 6020001L)).isEqualTo(1L);
        // Two lookups of the same row must give entities that are equal with equal hash codes, or
        // the HashSet built from one would not contain the other.
        assertThat(new HashSet<>(List.of(leisAtos.findById(6020001L).orElseThrow()))).contains(leisAtos.findById(6020001L).orElseThrow());

        assertThat(entidades.findByEntidadeConsole(console)).map(Entidade::getId).contains(6020001L);
        // 6029999 has no row, so only the existing id comes back.
        assertThat(entidades.findByIdIn(List.of(6020001L, 6029999L))).extracting(Entidade::getId).containsExactly(6020001L);
        // entidadeprincipal 'S' reads as true; other principal rows may exist, and the check only
        // needs the one found to be principal.
        assertThat(entidades.findFirstByEntidadePrincipalTrue()).map(Entidade::getEntidadePrincipal).contains(true);
        // Saving is refused for this entity with that root-cause message, and the next line
        // confirms that no row 6020009 was written.
        assertThatThrownBy(() -> entidades.save(Entidade.of(6020009L))).hasRootCauseMessage("Entidade somente leitura.");
        assertThat(entidades.findById(6020009L)).isEmpty();

        assertThat(socios.findFirstByPessoaAndFuncao(6020001L, 3L).getSocio()).isEqualTo(6020002L);
        assertThat(usuarios.findByUsername("hd.job")).map(u -> u.getNome()).contains("Usuário hD");
        assertThat(usuariosEntidade.findFirstByUsuarioUsernameAndPrincipalTrue("hd.job")).map(ue -> ue.getIdLong()).contains(6020002L);
        assertThat(usuariosEntidade.findAllByUsuarioUsername("hd.job")).hasSize(2);
    }

    @Test
    void theFixturesBuildTheirObjects() throws Exception {
        // The fixture fills a whole address graph (city, UF, country, street type) and a brasão
        // byte array that decodes to an image one pixel wide.
        Entidade entidade = EntidadeFixturesUtils.createEntidadeUnico();
        assertThat(entidade.getUF()).isEqualTo("XX");
        assertThat(entidade.getCidade().getUf().getPais().getDescricao()).isEqualTo("Brasil");
        assertThat(entidade.getLogradouro().getTipoLogradouro().getSigla()).isEqualTo("VSS");
        assertThat(ImageIO.read(new ByteArrayInputStream(entidade.getBrasao())).getWidth()).isEqualTo(1);

        // The UF argument sets only the entidade's own UF; the city reached through the bairro
        // keeps UF XX.
        Entidade doParana = EntidadeFixturesUtils.createEntidadeUnicoUF("PR");
        assertThat(doParana.getUF()).isEqualTo("PR");
        assertThat(doParana.getBairro().getCidade().getUf().getSigla()).isEqualTo("XX");
        assertThat(CidadeFixturesUtils.createCidadeBentoGoncalves().getUf().getSigla()).isEqualTo("RS");

        RespostaDTO resposta = CamposDinamicosFixturesUtils.createRespostaDTO();
        // The answer's campo is the same instance as the first campo of its group, so the fixture
        // links them by reference.
        assertThat(resposta.getResposta().getCampo()).isSameAs(resposta.getGrupoCampo().getCampos().get(0));
        assertThat(resposta.getResposta().getValor()).isEqualTo("Rural");
    }

    /**
     * Passes the arguments as JDBC bind parameters, which the console UUID insert uses.
     */
    private void sql(String sql, Object... args) {
        jdbc.update(sql, args);
    }
}
