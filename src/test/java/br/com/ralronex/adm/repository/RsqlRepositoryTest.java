/*
 * Tests RSQL search on the data model repository: filtered pages and slices, lookup by id that
 * fails when the id is absent, and the comparisons the predicate visitor builds from each
 * operator. Three models with codes 1, 2 and 3 are saved once for the whole class. All but a few
 * searches add a name filter so that other rows in the shared database cannot match. Results are
 * sorted by code, which makes the expected orders fixed.
 */
package br.com.ralronex.adm.repository;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import br.com.ralronex.adm.ProgramTest;
import br.com.ralronex.adm.exception.RegistroNaoEncontradoException;
import br.com.ralronex.adm.modelodados.domain.CategoriaModelo;
import br.com.ralronex.adm.modelodados.domain.ModeloDados;
import br.com.ralronex.adm.modelodados.repository.ModeloDadosRepository;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Slice;
import org.springframework.data.domain.Sort;
import org.springframework.data.jpa.domain.Specification;

/**
 * Job 21: RSQL search on a repository built on RsqlRepositoryImpl (the data models); then the
 * comparisons RsqlCustomJpaPredicateVisitor builds. Every search keeps to this class's rows, whose
 * names end in "rsqlT".
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class RsqlRepositoryTest extends ProgramTest {

    /**
     * ';' means AND in RSQL, and "*rsqlT" matches any name ending in rsqlT.
     */
    private static final String MINE = ";nome==*rsqlT";

    @Autowired
    private ModeloDadosRepository repository;

    /**
     * Kept so that the id lookups can use a known existing id.
     */
    private ModeloDados ata;

    /**
     * PER_CLASS lets this method be non-static, so the three rows are saved once and shared by
     * every test.
     */
    @BeforeAll
    void saveModels() {
        save("Relatório de Licitação rsqlT", CategoriaModelo.LICITACAO, 1L);
        ata = save("Ata de Registro rsqlT", CategoriaModelo.ATA, 2L);
        save("Pregão Eletrônico rsqlT", CategoriaModelo.PREGAO, 3L);
    }

    @Test
    void searchesPagesAndSlicesByRsqlAndFindsByIdOrThrows() {
        // codigo >= 2 matches Ata (2) and Pregão (3). Sorted by code with a page size of 1, only
        // Ata is returned.
        assertThat(repository.findByRsql("codigo=ge=2" + MINE, PageRequest.of(0, 1, Sort.by("codigo"))))
                .extracting(ModeloDados::getNome).containsExactly("Ata de Registro rsqlT");
        // The total counts both matches, even though the page holds only one.
        assertThat(repository.findByRsql("codigo=ge=2" + MINE, PageRequest.of(0, 1)).getTotalElements()).isEqualTo(2);

        // Three names end in rsqlT, so a slice of two still has a next slice.
        Slice<ModeloDados> slice = repository.findSliceByRsql("nome==*rsqlT", PageRequest.of(0, 2));
        assertThat(slice.getContent()).hasSize(2);
        assertThat(slice.hasNext()).isTrue();
        // A plain Specification with no RSQL. Other PREGAO rows may exist, so the check is
        // contains, not exact.
        Specification<ModeloDados> pregao = (root, query, cb) -> cb.equal(root.get("categoria"), CategoriaModelo.PREGAO);
        assertThat(repository.findSlice(pregao, PageRequest.of(0, 5)).getContent())
                .extracting(ModeloDados::getNome).contains("Pregão Eletrônico rsqlT");

        assertThat(repository.findByIdThrow(ata.getId()).getNome()).isEqualTo("Ata de Registro rsqlT");
        // A random UUID matches no row, and the exception message names the entity type.
        assertThatThrownBy(() -> repository.findByIdThrow(UUID.randomUUID()))
                .isInstanceOf(RegistroNaoEncontradoException.class).hasMessageContaining("ModeloDados de código");
    }

    @Test
    void comparesWithTheRsqlOperators() {
        // Quotes allow spaces in the value. Without a wildcard this is an exact match.
        assertThat(names("nome=='Ata de Registro rsqlT'")).containsExactly("Ata de Registro rsqlT");
        assertThat(names("nome!='Ata de Registro rsqlT'" + MINE)).containsExactly("Relatório de Licitação rsqlT", "Pregão Eletrônico rsqlT");
        // gt 1 and lt 3 together leave only code 2.
        assertThat(names("codigo=gt=1;codigo=lt=3" + MINE)).containsExactly("Ata de Registro rsqlT");
        // ',' means OR, so codes 1 and 3 match and come back in code order.
        assertThat(names("codigo=le=1,codigo=ge=3" + MINE)).containsExactly("Relatório de Licitação rsqlT", "Pregão Eletrônico rsqlT");
        assertThat(names("categoria=in=(ATA,PREGAO)" + MINE)).containsExactly("Ata de Registro rsqlT", "Pregão Eletrônico rsqlT");
        assertThat(names("categoria=out=(ATA,PREGAO)" + MINE)).containsExactly("Relatório de Licitação rsqlT");
        // A bare UUID value is compared against the id column.
        assertThat(names("id==" + ata.getId())).containsExactly("Ata de Registro rsqlT");
    }

    @Test
    void comparesWildcardTextIgnoringAccentsAndCaseAndSpaces() {
        // "LICITACAO" finds "Licitação", so case and accents are ignored.
        assertThat(names("nome==*LICITACAO*" + MINE)).containsExactly("Relatório de Licitação rsqlT");
        assertThat(names("nome==*eletrô*" + MINE)).containsExactly("Pregão Eletrônico rsqlT");
        // "relatorio licitacao" matches "Relatório de Licitação" even with "de" between the words.
        // The same words in reverse order find nothing.
        assertThat(names("nome=='*relatorio licitacao*'" + MINE)).containsExactly("Relatório de Licitação rsqlT");
        assertThat(names("nome=='*licitacao relatorio*'" + MINE)).isEmpty();
    }

    private List<String> names(String search) {
        // Sorted by code, so expected names come back in code order: 1, 2, 3.
        return repository.findByRsql(search, PageRequest.of(0, 10, Sort.by("codigo"))).map(ModeloDados::getNome).getContent();
    }

    private ModeloDados save(String nome, CategoriaModelo categoria, Long codigo) {
        ModeloDados modelo = new ModeloDados();
        modelo.setNome(nome);
        modelo.setCategoria(categoria);
        modelo.setCodigo(codigo);
        return repository.save(modelo);
    }
}
