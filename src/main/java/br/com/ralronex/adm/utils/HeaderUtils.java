/*
 * Builds response headers for file downloads and reads one header from the servlet request bound
 * to the current thread.
 */
package br.com.ralronex.adm.utils;

import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public final class HeaderUtils {

    private static final String FILE_HEADER_NAME = "file-header";

    private HeaderUtils(){
    }

    public static HttpHeaders createPdfResponseHeaders(String fileName) {
        return createFileResponseHeaders(MediaType.APPLICATION_PDF, fileName, "pdf");
    }

    public static HttpHeaders createFileResponseHeaders(MediaType mediaType, String fileName, String extension) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(mediaType);
        // Content-Disposition becomes form-data named "file-header" with the file name, so
        // "relatorio" with "pdf" gives "relatorio.pdf".
        headers.setContentDispositionFormData(FILE_HEADER_NAME, String.format("%s.%s", fileName, extension));
        return headers;
    }

    public static String getParamHeaderByKey(String key){
        RequestAttributes attributes = RequestContextHolder.getRequestAttributes();

        // Outside a servlet request there are no attributes, or they are not servlet based, so
        // null is returned instead of a header.
        if (attributes != null && ServletRequestAttributes.class.isAssignableFrom(attributes.getClass())) {
            return ((ServletRequestAttributes) attributes).getRequest().getHeader(key);
        }

        return null;
    }
}
