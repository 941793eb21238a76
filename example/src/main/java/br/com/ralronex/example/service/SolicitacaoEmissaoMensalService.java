package br.com.ralronex.example.service;

import br.com.ralronex.adm.modelodados.repository.ModeloDadosEmissaoMensalRepository;
import br.com.ralronex.adm.modelodados.service.ModeloDadosEmissaoMensalService;

import java.util.List;

import lombok.RequiredArgsConstructor;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class SolicitacaoEmissaoMensalService implements ModeloDadosEmissaoMensalService {

    private final ModeloDadosEmissaoMensalRepository repository;

    @Override
    public ModeloDadosEmissaoMensalRepository getRepository() {
        return repository;
    }

    /**
     * Each line starts with its TCE code before the first "|": the code of the last line, or null
     * when the emission is empty or that code is not a number.
     */
    @Override
    public Long getUltimoCodigoTceByIdentificador(String identificador, List<String> emissao) {
        if (emissao.isEmpty()) {
            return null;
        }
        String codigo = StringUtils.substringBefore(emissao.get(emissao.size() - 1), "|");
        return StringUtils.isNumeric(codigo) ? Long.valueOf(codigo) : null;
    }
}
