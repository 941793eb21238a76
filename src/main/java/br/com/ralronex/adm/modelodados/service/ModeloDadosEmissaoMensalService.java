/*
 * Creates or updates the monthly emission record for an identifier, entity, month and year. The
 * emission lines are joined into one text value, and the last code comes from the implementation,
 * with a repository lookup as a fallback.
 */
package br.com.ralronex.adm.modelodados.service;

import br.com.ralronex.adm.modelodados.domain.ModeloDadosEmissaoMensal;
import br.com.ralronex.adm.modelodados.repository.ModeloDadosEmissaoMensalRepository;

import java.util.List;
import java.util.Objects;

import org.springframework.stereotype.Service;

@Service
public interface ModeloDadosEmissaoMensalService {

    ModeloDadosEmissaoMensalRepository getRepository();

    Long getUltimoCodigoTceByIdentificador(String identificador, List<String> emissao);

    default void gerarModeloDadosEmissaoMensal(String identificador, Long entidade, Long mes, Long ano, List<String> emissao) {
        // An existing row for the same identifier, entity, month and year is updated in place.
        // Otherwise a new one is built from those four keys.
        ModeloDadosEmissaoMensal emissaoMensal = getRepository().findByIdentificadorAndEntidadeAndMesAndAno(identificador, entidade, mes, ano)
                .orElseGet(() -> new ModeloDadosEmissaoMensal(identificador, entidade, mes, ano));

        // For example, ["A","B"] becomes "A\nB", and an empty list gives "".
        emissaoMensal.setEmissao(String.join("\n", emissao));
        emissaoMensal.setUltimoCodigoTce(this.getUltimoCodigoTceByIdentificador(identificador, emissao));

        // The fallback query is keyed only by identifier, year and month (in that order, not by
        // entity). If it also finds nothing, the code stays null and the record is saved anyway.
        if (Objects.isNull(emissaoMensal.getUltimoCodigoTce())) {
            this.getRepository().getUltimoCodigoTce(identificador, ano, mes).ifPresent(emissaoMensal::setUltimoCodigoTce);
        }

        this.getRepository().save(emissaoMensal);
    }
}
