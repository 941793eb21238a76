package br.com.ralronex.adm.repository;

import java.util.List;
import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Slice;
import org.springframework.data.domain.Sort;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.NoRepositoryBean;

@NoRepositoryBean
public interface RsqlRepository<T, I> extends JpaRepository<T, I>, JpaSpecificationExecutor<T> {
    /**
     * Sobrecarga o {@link org.springframework.data.jpa.repository.JpaSpecificationExecutor#findAll(Specification, Pageable)} com a
     * força da string RSQL
     *
     * @param search a string RSQL
     * @param pageable Pagina a ser buscada
     * @return a pagina correspondente a pesquisa
     */
    Page<T> findByRsql(String search, Pageable pageable);

    /**
     * Sobrecarga o {@link org.springframework.data.jpa.repository.JpaSpecificationExecutor#findAll(Specification, Pageable)} com a
     * força da string RSQL. Executa uma consulta retornando um resultado Slice, o que faz com que não seja necessário executar a
     * query de count, o que economiza uma consulta no banco.
     *
     * @param search a string RSQL
     * @param pageable Pagina a ser buscada
     * @return a pagina correspondente a pesquisa
     */
    Slice<T> findSliceByRsql(String search, Pageable pageable);

    /**
     * Sobrecarga o {@link org.springframework.data.jpa.repository.JpaSpecificationExecutor#findAll(Specification, Pageable)}. Executa uma consulta
     * retornando um resultado Slice, o que faz com que não seja necessário executar a
     * query de count, o que economiza uma consulta no banco.
     *
     * @param specification a especificação da consulta
     * @param pageable Pagina a ser buscada
     * @return a pagina correspondente a pesquisa
     */
    Slice<T> findSlice(Specification<T> specification, Pageable pageable);

    /**
     * Busca a entidade pelo Id. Se a entidade não for encontrada, uma
     * {@link br.com.ralronex.adm.exception.RegistroNaoEncontradoException} será lançada.
     * @param id o identificador
     * @return a entidade procurada
     */

    T findByIdThrow(I id);

    /**
     * These JpaRepository methods are redeclared with the same signatures. Their behaviour comes
     * from SimpleJpaRepository through RsqlRepositoryImpl.
     */
    @Override
    List<T> findAll();

    @Override
    List<T> findAll(Sort sort);
    
    @Override
    List<T> findAllById(Iterable<I> ids);

    @Override
    Page<T> findAll(Pageable pageable);
    
    @Override
    Optional<T> findById(I id);
}
