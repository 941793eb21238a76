/*
 * Immutable error body built from an exception, an HTTP status and a request path. It is exposed
 * through getters and Lombok's toString.
 */
package br.com.ralronex.adm.exception;

import java.util.Date;

import lombok.ToString;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.springframework.http.HttpStatus;

@ToString
public class ErrorMessage {

    /**
     * Set when this object is created, not when the exception was thrown.
     */
    private final Date timestamp = new Date();
    private final int status;
    private final String error;
    private final String exception;
    private final String message;
    private final String path;
    private final String detail;

    public ErrorMessage(Exception ex, HttpStatus status, String path) {
        // Code and reason phrase come from the same HttpStatus, for example 404 and Not Found.
        this.status = status.value();
        this.error = status.getReasonPhrase();
        this.message = ex.getMessage();
        this.exception = ex.getClass().getName();
        // Commons Lang gives the root exception's short class name and message. If the exception
        // wraps another, this differs from message.
        this.detail = ExceptionUtils.getRootCauseMessage(ex);
        this.path = path;
    }

    public String getMessage() {
        return message;
    }

    public String getDetail() {
        return detail;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public String getException() {
        return exception;
    }

    public String getPath() {
        return path;
    }

    public int getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }
}
