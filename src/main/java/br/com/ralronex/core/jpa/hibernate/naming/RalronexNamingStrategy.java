/*
 * Spring component that serves as both a Hibernate physical naming strategy and a
 * DBNamingStrategy. It rewrites logical schema names, and table names prefixed with a schema, to
 * the schemas configured in DBConfigProperties. afterPropertiesSet builds a fixed map from six
 * logical prefixes to their DBProperties. tableName and schemaName read that map, so they work
 * only after Spring has initialised the bean. Catalog and sequence names pass through unchanged,
 * and column names keep their canonical text and quoting.
 */
package br.com.ralronex.core.jpa.hibernate.naming;

import br.com.ralronex.core.config.DBConfigProperties;
import br.com.ralronex.core.config.DBProperties;
import br.com.ralronex.core.jpa.support.DBNamingStrategy;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.hibernate.boot.model.naming.Identifier;
import org.hibernate.boot.model.naming.ImplicitNamingStrategy;
import org.hibernate.boot.model.naming.ImplicitNamingStrategyLegacyHbmImpl;
import org.hibernate.boot.model.naming.PhysicalNamingStrategy;
import org.hibernate.engine.jdbc.env.spi.JdbcEnvironment;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;

@Component
public class RalronexNamingStrategy extends ImplicitNamingStrategyLegacyHbmImpl
        implements InitializingBean, DBNamingStrategy, PhysicalNamingStrategy, ImplicitNamingStrategy {

    @Autowired
    private DBConfigProperties dbConfigProperties;
    /**
     * ImmutableMap keeps insertion order, so tableName tries the prefixes in the order they are
     * put.
     */
    private Map<String, DBProperties> mappedProperties;

    /**
     * Each attempt starts from the original name, and the loop stops at the first prefix whose
     * replacement changes it, so at most one prefix is replaced. For example, with aise's schema
     * set to S, "aise.cliente" becomes "S.cliente", while a name without a known prefix comes back
     * unchanged.
     */
    @Override
    public String tableName(String tableName) {
        dbConfigProperties.validate();

        var result = tableName;
        for (var entry : mappedProperties.entrySet()) {
            result = replace(tableName, entry.getKey(), entry.getValue());
            if (!result.equals(tableName)) {
                break;
            }
        }
        return result;
    }

    @Override
    public String schemaName(String schemaName) {
        // Matches the key exactly. A match returns the configured schema even when it is blank,
        // unlike tableName, which then leaves the name alone.
        dbConfigProperties.validate();

        for (final var entry : mappedProperties.entrySet()) {
            if (entry.getKey().equals(schemaName)) {
                return entry.getValue().getSchema();
            }
        }

        return schemaName;
    }

    /**
     * Only a leading prefix followed by a dot matches: "aisex.t" is untouched for prefix aise,
     * while "aise.t" becomes schema + ".t".
     */
    private String replace(String tableName, String prefix, DBProperties dbProperties) {
        if (StringUtils.isBlank(dbProperties.getSchema())) {
            return tableName;
        }

        var result = StringUtils.removeStart(tableName, prefix + ".");
        if (!result.equals(tableName)) {
            return dbProperties.getSchema() + "." + result;
        }

        return result;
    }

    @Override
    public void afterPropertiesSet() {
        Assert.notNull(dbConfigProperties, "dbConfigProperties cannot be null");

        // ImmutableMap rejects null values, so each of these six getters must return non-null or
        // bean initialisation fails.
        mappedProperties = ImmutableMap.<String, DBProperties>builder()
                .put("unico", dbConfigProperties.getUnico())
                .put("aise", dbConfigProperties.getAise())
                .put("apice", dbConfigProperties.getCompras())
                .put("siscop", dbConfigProperties.getContabilidade())
                .put("protocolo", dbConfigProperties.getProtocolo())
                .put("eloarquivo", dbConfigProperties.getEloarquivo())
                .build();
    }

    public DBConfigProperties getDbConfigProperties() {
        return dbConfigProperties;
    }

    @Override
    public Identifier toPhysicalCatalogName(Identifier name, JdbcEnvironment jdbcEnvironment) {
        return name;
    }

    @Override
    public Identifier toPhysicalSchemaName(Identifier name, JdbcEnvironment jdbcEnvironment) {
        if (name == null) {
            return null;
        }
        // The canonical name is lowercased for unquoted identifiers, so a mixed-case unquoted
        // schema still matches the lowercase keys.
        return new Identifier(schemaName(name.getCanonicalName()), name.isQuoted());
    }

    @Override
    public Identifier toPhysicalTableName(Identifier name, JdbcEnvironment jdbcEnvironment) {
        return new Identifier(tableName(name.getCanonicalName()), name.isQuoted());
    }

    @Override
    public Identifier toPhysicalSequenceName(Identifier name, JdbcEnvironment jdbcEnvironment) {
        return name;
    }

    @Override
    public Identifier toPhysicalColumnName(Identifier name, JdbcEnvironment jdbcEnvironment) {
        return new Identifier(name.getCanonicalName(), name.isQuoted());
    }
}
