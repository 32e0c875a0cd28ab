/*
 * Spring MVC configuration that adds the request-context interceptor to the interceptor registry;
 * the interceptor arrives through constructor injection.
 */
package uml.tech.bigdata.vehicledistribution.config;

import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * web配置：注册请求头拦截器
 */
@Configuration
public class WebMvcConfiguration implements WebMvcConfigurer {
    private final RequestContextPreInterceptor requestContextPreInterceptor;

    public WebMvcConfiguration(RequestContextPreInterceptor requestContextPreInterceptor) {
        this.requestContextPreInterceptor = requestContextPreInterceptor;
    }

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // Registered without path patterns, so it runs for every request that Spring MVC
        // dispatches.
        registry.addInterceptor(requestContextPreInterceptor);
    }
}
