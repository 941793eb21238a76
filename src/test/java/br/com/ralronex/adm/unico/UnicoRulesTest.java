/*
 * Pins down the rules the unico queries and converters follow. Each test inserts its own rows
 * through JdbcTemplate and reads them through the repositories. Full-text search ignores accents
 * and case, leaves out inactive rows, can filter by TipoPessoa and respects word order. A document
 * is valid up to and including its validade. An occurrence lookup returns the last confirmed,
 * restricting record whose period covers a date. The converters write and read the single-letter
 * codes shown. The converter test persists through the EntityManager inside a TransactionTemplate,
 * so its rows are committed before JDBC reads them.
 */
package br.com.ralronex.adm.unico;

import static org.assertj.core.api.Assertions.assertThat;

import br.com.ralronex.adm.ProgramTest;
import br.com.ralronex.adm.unico.domain.AiseTipoVeiculoPublicacao;
import br.com.ralronex.adm.unico.domain.AtoEsferaGoverno;
import br.com.ralronex.adm.unico.domain.AtoSituacao;
import br.com.ralronex.adm.unico.domain.Cnae;
import br.com.ralronex.adm.unico.domain.Documento;
import br.com.ralronex.adm.unico.domain.Entidade;
import br.com.ralronex.adm.unico.domain.LeiAto;
import br.com.ralronex.adm.unico.domain.Pessoa;
import br.com.ralronex.adm.unico.domain.PessoaDocumento;
import br.com.ralronex.adm.unico.domain.TipoLeiEscopo;
import br.com.ralronex.adm.unico.domain.TipoLeiNatureza;
import br.com.ralronex.adm.unico.domain.TipoVeiculoPublicacao;
import br.com.ralronex.adm.unico.dto.PessoaOcorrenciaDTO;
import br.com.ralronex.adm.unico.enums.CnaeSituacao;
import br.com.ralronex.adm.unico.repository.CnaeRepository;
import br.com.ralronex.adm.unico.repository.LeiAtoRepository;
import br.com.ralronex.adm.unico.repository.PessoaDocumentoRepository;
import br.com.ralronex.adm.unico.repository.PessoaOcorrenciaRepository;
import br.com.ralronex.adm.unico.repository.PessoaRepository;
import br.com.ralronex.core.enumerable.common.TipoPessoa;
import br.com.ralronex.unico.client.domain.ClassificacaoDocumento;
import br.com.ralronex.unico.client.domain.DocumentoApresentadoPor;
import br.com.ralronex.unico.client.domain.TipoDocumentoDTO;

import java.time.LocalDate;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * The rules the unico queries rest on: full-text matching, document validity dates, the
 * restriction period of occurrences, and the codes the converters store.
 */
class UnicoRulesTest extends ProgramTest {

    @Autowired
    JdbcTemplate jdbc;
    /**
     * Gives em.persist the transaction it needs; the commit at the end writes the rows before the
     * JDBC queries run.
     */
    @Autowired
    TransactionTemplate transaction;
    @PersistenceContext
    EntityManager em;
    @Autowired
    PessoaRepository pessoas;
    @Autowired
    PessoaDocumentoRepository documentosPessoa;
    @Autowired
    PessoaOcorrenciaRepository ocorrencias;
    @Autowired
    LeiAtoRepository leisAtos;
    @Autowired
    CnaeRepository cnaes;

    @Test
    void fullTextIgnoresAccentsCaseAndInativoAndFiltersByTipo() {
        // Three people share the same name words: a natural person, a company whose name has no
        // accents, and an inactive natural person.
        sql("insert into unico.pessoa(id, nome, tipopessoa, cnpj_cpf, inativo) values "
                + "(6021001, 'José Érico Ñandu hD', 'F', '60210010001', 'N'), "
                + "(6021002, 'Jose Erico Nandu hD Ltda', 'J', '60210010002000', 'N'), "
                + "(6021003, 'José Érico Ñandu hD Inativo', 'F', '60210010003', 'S')");
        PageRequest page = PageRequest.of(0, 10);

        // Both active rows match the mixed-case, accented query, ranked 6021002 before 6021001,
        // and the row with inativo 'S' is left out.
        assertThat(pessoas.findByFullText("JOSÉ erico ñandu HD", page)).extracting(Pessoa::getId)
                .containsExactly(6021002L, 6021001L);
        // Two of the words are enough to match, and the JURIDICA filter drops 6021001, whose
        // tipopessoa is 'F'.
        assertThat(pessoas.findByFullText("jose nandu", TipoPessoa.JURIDICA, page)).extracting(Pessoa::getId)
                .containsExactly(6021002L);
        // The cnpj_cpf digits are searched as well as the name.
        assertThat(pessoas.findByFullText("60210010001", page)).extracting(Pessoa::getId).containsExactly(6021001L);
        // The same words in reverse order find nothing, so word order matters.
        assertThat(pessoas.findByFullText("nandu jose", page)).isEmpty();
    }

    @Test
    void aDocumentIsValidUpToItsValidadeInclusive() {
        sql("insert into unico.pessoa(id, nome, tipopessoa, inativo) values (6021010, 'Validade hD', 'F', 'N')");
        sql("insert into unico.documento(id, tipodocumento, descricao, possuivalidade) values (6021010, 2, 'Certidão hD', 'S')");
        sql("insert into unico.documentopessoa(id, documento, numerodocumento, dataemissao, datavalidade, pessoa) "
                + "values (6021010, 6021010, 'V-1', date '2024-01-01', date '2024-06-30', 6021010)");
        // Validade is 2024-06-30; the checks below use that day and 2024-07-01.
        LocalDate validade = LocalDate.of(2024, 6, 30);
        LocalDate diaSeguinte = validade.plusDays(1);

        // Returns a single PessoaDocumento whose validade is on or after the given date.
        PessoaDocumento documento = documentosPessoa.findAllByPessoaIdAndDocDocumentoIdAndDocDataValidadeGreaterThanEqual(
                6021010L, 6021010L, validade);
        // On the validade day itself the document is not vencido; one day later it is.
        assertThat(documento.isDocumentoVencido(validade)).isFalse();
        assertThat(documento.isDocumentoVencido(diaSeguinte)).isTrue();
        // Vigente on 2024-01-01, the emission date, and not on 2024-07-01.
        assertThat(documento.isDocumentoVigente(LocalDate.of(2024, 1, 1))).isTrue();
        assertThat(documento.isDocumentoVigente(diaSeguinte)).isFalse();
        // No validade is on or after 2024-07-01, so the finder returns null instead of throwing.
        assertThat(documentosPessoa.findAllByPessoaIdAndDocDocumentoIdAndDocDataValidadeGreaterThanEqual(
                6021010L, 6021010L, diaSeguinte)).isNull();
        // LessThan is strict: 2024-06-30 is not before itself, so nothing counts as expired on
        // that date. On 2024-07-01 it does count, but only for FISICA, the pessoa's own type.
        assertThat(documentosPessoa.existsByPessoaIdEqualsAndDocDataValidadeLessThanAndPessoaTipoPessoaEquals(
                6021010L, validade, TipoPessoa.FISICA)).isFalse();
        assertThat(documentosPessoa.existsByPessoaIdEqualsAndDocDataValidadeLessThanAndPessoaTipoPessoaEquals(
                6021010L, diaSeguinte, TipoPessoa.FISICA)).isTrue();
        assertThat(documentosPessoa.existsByPessoaIdEqualsAndDocDataValidadeLessThanAndPessoaTipoPessoaEquals(
                6021010L, diaSeguinte, TipoPessoa.JURIDICA)).isFalse();
    }

    @Test
    void theLastConfirmedRestrictionCoveringTheDateWins() {
        sql("insert into unico.pessoa(id, nome, tipopessoa, inativo) values (6021020, 'Ocorrência hD', 'F', 'N')");
        // Only tipoocorrencia 6021020 has controlarestricao 'S'.
        sql("insert into unico.tipoocorrencia(id, descricao, controlarestricao) values (6021020, 'Restringe', 'S'), "
                + "(6021021, 'Não restringe', 'N')");
        // Four occurrences belong to one pessoa. Two are confirmed 'C' restricting periods that
        // overlap in March. One has status 'A' and covers all of 2024. One is confirmed but of the
        // non-restricting type and also covers 2024.
        sql("insert into unico.pessoaocorrencia(id, sequencia, data, status, tipoocorrencia_id, datarestricaoini, datarestricaofim, pessoa_id) values "
                + "(6021020, 1, date '2024-01-01', 'C', 6021020, date '2024-01-01', date '2024-03-31', 6021020), "
                + "(6021021, 2, date '2024-01-01', 'C', 6021020, date '2024-03-01', date '2024-05-31', 6021020), "
                + "(6021022, 3, date '2024-01-01', 'A', 6021020, date '2024-01-01', date '2024-12-31', 6021020), "
                + "(6021023, 4, date '2024-01-01', 'C', 6021021, date '2024-01-01', date '2024-12-31', 6021020)");

        // Only sequence 1 covers 2024-01-01, so its end, 2024-03-31, is returned.
        assertThat(ultimaRestricao(LocalDate.of(2024, 1, 1))).isEqualTo(LocalDate.of(2024, 3, 31));
        // Both confirmed periods cover 2024-03-15, and the later one, sequence 2, wins with end
        // 2024-05-31.
        assertThat(ultimaRestricao(LocalDate.of(2024, 3, 15))).isEqualTo(LocalDate.of(2024, 5, 31));
        // The period end is inclusive: on 2024-05-31 sequence 2 still covers the date.
        assertThat(ultimaRestricao(LocalDate.of(2024, 5, 31))).isEqualTo(LocalDate.of(2024, 5, 31));
        // On 2024-06-01 only the status 'A' row and the non-restricting row cover the date;
        // neither qualifies, so the result is empty and maps to null.
        assertThat(ultimaRestricao(LocalDate.of(2024, 6, 1))).isNull();
    }

    @Test
    void convertersStoreAndReadTheirCodes() {
        sql("insert into unico.entidade(id, nome) values (6021030, 'Conversores hD')");
        sql("insert into unico.tipoleiescopo(id, codigo) values (6021030, 1)");
        sql("insert into unico.tipoleinatureza(id, codigo) values (6021030, 1)");
        // The entities are built in Java so that the converters, not SQL, write the codes that the
        // queries below read.
        transaction.executeWithoutResult(status -> {
            // getReference supplies the entidade foreign key without loading the row, while the
            // two tipo rows are loaded with find.
            LeiAto ato = LeiAto.builder().id(6021030L).numero(1L).ano(2024L).dataCadastro(LocalDate.now())
                    .entidade(em.getReference(Entidade.class, 6021030L))
                    .tipoLeiEscopo(em.find(TipoLeiEscopo.class, 6021030L)).tipoLeiNatureza(em.find(TipoLeiNatureza.class, 6021030L))
                    .situacao(AtoSituacao.ALTERADA).esferaGoverno(AtoEsferaGoverno.ESTADUAL)
                    .mostraPortal(true).mostraPessoal(false).build();
            em.persist(ato);
            TipoVeiculoPublicacao veiculo = new TipoVeiculoPublicacao();
            veiculo.setId(6021030L);
            veiculo.setAiseTipoVeiculoPublicacao(AiseTipoVeiculoPublicacao.DIARIO_OFICIAL_UNIAO);
            em.persist(veiculo);
            Documento documento = new Documento();
            documento.setId(6021030L);
            documento.setDescricao("Conversores hD");
            documento.setTipoDocumento(TipoDocumentoDTO.CERTIDAO);
            documento.setClassificacao(ClassificacaoDocumento.REGULARIDADE_FISCAL);
            documento.setApresentadoPor(DocumentoApresentadoPor.PESSOA_JURIDICA);
            em.persist(documento);
        });
        // Column names come back in upper case. ALTERADA is stored as 'M', ESTADUAL as 'E', and
        // the two booleans as 'S' and 'N'.
        assertThat(jdbc.queryForMap("select situacao, esferagoverno, mostraportal, mostrapessoal from unico.leiato where id = 6021030"))
                .isEqualTo(Map.of("SITUACAO", "M", "ESFERAGOVERNO", "E", "MOSTRAPORTAL", "S", "MOSTRAPESSOAL", "N"));
        // DIARIO_OFICIAL_UNIAO is stored as "DOU".
        assertThat(jdbc.queryForObject("select tipoveiculopublicacao from unico.tipoveiculopublicacao where id = 6021030", String.class))
                .isEqualTo("DOU");
        // CERTIDAO is stored as the number 2. ativo was never set on the Documento, yet the row
        // holds 'S'.
        assertThat(jdbc.queryForList("select tipodocumento, classificacao, apresentadopor, ativo from unico.documento where id = 6021030"))
                .containsExactly(Map.of("TIPODOCUMENTO", 2L, "CLASSIFICACAO", "F", "APRESENTADOPOR", "J", "ATIVO", "S"));

        // Now the other direction: the codes 'R' and 'F', written by SQL, must read back as
        // REVOGADA and FEDERAL.
        sql("insert into unico.leiato(id, numero, ano, datacadastro, entidade, tipoleiescopo, tipoleinatureza, situacao, esferagoverno) "
                + "values (6021031, 2, 2024, current_date, 6021030, 6021030, 6021030, 'R', 'F')");
        // 'S' reads as true, and 'V' and 'P' read as VEDADA and PERMITIDA.
        sql("insert into unico.cnae(id, admitemovimento, situacaomei, situacaosna) values (6021030, 'S', 'V', 'P')");
        // tipopessoa 'J' must read back as JURIDICA.
        sql("insert into unico.pessoa(id, nome, tipopessoa, cnpj_cpf) values (6021030, 'Conversores hD', 'J', '60210300001000')");
        LeiAto ato = leisAtos.findById(6021031L).orElseThrow();
        assertThat(ato.getSituacao()).isEqualTo(AtoSituacao.REVOGADA);
        assertThat(ato.getEsferaGoverno()).isEqualTo(AtoEsferaGoverno.FEDERAL);
        Cnae cnae = cnaes.findById(6021030L).orElseThrow();
        assertThat(cnae.getAdmiteMovimento()).isTrue();
        assertThat(cnae.getSituacaoMei()).isEqualTo(CnaeSituacao.VEDADA);
        assertThat(cnae.getSituacaoSna()).isEqualTo(CnaeSituacao.PERMITIDA);
        assertThat(pessoas.findByCnpjCpf("60210300001000")).extracting(Pessoa::getTipoPessoa).containsOnly(TipoPessoa.JURIDICA);
    }

    /**
     * Returns the dataRestricao of the occurrence found for pessoa 6021020, which for these rows
     * is the period end, or null when no occurrence is found.
     */
    private LocalDate ultimaRestricao(LocalDate data) {
        return ocorrencias.findUltimaOcorrenciaByPessoaAndData(6021020L, data).map(PessoaOcorrenciaDTO::getDataRestricao).orElse(null);
    }

    /**
     * Runs a plain statement with no bind parameters.
     */
    private void sql(String sql) {
        jdbc.update(sql);
    }
}
