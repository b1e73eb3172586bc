package com.prirovik.http.beans;

import java.io.Serializable;

/**
 * A typed reference to a file: its type (e.g. "type.local", "music", "dubs") and URI.
 */
public class TypedData implements Serializable {
    private String type;
    private String uri;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
