/*
 * Lists the active cost centres of the request's entidade that a user may see, filtered by code or
 * description, and pages the result in memory. Both public finders run the same HQL and differ
 * only in the boolean passed as consumo, which both matches cc.centroDeConsumo and picks which
 * full-access column of FRUsuarioEntidadeCentroCusto grants access. The query reads the whole
 * matching list, and pagina then cuts the requested slice from it, so the total comes from the
 * list size.
 */
package br.com.ralronex.adm.patrimonio.repository.impl;

import br.com.ralronex.adm.patrimonio.domain.FRCentroCusto;
import br.com.ralronex.adm.patrimonio.repository.FRCentroCustoRepositoryCustom;
import br.com.ralronex.core.web.request.ContextHolder;

import java.util.List;
import java.util.Locale;

import javax.persistence.EntityManager;
import javax.persistence.TypedQuery;

import org.apache.commons.lang3.StringUtils;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;

public class FRCentroCustoRepositoryImpl implements FRCentroCustoRepositoryCustom {

    private final EntityManager em;

    public FRCentroCustoRepositoryImpl(EntityManager em) {
        this.em = em;
    }

    @Override
    public Page<FRCentroCusto> findAllEstocador(String descricaoOuCodigo, String usuario, Pageable pageable) {
        List<FRCentroCusto> list = findAllByEntidadeUsuarioConsumo(descricaoOuCodigo, usuario, FRCentroCusto.ORIGEM);

        return pagina(list, pageable);
    }

    @Override
    public Page<FRCentroCusto> findAllConsumidor(String descricaoOuCodigo, String usuario, Pageable pageable) {
        List<FRCentroCusto> list = findAllByEntidadeUsuarioConsumo(descricaoOuCodigo, usuario, FRCentroCusto.DESTINO);

        return pagina(list, pageable);
    }

    /**
     * The page the pageable asks for out of the whole list, which gives the total.
     */
    private static Page<FRCentroCusto> pagina(List<FRCentroCusto> list, Pageable pageable) {
        if (pageable.isUnpaged()) {
            return new PageImpl<>(list);
        }
        // The offset is clamped to the list size, so a page past the end is empty rather than an
        // error: with 25 rows and size 10, offset 20 gives rows 20 to 24, while offset 30 gives
        // subList(25, 25) with the total still 25.
        int inicio = (int) Math.min(pageable.getOffset(), list.size());
        return new PageImpl<>(list.subList(inicio, Math.min(inicio + pageable.getPageSize(), list.size())), pageable, list.size());
    }

    private List<FRCentroCusto> findAllByEntidadeUsuarioConsumo(String descricaoOuCodigo, String usuario, Boolean consumo) {
        String filtroPorDescricaoOuCodigo = "";
        String descricaoFiltro = null;
        if (StringUtils.isNotBlank(descricaoOuCodigo)) {
            // An all-digits input is compared exactly against the code; anything else becomes a
            // case-insensitive contains match on the description, so "agua" binds "%AGUA%".
            if (br.com.ralronex.core.utils.StringUtils.isSomenteNumeros(descricaoOuCodigo)) {
                filtroPorDescricaoOuCodigo = " and cc.centroCusto = " + descricaoOuCodigo;
            } else {
                filtroPorDescricaoOuCodigo = " and upper(cc.descricao) like :descricao";
                descricaoFiltro = "%" + descricaoOuCodigo.toUpperCase(new Locale("pt","BR")) + "%";
            }
        }

        String hql = " select cc from FRCentroCusto cc"
                + filterByEntidadeAndUsuarioCentroCusto(
                filtroPorDescricaoOuCodigo,
                " order by cc.centroCusto asc",
                consumo);

        // Entity ids below 1, such as 0, fall back to entity 1.
        Long entidade = Long.max(ContextHolder.getHeaderValueEntidade(), 1L);

        TypedQuery<FRCentroCusto> query = em.createQuery(hql, FRCentroCusto.class)
                .setParameter("entidade", entidade)
                .setParameter("consumo", consumo)
                .setParameter("username", usuario);

        // The descricao parameter exists only when the like clause was added; JPA rejects binding
        // a name the query does not contain.
        if (descricaoFiltro != null) {
            query.setParameter("descricao", descricaoFiltro);
        }

        return query.getResultList();
    }

    /**
     * The where clause requires the same entidade, the matching consumo flag and an active row,
     * plus either a direct link of the user to this exact cost centre or full access for the
     * entity through the column chosen by consumo; the code or description filter is placed before
     * the order by.
     */
    private String filterByEntidadeAndUsuarioCentroCusto(String filtroPorDescricaoOuCodigo, String orderByCentroCusto, Boolean consumo) {
        String colunaAcessoTotal;
        if (consumo) {
            colunaAcessoTotal = "acessoTotalFrotasDestino";
        } else {
            colunaAcessoTotal = "acessoTotalFrotasOrigem";
        }
        return " where cc.entidade.id = :entidade"
                + "   and cc.centroDeConsumo = :consumo"
                + "   and cc.ativo is true "
                + " and ( exists "
                + " ( select ucc  from FRUsuarioCentroCusto ucc"
                + "               where ucc.centroCusto.entidade = cc.entidade"
                + "               and   ucc.usuario.id = :username"
                + "               and   ucc.centroCusto = cc"
                + " ) OR "
                + " exists ( select ue  from FRUsuarioEntidadeCentroCusto ue"
                + "               where ue.entidade = cc.entidade"
                + "               and   ue.usuario.id = :username"
                + String.format(" and   ue.%s is true",colunaAcessoTotal)
                + " ))"
                + filtroPorDescricaoOuCodigo
                + orderByCentroCusto;
    }
}
