/*
 * Assembles fragments of native SQL text: accent- and case-insensitive LIKE filters, ORDER BY
 * clauses built from a Spring Data Sort, and pagination in Oracle, H2 or PostgreSQL syntax.
 * Callers start from a base select, append filters with andLike or andBeginsWith, then pass the
 * text through aplicaOrdenacao and then aplicaPaginacao, since the Oracle form wraps the whole
 * ordered query. The platform string picks the dialect by substring match. A Levenshtein helper
 * scores similarity in Java.
 */
package br.com.ralronex.adm.utils;

import java.util.Locale;
import java.util.Objects;
import java.util.stream.Collectors;

import liquibase.repackaged.org.apache.commons.text.similarity.LevenshteinDistance;

import org.apache.commons.lang3.StringUtils;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;

public final class SqlUtils {

    public static final String ORACLE = "ORACLE";
    public static final String H2 = "H2";
    public static final String POSTGRES = "POSTGRES";

    private static final String STRING_EMPTY = "";

    private SqlUtils() {
    }

    /**
     * Spaces in the filter become % wildcards, so "ana maria" matches values starting with ANA
     * followed anywhere by MARIA. Both sides go through UPPER and the tiraacento database
     * function.
     */
    public static String beginsWith(String coluna, String filtro) {
        if (StringUtils.isBlank(filtro)) {
            return STRING_EMPTY;
        }
        // single quotes are doubled so the filter stays inside the SQL literal
        return String.format("tiraacento(UPPER(%s)) like tiraacento(UPPER('%s%%'))", coluna, filtro.replace("'", "''").replace(" ", "%"));
    }

    /**
     * A blank filter gives an empty string, so the result can be appended unconditionally after a
     * WHERE clause.
     */
    public static String andBeginsWith(String coluna, String filtro) {
        if (StringUtils.isBlank(filtro)) {
            return STRING_EMPTY;
        }
        return " AND ".concat(beginsWith(coluna, filtro));
    }

    public static String filterOrderBy(final String field) {
        if (field != null) {
            return String.format(" ORDER BY %s", field);
        }
        return STRING_EMPTY;
    }

    /**
     * PostgreSQL and H2 get LIMIT/OFFSET. For Oracle, rows are numbered with ROWNUM around the
     * ordered query: page 2 of size 10 has offset 20 and fim 30, keeping rows 21 to 30.
     */
    public static String aplicaPaginacao(Pageable pageable, String sql, String platform) {
        StringBuilder query = new StringBuilder();

        if (pageable.getPageSize() > 0 && pageable.getPageNumber() > -1) {

            if (isPostgres(platform) || isH2(platform)) {
                query.append(sql).append(" LIMIT ").append(pageable.getPageSize()).append(" OFFSET ").append(pageable.getOffset());
            } else if (isOracle(platform)) {
                long fim = pageable.getOffset() + pageable.getPageSize();
                query.append("SELECT * FROM (SELECT R.*, ROWNUM AS RN FROM (")
                        .append(sql)
                        .append(String.format(") R WHERE ROWNUM <= %d) v WHERE V.RN > %d", fim, pageable.getOffset()));
            }
        }

        return query.toString();
    }

    public static String aplicaOrdenacao(Pageable pageable, String sql, String defaultOrderBy) {
        return aplicaOrdenacao(pageable, sql, defaultOrderBy, false);
    }

    /**
     * With sort orders present, only the valid ones are used, falling back to defaultOrderBy if
     * none survive. Without orders, defaultOrderBy is appended as given, so it must carry its own
     * ORDER BY keyword.
     */
    public static String aplicaOrdenacao(Pageable pageable, String sql, String defaultOrderBy, boolean acceptDots) {
        StringBuilder query = new StringBuilder();
        query.append(sql);
        if (pageable.getSort().stream().findFirst().isPresent()) {
            String orderBy = getOrderBy(pageable.getSort(), defaultOrderBy, acceptDots);
            query.append(orderBy);
        } else {
            query.append(' ').append(defaultOrderBy);
        }
        return query.toString();
    }

    private static String getOrderBy(Sort sort, String defaultOrderBy, boolean acceptDots) {
        // Accepts only letters, plus dots when acceptDots is set, as a comma-separated list with
        // an optional trailing comma; the possessive quantifiers keep matching linear. Sorting by
        // nome ASC and data.criacao DESC gives " ORDER BY NOME ASC" without dots, and adds ",
        // DATA.CRIACAO DESC" with dots.
        String regex = String.format("^[a-zA-Z%1$s]++(?:,[a-zA-Z%1$s]++)*+,?$", acceptDots ? "." : "");
        String ordenacao = sort.stream()
                .map(ordem -> getSortIfValid(ordem, regex))
                .filter(Objects::nonNull)
                .collect(Collectors.joining(", "));
        return " ".concat(StringUtils.isNotBlank(ordenacao) ? "ORDER BY ".concat(ordenacao) : defaultOrderBy);
    }

    private static String getSortIfValid(Sort.Order ordem, String regex) {
        String property = StringUtils.trim(ordem.getProperty());
        Sort.Direction direction = ordem.getDirection();
        // Properties that fail the check return null and are filtered out by the caller; the
        // direction prints as ASC or DESC.
        return (property != null && property.matches(regex))
                ? String.format("%s %s", property.toUpperCase(Locale.ROOT), direction)
                : null;
    }

    /**
     * platform must not be null. Matching is by substring after upper-casing, so names such as
     * Oracle12c count as Oracle.
     */
    public static boolean isOracle(String platform) {
        return platform.toUpperCase(Locale.getDefault()).contains(ORACLE);
    }

    public static boolean isH2(String platform) {
        return platform.toUpperCase(Locale.getDefault()).contains(H2);
    }

    public static boolean isPostgres(String platform) {
        return platform.toUpperCase(Locale.getDefault()).contains(POSTGRES);
    }

    public static String like(String coluna, String filtro) {
        if (StringUtils.isBlank(filtro)) {
            return STRING_EMPTY;
        }
        // single quotes are doubled so the filter stays inside the SQL literal
        return String.format("tiraacento(UPPER(%s)) like tiraacento(UPPER('%%%s%%'))", coluna, filtro.replace("'", "''").replace(" ", "%"));
    }

    public static String andLike(String coluna, String filtro) {
        if (StringUtils.isBlank(filtro)) {
            return STRING_EMPTY;
        }
        return " AND ".concat(like(coluna, filtro));
    }

    // negated Levenshtein distance: higher means more similar
    public static int wordSimilarity(String s1, String s2) {
        // Upper-casing makes the score ignore case: CASA and caso are one substitution apart,
        // giving -1, and equal strings give 0.
        String fs1 = String.valueOf(s1).toUpperCase();
        String fs2 = String.valueOf(s2).toUpperCase();
        return (-LevenshteinDistance.getDefaultInstance().apply(fs1, fs2));
    }
}
