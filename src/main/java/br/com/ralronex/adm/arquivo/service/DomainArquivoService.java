/*
 * Abstract service that manages link entities pairing an Arquivo record in the external storage
 * service with a parent domain entity. Adding a file registers metadata, and in
 * adicionarArquivoSemUrl also the bytes, through ArquivoStorageFeignClient. It converts the
 * returned DTO into an Arquivo, then saves the link with its parent and, in adicionarArquivo, the
 * next ordem. Content is read back by asking the storage client for a download URL and fetching it
 * over HTTP. Subclasses may override beforeAdd, beforeUpdate and beforeDelete, which do nothing by
 * default; template and PDF saves wrap bytes in a ByteMultipartFile and reuse
 * adicionarArquivoSemUrl.
 */
package br.com.ralronex.adm.arquivo.service;

import br.com.ralronex.adm.arquivo.domain.Arquivo;
import br.com.ralronex.adm.arquivo.domain.DomainArquivoEntity;
import br.com.ralronex.adm.arquivo.domain.DomainEntity;
import br.com.ralronex.adm.arquivo.domain.enums.FilePathEnum;
import br.com.ralronex.adm.arquivo.domain.enums.TipoSigapEnum;
import br.com.ralronex.adm.arquivo.repository.DomainArquivoRepository;
import br.com.ralronex.adm.converter.ArquivoDTOConverter;
import br.com.ralronex.adm.exception.DownloadArquivoException;
import br.com.ralronex.adm.exception.ExportacaoException;
import br.com.ralronex.adm.exception.RegistroNaoEncontradoException;
import br.com.ralronex.adm.exporter.ExportType;
import br.com.ralronex.adm.exporter.FileExportExecutorDTO;
import br.com.ralronex.adm.exporter.view.AbstractItextPdfView;
import br.com.ralronex.adm.service.ModeloExporterDefaultService;
import br.com.ralronex.adm.service.UsuarioLogadoService;
import br.com.ralronex.adm.utils.ByteMultipartFile;
import br.com.ralronex.arquivos.domain.response.ArquivoUrl;
import br.com.ralronex.arquivos.domain.support.ContentType;
import br.com.ralronex.console.dto.Modulo;
import br.com.ralronex.core.utils.ReflectionUtils;
import br.com.ralronex.oxy.repository.dto.ModeloArquivoTemplateDTO;
import br.com.ralronex.unico.client.ArquivoStorageFeignClient;
import br.com.ralronex.unico.client.domain.TipoArquivoEnum;
import br.com.ralronex.unico.client.dto.ArquivoDTO;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Lazy;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.multipart.MultipartFile;

@Slf4j
public abstract class DomainArquivoService<T extends DomainArquivoEntity<I, E>, I, E> {

    /**
     * Holds the Class returned for type parameter index 0 of this subclass; saveTemplate and
     * saveTemplatePdf instantiate it with BeanUtils, which needs an accessible no-arg constructor.
     */
    private final Class<T> domainArquivoClass = ReflectionUtils.getClassParameterizedType(this.getClass(), 0);

    @Autowired
    private DomainArquivoRepository<T, I, E> repository;

    @Autowired
    private ArquivoStorageFeignClient arquivoClient;

    /**
     * Passed to Modulo.valueOf, so it must equal a Modulo constant name exactly or adding files
     * and generating upload URLs throws IllegalArgumentException; defaults to OXY_COMPRAS.
     */
    @Value("${multitenant.console.modulo:OXY_COMPRAS}")
    private String modulo;

    @Autowired
    private UsuarioLogadoService usuarioLogadoService;

    @Autowired
    private ModeloExporterDefaultService modeloExporterService;

    @Autowired
    @Lazy
    @Qualifier("NoAuthRestTemplate")
    private RestTemplate restTemplate;

    @Transactional
    public T adicionarArquivo(T arquivoEntity, DomainEntity<E> domainEntity) {

        Arquivo arquivo = arquivoEntity.getArquivo();

        // Checked before beforeAdd, so hooks never receive an entity without an Arquivo.
        if (arquivo == null) {
            throw new IllegalArgumentException("O atributo arquivo do parâmetro arquivoEntity não pode ser nulo.");
        }

        beforeAdd(arquivoEntity, domainEntity);

        // Only metadata and fullPath are sent to create; no bytes travel with it, unlike
        // createWithFile in adicionarArquivoSemUrl.
        ArquivoDTO novoArquivo = new ArquivoDTO();
        novoArquivo.setDataCriacao(arquivo.getDataCriacao());
        novoArquivo.setFullPath(arquivo.getFullPath());
        novoArquivo.setMimeType(arquivo.getMimeType());
        novoArquivo.setNome(arquivo.getNome());
        novoArquivo.setTipo(TipoArquivoEnum.OUTROS);
        novoArquivo.setModulo(Modulo.valueOf(modulo));
        novoArquivo.setUsuario(usuarioLogadoService.getUsuarioLogado().getId());
        // The converted storage response replaces the incoming Arquivo on the entity, so the saved
        // link points at what storage returned.
        Arquivo arquivoSaved = ArquivoDTOConverter.getConverterInstance().from(arquivoClient.create(novoArquivo));

        arquivoEntity.setDomainEntity(domainEntity);
        arquivoEntity.setArquivo(arquivoSaved);
        // Appends at the end: with existing ordem 1, 2 and 3 the new file gets 4, and with none it
        // gets 1.
        arquivoEntity.setOrdem(repository.getNextOrdemByEntityId(domainEntity.getId()));
        return repository.save(arquivoEntity);
    }

    /**
     * Adicionar arquivo no storage sem gerar a url de download.
     *
     * @return Retorna o arquivo entity
     */
    @Transactional
    public T adicionarArquivoSemUrl(T arquivoEntity, DomainEntity<E> domainEntity, MultipartFile multipartFile, String name) {

        // Unlike adicionarArquivo, no ordem is assigned here, so ordem keeps whatever value the
        // entity already holds.
        beforeAdd(arquivoEntity, domainEntity);

        ArquivoDTO novoArquivo = new ArquivoDTO();
        novoArquivo.setNome(name);
        // A multipart file without a content type is registered with the TEXT_PLAIN type from
        // ContentType.
        novoArquivo.setMimeType(Objects.requireNonNullElse(multipartFile.getContentType(), ContentType.TEXT_PLAIN.getType()));
        novoArquivo.setUsuario(usuarioLogadoService.getUsuarioLogado().getId());
        novoArquivo.setModulo(Modulo.valueOf(modulo));
        novoArquivo.setTipo(TipoArquivoEnum.OUTROS);
        // The creation date is always today's date, independent of any date on the entity.
        novoArquivo.setDataCriacao(LocalDate.now());

        Arquivo arquivoSalvoS3 = ArquivoDTOConverter.getConverterInstance().from(arquivoClient.createWithFile(novoArquivo, multipartFile));

        arquivoEntity.setDomainEntity(domainEntity);
        arquivoEntity.setArquivo(arquivoSalvoS3);
        return repository.save(arquivoEntity);
    }

    /**
     * Registers a new storage record that copies the current Arquivo's metadata but takes fullPath
     * from arquivoUrl, then points the entity at that record; usuario becomes the logged-in user.
     */
    public T atualizarArquivoUrl(T entityArquivo, ArquivoUrl arquivoUrl) {
        Arquivo arquivo = entityArquivo.getArquivo();
        ArquivoDTO novoArquivo = new ArquivoDTO();
        novoArquivo.setDataCriacao(arquivo.getDataCriacao());
        novoArquivo.setFilePath(arquivo.getFilePath());
        novoArquivo.setFullPath(arquivoUrl.getFullPath());
        novoArquivo.setMimeType(arquivo.getMimeType());
        novoArquivo.setNome(arquivo.getNome());
        // A null tipo on the current Arquivo falls back to OUTROS.
        novoArquivo.setTipo(Objects.requireNonNullElse(arquivo.getTipo(), TipoArquivoEnum.OUTROS));
        novoArquivo.setModulo(arquivo.getModulo());
        novoArquivo.setUsuario(usuarioLogadoService.getUsuarioLogado().getId());
        Arquivo arquivoSaved = ArquivoDTOConverter.getConverterInstance().from(arquivoClient.create(novoArquivo));

        entityArquivo.setArquivo(arquivoSaved);
        return repository.saveAndFlush(entityArquivo);
    }


    public List<T> buscarArquivosPorEntidadeId(E idEntidade) {
        return repository.findAllByDomainEntityId(idEntidade);
    }
    public List<T> buscarArquivosPorEntidadeIdAndTipo(E idEntidade, String tipo) {
        return repository.findAllByDomainEntityIdAndTipo(idEntidade, tipo);
    }

    public boolean existsByEntidadeId(E idEntidade) {
        return repository.existsByDomainEntityId(idEntidade);
    }

    @Transactional
    public void deletarArquivo(T arquivoEntity) {
        // The hook runs before removal, so an override can act on the entity or stop the delete by
        // throwing; flush sends the DELETE inside this transaction.
        beforeDelete(arquivoEntity);
        repository.delete(arquivoEntity);
        repository.flush();
    }

    public T findEntityArquivoById(I id) {
        // Throws RegistroNaoEncontradoException for an unknown id instead of returning null, so
        // callers need no null check.
        return repository.findById(id).orElseThrow(() -> new RegistroNaoEncontradoException(repository.getClass(), id.toString()));
    }

    public ArquivoUrl gerarUrlParaDownload(String fullPath, String fileName) {
        return arquivoClient.getUrlDownload(fullPath, fileName);
    }

    /**
     * The enum is replaced by its stored path string, and the configured module is added to the
     * request.
     */
    public ArquivoUrl gerarUrlParaUpload(FilePathEnum filePath, String fileName, String contentType) {
        return arquivoClient.getUrlUpload(Modulo.valueOf(modulo), filePath.getFilePath(), fileName, contentType);
    }

    public byte[] buscarArquivoContent(Arquivo arquivo) {
        // Two steps: get a download URL for the stored path, then GET that URL with the qualified
        // RestTemplate, accepting octet-stream.
        final ArquivoUrl arquivoUrl = arquivoClient.getUrlDownload(arquivo.getFullPath(), arquivo.getNome());

        // Replaced by the response body when the request succeeds; every failure below throws
        // instead of returning this.
        byte[] contentByte = new byte[0];
        log.info("Iniciando busca do conteúdo do arquivo.");

        HttpHeaders headers = new HttpHeaders();
        headers.setAccept(Collections.singletonList(MediaType.APPLICATION_OCTET_STREAM));
        HttpEntity<String> entity = new HttpEntity<>(headers);

        try {
            ResponseEntity<byte[]> response = restTemplate.exchange(new URI(arquivoUrl.getUrlAssinada()), HttpMethod.GET, entity, byte[].class);
            contentByte = response.getBody();
        } catch (RestClientException | URISyntaxException e) {
            log.error("Erro na busca do conteúdo do arquivo. Erro: {}", e.getMessage());
            throw new DownloadArquivoException(String.format("Erro ao buscar o conteúdo do arquivo %d - %s", arquivo.getId(), arquivo.getNome()), e);
        }

        return contentByte;
    }

    public T getArquivoContentByEntityArquivo(T entityArquivo) {
        byte[] contentByte = buscarArquivoContent(entityArquivo.getArquivo());
        // The content is set on the same Arquivo instance, so the entity passed in is the one
        // returned, now carrying bytes.
        entityArquivo.getArquivo().setContent(contentByte);

        String mimeHtml = "text/html";
        // Exact comparison, so a value such as text/html; charset=UTF-8 leaves contentHtml unset;
        // the text is decoded with the platform default charset.
        if (entityArquivo.getArquivo().getMimeType().equals(mimeHtml)) {
            entityArquivo.getArquivo().setContentHtml(new String(contentByte, Charset.defaultCharset()));
        }

        return entityArquivo;
    }

    public File downloadArquivoFisico(final Arquivo arquivo, final String path) {
        // The name is URL-encoded as UTF-8 before the download URL is requested, e.g. a space
        // becomes a plus sign.
        final var nomeArquivoUTF8 = URLEncoder.encode(arquivo.getNome(), StandardCharsets.UTF_8);
        final String urlDownload = arquivoClient.getUrlDownload(arquivo.getFullPath(), nomeArquivoUTF8).getUrlAssinada();
        Path responseBody;
        try {
            // The body handler writes the response straight to the given path, and the returned
            // File refers to that written path.
            responseBody = HttpClient.newBuilder()
                .build()
                .send(HttpRequest.newBuilder()
                    .uri(URI.create(urlDownload))
                    .timeout(TIMEOUT)
                    .GET()
                    .build(), HttpResponse.BodyHandlers.ofFile(Path.of(path)))
                .body();
        } catch (IOException | InterruptedException e) {
            // Interruption is wrapped the same way as an I/O failure, with the Arquivo id and name
            // in the message.
            throw new DownloadArquivoException(String.format("Erro ao baixar arquivo %d - %s", arquivo.getId(), arquivo.getNome()), e);
        }
        return new File(responseBody.toString());
    }

    /**
     * Called by deletarArquivo and deleteAllByDomainEntity before removal; a subclass may throw
     * here to abort.
     */
    public void beforeDelete(T arquivoEntity) {
        // Implementação que pode ser sobrescrita nas classes filhas.
    }

    /**
     * Called by both add methods before anything is sent to storage, while the parent is not yet
     * set on the entity.
     */
    public void beforeAdd(T arquivoEntity, DomainEntity<E> domainEntity) {
        // Implementação que pode ser sobrescrita nas classes filhas.
    }

    /**
     * Called by atualizarArquivo only after the existence check has passed.
     */
    public void beforeUpdate(T arquivoEntity) {
        // Implementação que pode ser sobrescrita nas classes filhas.
    }

    @Transactional
    public T atualizarArquivo(final T entity) {
        // existsById only rejects unknown ids; the entity is then saved as received, so the stored
        // row takes the incoming object's field values.
        if (!repository.existsById(entity.getId())) {
            throw new RegistroNaoEncontradoException(entity.getClass(), String.valueOf(entity.getId()));
        }

        beforeUpdate(entity);
        return repository.saveAndFlush(entity);
    }

    @Transactional
    public void deleteAllByDomainEntity(final DomainEntity<E> entity) {
        // Every link gets beforeDelete before any is removed; unlike deletarArquivo, no explicit
        // flush follows the delete.
        final List<T> listaArquivos = repository.findAllByDomainEntityId(entity.getId());
        listaArquivos.forEach(this::beforeDelete);
        repository.deleteAll(listaArquivos);
    }

    @Transactional
    public void changeTipoSigap(final I id, final TipoSigapEnum tipoSigap) {
        // Loads, changes and saves the whole entity, unlike reorder, which changes ordem through a
        // bulk query.
        final T arquivo = repository.findById(id).orElseThrow(() -> new RegistroNaoEncontradoException("Registro não encontrado"));
        arquivo.setTipoSigap(tipoSigap);
        repository.saveAndFlush(arquivo);
    }

    @Transactional
    public void reorder(final List<I> ids) {
        // Each position becomes ordem position plus one, so ids [7, 3, 9] get ordem 1, 2 and 3; a
        // repeated id ends with its later position, and an unknown id updates no row.
        for(int i = 0; i < ids.size(); i++){
            final var id = ids.get(i);
            final Long ordem = i + 1L;
            repository.updateOrdemById(id, ordem);
        }
    }

    /**
     * Per-request timeout applied in downloadArquivoFisico.
     */
    private static final Duration TIMEOUT = Duration.ofDays(10);

    @Transactional
    public T saveTemplate(DomainEntity<E> entity, ModeloArquivoTemplateDTO modeloArquivoTemplateDTO) {
        // identificador plus .html becomes the file name, e.g. contrato gives contrato.html; the
        // content is encoded as UTF-8.
        final var fileName = modeloArquivoTemplateDTO.getIdentificador().concat(".html");
        final ByteMultipartFile byteMultipartFile = new ByteMultipartFile(modeloArquivoTemplateDTO.getConteudo().getBytes(StandardCharsets.UTF_8), "text/html", fileName);
        // A fresh instance of T is created, so each call adds a new link instead of changing an
        // existing one.
        return adicionarArquivoSemUrl(BeanUtils.instantiateClass(domainArquivoClass), entity, byteMultipartFile, fileName);
    }

    @Transactional
    public T saveTemplatePdf(final DomainEntity<E> entity, final FileExportExecutorDTO fileExportExecutorDTO) {
        // The type is forced to PDF whatever the caller sent; the result is then cast to
        // AbstractItextPdfView, and an empty export raises ExportacaoException.
        fileExportExecutorDTO.getExporterParam().setType(ExportType.PDF);
        final var abstractItextPdfView = (AbstractItextPdfView) modeloExporterService.export(fileExportExecutorDTO)
            .orElseThrow(() -> new ExportacaoException("PDF"));
        final var byteArrayOutputStream = abstractItextPdfView.buildByteArrayOutputStreamPdfDocument();
        // The name plus .pdf becomes the file name, e.g. relatorio gives relatorio.pdf.
        final String fileName = fileExportExecutorDTO.getName().concat(".pdf");
        final ByteMultipartFile byteMultipartFile = new ByteMultipartFile(byteArrayOutputStream.toByteArray(), "application/pdf", fileName);
        return adicionarArquivoSemUrl(BeanUtils.instantiateClass(domainArquivoClass), entity, byteMultipartFile, fileName);
    }
}
