/*
 * Uploads through a signed URL take two steps: url-upload hands out a token bound to a new
 * fullPath, PUT /signed/{token} stores the bytes there, and create then registers that fullPath,
 * taking its mimeType from the stored bytes when the body has none. Downloads take the same steps
 * the other way round, through url-download and then GET /signed/{token}.
 */
package br.com.ralronex.stubs;

import java.time.LocalDate;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.http.HttpHeaders;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;

/**
 * Stands for the file storage of the unico arquivos service (arquivos-api) and its S3-style signed
 * URLs. It keeps each file's bytes and content type in memory by fullPath and registers every file
 * as a row of eloarquivo.arquivo in the adm service's own database (the real service shares that
 * database), its id from the sequence gen_eloarquivo. Signed URLs are served here:
 * GET /arquivos-api/signed/{token} returns the bytes, PUT stores them.
 */
@RestController
@RequestMapping("/arquivos-api")
public class ArquivoStorageStub {

    private record Conteudo(byte[] bytes, String contentType) {
    }

    private record Assinatura(String fullPath, String fileName, String contentType) {
    }

    private final Map<String, Conteudo> conteudos = new ConcurrentHashMap<>();

    private final Map<String, Assinatura> assinaturas = new ConcurrentHashMap<>();

    private final JdbcTemplate jdbc;

    public ArquivoStorageStub(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    /**
     * Registers a new record for content already stored at the given fullPath.
     */
    @PostMapping("/api/arquivos")
    public Map<String, Object> create(@RequestBody Map<String, Object> arquivo) {
        Optional.ofNullable(conteudos.get((String) arquivo.get("fullPath")))
                .ifPresent(conteudo -> arquivo.putIfAbsent("mimeType", conteudo.contentType()));
        return registrar(arquivo);
    }

    /**
     * Stores the part "file" under a new fullPath, with the part's own content type, and registers it.
     */
    @PostMapping("/api/arquivos/upload")
    public Map<String, Object> createWithFile(@RequestPart("arquivo") Map<String, Object> arquivo,
            @RequestPart("file") MultipartFile file) throws Exception {
        String nome = Objects.toString(arquivo.get("nome"), file.getOriginalFilename());
        String fullPath = arquivo.get("modulo") + "/" + UUID.randomUUID() + "/" + nome;
        conteudos.put(fullPath, new Conteudo(file.getBytes(), file.getContentType()));
        arquivo.put("fullPath", fullPath);
        arquivo.put("mimeType", file.getContentType());
        return registrar(arquivo);
    }

    @GetMapping("/api/arquivos/url-download")
    public Map<String, String> getUrlDownload(@RequestParam("fullPath") String fullPath, @RequestParam("fileName") String fileName) {
        return assinar(new Assinatura(fullPath, fileName, null));
    }

    @GetMapping("/api/arquivos/url-upload")
    public Map<String, String> getUrlUpload(@RequestParam("modulo") String modulo, @RequestParam("filePath") String filePath,
            @RequestParam("fileName") String fileName, @RequestParam("contentType") String contentType) {
        return assinar(new Assinatura(modulo + "/" + filePath + "/" + UUID.randomUUID() + "/" + fileName, fileName, contentType));
    }

    @GetMapping("/signed/{token}")
    public ResponseEntity<byte[]> download(@PathVariable("token") String token) {
        Assinatura assinatura = assinaturas.get(token);
        Conteudo conteudo = assinatura == null ? null : conteudos.get(assinatura.fullPath());
        if (conteudo == null) {
            return ResponseEntity.notFound().build();
        }
        return ResponseEntity.ok()
                .header(HttpHeaders.CONTENT_TYPE, Objects.toString(conteudo.contentType(), "application/octet-stream"))
                .header(HttpHeaders.CONTENT_DISPOSITION, "attachment; filename=\"" + assinatura.fileName() + "\"")
                .body(conteudo.bytes());
    }

    @PutMapping("/signed/{token}")
    public ResponseEntity<Void> upload(@PathVariable("token") String token, @RequestBody byte[] bytes,
            @RequestHeader(value = HttpHeaders.CONTENT_TYPE, required = false) String contentType) {
        Assinatura assinatura = assinaturas.get(token);
        if (assinatura == null) {
            return ResponseEntity.notFound().build();
        }
        conteudos.put(assinatura.fullPath(), new Conteudo(bytes, Objects.requireNonNullElse(contentType, assinatura.contentType())));
        return ResponseEntity.ok().build();
    }

    private Map<String, String> assinar(Assinatura assinatura) {
        String token = UUID.randomUUID().toString();
        assinaturas.put(token, assinatura);
        String url = ServletUriComponentsBuilder.fromCurrentContextPath().path("/arquivos-api/signed/{token}").buildAndExpand(token).toUriString();
        return Map.of("fullPath", assinatura.fullPath(), "urlAssinada", url);
    }

    private Map<String, Object> registrar(Map<String, Object> arquivo) {
        jdbc.execute("create sequence if not exists gen_eloarquivo");
        Long id = jdbc.queryForObject("select next value for gen_eloarquivo", Long.class);
        LocalDate hoje = LocalDate.now();
        Object usuario = arquivo.get("usuario") == null ? null : UUID.fromString(arquivo.get("usuario").toString());
        jdbc.update("insert into eloarquivo.arquivo (id, nome, usuario, modulo, datacriacao, mimetype, fullpath) values (?, ?, ?, ?, ?, ?, ?)",
                id, arquivo.get("nome"), usuario, arquivo.get("modulo"), hoje, arquivo.get("mimeType"), arquivo.get("fullPath"));
        arquivo.put("id", id);
        arquivo.put("dataCriacao", hoje.toString());
        return arquivo;
    }
}
