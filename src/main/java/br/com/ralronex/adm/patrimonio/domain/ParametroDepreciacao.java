/*
 * Embeddable pair of required depreciation parameters, useful life and residual value. Both are
 * stored as whole numbers in the vidautil and valorresidual columns of whichever entity embeds it.
 */
package br.com.ralronex.adm.patrimonio.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Embeddable
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ParametroDepreciacao implements Serializable {

	private static final long serialVersionUID = 7072611639730487846L;

	@NotNull
	@Column(name = "vidautil")
	private Long vidaUtil;

	@NotNull
	@Column(name = "valorresidual")
	private Long valorResidual;

}
