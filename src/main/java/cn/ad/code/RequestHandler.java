/*
 * Handler contract in which getType identifies the handler and handle processes request
 * parameters.
 */
package cn.ad.code;

public interface RequestHandler {
    int getType();
    void handle(RequestParams requestParams);
}
