/*
 * Turns stored data models into output documents and keeps those models up to date. For an HTML
 * model it takes the latest stored template, finds its [[...]] markers, swaps each for a Thymeleaf
 * snippet, runs the model's linked SQL scripts and renders the template with their rows. Other
 * paths render an office file from the same query data, or write plain-text files where the first
 * column of each row is one line, and can zip them per model. The rest loads a model with its
 * template and query columns, saves, clones, toggles and deletes models. The only state is the
 * injected collaborators, and each render builds its own template engine.
 */
package br.com.ralronex.adm.modelodados.service;

import br.com.ralronex.adm.domain.dto.OfficeDTO;
import br.com.ralronex.adm.enums.DetalheConfiguracaoIntegracaoEnum;
import br.com.ralronex.adm.enums.MimeTypeEnum;
import br.com.ralronex.adm.exception.RegistroNaoEncontradoException;
import br.com.ralronex.adm.modelodados.domain.ModeloDados;
import br.com.ralronex.adm.modelodados.domain.ModeloDadosArquivo;
import br.com.ralronex.adm.modelodados.domain.ModeloDadosResultDTO;
import br.com.ralronex.adm.modelodados.domain.ModeloParamsDTO;
import br.com.ralronex.adm.modelodados.domain.SqlModelo;
import br.com.ralronex.adm.modelodados.domain.VariavelSqlModelo;
import br.com.ralronex.adm.modelodados.enums.TipoModeloEnum;
import br.com.ralronex.adm.modelodados.enums.TipoVariavelEnum;
import br.com.ralronex.adm.modelodados.exception.ModeloDadosException;
import br.com.ralronex.adm.modelodados.repository.ModeloDadosArquivoRepository;
import br.com.ralronex.adm.modelodados.repository.ModeloDadosRepository;
import br.com.ralronex.adm.modelodados.repository.SqlModeloRepository;
import br.com.ralronex.adm.modelodados.repository.VariavelSqlModeloRepository;
import br.com.ralronex.adm.utils.ByteMultipartFile;
import br.com.ralronex.adm.utils.HeaderUtils;
import br.com.ralronex.adm.utils.LibreOfficeUtils;
import br.com.ralronex.adm.utils.WordOfficeUtils;
import br.com.ralronex.core.exception.EloValidationException;
import br.com.ralronex.core.metamodel.MetaModelField;
import br.com.ralronex.core.service.support.ReadOnlyService;
import br.com.ralronex.core.utils.FileUtils;
import br.com.ralronex.core.web.request.ContextHolder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import lombok.extern.slf4j.Slf4j;

import org.apache.catalina.util.ParameterMap;
import org.hibernate.HibernateException;
import org.springframework.beans.BeanUtils;
import org.springframework.http.MediaType;
import org.springframework.jdbc.BadSqlGrammarException;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.support.rowset.SqlRowSet;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StopWatch;
import org.springframework.util.StringUtils;
import org.thymeleaf.ITemplateEngine;
import org.thymeleaf.TemplateEngine;
import org.thymeleaf.context.Context;
import org.thymeleaf.spring5.SpringTemplateEngine;
import org.thymeleaf.templatemode.TemplateMode;
import org.thymeleaf.templateresolver.StringTemplateResolver;

// CHECKSTYLE:OFF
@Service
@Slf4j
public class ModeloDadosService extends ReadOnlyService<ModeloDados, UUID> {

    /**
     * Named group used by REGEX_VARIABLES; findRegexOccurrences keeps the whole match, so the
     * group name only documents the marker shape.
     */
    private static final String REGEX_VARIABLES_GROUP = "variable";
    /**
     * Matches dotted markers such as [[vendas.total]] or [[a.b.c]]; the first segment allows only
     * letters and digits, so a [[tabela_x]] marker never matches here.
     */
    private static final String REGEX_VARIABLES = "\\[\\[(?<variable>[a-zA-Z0-9]*\\.[a-zA-Z0-9.]*)\\]\\]";
    private static final String REGEX_TABLES_GROUP = "table";
    /**
     * Matches table markers such as [[tabela_itens]]; they have no dot, so the two patterns do not
     * overlap.
     */
    private static final String REGEX_TABLES = "\\[\\[(?<table>tabela_[a-zA-Z0-9]*)\\]\\]";
    /**
     * Line terminator appended after every generated text line, including the last one.
     */
    public static final String CRLF = "\r\n";
    /**
     * Column name, compared ignoring case, whose distinct values are gathered per query into the
     * groupHeader map.
     */
    public static final String GROUP_HEADER = "HEADER";

    private final ModeloDadosArquivoService arquivoService;
    private final ModeloDadosArquivoRepository modeloDadosArquivoRepository;
    private final NamedParameterJdbcTemplate jdbcTemplate;
    private final VariavelSqlModeloRepository variavelSqlModeloRepository;
    /**
     * Optional bean; when absent, the before and after hooks of the text-file generators are
     * skipped.
     */
    private final Optional<ModeloDadosActionsService> actionsService;
    private final SqlModeloRepository sqlModeloRepository;

    public ModeloDadosService(ModeloDadosArquivoService arquivoService, ModeloDadosArquivoRepository modeloDadosArquivoRepository,
                              NamedParameterJdbcTemplate jdbcTemplate, VariavelSqlModeloRepository variavelSqlModeloRepository,
                              Optional<ModeloDadosActionsService> actionsService, SqlModeloRepository sqlModeloRepository) {
        this.arquivoService = arquivoService;
        this.jdbcTemplate = jdbcTemplate;
        this.actionsService = actionsService;
        this.variavelSqlModeloRepository = variavelSqlModeloRepository;
        this.modeloDadosArquivoRepository = modeloDadosArquivoRepository;
        this.sqlModeloRepository = sqlModeloRepository;
    }

    /**
     * Narrows the inherited repository; it fails with ClassCastException if the base service holds
     * a different repository type.
     */
    @Override
    public ModeloDadosRepository getRepository() {
        return (ModeloDadosRepository) super.getRepository();
    }

    /**
     * Renders the model's most recent template file as HTML, filled with the results of its linked
     * SQL scripts.
     */
    public String processarModeloDados(ModeloParamsDTO params) throws IOException {
        // Newest first by dataAlteracao, so get(0) below is the latest file.
        List<ModeloDadosArquivo> modeloDadosArquivos = modeloDadosArquivoRepository
                .findAllByDomainEntityId(params.getModeloDados().getId())
                .stream()
                .sorted(Comparator.comparing(ModeloDadosArquivo::getDataAlteracao).reversed())
                .collect(Collectors.toList());

        if (modeloDadosArquivos.isEmpty()) {
            throw new EloValidationException("Não foi possível processar o modelo. Motivo: Arquivos do Modelo não encontrados ou inválidos.");
        }

        ModeloDadosArquivo arquivoContentByEntityArquivo = arquivoService.getArquivoContentByEntityArquivo(modeloDadosArquivos.get(0));

        if (Optional.ofNullable(arquivoContentByEntityArquivo).isEmpty()) {
            throw new EloValidationException("Não foi possível processar o modelo. Motivo: Arquivo não encontrado.");
        }

        // Decoded with the platform default charset.
        String htmlModelo = new String(arquivoContentByEntityArquivo.getArquivo().getContent(), Charset.defaultCharset());

        // Marker detection must run before snippet substitution, which needs the exact marker
        // strings.
        Map<TipoVariavelEnum, Set<String>> variaveisModelo = getVariaveisModelo(htmlModelo);

        String htmlVariaveisThymeleaf = getHtmlModeloSubstituindoSnippets(variaveisModelo, htmlModelo);

        ModeloDadosResultDTO dados = loadDataFromSql(params);

        // The rendered template reaches the query results only through these four names, each a
        // map keyed by the SQL identifier.
        Context context = new Context();
        context.setVariable("data", dados.getData());
        context.setVariable("metadata", dados.getMetadata());
        context.setVariable("fonte", dados.getFonte());
        context.setVariable("groupHeader", dados.getGroupHeader());

        return createTemplateEngine().process(htmlVariaveisThymeleaf, context);
    }

    /**
     * Replaces each found marker with a snippet loaded from the classpath and returns the new
     * template. A table marker [[tabela_itens]] becomes the table snippet with every "itens" text
     * replaced by "tabela_itens". A value marker [[vendas.total]] becomes the value snippet with
     * PROPERTY set to TOTAL and DATASET to vendas. The property is upper-cased to match the column
     * keys built in loadDataFromSql.
     */
    public String getHtmlModeloSubstituindoSnippets(Map<TipoVariavelEnum, Set<String>> variaveisModelo, String template) {
        String snippetTabela        = FileUtils.readResourceAsString("templates/snippets/tabela.html");
        String snippetPrimitivo     = FileUtils.readResourceAsString("templates/snippets/primitivo.html");

        String novoTemplate = template;

        for (Map.Entry<TipoVariavelEnum, Set<String>> entry : variaveisModelo.entrySet()) {
            boolean isTabela = entry.getKey() == TipoVariavelEnum.TABELA;

            for (String variavel : entry.getValue()) {
                String snippet = "";

                if (isTabela) {
                    snippet = snippetTabela;
                    // Takes the text between the last '[' and the first ']': for
                    // "[[tabela_itens]]" that is index 2 to the first ']', giving "tabela_itens".
                    snippet = snippet.replace("itens", variavel.substring(variavel.lastIndexOf('[') + 1, variavel.indexOf(']')));
                } else {
                    // "[[vendas.total]]" becomes "#{vendas.total}", so the slices below work on
                    // one fixed shape.
                    String variavelSemMarcador = variavel.replaceAll("\\[\\[", "#{").replaceAll("\\]\\]", "}");
                    // From after the last dot up to but not including the closing brace:
                    // "#{a.b.c}" yields "c", so only the final segment is used.
                    String variavelSomentePrimitivos = variavelSemMarcador.substring(variavelSemMarcador.lastIndexOf(".") + 1, variavelSemMarcador.length() - 1);
                    // Skips the "#{" prefix and stops at the first dot: "#{a.b.c}" yields "a".
                    String nomeDataset = variavelSemMarcador.substring(2, variavelSemMarcador.indexOf("."));
                    snippet = snippetPrimitivo.replace("PROPERTY", variavelSomentePrimitivos.toUpperCase());
                    snippet = snippet.replace("DATASET", nomeDataset);
                }

                // String.replace swaps every occurrence, so a marker repeated in the template
                // needs only one entry in the set.
                novoTemplate = novoTemplate.replace(variavel, snippet);
            }
        }

        return novoTemplate;
    }

    /**
     * Returns the distinct value markers under PRIMITIVO and table markers under TABELA; both keys
     * are always present, possibly with empty sets, and the elapsed time is logged.
     */
    protected Map<TipoVariavelEnum, Set<String>> getVariaveisModelo(String modelo) {
        StopWatch stopWatch = new StopWatch();
        stopWatch.start();

        Map<TipoVariavelEnum, Set<String>> result = new HashMap<>();

        result.put(TipoVariavelEnum.PRIMITIVO, findRegexOccurrences(REGEX_VARIABLES, modelo));
        result.put(TipoVariavelEnum.TABELA, findRegexOccurrences(REGEX_TABLES, modelo));

        stopWatch.stop();
        log.info("Tempo leitura variáveis: {}s", stopWatch.getTotalTimeSeconds());
        return result;
    }

    /**
     * Follows the model's link records to their SQL scripts, in the order the repository returns
     * them.
     */
    private List<SqlModelo> getSqlModelos(ModeloDados modeloDados) {
        List<VariavelSqlModelo> variaveis = variavelSqlModeloRepository.findAllByModeloId(modeloDados.getId());
        return variaveis.stream()
                .map(VariavelSqlModelo::getSqlModelo)
                .collect(Collectors.toList());
    }

    /**
     * Runs every SQL script linked to the model and collects per-identifier column metadata, rows,
     * source and distinct HEADER values.
     */
    private ModeloDadosResultDTO loadDataFromSql(ModeloParamsDTO params) {
        ModeloDadosResultDTO result = new ModeloDadosResultDTO();

        List<SqlModelo> sqls = getSqlModelos(params.getModeloDados());
        for(SqlModelo sql : sqls) {
            String scriptSql = new String(sql.getScript().getBytes(), Charset.defaultCharset());
            Map<String, Object> paramsMap = new HashMap<>();

            // paramValues is a list of maps keyed by SQL identifier; only maps that carry this
            // script's identifier supply its parameters.
            Boolean containsSqlKey = params.getParamValues()
                      .stream()
                      .anyMatch(map -> map.containsKey(sql.getIdentificador()));

            if (Boolean.TRUE.equals(containsSqlKey)) {
                List<Map<String, Object>> sqlParams = params.getParamValues().stream()
                                                            .map(stringMap -> stringMap.get(sql.getIdentificador()))
                                                            .filter(Objects::nonNull)
                                                            .collect(Collectors.toList());
                // Later maps win on key clashes: [{id:1},{id:2, tipo:3}] for the same identifier
                // gives {id:2, tipo:3}. With no match the script runs with an empty parameter map.
                sqlParams.forEach(paramsMap::putAll);
            }

            SqlRowSet sqlResults;
            try {
                // Only grammar errors are wrapped in ModeloDadosException; other data-access
                // exceptions propagate unchanged.
                sqlResults = jdbcTemplate.queryForRowSet(scriptSql, paramsMap);
            } catch (BadSqlGrammarException e) {
                throw new ModeloDadosException(e.getMessage());
            }

            Stream<String> columnNames = Stream.of(sqlResults.getMetaData().getColumnNames());
            // Field names are upper-cased so rows and value snippets share one key form, while the
            // caption keeps the column's original spelling.
            result.getMetadata().put(sql.getIdentificador(), columnNames.map(column -> {
                MetaModelField field = new MetaModelField();
                field.setFieldName(column.toUpperCase());
                field.setCaption(column);
                return field;
            }).collect(Collectors.toList()));
            List<Map<String, Object>> arrayMaps = new ArrayList<>();
            List<String> group = new ArrayList<>();
            while (sqlResults.next()) {
                // LinkedHashMap keeps the query's column order in each row, and every value is
                // read as a String.
                Map<String, Object> values = new LinkedHashMap<>();

                for (MetaModelField metaModelField : result.getMetadata().get(sql.getIdentificador())) {
                        String value = sqlResults.getString(metaModelField.getFieldName());

                        values.put(metaModelField.getFieldName().toUpperCase(), value);
                        if (GROUP_HEADER.equalsIgnoreCase(metaModelField.getFieldName())) {
                            // Keeps distinct HEADER values in first-seen order: rows A, B, A give
                            // [A, B].
                            if (!group.contains(value)) {
                                group.add(value);
                            }
                        }
                }
                arrayMaps.add(values);
            }
            // Two scripts with the same identifier overwrite each other's entries in all four
            // maps.
            result.getData().put(sql.getIdentificador(), arrayMaps);
            result.getFonte().put(sql.getIdentificador(), sql.getFonte());
            result.getGroupHeader().put(sql.getIdentificador(), group);
        }

        return result;
    }

    /**
     * Collects whole matches, brackets included, as a set, so a marker found several times is
     * returned once.
     */
    private Set<String> findRegexOccurrences(String regex, String content) {
        Set<String> result = new HashSet<>();

        Matcher matcher = Pattern.compile(regex).matcher(content);
        while (matcher.find()) {
            result.add(matcher.group());
        }

        return result;
    }

    /**
     * Resolves the template text itself as an HTML template; a new engine is built on every call,
     * so no template cache is shared between calls.
     */
    private ITemplateEngine createTemplateEngine() {
        StringTemplateResolver templateResolver = new StringTemplateResolver();
        templateResolver.setTemplateMode(TemplateMode.HTML);

        TemplateEngine engine = new SpringTemplateEngine();
        engine.setTemplateResolver(templateResolver);

        return engine;
    }

    /**
     * Loads the model and, if it has files, enriches it from the latest one. EDITOR models get the
     * template text and OFFICE models the file name and path. Each linked script is then executed
     * once with all its parameters bound to null to learn its column names.
     */
    @Override
    public ModeloDados findOne(UUID id) {
        ModeloDados modelo = getRepository().findByIdThrow(id);
        Optional<ModeloDadosArquivo> modeloDadosArquivo = arquivoService.buscarArquivosPorEntidadeId(modelo.getId())
                .stream()
                .max(Comparator.comparing(ModeloDadosArquivo::getDataAlteracao));

        // Without any file the model is returned as loaded and the SQL column discovery below is
        // skipped.
        if (modeloDadosArquivo.isEmpty()) {
            return modelo;
        }

        if (TipoModeloEnum.EDITOR.equals(modelo.getTipo())) {
            ModeloDadosArquivo arquivoContentByEntityArquivo = arquivoService.getArquivoContentByEntityArquivo(modeloDadosArquivo.get());
            modelo.setTemplateHtml(new String(arquivoContentByEntityArquivo.getArquivo().getContent(), Charset.defaultCharset()));
        }
        if (TipoModeloEnum.OFFICE.equals(modelo.getTipo())) {
            modelo.setArquivoNome(modeloDadosArquivo.get().getArquivo().getNome());
            modelo.setArquivoFullPath(modeloDadosArquivo.get().getArquivo().getFullPath());
        }
        modelo.getSqls().forEach(sql -> {
            Map<String, Object> params = new HashMap<>();
            // Every declared parameter is bound to null so named placeholders resolve; the full
            // query still runs.
            sql.getSqlModelo().getParametros().forEach(param -> params.put(param.getIdentificador(), null));

            SqlRowSet sqlResults;
            try {
                sqlResults = jdbcTemplate.queryForRowSet(sql.getSqlModelo().getScript(), params);
                // Appends to the existing columns list.
                sql.getSqlModelo().getColumns().addAll(List.of(sqlResults.getMetaData().getColumnNames()));
            } catch (BadSqlGrammarException e) {
                throw new ModeloDadosException(e.getMessage());
            }
        });
        return modelo;
    }

    /**
     * Stamps entidade and exercicio, saves the model with its SQL links, and stores a non-empty
     * templateHtml as a new UTF-8 HTML file named after the model.
     */
    @Transactional
    public ModeloDados saveOrUpdate(ModeloDados modeloDados) {
        // These header values are provisional: the "entidade" header below replaces the first when
        // present, and exercicio is always replaced by the current year.
        modeloDados.setEntidade(ContextHolder.getHeaderValueEntidade().longValue());
        modeloDados.setExercicio(ContextHolder.getHeaderValueExercicio().longValue());
        // Points each link back at its model so the links are saved with it.
        modeloDados.getSqls().forEach(sql -> sql.setModelo(modeloDados));

        String entidade = HeaderUtils.getParamHeaderByKey("entidade");
        int exercicio = LocalDate.now().getYear();

        if (Objects.nonNull(entidade)) {
            modeloDados.setEntidade(Long.parseLong(entidade));
        }
        modeloDados.setExercicio((long)exercicio);

        ModeloDados modeloSaved = getRepository().saveAndFlush(modeloDados);

        if (!StringUtils.isEmpty(modeloDados.getTemplateHtml())) {
            ByteMultipartFile byteMultipartFile = new ByteMultipartFile(modeloDados.getTemplateHtml()
                    .getBytes(StandardCharsets.UTF_8),
                    MediaType.TEXT_HTML_VALUE);
            arquivoService.adicionarArquivoSemUrl(new ModeloDadosArquivo(), modeloDados, byteMultipartFile, modeloDados.getNome());
        }

        return modeloSaved;
    }

    /**
     * Writes the first column of every row of each linked script as CRLF-terminated lines into a
     * file named after the model in the working directory. When salvaRegistro is TRUE, the
     * optional hooks run before each script and again after it with that script's lines. It
     * returns null when no script produced any line.
     */
    public File gerarArquivoPrestacaoContas(ModeloDados modelo, ParameterMap parametros, Boolean salvaRegistro) throws IOException {
        StringBuilder conteudoBuilder = new StringBuilder();

        for (VariavelSqlModelo sql : modelo.getSqls()) {
            if (Boolean.TRUE.equals(salvaRegistro)) {
                actionsService.ifPresent(action -> action.runBeforeEachFile(sql.getSqlModelo().getIdentificador(), parametros));
            }

            String scriptSql = new String(sql.getSqlModelo().getScript().getBytes(), Charset.defaultCharset());
            // The request parameter map is bound directly as the named-parameter source.
            SqlRowSet sqlResults = jdbcTemplate.queryForRowSet(scriptSql, parametros);
            List<String> linhasSimam = new ArrayList<>();
            while (sqlResults.next()) {
                String linha = sqlResults.getString(sqlResults.getMetaData().getColumnNames()[0]);
                linhasSimam.add(linha);
                conteudoBuilder.append(linha).append(CRLF);
            }

            if (Boolean.TRUE.equals(salvaRegistro)) {
                actionsService.ifPresent(action -> action.runAfterEachFile(sql.getSqlModelo().getIdentificador(), linhasSimam, parametros));
            }
        }

        // A null return tells the caller no file was written.
        if (StringUtils.isEmpty(conteudoBuilder.toString())) {
            return null;
        }

        File file = arquivoNoDiretorioAtual(modelo.getNome());
        // FileWriter uses the platform default charset and replaces any existing file of that
        // name.
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(conteudoBuilder.toString());
        }

        return file;
    }

    /**
     * Accepts a name only if it resolves inside the absolute working directory and is not that
     * directory itself: "../x" or "." raise IOException, as does a name the file system cannot
     * parse. The returned File keeps the name as given, so it is relative to the working
     * directory.
     */
    private static File arquivoNoDiretorioAtual(String nome) throws IOException {
        try {
            Path base = Paths.get("").toAbsolutePath().normalize();
            Path destino = base.resolve(nome).normalize();
            if (!destino.startsWith(base) || destino.equals(base)) {
                throw new IOException("Nome de arquivo inválido: " + nome);
            }
        } catch (InvalidPathException e) {
            throw new IOException("Nome de arquivo inválido: " + nome, e);
        }
        return new File(nome);
    }

    public File gerarZipPrestacaoContas(List<ModeloDados> modelos, ParameterMap<Object, Object> parametros) throws IOException {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
        String fileName = LocalDateTime.now().format(formatter);
        File file = new File(fileName);

        Map<String, Exception> errors = new HashMap<>();
        try (FileOutputStream destino = new FileOutputStream(file); ZipOutputStream saidaZip = new ZipOutputStream(new BufferedOutputStream(destino))) {
            // IOException is checked and cannot leave the lambda, so failures are recorded in
            // errors instead.
            modelos.forEach(modelo -> {
                try {
                    File fileTxt = gerarArquivoPrestacaoContas(modelo, parametros, Boolean.TRUE);
                    if (Objects.nonNull(fileTxt)) {
                        saidaZip.putNextEntry(new ZipEntry(String.format("%s.txt", fileTxt.getName())));

                        saidaZip.write(org.apache.commons.io.FileUtils.readFileToByteArray(fileTxt));

                        org.apache.commons.io.FileUtils.forceDelete(fileTxt);
                    }
                } catch (IOException | BadSqlGrammarException | HibernateException e) {
                    // Two failing models with the same name keep only the last error.
                    errors.put(modelo.getNome(), e);
                    log.error("Erro ao ler arquivo {}", modelo.getNome(), e);
                }
            });
        }

        // Runs after try-with-resources has closed the zip, so deleting the file does not collide
        // with an open stream.
        if (!errors.isEmpty()) {
            org.apache.commons.io.FileUtils.deleteQuietly(file);
            throw ModeloDadosException.ofMultiple(errors);
        }

        return file;
    }

    /**
     * Copies a model under a new name, marked active and stamped with the header's exercicio,
     * together with new SQL links and copies of all its files.
     */
    @Transactional
    public ModeloDados clone(UUID id, String nomeModelo) {
        ModeloDados origemModeloDados = getRepository().findByIdThrow(id);

        ModeloDados novoModeloDados = new ModeloDados();
        // id, nome, exercicio and ativo are set below; sqls is excluded so the list is not shared
        // with the source.
        BeanUtils.copyProperties(origemModeloDados, novoModeloDados, "id", "nome", "exercicio", "ativo", "sqls");

        List<VariavelSqlModelo> sqls = origemModeloDados.getSqls()
                .stream()
                .map(origemSql -> {
                    VariavelSqlModelo novoSql = new VariavelSqlModelo();
                    // Each new link keeps the source's SQL script but points at the new model and
                    // has no id.
                    BeanUtils.copyProperties(origemSql, novoSql, "id", "modelo");
                    novoSql.setModelo(novoModeloDados);
                    return novoSql;
                })
                .collect(Collectors.toList());

        novoModeloDados.setNome(nomeModelo);
        novoModeloDados.setExercicio(ContextHolder.getHeaderValueExercicio().longValue());
        novoModeloDados.setAtivo(Boolean.TRUE);
        novoModeloDados.getSqls().addAll(sqls);

        ModeloDados savedModeloDados = getRepository().saveAndFlush(novoModeloDados);

        // Files are read by the source id, and every file is copied, not only the latest.
        List<ModeloDadosArquivo> arquivos = arquivoService.buscarArquivosPorEntidadeId(id);
        arquivos.forEach(origemArquivo -> {
            ModeloDadosArquivo novoArquivo = new ModeloDadosArquivo();
            // EDITOR files get new stored content; OFFICE files copy the record, including its
            // arquivo, and are added again. Any other type copies nothing.
            if (TipoModeloEnum.EDITOR.equals(novoModeloDados.getTipo())) {
                BeanUtils.copyProperties(origemArquivo, novoArquivo, "id", "domainEntity", "arquivo");
                ModeloDadosArquivo arquivoContentByEntityArquivo = arquivoService.getArquivoContentByEntityArquivo(origemArquivo);
                ByteMultipartFile byteMultipartFile = new ByteMultipartFile(new String(arquivoContentByEntityArquivo.getArquivo().getContent(), Charset.defaultCharset())
                        .getBytes(StandardCharsets.UTF_8), MediaType.TEXT_HTML_VALUE);
                arquivoService.adicionarArquivoSemUrl(novoArquivo, novoModeloDados, byteMultipartFile, novoModeloDados.getNome());
            } else if (TipoModeloEnum.OFFICE.equals(novoModeloDados.getTipo())) {
                BeanUtils.copyProperties(origemArquivo, novoArquivo, "id", "domainEntity");
                arquivoService.adicionarArquivo(novoArquivo, novoModeloDados);
            }
        });

        return savedModeloDados;
    }

    @Transactional
    public ModeloDados changeStatus(UUID id) {
        ModeloDados modeloDados = getRepository().findByIdThrow(id);

        modeloDados.setAtivo(!modeloDados.getAtivo());

        return getRepository().saveAndFlush(modeloDados);
    }

    @Transactional
    public void deleteById(UUID id) {
        ModeloDados modeloDados = getRepository().findById(id).orElseThrow(() -> new RegistroNaoEncontradoException(ModeloDados.class));

        List<ModeloDadosArquivo> modeloDadosArquivos = modeloDadosArquivoRepository.findAllByDomainEntityId(modeloDados.getId());
        modeloDadosArquivoRepository.deleteAll(modeloDadosArquivos);

        getRepository().delete(modeloDados);
    }

    /**
     * Like gerarArquivoPrestacaoContas, but its scripts come from the integration type, only the
     * after hook runs, and the file is named after the enum's toString. It throws when no script
     * is configured and returns null when no line was produced.
     */
    public File gerarArquivoIntegracao(DetalheConfiguracaoIntegracaoEnum tipoIntegracao, ParameterMap parametros, Boolean salvaRegistro) throws IOException {

        List<SqlModelo> sqls = sqlModeloRepository.findAllSqlsByIntegracao(tipoIntegracao);

        if (sqls.isEmpty()) {
            throw new EloValidationException("Não foi possível encontrar os sqls. Verifique se existe sql para o tipo.");
        }

        StringBuilder conteudoBuilder = new StringBuilder();

        for (SqlModelo sql : sqls) {
            String scriptSql = new String(sql.getScript().getBytes(), Charset.defaultCharset());

            SqlRowSet sqlResults = jdbcTemplate.queryForRowSet(scriptSql, parametros);

            List<String> linhas = new ArrayList<>();
            while (sqlResults.next()) {
                String linha = sqlResults.getString(sqlResults.getMetaData().getColumnNames()[0]);
                linhas.add(linha);
                conteudoBuilder.append(linha).append(CRLF);
            }

            if (Boolean.TRUE.equals(salvaRegistro)) {
                actionsService.ifPresent(action -> action.runAfterEachFile(sql.getIdentificador(), linhas, parametros));
            }
        }

        if (StringUtils.isEmpty(conteudoBuilder.toString())) {
            return null;
        }

        File file = new File(tipoIntegracao.toString());
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(conteudoBuilder.toString());
        }

        return file;
    }

    /**
     * Runs the model's queries first, then fills its latest file: an ODT MIME type goes to
     * LibreOfficeUtils and anything else to WordOfficeUtils.
     */
    public OfficeDTO processarModeloDadosOffice(ModeloParamsDTO params) {
        ModeloDadosResultDTO variaveis = loadDataFromSql(params);

        // A model without files raises RegistroNaoEncontradoException, after its queries have
        // already run.
        ModeloDadosArquivo modeloDadosArquivo = modeloDadosArquivoRepository.findAllByDomainEntityId(params.getModeloDados().getId())
                .stream()
                .max(Comparator.comparing(ModeloDadosArquivo::getDataAlteracao))
                .orElseThrow(() -> new RegistroNaoEncontradoException("Arquivo não encontrado!"));

        byte[] contentArquivo = arquivoService.buscarArquivoContent(modeloDadosArquivo.getArquivo());

        if (MimeTypeEnum.ODT.getType().equals(modeloDadosArquivo.getArquivo().getMimeType())) {
            return new LibreOfficeUtils().generate(variaveis, contentArquivo);
        }

        return new WordOfficeUtils().generate(variaveis, contentArquivo);
    }

}
