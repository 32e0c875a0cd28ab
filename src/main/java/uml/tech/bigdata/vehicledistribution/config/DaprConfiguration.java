/*
 * Provides a single Dapr client bean, built with the builder's defaults, which InvokeClientImpl
 * receives through its constructor for service-to-service calls.
 */
package uml.tech.bigdata.vehicledistribution.config;

import io.dapr.client.DaprClient;
import io.dapr.client.DaprClientBuilder;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * dapr配置
 *
 */
@Configuration
public class DaprConfiguration {
    @Bean
    public DaprClient daprClient(){
        return new DaprClientBuilder().build();
    }
}
