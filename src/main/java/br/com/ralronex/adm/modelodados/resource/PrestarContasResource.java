/*
 * REST endpoints under /api/prestar-contas that generate accountability files from data models and
 * return them as downloads. The single-model endpoint builds one text file. The batch endpoint
 * reloads the selected models from the database and builds a zip. Both convert UUID parameters
 * first, read the generated file into memory, delete it, and send the bytes with file-download
 * headers.
 */
package br.com.ralronex.adm.modelodados.resource;

import br.com.ralronex.adm.modelodados.domain.ModeloDados;
import br.com.ralronex.adm.modelodados.domain.PrestarContasDTO;
import br.com.ralronex.adm.modelodados.repository.ModeloDadosRepository;
import br.com.ralronex.adm.modelodados.service.ModeloDadosService;
import br.com.ralronex.adm.utils.HeaderUtils;
import br.com.ralronex.adm.utils.ParametroModeloUtils;
import br.com.ralronex.core.exception.EloValidationException;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FileUtils;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/api/prestar-contas")
public class PrestarContasResource {
	private final ModeloDadosService service;
	private final ModeloDadosRepository repository;

	public PrestarContasResource(ModeloDadosService service, ModeloDadosRepository repository) {
		this.service = service;
		this.repository = repository;
	}

	@PostMapping(value = "/modelo/{id}/gerar-arquivo", produces = MediaType.APPLICATION_OCTET_STREAM_VALUE)
	public ResponseEntity<byte[]> prestarContas(@RequestBody PrestarContasDTO prestarContas, @PathVariable("id")UUID id, HttpServletResponse response) throws IOException {
		// Called only for its effect on the parameter collection, so it must run before that same
		// collection is handed to the service.
		ParametroModeloUtils.convertUUIDParams(prestarContas.getParametros());
		ModeloDados modelo = service.findOne(id);
		File arquivo = service.gerarArquivoPrestacaoContas(modelo, prestarContas.getParametros(), Boolean.FALSE);
		
		// A null file means generation produced no data, which becomes a validation error instead
		// of an empty download.
		if (arquivo == null) {
			throw new EloValidationException("Não foi gerado nenhum dado para o arquivo solicitado");
		}
		
		// The file is read fully into memory before forceDelete removes it, so it does not stay on
		// disk after the request. arquivo.getName() still works after deletion because it only
		// reads the path.
		byte[] bytes = FileUtils.readFileToByteArray(arquivo);
		FileUtils.forceDelete(arquivo);
		return ResponseEntity.status(HttpStatus.OK)
				.headers(HeaderUtils.createFileResponseHeaders(MediaType.TEXT_PLAIN, arquivo.getName(), "txt"))
				.body(bytes);
	}
	
	@PostMapping(value = "/modelos/gerar-arquivos", produces = MediaType.APPLICATION_OCTET_STREAM_VALUE)
	public ResponseEntity<byte[]> prestarContasArquivos(@RequestBody PrestarContasDTO prestarContas, HttpServletResponse response) throws IOException {
		// Only the ids of the posted models are used. The models are reloaded from the repository,
		// so ids with no row are absent from the list.
		List<ModeloDados> modelosBanco = repository.findByIdIn(prestarContas.getModelos().stream().map(ModeloDados::getId).collect(Collectors.toList()));
		ParametroModeloUtils.convertUUIDParams(prestarContas.getParametros());
		File arquivo = service.gerarZipPrestacaoContas(modelosBanco, prestarContas.getParametros());
		
		byte[] bytes = FileUtils.readFileToByteArray(arquivo);
		FileUtils.forceDelete(arquivo);
		// Same read-then-delete order as the single endpoint, but the headers declare octet-stream
		// with a zip extension.
		return ResponseEntity.status(HttpStatus.OK)
				.headers(HeaderUtils.createFileResponseHeaders(MediaType.APPLICATION_OCTET_STREAM, arquivo.getName(), "zip"))
				.body(bytes);
	}
}
