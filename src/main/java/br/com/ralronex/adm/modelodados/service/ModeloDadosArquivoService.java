/*
 * Stores the single template file attached to a data model, reusing an existing attachment record
 * when there is one. Before anything is stored, the upload is validated against the model's type:
 * models of type OFFICE accept only DOCX or ODT content types. The accent-stripped original file
 * name and the model are then handed to the inherited adicionarArquivoSemUrl together with the
 * record.
 */
package br.com.ralronex.adm.modelodados.service;

import br.com.ralronex.adm.arquivo.service.DomainArquivoService;
import br.com.ralronex.adm.enums.MimeTypeEnum;
import br.com.ralronex.adm.exception.CriacaoNaoPermitidaException;
import br.com.ralronex.adm.modelodados.domain.ModeloDados;
import br.com.ralronex.adm.modelodados.domain.ModeloDadosArquivo;
import br.com.ralronex.adm.modelodados.enums.TipoModeloEnum;
import br.com.ralronex.adm.modelodados.repository.ModeloDadosRepository;

import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

@Service
public class ModeloDadosArquivoService extends DomainArquivoService<ModeloDadosArquivo, UUID, UUID> {

    private final ModeloDadosRepository modeloDadosRepository;

    public ModeloDadosArquivoService(ModeloDadosRepository modeloDadosRepository) {
        this.modeloDadosRepository = modeloDadosRepository;
    }

    @Transactional
    public void saveArquivo(UUID modeloDadosId, MultipartFile arquivo) {
        ModeloDados modeloDados = this.modeloDadosRepository.findByIdThrow(modeloDadosId);

        // The check compares the declared content type, not the file extension. A null content
        // type matches neither MIME type, so it is rejected for OFFICE models. Other model types
        // skip the check entirely.
        if (TipoModeloEnum.OFFICE.equals(modeloDados.getTipo()) && !(MimeTypeEnum.DOCX.getType().equals(arquivo.getContentType())
                || MimeTypeEnum.ODT.getType().equals(arquivo.getContentType()))) {
            throw new CriacaoNaoPermitidaException("Para arquivos do tipo office, é permitido apenas o upload de arquivos .docx e .odt");
        }
        // Only the first record found for the model is reused, so the upload goes onto that record
        // rather than onto a second one. A new entity is built only when the model has no file
        // yet.
        ModeloDadosArquivo modeloDadosArquivo = buscarArquivosPorEntidadeId(modeloDadosId).stream().findFirst().orElse(new ModeloDadosArquivo());
        // StringUtils.stripAccents returns null when the original file name is null.
        String fileName = StringUtils.stripAccents(arquivo.getOriginalFilename());
        adicionarArquivoSemUrl(modeloDadosArquivo, modeloDados, arquivo, fileName);
    }
}
