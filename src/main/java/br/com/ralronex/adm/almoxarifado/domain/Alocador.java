package br.com.ralronex.adm.almoxarifado.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

import lombok.Data;
import lombok.NoArgsConstructor;

import org.hibernate.annotations.Formula;
import org.hibernate.envers.NotAudited;

/**
 * The ctb_alocador of a centro de custo, embedded in it: the column alocador holds its id, and
 * descricao is read from ctb_alocador, never written.
 */
@Embeddable
@Data
@NoArgsConstructor
public class Alocador implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "alocador")
    private Long id;

    @NotAudited
    @Formula("(select a.descricao from ctb_alocador a where a.idkey = alocador)")
    private String descricao;

}
