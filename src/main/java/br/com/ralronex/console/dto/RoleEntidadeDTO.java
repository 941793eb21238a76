/*
 * Immutable role record built from one JPA query result row, read by column alias.
 */
package br.com.ralronex.console.dto;

import javax.persistence.Tuple;

public record RoleEntidadeDTO(
        String nome,
        String descricao,
        EnumModuloDTO modulo,
        String entidadeNome,
        String origem
) {
        /**
         * Each Tuple.get looks up a value by alias and type, and throws if an alias is absent or
         * the type does not match. The module arrives as a String and is then converted through
         * EnumModuloDTO.from.
         */
        public static RoleEntidadeDTO of(Tuple tuple) {
                String nome = tuple.get("nome", String.class);
                String descricao = tuple.get("descricao", String.class);
                String moduloEnum = tuple.get("modulo", String.class);
                String entidadeNome = tuple.get("entidadeNome", String.class);
                String origem = tuple.get("origem", String.class);

                return new RoleEntidadeDTO(nome, descricao, EnumModuloDTO.from(moduloEnum), entidadeNome, origem);
        }
}
