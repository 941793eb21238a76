/*
 * Builds Apache POI cells from Java values so that sheet rows can be filled with text, numbers and
 * dates that carry a display format. The generic createCell picks a typed creator from the runtime
 * class of the value. Each creator writes the value and then, when a format applies, attaches it
 * through CellUtil on the cell's own workbook. isRowEmpty serves the reading side, telling whether
 * a row holds any non-blank cell.
 */
package br.com.ralronex.adm.utils;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.Objects;

import org.apache.commons.lang3.NotImplementedException;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.CreationHelper;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellUtil;

public class PoiWorkbookUtils {

    /**
     * Fallback pattern that createDateCell uses when no format is given.
     */
    public static final String DATE_FORMAT = "dd/MM/yyyy";

    public static final String DECIMAL_FORMAT = "#,##0.00";

    public static Cell createDateCell(Row row, int columnIndex, LocalDate data, String format) {
	Cell cell = row.createCell(columnIndex);
	// The date becomes midnight in the JVM's default time zone, because the cell is given a
	// java.util.Date; a null date fails here.
	cell.setCellValue(Date.from(data.atStartOfDay(ZoneId.systemDefault()).toInstant()));
	// Unlike the text and numeric creators, this one always sets a format, since a date cell
	// without one shows as a bare serial number.
	CellUtil.setCellStyleProperty(cell, CellUtil.DATA_FORMAT, row.getSheet().getWorkbook().createDataFormat().getFormat(StringUtils.isEmpty(format) ? DATE_FORMAT : format));
	return cell;
    }

    public static Cell createTextCell(Row row, int columnIndex, String data, String format) {
	Cell cell = row.createCell(columnIndex, CellType.STRING);
	cell.setCellValue(data);
	if (StringUtils.isNotEmpty(format)) {
	    CellUtil.setCellStyleProperty(cell, CellUtil.DATA_FORMAT, row.getSheet().getWorkbook().createDataFormat().getFormat(format));
	}
	return cell;
    }

    public static Cell createNumericCell(Row row, int columnIndex, Double data, String format) {
	Cell cell = row.createCell(columnIndex, CellType.NUMERIC);
	cell.setCellValue(data);
	if (StringUtils.isNotEmpty(format)) {
	    CellUtil.setCellStyleProperty(cell, CellUtil.DATA_FORMAT, row.getSheet().getWorkbook().createDataFormat().getFormat(format));
	}
	return cell;
    }

    /**
     * Null becomes an empty text cell. Long and BigDecimal are converted to double, so 1234L is
     * stored as 1234.0 and shown per the format. Any other class, such as Integer or
     * LocalDateTime, throws NotImplementedException.
     */
    public static Cell createCell(Row row, int columnIndex, Object data, String format) {
	if (Objects.isNull(data)) {
	    return createTextCell(row, columnIndex, "", format);
	}
	if (data instanceof String) {
	    return createTextCell(row, columnIndex, (String) data, format);
	} else if (data instanceof Long) {
	    return createNumericCell(row, columnIndex, ((Long) data).doubleValue(), format);
	} else if (data instanceof Double) {
	    return createNumericCell(row, columnIndex, (Double) data, format);
	} else if (data instanceof BigDecimal) {
	    return createNumericCell(row, columnIndex, ((BigDecimal) data).doubleValue(), format);
	} else if (data instanceof LocalDate) {
	    return createDateCell(row, columnIndex, (LocalDate) data, format);
	}
	throw new NotImplementedException("Não implementado HSSFWorkbookHelper.createCell para a classe " + data.getClass().getSimpleName());
    }

    public static Cell createCell(Row row, int columnIndex, Object data) {
	return createCell(row, columnIndex, data, "");
    }

    /**
     * Returns a new style on each call, so callers building many cells should create it once and
     * reuse it.
     */
    public static CellStyle createFormatCellStyle(Workbook workbook, String format) {
	CreationHelper creationHelper = workbook.getCreationHelper();
	CellStyle cellStyle = workbook.createCellStyle();
	cellStyle.setDataFormat(creationHelper.createDataFormat().getFormat(format));
	return cellStyle;
    }

    /**
     * Only cells that exist in the row are visited, so a row with no cells, or only BLANK ones,
     * counts as empty. A cell made by createCell with null data is a STRING cell holding an empty
     * string, and it makes the row non-empty.
     */
    public static boolean isRowEmpty(Row row) {
	int count = 0;
	for (Cell cell : row) {
	    if (!CellType.BLANK.equals(cell.getCellType())) {
		count++;
	    }
	}
	return count < 1;
    }

}
