/*
 * Declares blocking and reactive ways to call a method of another service by name. They differ in
 * how the reply is handled: discarded, mapped to a class, a list, a page or a full type reference.
 * In InvokeClientImpl, the first four check the reply's result envelope and decode only its data
 * field. The TypeRef and async variants decode the whole body.
 */
package uml.tech.bigdata.vehicledistribution.config;

import com.fasterxml.jackson.core.type.TypeReference;

import io.dapr.utils.TypeRef;

import java.util.List;

import reactor.core.publisher.Mono;

import uml.tech.bigdata.vehicledistribution.pojo.result.PageResult;
import uml.tech.bigdata.vehicledistribution.pojo.result.Result;

public interface IInvokeClient {
    void syncInvokeNoResult(String serviceName, String appFunction, Object req);

    <T> T syncInvoke(String serviceName, String appFunction, Object req, Class<T> responseClz);

    <T> List<T> syncInvokeList(String serviceName, String appFunction, Object req, TypeReference<List<T>> typeToken);

    <T> PageResult<T> syncInvokePage(String serviceName, String appFunction, Object req, TypeReference<PageResult<T>> typeToken);

    <T> T syncInvoke(String serviceName, String appFunction, Object req, TypeRef<T> typeToken);

    <T> Mono<Result<T>> asyncInvokeNoResult(String serviceName, String appFunction, Object req);
}
