package com.prirovik.http;

/**
 * One step run on a response before its listener sees it, e.g. parsing the body.
 */
public interface ResponseHandler {
    void handle(HttpRequest task, HttpResponse response);
}
