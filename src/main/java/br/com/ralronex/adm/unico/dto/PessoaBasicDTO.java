/*
 * Immutable carrier of a person's id, cpfCnpj and nome, with record-generated accessors and
 * equality.
 */
package br.com.ralronex.adm.unico.dto;

public record PessoaBasicDTO(Long id, String cpfCnpj, String nome) {
}
