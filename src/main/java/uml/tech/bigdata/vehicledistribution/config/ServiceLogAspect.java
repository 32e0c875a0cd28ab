/*
 * Wraps each method of classes directly in the controller package. At debug level it logs the
 * request headers, the method signature with its arguments as JSON, and then the return value as
 * JSON. Each line is prefixed by the traceparent header, so the lines for one request can be
 * matched. Exceptions from the controller pass through unlogged. A call with no bound servlet
 * request fails at the request lookup.
 */
package uml.tech.bigdata.vehicledistribution.config;

import cn.hutool.json.JSONConfig;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;
import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * @Description 请求头、调用参数及返回值打印
 */
@Component
@Aspect
public class ServiceLogAspect {
    Log log = LogFactory.get();
    /**
     * Dates in return values are written as yyyy-MM-dd HH:mm:ss, while the argument log uses
     * hutool's defaults.
     */
    JSONConfig jsonConfig = JSONConfig.create().setDateFormat("yyyy-MM-dd HH:mm:ss");

    @Around(value = "execution(* uml.tech.bigdata.vehicledistribution.controller.*.*(..))")
    public Object around(ProceedingJoinPoint proceedingJoinPoint) throws Throwable {
        ServletRequestAttributes servletRequestAttributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        HttpServletRequest request = servletRequestAttributes.getRequest();
        JSONObject headers = new JSONObject();
        Enumeration<String> headerNames = request.getHeaderNames();
        while (headerNames.hasMoreElements()) {
            final String key = headerNames.nextElement();
            String value = request.getHeader(key);
            headers.set(key, value);
        }
        // Header keys are stored as the container reports them, and the lookup is by exact name. A
        // missing traceparent shows as null.
        log.debug("{} {}", headers.getStr("traceparent"), headers.toString());
        final Object[] args = proceedingJoinPoint.getArgs();
        log.debug("{} 调用 {} 参数 {}", headers.getStr("traceparent"),proceedingJoinPoint.getSignature().toString(), JSONUtil.toJsonStr(args));
        // The arguments go back to proceed unchanged. Both JSON strings are built on every call,
        // even when debug logging is off.
        Object proceed = proceedingJoinPoint.proceed(args);
        log.debug("{} 返回 {}", headers.getStr("traceparent"), JSONUtil.toJsonStr(proceed,jsonConfig));
        return proceed;
    }

}
