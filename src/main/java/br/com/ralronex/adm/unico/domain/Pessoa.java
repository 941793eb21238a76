/*
 * Entity for unico.pessoa, a person or company with its document number, names, flags and four
 * child lists joined on the pessoa column. Two calculated getters pick a principal contact and a
 * principal bank account from those lists, falling back to what a freshly built child returns. A
 * named query drives free-text search, and of builds a reference that carries only an id.
 */
package br.com.ralronex.adm.unico.domain;

import static br.com.ralronex.core.enumerable.common.TipoPessoa.FISICA;

import br.com.ralronex.adm.utils.ReadOnlyEntity;
import br.com.ralronex.core.converter.BooleanToStringConverter;
import br.com.ralronex.core.converter.TipoPessoaEnumConverter;
import br.com.ralronex.core.domain.support.EloEntity;
import br.com.ralronex.core.enumerable.common.TipoPessoa;
import br.com.ralronex.core.metamodel.annotation.CalculatedModel;
import br.com.ralronex.core.metamodel.annotation.Caption;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.annotations.NamedQuery;
import org.hibernate.validator.constraints.Length;

@Entity
@Table(name = "pessoa", schema = "unico")
@Getter
@Setter
@ToString(of = "id")
@NoArgsConstructor
@EqualsAndHashCode(of = "id")
@NamedQuery(name = "Pessoa.findByFullText", query = "Select p from Pessoa p  where unaccent(LOWER(p.cnpjCpf || p.nome || p.id )) like CONCAT('%',LOWER(REPLACE(unaccent(:text), ' ', '%' )),'%') and (:tipoPessoa is null or p.tipoPessoa = :tipoPessoa)   and (p.inativo = 'N' or p.inativo = false) order by p.nome")
public class Pessoa extends ReadOnlyEntity implements EloEntity<Long> {

	@Id
	@Caption("Código")
	private Long id;

	@Caption("Nome")
	private String nome;

	@Length(max = 20)
	@Caption("Inscrição Estadual")
	@Column(name = "inscricaoestadual")
	private String inscricaoEstadual;

	@Caption("Nome Fantasia")
	@Column(name = "nomefantasia")
	private String nomeFantasia;

	/**
	 * The child lists are final and start empty rather than null; Lombok generates no setters for
	 * final fields, so callers change the contents, not the list.
	 */
	@OneToMany
	@JoinColumn(name = "pessoa")
	private final List<PessoaEndereco> enderecos = new ArrayList<>();

	@OneToMany
	@JoinColumn(name = "pessoa")
	private final List<PessoaBanco> bancosPessoa = new ArrayList<>();

	@OneToMany
	@JoinColumn(name = "pessoa")
	private final List<PessoaContato> contatos = new ArrayList<>();

	@OneToMany
	@JoinColumn(name = "pessoa")
	private final List<PessoaDocumento> documentos = new ArrayList<>();

	@Column(name = "tipopessoa")
	@Convert(converter = TipoPessoaEnumConverter.class)
	private TipoPessoa tipoPessoa = FISICA;

	@Caption("Cpf/Cnpj")
	@Column(name = "cnpj_cpf")
	private String cnpjCpf;

	/**
	 * Set to today's date whenever an instance is constructed; loading a row replaces it with the
	 * stored value.
	 */
	@Column(name = "datainclusao")
	private LocalDate dataInclusao = LocalDate.now();

	@Column(name = "dataalteracao")
	private LocalDateTime dataAlteracao;

	@Column(name = "datacadastro")
	private LocalDate dataCadastro;

	@Convert(converter = BooleanToStringConverter.class)
	private Boolean estrangeiro = false;

	@Convert(converter = BooleanToStringConverter.class)
	private Boolean inativo = false;

	@Column(name = "empresaregional")
	@Convert(converter = BooleanToStringConverter.class)
	private Boolean empresaRegional = false;

	@Convert(converter = BooleanToStringConverter.class)
	@Column(name = "microempresa")
	private Boolean micro = false;

	@Column(name = "matricula")
	private String matricula;

	@CalculatedModel
	public Contato getContato() {
		// Returns the Contato of the first contact whose principal is TRUE; a null principal
		// counts as not principal.
		for (PessoaContato contato : contatos) {
			if (Boolean.TRUE.equals(contato.getPrincipal())) {
				return contato.getContato();
			}
		}
		// This is the fallback when no contact is principal, including when the list is empty.
		return new PessoaContato().getContato();
	}

	@CalculatedModel
	public PessoaConta getBanco() {
		// With exactly one bank record its account is returned whatever its principal flag says;
		// with zero or several, the loop looks for the first account marked TRUE.
		var somenteUmRegistro = bancosPessoa.size() == 1;
		if (somenteUmRegistro) {
			return bancosPessoa.stream().findFirst().get().getConta();
		}
		for (PessoaBanco banco : bancosPessoa) {
			if (Boolean.TRUE.equals(banco.getConta().getPrincipal())) {
				return banco.getConta();
			}
		}
		// Reached when the list is empty or no account is principal.
		return new PessoaBanco().getConta();
	}
	
	/**
	 * Cria uma Pessoa contendo apenas o id informado.
	 * @param id
	 * @return Pessoa
	 */
	public static Pessoa of(Long id) {
		// The remaining fields keep their constructor defaults: FISICA, false flags and today's
		// dataInclusao.
		Pessoa pessoa = new Pessoa();
		pessoa.setId(id);
		return pessoa;
	}
}
