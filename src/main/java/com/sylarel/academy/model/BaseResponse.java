/*
 * Read-only base of every answer model: status and message have getters and no setters.
 * Serializable covers a subclass's fields only if their types are serializable too.
 */
package com.sylarel.academy.model;

import java.io.Serializable;

/**
 * The status and message every answer of the backend carries. Serializable, so that subclasses
 * sent in an Intent keep them.
 */
public class BaseResponse implements Serializable {
    private boolean status;

    private String message;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
