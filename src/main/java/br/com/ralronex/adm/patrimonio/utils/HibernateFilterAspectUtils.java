/*
 * Holds filter names with their condition strings: one filter limits rows by entidade, the other
 * by a list of tombamento tipos.
 */
package br.com.ralronex.adm.patrimonio.utils;

public final class HibernateFilterAspectUtils {

    public static final String FILTER_ENTIDADE = "byEntidade";
    public static final String DEFAULT_CONDITION_ENTIDADE = "entidade = :entidade";

    public static final String FILTER_TIPO_TOMBAMENTO = "tombamentoTipoFilter";
    public static final String FILTER_TIPO_PARAM = "tipos";
    public static final String DEFAULT_CONDITION_TIPO_TOMBAMENTO = "tipo in (:tipos)";
}
