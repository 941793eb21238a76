package br.com.ralronex.adm.unico.domain;

import br.com.ralronex.adm.unico.converter.AiseTipoVeiculoPublicacaoConverter;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Classe jpa referência ao tipo de veículo de publicação do módulo Unico.
 */
@Entity
@Table(name = "tipoveiculopublicacao", schema = "unico")
@ToString
@EqualsAndHashCode(of = "id")
@NoArgsConstructor
@Getter @Setter
public class TipoVeiculoPublicacao {

    /**
     * Código que representa o tipo do veículo da publicação.
     */
    @Id
    private Long id;

    /**
     * Código.
     */
    private Long codigo;

    /**
     * Descrição do tipo do veículo.
     */
    @Column(length = 250)
    private String descricao;

    /**
     * Estado de origem do veículo da publicação.
     */
    @Column(length = 2)
    private String uf;

    /**
     * Indica o tipo do veículo de publicação aceito pelo AISE.
     */
    @Column(name = "tipoveiculopublicacao")
    @Convert(converter = AiseTipoVeiculoPublicacaoConverter.class)
    private AiseTipoVeiculoPublicacao aiseTipoVeiculoPublicacao = AiseTipoVeiculoPublicacao.OUTROS;

}
