package br.com.ralronex.adm.unico.domain;

import br.com.ralronex.adm.arquivo.domain.Arquivo;
import br.com.ralronex.core.domain.support.EloEntity;

import com.querydsl.core.annotations.PropertyType;
import com.querydsl.core.annotations.QueryType;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Arquivo anexado a um ato. The leiato foreign key is written through LeiAto.arquivos. arquivo is
 * left out of the Querydsl query type.
 */
@Entity
@Table(name = "leiatoarquivo", schema = "unico")
@Getter
@Setter
@ToString(of = "id")
@EqualsAndHashCode(of = "id")
@NoArgsConstructor
public class LeiAtoArquivo implements EloEntity<Long> {

    @Id
    private Long id;

    @QueryType(PropertyType.NONE)
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "idarquivo")
    private Arquivo arquivo;

}
