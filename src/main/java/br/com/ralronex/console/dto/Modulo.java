/*
 * Catalogues the known modules, each with a numeric-string code, a display name, backend and
 * frontend client ids, a uri string and a ModuloArea. The lookups scan values() in declaration
 * order and return the first match. getModulos builds the selectable list by dropping the IGNORED
 * constants and sorting the rest by description. getValue exposes codigo to EnumConverter, while
 * Jackson deserialization goes through fromValue, which matches constant names and falls back to
 * OXY_UNKNOWN rather than failing.
 */
package br.com.ralronex.console.dto;

import br.com.ralronex.core.enumerable.EnumConverter;
import br.com.ralronex.core.json.update.JsonUpdateEnumKey;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The annotation is given codigo, the same field getValue returns; every constant has a distinct
 * codigo, and OXY_UNKNOWN alone has the empty string.
 */
@JsonUpdateEnumKey("codigo")
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Getter
public enum Modulo implements EnumConverter<Modulo, String> {

		//@formatter:off
        OXY_PORTAL_CONTRIBUINTE("49", "Portal Contribuinte", "portal-contribuinte", "portal-contribuinte", "portal-contribuinte", ModuloArea.ARRECADACAO),
		OXY_TRIBUTOS("52", "Tributos", "tributos-backend", "tributos-frontend", "tributos", ModuloArea.ARRECADACAO),
		OXY_PORTAL_SERVICOS("54", "Portal Serviços", "portal-servicos", "portal-servicos", "portal-servicos", ModuloArea.ARRECADACAO),
		OXY_ITBI("63", "ITBI", "itbi-backend", "itbi-servidor", "itbi", ModuloArea.ARRECADACAO),
		/**
		 * The uri is null here and in OXY_MINHA_CONTA, OXY_CONSOLE, OXY_PORTAL,
		 * OXY_PROCESSOS_DIGITAIS and OXY_SIGNER, so readers of getUri must allow for null.
		 */
		APP_OXY_CIDADAO("64", "Oxy Cidadão", "oxy-app", "oxy-app", null, ModuloArea.ARRECADACAO),
		OXY_ISS("84", "ISS Admin", "iss-admin-backend", "iss-admin-front", "iss-admin", ModuloArea.ARRECADACAO),
		OXY_FISCALIZACAO("85", "Fiscalização", "fiscalizacao-backend", "fiscalizacao-frontend", "fiscalizacao", ModuloArea.ARRECADACAO),
		OXY_ADMIN("86", "Arrecadação Admin", "oxy-admin-backend", "oxy-admin", "admin", ModuloArea.ARRECADACAO),
		OXY_CEMITERIO("144", "Cemitério", "cemiterio", "cemiterio", "cemiterio", ModuloArea.ARRECADACAO),
		OXY_ALVARA("145", "Alvará", "alvaraonline", "alvaraonline", "alvaraonline", ModuloArea.ARRECADACAO),
		

		OXY_FOLHA_PAGAMENTO("67", "Folha Pagamento", "folha-pagamento-backend", "folha-pagamento-frontend", "folha-pagamento", ModuloArea.RECURSOS_HUMANOS),
		OXY_PORTAL_SERVIDOR("69", "Portal Servidor", "portal-servidor", "portal-servidor", "portal-servidor", ModuloArea.RECURSOS_HUMANOS),
		OXY_ESOCIAL("70", "ESocial", "esocial-backend", "esocial-frontend", "esocial", ModuloArea.RECURSOS_HUMANOS),
		OXY_AGENCIA_TRABALHO("71", "Agência do Trabalho", "agencia-trabalho-backend", "agencia-trabalho-frontend", "agencia-trabalho", ModuloArea.RECURSOS_HUMANOS),
		OXY_RECRUTAMENTO_DESENVOLVIMENTO("72", "Recrutamento e Desenvolvimento", "recrutamento-desenvolvimento-backend", "recrutamento-desenvolvimento-frontend", "recrutamento-desenvolvimento", ModuloArea.RECURSOS_HUMANOS),
		OXY_AVALIACAO_DESEMPENHO("73", "Avaliação de Desempenho", "avaliacao-desempenho-backend", "avaliacao-desempenho-frontend", "avaliacao-desempenho", ModuloArea.RECURSOS_HUMANOS),
		OXY_SEGURANCA_MEDICINA_TRABALHO("74", "Segurança e Medicina do Trabalho", "seguranca-medicina-trabalho-backend", "seguranca-medicina-trabalho-frontend", "seguranca-medicina-trabalho", ModuloArea.RECURSOS_HUMANOS),
		

		OXY_ATOS("81","Atos","atos-backend","atos-frontend", "atos", ModuloArea.CONTABIL),
		OXY_CUSTOS("60","Custos","custos-backend","custos-frontend","custos", ModuloArea.CONTABIL),
		OXY_ORCAMENTO("66","Orcamento","orcamento-backend","orcamento-frontend", "orcamento", ModuloArea.CONTABIL),
		OXY_CONTABILIDADE("68","Contabilidade","contabilidade-backend","contabilidade-frontend", "contabilidade", ModuloArea.CONTABIL),
		OXY_PRESTACAO_CONTAS_PR("82","Prestação de Contas (PR)","prestacao-contas-pr-backend","prestacao-contas-pr-frontend","prestacao-contas-pr", ModuloArea.CONTABIL),
		OXY_EFD_REINF("105","Efd Reinf","efd-reinf-backend","efd-reinf-frontend", "efd-reinf", ModuloArea.CONTABIL),
		
		OXY_ALMOXARIFADO("57","Almoxarifado","almoxarifado-backend","almoxarifado-frontend", "almoxarifado", ModuloArea.ADMINISTRATIVO),
		OXY_COMPRAS("10","Compras","compras-backend","compras-frontend","compras", ModuloArea.ADMINISTRATIVO),
		OXY_FROTAS("59","Frotas","frotas-backend","frotas-frontend", "frotas", ModuloArea.ADMINISTRATIVO),
		OXY_PATRIMONIO("7","Patrimônio","patrimonio-backend","patrimonio-frontend", "patrimonio", ModuloArea.ADMINISTRATIVO),
		OXY_PROCESSOS("51","Protocolo","protocolo-backend","protocolo-frontend", "protocolo", ModuloArea.ADMINISTRATIVO),
		OXY_OBRAS("25","Obras","obras-backend","obras-frontend", "obras", ModuloArea.ADMINISTRATIVO),
		OXY_OUVIDORIA("55","Ouvidoria","ouvidoria-backend","ouvidoria-frontend","ouvidoria", ModuloArea.ADMINISTRATIVO),
		OXY_CONTROLE_INTERNO("12","Controle interno","controle-interno-backend","controle-interno-frontend","controle-interno", ModuloArea.ADMINISTRATIVO),
		
		
		
		OXY_SAUDE("83","Saúde","saude-backend","saude-frontend", "saude", ModuloArea.SOCIAL),
		
		OXY_UNICO("90","Único","unico-backend","unico-frontend", "unico", ModuloArea.COMUM),
		OXY_PORTAL_TRANSPARENCIA("50","Portal Transparência Admin","portal-transparencia","portal-transparencia", "portaltransparencia/admin", ModuloArea.COMUM),
		OXY_MINHA_CONTA("97", "Minha Conta", "minha-conta-frontend", "minha-conta-frontend", null, ModuloArea.COMUM),
		OXY_CONSOLE("98", "Console", "console-frontend", "console-frontend", null, ModuloArea.COMUM),
		OXY_PAINEL("99", "Painel", "painel-backend", "painel-frontend", "painel", ModuloArea.COMUM),
		OXY_PORTAL("100", "Portal da prefeitura","oxy-portal-backend", "oxy-portal-frontend", null, ModuloArea.COMUM),
		/**
		 * There is no frontend client id here; findByClientId compares with Objects.equals, so a
		 * null clientId matches this constant, the first one with a null id, ahead of
		 * OXY_PROCESSOS_DIGITAIS, OXY_REPOSITORY and OXY_UNKNOWN.
		 */
		OXY_REPORT_EXECUTOR("101", "Report executor","report-executor-backend", null, "report-executor", ModuloArea.COMUM),
		/**
		 * Listed among the common modules but assigned to ARRECADACAO; the area comes only from
		 * this argument, not from where the constant sits.
		 */
		OXY_PROCURADORIA("102", "Procuradoria","procuradoria-backend","procuradoria-frontend", "procuradoria", ModuloArea.ARRECADACAO),
		OXY_PROCESSOS_DIGITAIS("103", "Processos Digitais","processos-digitais-backend", null, null, ModuloArea.COMUM),
		OXY_REPOSITORY("104", "Repository","repository-backend", null, "repository", ModuloArea.COMUM),
		/**
		 * This is the fallback returned by fromValue; its empty codigo and backend id mean
		 * findByCodigo("") and findByClientId("") both return it, and IGNORED keeps it out of
		 * getModulos.
		 */
		OXY_UNKNOWN("", "", "", null, "", ModuloArea.COMUM),
		OXY_SIGNER("130","Signer","signer-backend","signer-frontend", null, ModuloArea.COMUM),
		OXY_PROCESSO_DIGITAL("146", "Processo Digital", "processo-digital-backend", "processo-digital-frontend", "processo-digital", ModuloArea.COMUM),
		GATEWAY_PROCESSOS("151", "Gateway Processos", "gateway-processos-backend", "gateway-processos-frontend", "gateway-processos", ModuloArea.COMUM),
		OXY_COMPLIANCE("152", "Compliance", "compliance-backend", "compliance-frontend", "compliance", ModuloArea.ADMINISTRATIVO),
		

		OXY_DIARIO_OFICIAL("120", "Diário Oficial","diario-oficial-backend", "diario-oficial-frontend","diario-oficial", ModuloArea.GOVERNO_DIGITAL),
		OXY_PORTAL_GOV_DIGITAL("110", "Governo Digital","portal-govdigital-backend", "portal-govdigital-frontend", "governo-digital-admin", ModuloArea.GOVERNO_DIGITAL),
		ASSINATURA_DIGITAL("141", "Assinatura digital", "assinatura-digital-backend", "assinatura-digital-frontend", "assinatura-digital", ModuloArea.GOVERNO_DIGITAL),
		OXY_GED("142", "GED", "ged-backend", "ged-frontend", "ged", ModuloArea.COMUM),
		OXY_PRESTACAO_CONTAS("143", "Prestação de Contas", "prestacao-contas-backend", "prestacao-contas-frontend", "prestacao-contas", ModuloArea.COMUM),
		OXY_WORKFLOW("150", "Workflow","workflow-backend", "workflow-frontend", "workflow", ModuloArea.COMUM),
		;
	
	/**
	 * These nine constants are dropped by getModulos, but findByCodigo, findByClientId and
	 * fromValue can still return them.
	 */
	static final List<Modulo> IGNORED = List.of(OXY_UNKNOWN, OXY_CONSOLE, OXY_MINHA_CONTA, OXY_PORTAL_SERVICOS, OXY_PORTAL, OXY_REPORT_EXECUTOR, OXY_REPOSITORY, OXY_SAUDE, OXY_PROCESSOS_DIGITAIS);
	//@formatter:on

	private final String codigo;
	private final String descricao;
	/**
	 * Both client ids are matched by findByClientId; they may hold the same text, as in
	 * portal-contribuinte, and frontendClientId is null for four constants.
	 */
	private final String backendClientId;
	private final String frontendClientId;
	private final String uri;
	
	private final ModuloArea area;

	/**
	 * Uses modulo.codigo.equals, and no codigo is null, so a null argument gives an empty Optional
	 * rather than an exception; "81" gives OXY_ATOS.
	 */
	public static Optional<Modulo> findByCodigo(final String codigo) {
		return Stream.of(values()).filter(modulo -> modulo.codigo.equals(codigo)).findFirst();
	}

	/**
	 * For each constant, in declaration order, checks the backend id and then the frontend id;
	 * "tributos-frontend" gives OXY_TRIBUTOS, and an id that matches nothing gives an empty
	 * Optional.
	 */
	public static Optional<Modulo> findByClientId(final String clientId) {
		return Stream.of(values()).filter(modulo -> Objects.equals(modulo.backendClientId, clientId) || Objects.equals(modulo.frontendClientId, clientId)).findFirst();
	}

	/**
	 * Sorts by String natural order, which compares UTF-16 code units. So "ESocial" comes before
	 * "Efd Reinf" because 'S' is below 'f', and "Único" comes after "Workflow" because 'Ú' is
	 * above 'W'. Each call builds a new list.
	 */
	public static List<Modulo> getModulos() {
		return Stream.of(values()).filter(Predicate.not(IGNORED::contains)).sorted(Comparator.comparing(Modulo::getDescricao)).collect(Collectors.toList());
	}

	/**
	 * The EnumConverter value is codigo, for example "52" for OXY_TRIBUTOS, not the constant name.
	 */
	@Override
	public String getValue() {
		return codigo;
	}

	/**
	 * Jackson builds the constant by matching name(), so "OXY_ATOS" yields OXY_ATOS, while the
	 * code "81", null or any unknown text yields OXY_UNKNOWN instead of an error.
	 */
	@JsonCreator
	public static Modulo fromValue(String value) {
		return Arrays.stream(Modulo.values()).filter(m -> m.name().equals(value)).findFirst().orElse(OXY_UNKNOWN);
	}
}
