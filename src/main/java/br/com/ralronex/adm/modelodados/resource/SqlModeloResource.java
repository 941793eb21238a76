/*
 * Serves SqlModelo records over REST under /api/sqls-modelos through the inherited CRUD endpoints,
 * and adds one lookup that asks the service whether an identificador is already used by another
 * record.
 */
package br.com.ralronex.adm.modelodados.resource;

import br.com.ralronex.adm.modelodados.domain.SqlModelo;
import br.com.ralronex.adm.modelodados.service.SqlModeloService;
import br.com.ralronex.core.resource.support.CrudResource;

import java.util.UUID;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/sqls-modelos")
public class SqlModeloResource extends CrudResource<SqlModelo, UUID> {

	/**
	 * The cast fails unless the registered service is a SqlModeloService.
	 */
	@Override
	public SqlModeloService getCrudService() {
		return (SqlModeloService) super.getCrudService();
	}	
	
	/**
	 * The id parameter is optional, so a caller checking a record not yet saved can omit it and
	 * null is passed on to the service.
	 */
	@GetMapping("/verifica-identificador-repetido")
	public ResponseEntity<Boolean> verificaIdentificadorRepetido(@RequestParam(value = "id", required = false) UUID id, @RequestParam("identificador") String identificador){
		// Always answers 200 OK; the boolean body carries the service's result.
		return ResponseEntity.ok(getCrudService().existsWithOtherIdAndSameIdentificador(id, identificador));
	}
}
