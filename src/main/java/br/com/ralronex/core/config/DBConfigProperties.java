/*
 * Binds the ralronex.db.* properties into one DBProperties per system, each holding a schema name.
 * The defaults apply when a system is not configured, and validate checks that none was bound to
 * null.
 */
package br.com.ralronex.core.config;

import java.util.Objects;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * The schema of each system whose tables the entities map (ralronex.db.&lt;system&gt;.schema). By
 * default each schema keeps the name the mappings use.
 */
@Data
@Component
@ConfigurationProperties(prefix = "ralronex.db")
public class DBConfigProperties {

    private DBProperties unico = new DBProperties("unico");

    private DBProperties aise = new DBProperties("aise");

    /**
     * The property key and the default schema differ here: ralronex.db.compras.schema defaults to
     * apice.
     */
    private DBProperties compras = new DBProperties("apice");

    /**
     * Likewise, ralronex.db.contabilidade.schema defaults to siscop.
     */
    private DBProperties contabilidade = new DBProperties("siscop");

    private DBProperties protocolo = new DBProperties("protocolo");

    private DBProperties eloarquivo = new DBProperties("eloarquivo");

    /**
     * Throws a NullPointerException naming the property key of the first null system.
     */
    public void validate() {
        Objects.requireNonNull(unico, "ralronex.db.unico");
        Objects.requireNonNull(aise, "ralronex.db.aise");
        Objects.requireNonNull(compras, "ralronex.db.compras");
        Objects.requireNonNull(contabilidade, "ralronex.db.contabilidade");
        Objects.requireNonNull(protocolo, "ralronex.db.protocolo");
        Objects.requireNonNull(eloarquivo, "ralronex.db.eloarquivo");
    }
}
