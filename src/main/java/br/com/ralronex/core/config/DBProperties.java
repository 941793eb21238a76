package br.com.ralronex.core.config;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The database settings of one system: the schema its tables live in.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class DBProperties {

    private String schema;
}
