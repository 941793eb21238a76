/*
 * Maps rows of the plano table to account plan entries identified by idkey. Once the byEntidade
 * filter is enabled on a Hibernate session with an entidade parameter, it limits queries to that
 * entidade's rows.
 */
package br.com.ralronex.adm.patrimonio.domain;

import br.com.ralronex.adm.utils.DomainNotAudited;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

import org.hibernate.annotations.Filter;
import org.hibernate.annotations.FilterDef;
import org.hibernate.annotations.ParamDef;

@Entity
@Table(name = "plano")
@DomainNotAudited
@Filter(name = "byEntidade")
@FilterDef(name = "byEntidade", defaultCondition = "entidade = :entidade", parameters = @ParamDef(name = "entidade", type = "org.hibernate.type.IntegerType"))
@Data
public class PlanoConta {

	@Id
	private Long idkey;

	@Column(name = "planoconta_id")
	private Long planoContaId;

	private Long entidade;

	private Long exercicio;

	private String conta;

	private String descricao;

}
