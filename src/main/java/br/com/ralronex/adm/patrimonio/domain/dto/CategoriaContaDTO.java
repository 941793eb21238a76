/*
 * Adds a conta code and its description to the data of a Categoria, and is built either field by
 * field or by copying an existing Categoria.
 */
package br.com.ralronex.adm.patrimonio.domain.dto;

import br.com.ralronex.adm.patrimonio.domain.Categoria;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.springframework.beans.BeanUtils;

/**
 * Equality and hash use only conta and contaDescricao, so inherited Categoria fields never affect
 * comparison.
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class CategoriaContaDTO extends Categoria {

    private String conta;
    private String contaDescricao;

    public CategoriaContaDTO(Categoria categoria, String conta, String contaDescricao) {
        // Copies the matching readable properties of categoria onto this object first, then sets
        // the two extra fields.
        BeanUtils.copyProperties(categoria, this);
        this.conta = conta;
        this.contaDescricao = contaDescricao;
    }

}
