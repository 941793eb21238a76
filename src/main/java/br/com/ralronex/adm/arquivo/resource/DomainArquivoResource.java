/*
 * Abstract REST controller exposing file operations for one kind of parent entity, with Spring
 * injecting the DomainArquivoService and DomainEntityService that match the subclass's type
 * arguments. Parent-scoped endpoints resolve the parent through DomainEntityService first and then
 * hand it to the service, while id-only endpoints load the link entity through
 * findEntityArquivoById, which throws when the id is unknown. URLs for upload and download come
 * from the storage client. After asking for an upload URL, a client registers the file by POST or
 * replaces its stored path through the /url endpoint.
 */
package br.com.ralronex.adm.arquivo.resource;

import br.com.ralronex.adm.arquivo.domain.DomainArquivoEntity;
import br.com.ralronex.adm.arquivo.domain.DomainEntity;
import br.com.ralronex.adm.arquivo.domain.enums.FilePathEnum;
import br.com.ralronex.adm.arquivo.domain.enums.TipoSigapEnum;
import br.com.ralronex.adm.arquivo.service.DomainArquivoService;
import br.com.ralronex.adm.arquivo.service.DomainEntityService;
import br.com.ralronex.adm.exception.RegistroNaoEncontradoException;
import br.com.ralronex.adm.exporter.FileExportExecutorDTO;
import br.com.ralronex.arquivos.domain.response.ArquivoUrl;
import br.com.ralronex.oxy.repository.dto.ModeloArquivoTemplateDTO;

import java.util.Base64;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

public abstract class DomainArquivoResource<D extends DomainEntity<E>, T extends DomainArquivoEntity<I, E>, E, I> {

    @Autowired
    private DomainArquivoService<T, I, E> service;

    @Autowired
    private DomainEntityService<D, E> domainEntityService;

    @PostMapping("/arquivos/gerar-url")
    public ResponseEntity<ArquivoUrl> gerarUrlParaUpload(@RequestParam("filePath") Long codigoFilePathEnum,
        @RequestParam("fileName") String fileName,
        @RequestParam(value = "contentType") String contentType) {

        FilePathEnum filePath;
        // An unknown code makes fromValue throw IllegalArgumentException, which becomes
        // RegistroNaoEncontradoException for FilePathEnum so the caller gets a not-found error
        // instead of a generic failure.
        try {
            filePath = FilePathEnum.fromValue(codigoFilePathEnum);
        } catch (IllegalArgumentException e) {
            throw new RegistroNaoEncontradoException(FilePathEnum.class);
        }
        return ResponseEntity.ok(service.gerarUrlParaUpload(filePath, fileName, contentType));
    }
    
    /**
     * Returns the URL object from the storage client rather than file bytes, and does no entity
     * lookup.
     */
    @GetMapping("/download")
    public ResponseEntity<ArquivoUrl> gerarUrlParaDownload(@RequestParam("fullPath") String fullPath,
        @RequestParam("fileName") String fileName) {
        return ResponseEntity.ok(service.gerarUrlParaDownload(fullPath, fileName));
    }

    @PostMapping("/{entityId}/arquivos")
    public ResponseEntity<T> adicionarArquivo(@RequestBody T arquivoEntity,
        @PathVariable(name = "entityId") E idEntity) {

        // The parent is passed on as found; the service rejects a body without arquivo, attaches
        // the parent, registers the file in storage and assigns the next ordem.
        DomainEntity<E> domainEntity = domainEntityService.findByDomainEntityId(idEntity);
        return ResponseEntity.ok(service.adicionarArquivo(arquivoEntity, domainEntity));
    }

    @PutMapping("/{entityId}/arquivos")
    public ResponseEntity<T> atualizarArquivo(@RequestBody T arquivoEntity,
        @PathVariable(name = "entityId") E idEntity) {

        D domainEntity = domainEntityService.findByDomainEntityId(idEntity);

        if (Objects.isNull(domainEntity)) {
            throw new RegistroNaoEncontradoException("Não foi encontrada a entidade pai");
        }

        // The body's domainEntity is overwritten with the parent from the path, so the parent of
        // the saved link is always the one named in the URL.
        arquivoEntity.setDomainEntity(domainEntity);
        return ResponseEntity.ok(service.atualizarArquivo(arquivoEntity));
    }

    @PutMapping("/{entityId}/arquivos/{idArquivoEntity}/url")
    public ResponseEntity<T> atualizarArquivoContent(@RequestBody ArquivoUrl arquivoUrl,
        @PathVariable(name = "idArquivoEntity") I idArquivoEntity, @PathVariable(name = "entityId") E idEntity) {

        D domainEntity = domainEntityService.findByDomainEntityId(idEntity);

        if (Objects.isNull(domainEntity)) {
            throw new RegistroNaoEncontradoException("Não foi encontrada a entidade pai");
        }

        // findEntityArquivoById throws RegistroNaoEncontradoException for an unknown id.
        T arquivoEntity = service.findEntityArquivoById(idArquivoEntity);

        if (Objects.isNull(arquivoEntity)) {
            throw new RegistroNaoEncontradoException("Não foi encontrado o arquivo com o id: " + idArquivoEntity);
        }
        // Only fullPath is taken from arquivoUrl; the service copies the other metadata from the
        // current Arquivo and registers a new storage record.
        return ResponseEntity.ok(service.atualizarArquivoUrl(arquivoEntity, arquivoUrl));
    }

    @GetMapping("/{entityId}/arquivos")
    public ResponseEntity<List<T>> findAllArquivos(@PathVariable(name = "entityId") E idEntity) {
        // Ordered by ordem; a parent id with no links gives an empty list rather than an error.
        return ResponseEntity.ok(service.buscarArquivosPorEntidadeId(idEntity));
    }


    @GetMapping("/{entityId}/arquivos/by-tipo/{tipo}")
    public ResponseEntity<List<T>> findAllArquivosByTipo(@PathVariable(name = "entityId") E idEntity,
        @PathVariable(name = "tipo") String tipo) {
        // Base64 in the path lets a MIME type containing a slash fit in one path segment; input
        // that is not valid Base64 makes decode throw IllegalArgumentException.
        byte[] tipoDecodificadoEmBytes  = Base64.getDecoder().decode(tipo);
        // Bytes become a String in the platform default charset and are then compared exactly with
        // the stored mimeType.
        String tipoDecodificado = new String(tipoDecodificadoEmBytes);
        return ResponseEntity.ok(service.buscarArquivosPorEntidadeIdAndTipo(idEntity, tipoDecodificado));
    }

    @DeleteMapping("/arquivos/{idArquivoEntity}")
    public ResponseEntity<Void> deletarArquivo(@PathVariable("idArquivoEntity") I idArquivoEntity) {
        // The lookup throws for an unknown id, so delete runs only on an existing entity; success
        // answers 204 No Content.
        service.deletarArquivo(service.findEntityArquivoById(idArquivoEntity));
        return ResponseEntity.noContent().build();
    }

    @GetMapping("/arquivos/{idArquivoEntity}")
    public ResponseEntity<T> getContentByEntityArquivoId(@PathVariable("idArquivoEntity") I idArquivoEntity) {
        T entityArquivo = service.findEntityArquivoById(idArquivoEntity);
        // The returned entity carries the downloaded bytes in its Arquivo and, for text/html, the
        // decoded text as well.
        return ResponseEntity.ok(service.getArquivoContentByEntityArquivo(entityArquivo));
    }

    @PutMapping("/arquivos/{idArquivoEntity}/change-tipo-sigap/{tipoSigap}")
    public ResponseEntity<Void> changeTipoArquivo(@PathVariable(name = "idArquivoEntity") I idArquivoEntity,
                                                              @PathVariable(name = "tipoSigap") TipoSigapEnum tipoSigap) {
        // Spring converts the path segment to TipoSigapEnum by constant name, so a segment
        // matching no constant fails during binding before the service is called.
        service.changeTipoSigap(idArquivoEntity, tipoSigap);
        return ResponseEntity.ok().build();
    }

    @PutMapping("/arquivos/reorder")
    public ResponseEntity<List<Void>> reorder(@RequestBody List<I> ids) {
        // List position sets ordem: the first id gets 1, the second 2, and so on; links not in the
        // list keep their old ordem.
        service.reorder(ids);
        return ResponseEntity.ok().build();
    }

    @PostMapping("/{entityId}/arquivos/template")
    public ResponseEntity<T> adicionarTemplate(@PathVariable("entityId") E entityId, @RequestBody ModeloArquivoTemplateDTO modeloArquivoTemplateDTO) {
        // Stores the template content as an .html file linked to the parent; see saveTemplate for
        // the file name rule.
        DomainEntity<E> domainEntity = domainEntityService.findByDomainEntityId(entityId);
        return ResponseEntity.ok(service.saveTemplate(domainEntity, modeloArquivoTemplateDTO));
    }


    @PostMapping("/{entityId}/arquivos/template/pdf")
    public ResponseEntity<T> adicionarPdfDoTemplate(@PathVariable("entityId") E entityId, @RequestBody FileExportExecutorDTO fileExportExecutorDTO) {
        // Exports the DTO as a PDF and stores the result linked to the parent; see
        // saveTemplatePdf.
        DomainEntity<E> domainEntity = domainEntityService.findByDomainEntityId(entityId);
        return ResponseEntity.ok(service.saveTemplatePdf(domainEntity, fileExportExecutorDTO));
    }

}
