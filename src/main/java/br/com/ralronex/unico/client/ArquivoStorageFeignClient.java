package br.com.ralronex.unico.client;

import br.com.ralronex.arquivos.domain.response.ArquivoUrl;
import br.com.ralronex.console.dto.Modulo;
import br.com.ralronex.unico.client.dto.ArquivoDTO;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.cloud.openfeign.support.JsonFormWriter;
import org.springframework.context.annotation.Bean;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.multipart.MultipartFile;

/**
 * The file storage of the unico arquivos service. Enabled by
 * {@link br.com.ralronex.arquivos.EnableArquivoClient}; the base URL is the
 * ralronex.clients.arquivos.url property.
 */
@FeignClient(name = "arquivo-storage", url = "${ralronex.clients.arquivos.url:http://localhost:8089}/arquivos-api/api/arquivos",
        configuration = ArquivoStorageFeignClient.MultipartConfiguration.class)
public interface ArquivoStorageFeignClient {

    /**
     * Registers a file whose content is already in the storage at its fullPath.
     */
    @PostMapping
    ArquivoDTO create(@RequestBody ArquivoDTO arquivo);

    /**
     * Stores the file's content and registers it. The part "arquivo" carries the DTO as JSON and
     * the part "file" the content with its own content type.
     */
    @PostMapping(value = "/upload", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    ArquivoDTO createWithFile(@RequestPart("arquivo") ArquivoDTO arquivo, @RequestPart("file") MultipartFile file);

    @GetMapping("/url-download")
    ArquivoUrl getUrlDownload(@RequestParam("fullPath") String fullPath, @RequestParam("fileName") String fileName);

    @GetMapping("/url-upload")
    ArquivoUrl getUrlUpload(@RequestParam("modulo") Modulo modulo, @RequestParam("filePath") String filePath,
            @RequestParam("fileName") String fileName, @RequestParam("contentType") String contentType);

    /**
     * Only for this client: writes non-file multipart parts as JSON instead of one form field per
     * property.
     */
    class MultipartConfiguration {

        @Bean
        public JsonFormWriter jsonFormWriter() {
            return new JsonFormWriter();
        }
    }
}
