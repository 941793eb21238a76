/*
 * REST controller under /api/modelos for data models: reading, saving and updating, preview
 * rendering, cloning, status change, deletion, template upload and download-URL generation. Model
 * operations go to the ModeloDadosService returned by the inherited service accessor. Uploads and
 * download URLs go to the injected ModeloDadosArquivoService. Each handler delegates directly to a
 * service and wraps the result, most of them returning only the id of the affected model.
 */
package br.com.ralronex.adm.modelodados.resource;

import br.com.ralronex.adm.domain.dto.OfficeDTO;
import br.com.ralronex.adm.modelodados.domain.ModeloDados;
import br.com.ralronex.adm.modelodados.domain.ModeloParamsDTO;
import br.com.ralronex.adm.modelodados.service.ModeloDadosArquivoService;
import br.com.ralronex.adm.modelodados.service.ModeloDadosService;
import br.com.ralronex.arquivos.domain.response.ArquivoUrl;
import br.com.ralronex.core.resource.support.ReadOnlyResource;

import java.io.IOException;
import java.util.UUID;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/api/modelos")
public class ModeloDadosResource extends ReadOnlyResource<ModeloDados, UUID> {
	
	private final ModeloDadosArquivoService modeloDadosArquivoService;
	
	public ModeloDadosResource(ModeloDadosArquivoService modeloDadosArquivoService) {
		this.modeloDadosArquivoService = modeloDadosArquivoService;
	}

	/**
	 * Narrows the inherited service to ModeloDadosService so the handlers can call its
	 * model-specific methods. The cast throws ClassCastException if the base class holds a service
	 * of another type.
	 */
	@Override
	public ModeloDadosService getService() {
		return (ModeloDadosService) super.getService();
	}

	@GetMapping("/{id}")
	@Override
	public ResponseEntity<ModeloDados> findOne(@PathVariable("id") UUID id) {
		return ResponseEntity.ok(getService().findOne(id));
	}
	
	/**
	 * Create and update both go through saveOrUpdate, and the response body is only the saved
	 * model's id.
	 */
	@PostMapping
	public ResponseEntity<UUID> save(@RequestBody ModeloDados modeloDados) throws IOException {
		return ResponseEntity.ok(getService().saveOrUpdate(modeloDados).getId());
	}
	
	@PutMapping("/{id}")
	public ResponseEntity<UUID> update(@RequestBody ModeloDados modeloDados) throws IOException {
		return ResponseEntity.ok(getService().saveOrUpdate(modeloDados).getId());
	}
	
	/**
	 * Renders the model described by params through processarModeloDados and returns the resulting
	 * text as the response body.
	 */
	@PostMapping("/preview")
	public ResponseEntity<String> preview(@RequestBody ModeloParamsDTO params) throws IOException {
		return ResponseEntity.ok(getService().processarModeloDados(params));
	}
	
	/**
	 * Only nome is read from the request body. It becomes the name passed to clone for model id,
	 * and the response is the id of the entity clone returns.
	 */
	@PostMapping("/{id}/clone")
	public ResponseEntity<UUID> clone(@PathVariable("id") UUID id, @RequestBody ModeloDados modeloDados){
		return ResponseEntity.ok(getService().clone(id, modeloDados.getNome()).getId());
	}
	
	/**
	 * Returns the id of the entity that changeStatus returns for the given model.
	 */
	@PutMapping("/{id}/change-status")
	public ResponseEntity<UUID> changeStatus(@PathVariable("id") UUID id){
		return ResponseEntity.ok(getService().changeStatus(id).getId());
	}
	
	/**
	 * After deletion the response is 204 No Content with an empty body.
	 */
	@DeleteMapping("/{id}")
	public ResponseEntity<Void> deleteById(@PathVariable("id") UUID id){
		getService().deleteById(id);
		return ResponseEntity.noContent().build();
	}
	
	/**
	 * Hands the multipart part named arquivo to the file service for model id, then responds 200
	 * with no body.
	 */
	@PostMapping("/{id}/arquivo")
	public ResponseEntity<Void> saveArquivo(@PathVariable("id") UUID id, @RequestParam("arquivo") MultipartFile arquivo) {
		modeloDadosArquivoService.saveArquivo(id, arquivo);
		return ResponseEntity.ok().build();
	}
	
	/**
	 * Unlike preview, this returns raw bytes. The Content-Type comes from the OfficeDTO mime type,
	 * so the client receives a document rather than text.
	 */
	@PostMapping("/preview-office")
	public ResponseEntity<byte[]> previewOffice(@RequestBody ModeloParamsDTO params) {
		OfficeDTO officeDTO = getService().processarModeloDadosOffice(params);
		
		HttpHeaders headers = new HttpHeaders();
		headers.add(HttpHeaders.CONTENT_TYPE, officeDTO.getMimeType().getType());
		return new ResponseEntity<byte[]>(officeDTO.getContent(), headers, HttpStatus.OK);
	}
	
	/**
	 * Both query parameters are required and are passed unchanged to the file service, which
	 * builds the ArquivoUrl returned.
	 */
	@GetMapping("/gerar-url-download")
	public ResponseEntity<ArquivoUrl> gerarUrlDownload(@RequestParam("fullPath") String fullPath, @RequestParam("fileName") String fileName){
		return ResponseEntity.ok(modeloDadosArquivoService.gerarUrlParaDownload(fullPath, fileName));
	}
}
