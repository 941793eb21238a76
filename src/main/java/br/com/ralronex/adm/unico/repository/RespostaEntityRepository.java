/*
 * Generic Spring Data JPA repository for answer entities of type T, each tied to a field and to a
 * referenced record whose id has type E. Both queries return one RespostaDTO per matching field,
 * pairing the field, its group and the answer.
 */
package br.com.ralronex.adm.unico.repository;

import br.com.ralronex.adm.unico.domain.RespostaEntity;
import br.com.ralronex.adm.unico.dto.RespostaDTO;
import br.com.ralronex.adm.unico.enums.FuncionalidadeCampo;

import java.io.Serializable;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.NoRepositoryBean;
import org.springframework.data.repository.query.Param;

/**
 * Spring Data creates no bean for this generic interface; concrete subinterfaces bind T and
 * inherit the queries.
 */
@NoRepositoryBean
public interface RespostaEntityRepository<T extends RespostaEntity<I, E>, I, E extends Serializable> extends JpaRepository<T, I> {

    /**
     * The left join lists every active field in an active group for the functionality and entity,
     * with a null answer when there is none for referenciaId. Spring Data replaces #{#entityName}
     * with the entity name of T.
     */
    @Query(" select new br.com.ralronex.adm.unico.dto.RespostaDTO(c, gc, resposta) " +
            " from br.com.ralronex.adm.unico.domain.GrupoCampo gc " +
            " inner join br.com.ralronex.adm.unico.domain.Campo c on c.grupoCampo.id = gc.id " +
            " left join #{#entityName} resposta on c.id = resposta.campo.id " +
            " and resposta.referencia.id = :referenciaId " +
            " where gc.funcionalidade = :funcionalidade " +
            " and gc.entidade.id = :entidadeId " +
            " and gc.ativo = true " +
            " and c.ativo = true ")
    List<RespostaDTO> getRespostasFromEntity(@Param("funcionalidade") FuncionalidadeCampo funcionalidade, @Param("referenciaId") E referenciaId, @Param("entidadeId") Long entidadeId);

    /**
     * The inner join keeps only fields that already have an answer for referenciaId, so unanswered
     * fields are dropped.
     */
    @Query(" select new br.com.ralronex.adm.unico.dto.RespostaDTO(c, gc, resposta) " +
            " from br.com.ralronex.adm.unico.domain.GrupoCampo gc " +
            " inner join br.com.ralronex.adm.unico.domain.Campo c on c.grupoCampo.id = gc.id " +
            " inner join #{#entityName} resposta on c.id = resposta.campo.id " +
            " and resposta.referencia.id = :referenciaId " +
            " where gc.funcionalidade = :funcionalidade " +
            " and gc.entidade.id = :entidadeId " +
            " and gc.ativo = true " +
            " and c.ativo = true ")
    List<RespostaDTO> getRespostasSalvasFromEntity(@Param("funcionalidade") FuncionalidadeCampo funcionalidade, @Param("referenciaId") E referenciaId, @Param("entidadeId") Long entidadeId);

}
