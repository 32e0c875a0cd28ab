/*
 * Calls other services through the Dapr client as POST requests that carry the current servlet
 * request's headers, so each call must start on a thread bound to an HTTP request. The request
 * object is sent as JSON bytes, or as null when absent, and the blocking variants wait for the
 * reply. Most blocking variants take the raw bytes and parse them as InnerResult to check success,
 * throwing BizException on failure. They then parse the body again to pull out the data field as
 * JSON text and decode it into the requested type. The TypeRef and async variants skip that check
 * and decode the whole body.
 */
package uml.tech.bigdata.vehicledistribution.config;

import cn.hutool.json.JSONObject;
import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.common.reflect.TypeToken;

import io.dapr.client.DaprClient;
import io.dapr.client.DaprHttp;
import io.dapr.client.domain.HttpExtension;
import io.dapr.utils.TypeRef;

import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;

import org.jetbrains.annotations.NotNull;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

import reactor.core.publisher.Mono;

import uml.tech.bigdata.vehicledistribution.pojo.result.InnerResult;
import uml.tech.bigdata.vehicledistribution.pojo.result.PageResult;
import uml.tech.bigdata.vehicledistribution.pojo.result.Result;
import uml.tech.bigdata.vehicledistribution.util.JsonUtil;

@Component
public class InvokeClientImpl implements IInvokeClient {

    public DaprClient daprClient;
    Log log = LogFactory.get();
    private final JsonUtil jsonUtil;

    public InvokeClientImpl(DaprClient daprClient, JsonUtil jsonUtil) {
        this.daprClient = daprClient;
        this.jsonUtil = jsonUtil;
    }

    /**
     * 同步服务调用 （无返回）
     *
     * @param serviceName
     * @param appFunction
     * @param req
     */
    @Override
    public void syncInvokeNoResult(String serviceName, String appFunction, Object req) {
        HttpExtension httpExtension = getHttpExtension();
        // The reply bytes are only checked for success; their data field is ignored.
        byte[] result = daprClient.invokeMethod(serviceName, appFunction, req == null ? null : jsonUtil.toJsonBytes(req), httpExtension, byte[].class).block();
        assertSuccess(serviceName, result);
    }

    /**
     * 同步服务调用 （返回为单个对象）
     *
     * @param serviceName
     * @param appFunction
     * @param req
     * @param responseClz
     * @param <T>
     * @return
     */
    @Override
    public <T> T syncInvoke(String serviceName, String appFunction, Object req, Class<T> responseClz) {
        HttpExtension httpExtension = getHttpExtension();
        byte[] result = daprClient.invokeMethod(serviceName, appFunction, req == null ? null : jsonUtil.toJsonBytes(req), httpExtension, byte[].class).block();
        // dataJson holds the data field as JSON text. A reply without a data field gives null
        // here, which is passed on to parse.
        String dataJson = assertSuccess(serviceName, result);
        return jsonUtil.parse(dataJson, responseClz);
    }

    /**
     * 同步服务调用 （返回为列表对象）
     *
     * @param serviceName
     * @param appFunction
     * @param req
     * @param typeToken
     * @param <T>
     * @return
     */
    @Override
    public <T> List<T> syncInvokeList(String serviceName, String appFunction, Object req, TypeReference<List<T>> typeToken) {
        HttpExtension httpExtension = getHttpExtension();
        byte[] result = daprClient.invokeMethod(serviceName, appFunction, req == null ? null : jsonUtil.toJsonBytes(req), httpExtension, byte[].class).block();
        String dataJson = assertSuccess(serviceName, result);
        return jsonUtil.parse(dataJson, typeToken);
    }

    @Override
    public <T> PageResult<T> syncInvokePage(final String appId,final String appFunction, final Object req, TypeReference<PageResult<T>> typeToken) {
        HttpExtension httpExtension = getHttpExtension();
        byte[] result = daprClient.invokeMethod(appId, appFunction, req == null ? null : jsonUtil.toJsonBytes(req), httpExtension, byte[].class).block();
        final String dataJson = assertSuccess(appId, result);
        return jsonUtil.parse(dataJson, typeToken);
    }

    /**
     * 同步服务调用，按TypeRef直接反序列化返回对象，如 TypeRef.get(new TypeToken<Result<.....>>(){}.getType())
     *
     * @param serviceName
     * @param appFunction
     * @param req
     * @param typeToken
     * @param <T>
     * @return
     */
    @Override
    public <T> T syncInvoke(String serviceName, String appFunction, Object req, TypeRef<T> typeToken) {
        HttpExtension httpExtension = getHttpExtension();
        // There is no envelope check here: the whole body is decoded into T, so a remote failure
        // has to be read from the returned object, for example a Result status.
        return daprClient.invokeMethod(serviceName, appFunction, req == null ? null : jsonUtil.toJsonBytes(req), httpExtension, typeToken).block();
    }

    /**
     * 异步服务调用
     *
     * @param serviceName
     * @param appFunction
     * @param req
     * @param <T>
     * @return
     */
    @Override
    public <T> Mono<Result<T>> asyncInvokeNoResult(String serviceName, String appFunction, Object req) {
        HttpExtension httpExtension = getHttpExtension();
        // The headers are captured now, on the request thread, but nothing is sent until the
        // returned Mono is subscribed.
        return daprClient.invokeMethod(serviceName, appFunction, req == null ? null : jsonUtil.toJsonBytes(req),
                httpExtension, TypeRef.get(new TypeToken<Result<T>>() {
                }.getType()));
    }

    @NotNull
    private HttpExtension getHttpExtension(HttpServletRequest request) {
        // Every call is a POST with no query parameters, and the headers map is a fresh copy for
        // each call.
        return new HttpExtension(DaprHttp.HttpMethods.POST, null, getHeaders(request));
    }

    /**
     * A null envelope raises INVOKE_ERROR with the service name in front of its message. An
     * envelope that reports failure raises its own status and message.
     */
    private void assertSuccess(String serviceName, InnerResult innerResult) {
        if (innerResult == null) {
            //服务XXX调用异常
            throw new BizException(BizExceptionEnum.INVOKE_ERROR.errorCode, serviceName + BizExceptionEnum.INVOKE_ERROR.errorMsg);
        }
        if (!innerResult.isSucceed()) {
            throw new BizException(innerResult.getStatus(), innerResult.getMessage());
        }
    }

    private String assertSuccess(String serviceName, byte[] result) {
        // block() yields null for an empty reply, and new String then throws NullPointerException
        // before any success check runs.
        String content = new String(result, StandardCharsets.UTF_8);
        // The full reply body is logged at info level on every checked call.
        log.info("invoke result==>" + content);
        InnerResult innerResult = jsonUtil.parse(content, InnerResult.class);
        assertSuccess(serviceName, innerResult);
        // The body is parsed a second time, with hutool, to take the data field as raw JSON text
        // for the caller's own decoding.
        JSONObject jsonObject = new JSONObject(content);
        return jsonObject.getStr("data");
    }

    /**
     * 获取请求
     *
     * @return
     */
    @NotNull
    private HttpServletRequest getRequest() {
        // requireNonNull fails at once on a thread with no bound request, such as a scheduled
        // task.
        return ((ServletRequestAttributes) Objects.requireNonNull(RequestContextHolder.getRequestAttributes())).getRequest();
    }

    /**
     * 获取请求头
     *
     * @param request
     * @return
     */
    private Map<String, String> getHeaders(HttpServletRequest request) {
        Map<String, String> headers = new HashMap<>();
        Enumeration<String> headerNames = request.getHeaderNames();
        while (headerNames.hasMoreElements()) {
            String key = headerNames.nextElement();
            // For a header sent more than once, getHeader returns only the first value, so only
            // that value is forwarded.
            String header = request.getHeader(key);
            headers.put(key, header);

        }
        // remove matches the key exactly, so the header is dropped only when the container reports
        // its name in lowercase.
        headers.remove("accept-encoding");
        return headers;
    }

    /**
     * 获取请求和请求头
     *
     * @return
     */
    @NotNull
    private HttpExtension getHttpExtension() {
        return getHttpExtension(getRequest());
    }
}
