/*
 * Builds an executor DTO from a report definition and a parameter object. The id, name, query and
 * files are copied across. Each parameter with a name becomes a value entry whose value is read by
 * reflection from the field of the same name on the parameter object.
 */
package br.com.ralronex.adm.relatoriosdinamicos.converter;

import br.com.ralronex.oxy.reportexecutor.dto.ReportExecutorDTO;
import br.com.ralronex.oxy.repository.dto.ParamDTO;
import br.com.ralronex.oxy.repository.dto.ParamValueDTO;
import br.com.ralronex.oxy.repository.dto.ReportDTO;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class ReportConverterUtils<T> {

    public ReportExecutorDTO convertReportDTOToReportExecutorDTO(ReportDTO reportDTO, T params) {
        ReportExecutorDTO reportExecutorDTO = new ReportExecutorDTO();
        reportExecutorDTO.setId(reportDTO.getId());
        reportExecutorDTO.setName(reportDTO.getName());
        reportExecutorDTO.setReportQuery(reportDTO.getReportQuery());

        List<ParamValueDTO> reportParams = new ArrayList<>();
        // Parameters without a name are skipped, since no field could be looked up for them.
        List<ParamDTO> validParams = reportDTO.getParams().stream()
                .filter(paramDTO -> Objects.nonNull(paramDTO.getName())).collect(Collectors.toList());

        for (ParamDTO paramDTO : validParams) {
            ParamValueDTO paramValueDTO = ParamValueDTO.of(paramDTO.getName(), paramDTO.getInputType(),
                    paramDTO.getDefaultValue());
            paramValueDTO.setCaption(paramDTO.getCaption());
            paramValueDTO.setId(paramDTO.getId());

            try {
                // getDeclaredField searches only the runtime class itself, not its superclasses,
                // and the name must match exactly.
                Field declaredField = params.getClass().getDeclaredField(paramDTO.getName());
                declaredField.setAccessible(true);
                Object value = declaredField.get(params);
                paramValueDTO.setValue(value);
            } catch (IllegalAccessException e) {
                // The parameter is still added, just without a value from the object.
                log.info(e.getMessage(), e);
            } catch (NoSuchFieldException e) {
                // A missing field aborts the whole conversion instead of skipping that parameter.
                throw new IllegalStateException("Não foi possível criar os parâmetros baseados no objeto passado.", e);
            }

            reportParams.add(paramValueDTO);
        }

        reportExecutorDTO.setParams(reportParams);
        reportExecutorDTO.setArquivos(reportDTO.getArquivos());
        return reportExecutorDTO;
    }
}
