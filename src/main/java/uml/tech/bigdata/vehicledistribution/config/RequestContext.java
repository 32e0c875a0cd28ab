/*
 * Keeps one HeaderInfo per thread. RequestContextPreInterceptor fills it before a controller runs,
 * and code on the same thread reads it later.
 */
package uml.tech.bigdata.vehicledistribution.config;

import org.springframework.stereotype.Component;

import uml.tech.bigdata.vehicledistribution.pojo.param.HeaderInfo;

/**
 * @Description 用于保存请求头中的信息
 */
@Component
public class RequestContext {
    /**
     * Static, so every instance shares it. There is no remove here, so a pooled thread keeps the
     * last stored info until the next put.
     */
    private static final ThreadLocal<HeaderInfo> HEADER_INFO_CONTEXT = new ThreadLocal<>();

    public HeaderInfo get() {
        System.out.println("get --- " + Thread.currentThread().getName());
        return HEADER_INFO_CONTEXT.get();
    }

    public void put(HeaderInfo headerInfo) {
        System.out.println("put --- " + Thread.currentThread().getName());
        HEADER_INFO_CONTEXT.set(headerInfo);
    }

}
